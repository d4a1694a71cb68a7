/*
 * Lets the user pick an organisation (AppDepart), an industry type and a unit, then submits the
 * pairing as an AppUserUnit through UnitPresenter. A choice can be made in four ways: step by step
 * through pickers that the presenter fills via the SelectionView callbacks, by keyword search over
 * the full unit list, from a map screen, or from a registration screen. The fields depart,
 * industryType and unit hold the current choice for every path. Picking an organisation clears the
 * industry and unit, and picking an industry clears the unit, so the three stay consistent. Picker
 * dialogs are cached once built and shown again on later taps.
 */
package com.cj.datacollection.moduel.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.adapter.DepartLoader;
import com.cj.datacollection.moduel.adapter.DispatchCallback;
import com.cj.datacollection.moduel.adapter.UnitNameAdapter;
import com.cj.datacollection.moduel.data.presenter.UnitPresenter;
import com.cj.datacollection.moduel.template.view.SelectionView;
import com.cj.datacollection.moduel.dialog.AdapterDialog;
import com.cj.datacollection.moduel.entity.AppDepart;
import com.cj.datacollection.moduel.entity.AppIndustryType;
import com.cj.datacollection.moduel.entity.AppUnit;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.other.ActivityBinder;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.widget.SearchView.SearchView;
import com.cj.datacollection.widget.SettingBar;
import com.hjq.bar.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Registers itself as the ActivityBinder callback in onCreate and as the presenter's SelectionView
 * through createPresenter.
 */
public class CompanyActivity extends BaseAct<SelectionView, UnitPresenter> implements SelectionView, ActivityBinder.Callback {

    @BindView(R.id.capture_title)
    TitleBar captureTitle;
    @BindView(R.id.sb_depart)
    SettingBar sbDepart;
    @BindView(R.id.sb_industry_type)
    SettingBar sbIndustryType;
    @BindView(R.id.sb_unit_code)
    SettingBar sbUnitCode;
    @BindView(R.id.btn_confirm)
    FancyButton btnConfirm;
    @BindView(R.id.sb_unit_name)
    SettingBar sbUnitName;
    @BindView(R.id.sb_unit_address)
    SettingBar sbUnitAddress;
    @BindView(R.id.register_form)
    ScrollView registerForm;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.querylinearlayout)
    LinearLayout querylinearlayout;
    @BindView(R.id.searchView)
    SearchView searchView;

    /**
     * Cached pickers; while null, a tap on the matching bar asks the presenter for fresh data,
     * whose callback builds the dialog.
     */
    private MaterialDialog industryDialog;
    private MaterialDialog unitDialog;

    /**
     * Current selection shared by every path; submitUnit dereferences all three, so each must be
     * set before it runs.
     */
    AppDepart depart;
    AppIndustryType industryType;
    AppUnit unit;

    UnitNameAdapter unitAdapter;
    /**
     * Full unit list from showUnits; starts empty, so the map action does nothing until units have
     * loaded.
     */
    List<AppUnit> unitList = new ArrayList<>();
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Built anew in each showDeparts call.
     */
    AdapterDialog departDialog;


    /**
     * Checks the text shown on each SettingBar rather than the selection fields, and calls
     * submitUnit only when every check passes.
     */
    private void validateAndSubmit() {
        boolean hasError = false;//避免在没补全必填项的情况下在回调里面使用return 遗漏一些报错!!!
        if (TextUtils.isEmpty(sbDepart.getRightText().toString())) {
            sbDepart.setError("请选择所属机构");
            hasError = true;
        }

        if (TextUtils.isEmpty(sbIndustryType.getRightText().toString())) {
            sbIndustryType.setError("请选择行业类型");
            hasError = true;
        }

        if (TextUtils.isEmpty(sbUnitCode.getRightText().toString())) {
            sbUnitName.setError("请选择单位");
            hasError = true;
        }
        // An empty unit name returns at once, before the hasError check below; an empty unit code
        // also flags the unit-name bar.
        if (StringUtils.isEqual("", sbUnitName.getRightText().toString())) {
            sbUnitName.setError("请选择单位");
            return;
        }

        if (hasError) return;

        submitUnit();
    }

    private void submitUnit() {
        AppUserUnit userUnit = new AppUserUnit();
        userUnit.setAppId(AppSession.currentUser.getId());
        userUnit.setAppType(AppSession.appType);
        userUnit.setAppVersion(AppSession.getVersionName(this) + "." +AppSession.getVersionCode(this));
        userUnit.setDepartId(depart.getId());
        userUnit.setIndustryCode(industryType.getTypecode());
        userUnit.setIndustryId(industryType.getId());
        userUnit.setUnitCode(unit.getCompanycode());
        userUnit.setUnitId(unit.getId());
        userUnit.setRegAdd(unit.getCompanyAddress());
        userUnit.setStatus("0");
        userUnit.setId("");
        userUnit.setMac("");
        // Loading stays visible until showSelectedIndustry or showError calls hideLoading.
        showLoading();//显示等待
        presenter.submitUnit(userUnit);
    }

    @Override
    public void showBottomLayout() {
        bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectedIndustry(String s) {
        // Closes the loading state that submitUnit opened, then drops this activity from the list
        // it joined in initViews.
        hideLoading();
        ToastUtils.showSuccess(s);
        CJApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The full list arrives in showUnits and feeds the keyword search.
        presenter.loadUnits();
    }


    @Override
    protected void initEvents() {
        super.initEvents();
        // Only afterTextChanged acts; the other two hooks are empty.
        searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {

            @Override
            public void onTextChanged(CharSequence s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String kw = s.toString();
                // An empty keyword restores the form and hides the result panel; any other keyword
                // swaps them and filters the adapter. Filtering is skipped while showUnits has not
                // yet created the adapter.
                if (kw.isEmpty()) {
                    linearlayout.setVisibility(View.VISIBLE);
                    querylinearlayout.setVisibility(View.GONE);
                } else {

                    linearlayout.setVisibility(View.GONE);
                    querylinearlayout.setVisibility(View.VISIBLE);

                    recyclerview.setVisibility(View.VISIBLE);
                    if (unitAdapter != null) {
                        unitAdapter.getFilter().filter(kw);
                    }
                }

            }
        });
        searchView.setOnSearchBackIconClickListener(new SearchView.OnSearchBackIconClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        searchView.setOnMapSearchActionListener(new SearchView.OnMapSearchActionListener() {
            @Override
            public void onMapSearchAction() {
                // Sends the whole loaded list under "all" with request code 1; the chosen unit
                // comes back in onActivityResult.
                if (unitList.size() > 0) {
                    Intent intent = new Intent(CompanyActivity.this, MapCompanyActivity.class);
                    Bundle bundle = new Bundle();
                    // putSerializable takes a Serializable, so the List is cast.
                    bundle.putSerializable("all", (Serializable) unitList);
                    intent.putExtras(bundle);
                    //设置返回数据
                    CompanyActivity.this.setResult(RESULT_OK, intent);
                    CompanyActivity.this.startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Paired with removeActivity in showSelectedIndustry.
        CJApplication.getInstance().addActivity(this);
    }

    @Override
    public void showUnitsForIndustry(List<String> names, List<AppUnit> units) {
        sbUnitName.setEnabled(true);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(getString(R.string.select_unit));
        builder.titleGravity(GravityEnum.CENTER);
        builder.titleColor(Color.parseColor("#000000"));
        builder.items(names);
        builder.autoDismiss(true);
        builder.widgetColor(Color.RED);
        // Index -1 starts with no row preselected; the chosen row is marked with setSelectedIndex
        // inside the callback.
        builder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                if (!TextUtils.isEmpty(text)) {
                    dialog.setSelectedIndex(position);
                    // Relies on units being in the same order as names.
                    unit = units.get(position);
                    sbUnitName.setLeftText("单位名称");
                    sbUnitName.setRightText(unit.getCompanyname());
                    sbUnitName.clearError();

                    sbUnitCode.setRightText(unit.getCompanycode());
                    sbUnitAddress.setRightText(unit.getCompanyAddress());
                    dialog.dismiss();
                }
                return false;
            }
        });
        unitDialog = builder.build();
        unitDialog.show();
    }

    @Override
    public void showMessage(String msg) {
        // The unit bar stays disabled until showUnitsForIndustry enables it again.
        ToastUtils.showWarning(msg);
        sbUnitName.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Each extra is dereferenced below, so a RESULT_OK reply must carry all three.
            depart = (AppDepart) data.getSerializableExtra("depart");
            industryType = (AppIndustryType) data.getSerializableExtra("industry");
            unit = (AppUnit) data.getSerializableExtra("unitInfo");
            sbDepart.setRightText(depart.getDepartname());
            sbDepart.setLeftText("所属机构");

            sbIndustryType.setRightText(industryType.getTypename());
            sbIndustryType.setLeftText("行业类型");

            sbUnitName.setRightText(unit.getCompanyname());
            sbUnitName.setLeftText("单位名称");
            sbUnitCode.setRightText(unit.getCompanycode());
            sbUnitAddress.setRightText(unit.getCompanyAddress());
            submitUnit();
        }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            AppUnit  appUnit = (AppUnit) data.getSerializableExtra("appUnit");

            // Rebuilds organisation and industry from the flattened fields of the unit, the same
            // way as the search-result listener in showUnits.
            depart = new AppDepart();
            depart.setId(appUnit.getDepartid());
            depart.setDepartname(appUnit.getDepartname());
            depart.setOrgCode(appUnit.getDepartcode());

            industryType = new AppIndustryType();
            industryType.setTypename(appUnit.getIndustryName());
            industryType.setTypecode(appUnit.getIndustryCode());
            industryType.setId(appUnit.getIndustryid());

            unit = appUnit;
            // Dropping the cached unit picker makes the next tap on the unit bar search again for
            // the new organisation and industry instead of reopening the old list.
            unitDialog = null;
            sbDepart.setRightText(appUnit.getDepartname());
            sbDepart.setLeftText("所属机构");

            sbIndustryType.setRightText(appUnit.getIndustryName());
            sbIndustryType.setLeftText("行业类型");

            sbUnitName.setRightText(appUnit.getCompanyname());
            sbUnitName.setLeftText("单位名称");
            sbUnitCode.setRightText(appUnit.getCompanycode());
            sbUnitAddress.setRightText(appUnit.getCompanyAddress());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBinder.with(this).setCallback(this);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Intent intent = new Intent(this, RegCompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("depart", depart);
        bundle.putSerializable("industry", industryType);
        intent.putExtras(bundle);
        //设置返回数据
        this.setResult(RESULT_OK, intent);
        this.startActivityForResult(intent, 0);
    }

    @OnClick({R.id.sb_depart, R.id.sb_industry_type, R.id.sb_unit_name, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_depart://所属机构
                if (departDialog != null && !departDialog.isShowing()) {
                    departDialog.show();
                } else {
                    presenter.loadDepartments();
                }
                break;
            case R.id.sb_industry_type://行业类型
                if (industryDialog != null && !industryDialog.isShowing()) {
                    industryDialog.show();
                } else {
                    presenter.loadIndustryTypes();
                }
                break;
            case R.id.sb_unit_name://单位名称
                if (unitDialog != null && !unitDialog.isShowing()) {
                    unitDialog.show();
                } else {
                    // A unit search needs both an organisation id and an industry code, so each
                    // missing step stops here with a warning.
                    if (depart == null) {
                        ToastUtils.showWarning("请先选择【所属机构】");
                        return;
                    }

                    if (industryType == null) {
                        ToastUtils.showWarning("请先选择【行业类型】");
                        return;
                    }
                    String departId = depart.getId();
                    String industryCode = industryType.getTypecode();
                    presenter.searchUnits(departId, industryCode);
                }
                break;

            case R.id.btn_confirm://确定
                validateAndSubmit();
                break;
        }
    }

    @Override
    protected UnitPresenter createPresenter() {
        return new UnitPresenter(this);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastUtils.showError(msg);
    }

    @Override
    public void showSearchUnavailable(String error) {
        // Hides the search box, so the keyword and map paths are unavailable after this.
        ToastUtils.showError(error);
        searchView.setVisibility(View.GONE);
    }

    @Override
    public void showIndustryTypes(List<AppIndustryType> allIndustrys, List<String> names) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(getString(R.string.select_indusrty));
        builder.titleGravity(GravityEnum.CENTER);
        builder.titleColor(Color.parseColor("#000000"));
        builder.items(names);
        builder.autoDismiss(true);
        builder.widgetColor(Color.RED);
        builder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                if (!TextUtils.isEmpty(text)) {
                    industryType = allIndustrys.get(position);
                    dialog.setSelectedIndex(position);
                    sbIndustryType.setRightText(text);
                    sbIndustryType.setLeftText("行业类型");
                    sbIndustryType.clearError();

                    unit = null;
                    sbUnitName.setRightText("");
                    sbUnitCode.setRightText("");
                    sbUnitAddress.setRightText("");
                    sbUnitName.clearError();
                    if (depart != null) {
                        LogUtils2.log(depart.getId() + ">>>" + industryType.getTypecode());
                        presenter.searchUnits(depart.getId(), industryType.getTypecode());
                    }
                }
                // Runs even when the row text is empty, so the dialog always closes on a tap.
                dialog.dismiss();
                return false;
            }
        });
        industryDialog = builder.build();
        industryDialog.show();
    }

    @Override
    public void hideBottomLayout(int status) {
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showUnits(List<AppUnit> units) {

        unitList = units;
        unitAdapter = new UnitNameAdapter(units,1);
        recyclerview.setAdapter(unitAdapter);

        unitAdapter.setListener(new UnitNameAdapter.OnUnitSelectListener() {
            @Override
            public void onUnitSelected(AppUnit appUnit) {
                depart = new AppDepart();
                depart.setId(appUnit.getDepartid());
                depart.setDepartname(appUnit.getDepartname());
                depart.setOrgCode(appUnit.getDepartcode());

                industryType = new AppIndustryType();
                industryType.setTypename(appUnit.getIndustryName());
                industryType.setTypecode(appUnit.getIndustryCode());
                industryType.setId(appUnit.getIndustryid());

                unit = appUnit;
                // Forces a fresh unit search on the next tap, as in onActivityResult.
                unitDialog = null;

                sbDepart.setLeftText("所属机构");
                sbIndustryType.setLeftText("行业类型");
                sbDepart.setRightText(depart.getDepartname());
                sbUnitAddress.setRightText(unit.getCompanyAddress());
                sbIndustryType.setRightText(industryType.getTypename());
                sbUnitCode.setRightText(unit.getCompanycode());
                sbUnitName.setRightText(unit.getCompanyname());
                linearlayout.setVisibility(View.VISIBLE);
                querylinearlayout.setVisibility(View.GONE);
                hideKeyboard();
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company;
    }



    /**
     * Builds an organisation picker over three preloaded lists. loadDeparts hands back allDeparts
     * directly. loadDepartsFiltered collects children of parentId from firstDeparts and
     * secondDeparts, in that order. loadDepartsFor uses secondDeparts only. Example: first = [X
     * (parent A)], second = [Y (parent A), Z (parent B)]; filtered("A") gives [X, Y] and For("A")
     * gives [Y].
     */
    @Override
    public void showDeparts(final List<AppDepart> allDeparts, final List<AppDepart> firstDeparts, final List<AppDepart> secondDeparts) {
        DepartLoader loader = new DepartLoader() {

            @Override
            public void loadDeparts(DepartCallback<AppDepart> callback) {
                  // 在此处加载数据
                    callback.onResult(allDeparts);
            }

            @Override
            public void loadDepartsFiltered(final String parentId, final DepartCallback<AppDepart> callback) {
                // 加载子节点数据
                new Thread(() -> {
                    List<AppDepart> result = new ArrayList<>();
                    for (int i = 0; i < firstDeparts.size(); i++) {
                        AppDepart depart = firstDeparts.get(i);
                        if (StringUtils.isEqual(depart.getParentdepartid() , parentId)) {
                            result.add(depart);
                        }
                    }
                    for (int i = 0; i < secondDeparts.size(); i++) {
                        AppDepart depart = secondDeparts.get(i);
                        if (StringUtils.isEqual(depart.getParentdepartid() , parentId)) {
                            result.add(depart);
                        }
                    }
                    callback.onResult(result);
                }).start();
            }

            @Override
            public void loadDepartsFor(final String parentId, final DepartCallback<AppDepart> callback) {
                new Thread(() -> {
                    List<AppDepart> result = new ArrayList<>();
                    for (int i = 0; i < secondDeparts.size(); i++) {
                        AppDepart depart = secondDeparts.get(i);
                        if (StringUtils.isEqual(depart.getParentdepartid() , parentId)) {
                            result.add(depart);
                        }
                    }
                    callback.onResult(result);
                }).start();
            }
        };

        departDialog = new AdapterDialog(this, loader);

        departDialog.setOnItemClickListener(new DispatchCallback() {
            @Override
            public void onDepartsChosen(AppDepart first, AppDepart second, AppDepart depart) {
                // Keeps the most specific non-null level: depart over second over first. For
                // example, first = F, second = S, depart = null gives S.
                AppDepart chosen = null;
                if (first != null) {
                    chosen = first;
                }
                if (second != null) {
                    chosen = second;
                }
                if (depart != null) {
                    chosen = depart;
                }
                if (chosen != null) {
                    CompanyActivity.this.depart = chosen;
                    sbDepart.setRightText(CompanyActivity.this.depart.getDepartname());
                    sbDepart.setLeftText("所属机构");
                    sbDepart.clearError();

                    // A new organisation invalidates the industry and unit, so both are cleared
                    // along with their shown text.
                    CompanyActivity.this.industryType = null;
                    sbIndustryType.setLeftText("请选择行业类型");
                    sbIndustryType.setRightText("");
                    // Clears the radio mark in cached pickers so they open with nothing selected.
                    if (industryDialog != null) {
                        industryDialog.setSelectedIndex(-1);
                    }
                    CompanyActivity.this.unit = null;
                    sbUnitName.setRightText("");
                    sbUnitCode.setRightText("");
                    sbUnitAddress.setRightText("");
                    if (unitDialog != null) {
                        unitDialog.setSelectedIndex(-1);
                    }
                    departDialog.dismiss();
                } else {
                    ToastUtils.showWarning("未选择机构");
                }

            }

            @Override
            public void cancel() {
                departDialog.dismiss();
            }
        });


        // Shown at once; later taps reopen this instance through onViewClicked.
        departDialog.show();
    }

}
