/*
 * Collects the details needed to register a unit and submits them through a DepartPresenter. The
 * organization, industry type and data types are picked from dialogs that showDeparts,
 * showIndustryTypes and showInfoTypes build. Once built, each dialog is kept in a field and shown
 * again on later taps instead of loading again. Coordinates and address come back from
 * AMapActivity through onActivityResult. The register button runs validateForm, then buildUnit
 * turns the shared selection fields and text inputs into an AppUnit for presenter.loadUnit, and
 * showUnit or showError ends the loading state.
 */
package com.cj.datacollection.moduel.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.services.core.PoiItem;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.adapter.DepartLoader;
import com.cj.datacollection.moduel.adapter.DispatchCallback;
import com.cj.datacollection.moduel.data.presenter.DepartPresenter;
import com.cj.datacollection.moduel.template.view.UnitSelectView;
import com.cj.datacollection.moduel.dialog.AdapterDialog;
import com.cj.datacollection.moduel.entity.AppDepart;
import com.cj.datacollection.moduel.entity.AppIndustryType;
import com.cj.datacollection.moduel.entity.AppUnit;
import com.cj.datacollection.moduel.main.entity.InfoTypeEntity;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.widget.SettingBar;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Acts as the UnitSelectView handed to its own DepartPresenter: taps ask the presenter for data,
 * and the results come back through the show methods below.
 */
public class RegCompanyActivity extends BaseAct<UnitSelectView, DepartPresenter>
    implements UnitSelectView {


  @BindView(R.id.sb_industry_type)
  SettingBar sbIndustryType;
  @BindView(R.id.et_unit_name)
  AppCompatEditText etUnitName;
  @BindView(R.id.et_unit_person)
  AppCompatEditText etUnitPerson;
  @BindView(R.id.et_unit_phone)
  AppCompatEditText etUnitPhone;
  @BindView(R.id.sb_unit_gps)
  SettingBar sbUnitGps;
  @BindView(R.id.et_unit_address)
  AppCompatEditText etUnitAddress;
  @BindView(R.id.btn_register)
  FancyButton btnRegister;
  @BindView(R.id.register_form)
  ScrollView registerForm;
  @BindView(R.id.sb_data_type)
  SettingBar sbDataType;

  @BindView(R.id.ll_data_type)
  LinearLayout llDataType;
  @BindView(R.id.sb_depart)
  SettingBar sbDepart;

  /**
   * Built by showInfoTypes and reused by later data-type taps; it stays null until the first
   * data-type list arrives.
   */
  private MaterialDialog dataTypeDialog;
  /**
   * Chosen organization, from the "depart" intent extra or the organization dialog; validateForm
   * rejects null and buildUnit copies its name, code and id.
   */
  AppDepart depart;
  /**
   * Chosen industry, from the "industry" intent extra or the industry dialog; its type code is the
   * key used to load data types.
   */
  AppIndustryType industryType;

  /**
   * Organization picker built by showDeparts and reused while it exists and is not showing.
   */
  AdapterDialog departDialog;
  /**
   * 被选中的数据类型
   */
  String dataTypes;
  /**
   * 已选中的数据类型下标
   */
  Integer[] selectedDataTypeIndexes;
  /**
   * 选择了就必须填入类型 否则不让注册
   */
  boolean dataTypeRequired = true;
  /**
   * Industry picker built by showIndustryTypes and reused while it exists and is not showing.
   */
  private MaterialDialog industryDialog;

  /**
   * 根据表单内容组装单位信息
   */
  private AppUnit buildUnit() {
    AppUnit appUnit = new AppUnit();
    //uid
    appUnit.setCreateUser(AppSession.currentUser.getId());
    //行业类型
    appUnit.setIndustryCode(industryType.getTypecode());
    //行业类型id
    appUnit.setIndustryid(industryType.getId());
    //行业类型名称
    appUnit.setIndustryName(industryType.getTypename());
    //单位所属机构
    appUnit.setDepartname(depart.getDepartname());
    //机构代码
    appUnit.setDepartcode(depart.getOrgCode());
    //机构id
    appUnit.setDepartid(depart.getId());
    //数据类型
    appUnit.setDataTypes(dataTypes);
    //单位地址
    appUnit.setCompanyAddress(etUnitAddress.getText().toString());
    //单位x,y
    String xy = sbUnitGps.getRightText().toString();
    // Fills X and Y only when a comma follows at least one character; for example "116.39,39.90"
    // gives X "116.39" and Y "39.90", while text without a comma leaves both unset.
    if (xy.indexOf(",") > 0) {
      String[] div = xy.split(",");
      appUnit.setX(div[0]);
      appUnit.setY(div[1]);
    }
    //单位负责人
    appUnit.setCompanyusername(etUnitPerson.getText().toString());
    //联系电话
    appUnit.setCompanytel1(etUnitPhone.getText().toString());
    //单位名称
    appUnit.setCompanyname(etUnitName.getText().toString());
    return appUnit;
  }

  /**
   * Checks every field instead of stopping at the first failure, so each empty field shows its own
   * error in one pass; returns true only if all checks pass.
   */
  private boolean validateForm() {
    boolean bl = true;
    if (depart == null) {
      sbDepart.showError("请选择所属机构");
      bl = false;
    }

    if (industryType == null) {
      sbIndustryType.showError("请选择行业类型");
      bl = false;
    }

    if (etUnitName.getText().toString().isEmpty()) {
      etUnitName.setError("请输入单位名称");
      bl = false;
    }

    if (etUnitPerson.getText().toString().isEmpty()) {
      etUnitPerson.setError("请输入单位负责人");
      bl = false;
    }

    if (etUnitPhone.getText().toString().isEmpty()) {
      etUnitPhone.setError("请输入联系电话");
      bl = false;
    }

    if (sbUnitGps.getRightText().toString().isEmpty()) {
      sbUnitGps.showError("请获取单位坐标");
      bl = false;
    }

    if (etUnitAddress.getText().toString().isEmpty()) {
      etUnitAddress.setError("请输入单位地址");
      bl = false;
    }



    //是否需要验证数据类型
    if (dataTypeRequired) {
      // Checks the shown text rather than dataTypes, so clearing the text when the industry
      // changes forces a new data-type choice.
      if (sbDataType.getRightText().toString().isEmpty()) {
        sbDataType.showError("请选择数据类型");
        bl = false;
      }
    }
    return bl;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_reguit;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and connects the five clickable rows and the button to
    // onViewClicked.
    ButterKnife.bind(this);
    CJApplication.getInstance().addActivity(this);
  }

  @Override
  protected void initData() {
    super.initData();

    // A caller can preset organization and industry; with a preset industry, the data types for it
    // are requested at once.
    depart = (AppDepart) getIntent().getSerializableExtra("depart");
    industryType = (AppIndustryType) getIntent().getSerializableExtra("industry");
    if (depart != null) {
      sbDepart.setRightText(depart.getDepartname());
      sbDepart.setLeftText("所属辖区");
    }

    if (industryType != null) {
      sbIndustryType.setRightText(industryType.getTypename());
      sbIndustryType.setLeftText("行业类型");
      presenter.loadInfoTypes(industryType.getTypecode());
    }
  }

  @Override
  protected DepartPresenter createPresenter() {
    return new DepartPresenter(this);
  }

  /**
   * Request code that onActivityResult matches to know the result came from the map picker.
   */
  private final static int SELECTUNITGPS = 0;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from the map picker is used; a cancelled pick leaves the address and
    // coordinates as they were.
    if (requestCode == SELECTUNITGPS && resultCode == RESULT_OK) {
      // Expects the result intent to carry a "poiItem" parcelable; its snippet becomes the address
      // text.
      PoiItem item = data.getParcelableExtra("poiItem");
      etUnitAddress.setText(item.getSnippet());
      // Joined with a comma because buildUnit splits on it to get X and Y.
      String gps = item.getLatLonPoint().getLongitude() + "," + item.getLatLonPoint().getLatitude();
      sbUnitGps.setRightText(gps);
      // Clears any earlier "请获取单位坐标" error, since the row now holds a value.
      sbUnitGps.clearError();
    }
  }


  @OnClick({ R.id.sb_depart,R.id.sb_industry_type,R.id.sb_data_type, R.id.sb_unit_gps, R.id.btn_register })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_register:
        //注册
        if (validateForm()) {
          // Loading stays visible until showUnit or showError hides it.
          showLoading();
          presenter.loadUnit(buildUnit());
        }
        break;
      case R.id.sb_data_type:
        //请选择数据类型

        if (dataTypeDialog != null && !dataTypeDialog.isShowing()) {
          dataTypeDialog.show();
        } else {
          if (industryType != null) {
            presenter.loadInfoTypes(industryType.getTypecode());
          } else {
            ToastUtils.showWarning("请先选择行业类型");
          }
        }
        break;
      case R.id.sb_unit_gps:
        Intent intent = new Intent(this, AMapActivity.class);
        startActivityForResult(intent, SELECTUNITGPS);
        break;
      case R.id.sb_industry_type:
        //请选择行业类型
        if (industryDialog != null && !industryDialog.isShowing()) {
          industryDialog.show();
        } else {
          presenter.loadIndustryTypes();
        }
        break;
      case R.id.sb_depart:
        // Shows the cached organization picker if possible, otherwise loads organizations, and
        // showDeparts builds a new picker.
        if (departDialog != null && !departDialog.isShowing()) {
          departDialog.show();
        } else {
          presenter.loadDeparts();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Feeds the picker from three lists: departs for the first level, and unitDeparts or
   * industryDeparts filtered by parent id for deeper levels.
   */
  @Override
  public void showDeparts(final List<AppDepart> departs, List<AppDepart> unitDeparts,
      final List<AppDepart> industryDeparts) {

    DepartLoader departLoader = new DepartLoader() {
      @Override
      public void loadDeparts(DepartCallback<AppDepart> callback) {
        // Returns the top-level list directly, on the caller's thread.
        callback.onResult(departs);
      }

      @Override
      public void loadDepartsFiltered(final String parentId,
          final DepartCallback<AppDepart> callback) {
        // The scan runs on a new thread, so callback.onResult is called off the UI thread; the
        // receiver has to move to the UI thread itself before it touches views.
        new Thread(() -> {
          List<AppDepart> result = new ArrayList<>();
          for (int i = 0; i < unitDeparts.size(); i++) {
            AppDepart depart = unitDeparts.get(i);
            // Keeps only the children of parentId; a parent with no children gives an empty list.
            if (StringUtils.isEqual(depart.getParentdepartid(), parentId)) {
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
          for (int i = 0; i < industryDeparts.size(); i++) {
            AppDepart depart = industryDeparts.get(i);
            if (StringUtils.isEqual(depart.getParentdepartid(), parentId)) {
              result.add(depart);
            }
          }
          callback.onResult(result);
        }).start();
      }
    };
    departDialog = new AdapterDialog(this, departLoader);
    departDialog.setOnItemClickListener(new DispatchCallback() {
      @Override
      public void onDepartsChosen(AppDepart depart2, AppDepart depart3, AppDepart depart4) {
        if (depart2 != null) {
          depart = depart2;
        }
        if (depart3 != null) {
          depart = depart3;
        }
        if (depart4 != null) {
          depart = depart4;
        }
        sbDepart.setRightText(depart.getDepartname());
        sbDepart.setLeftText("所属机构");
        departDialog.dismiss();
      }

      @Override
      public void cancel() {
        departDialog.dismiss();
      }

    });
    departDialog.show();
  }

  @Override
  public void showIndustryTypes(final List<AppIndustryType> types, List<String> names) {
    sbIndustryType.setEnabled(true);
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this).title(
        getString(R.string.please_select_industry_type))
        .titleGravity(GravityEnum.CENTER)
        .titleColor(Color.parseColor("#000000"))
        .items(names)
        .autoDismiss(true)
        .widgetColor(Color.RED);
    // Preselects the current industry by name; -1 means no row is checked, and if names repeat,
    // the last match wins.
    int selectedIndex = -1;
    if (industryType != null) {
      for (int i = 0; i < names.size(); i++) {
        if (names.get(i).equals(industryType.getTypename())) {
          selectedIndex = i;
        }
      }
    }
    builder.itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
      @Override
      public boolean onSelection(MaterialDialog dialog, View itemView, int which,
          CharSequence text) {
        // When a non-empty item is picked, the old data-type text and indexes are cleared because
        // they belonged to the previous industry, and the new industry's types are loaded.
        if (!TextUtils.isEmpty(text)) {
          industryType = types.get(which);
          sbIndustryType.setRightText(text);
          sbIndustryType.setLeftText("行业类型");
          dialog.setSelectedIndex(which);
          sbIndustryType.clearError();
          //刷新数据类型选择行
          sbDataType.setRightText("");
          selectedDataTypeIndexes = null;
          presenter.loadInfoTypes(industryType.getTypecode());
        }
        // The dialog closes whether or not a row was accepted.
        dialog.dismiss();
        return false;
      }
    });
    industryDialog = builder.build();
    industryDialog.show();
  }

  @Override
  public void showInfoTypes(final List<String> data, final List<InfoTypeEntity> types) {
    sbDataType.setEnabled(true);
    sbDataType.setRightEnabled(true);
    //该对话框为必填项
    dataTypeRequired = true;
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this).title("请选择数据类型")
        .items(data)
        .positiveText("确定")
        .alwaysCallMultiChoiceCallback()
        .itemsCallbackMultiChoice(selectedDataTypeIndexes, new MaterialDialog.ListCallbackMultiChoice() {
          @Override
          public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
            // Returning true accepts every toggle; with alwaysCallMultiChoiceCallback this runs on
            // each check change, and the final choice is read only on the positive button.
            return true;
          }
        })
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            // Stores the confirmed indexes so a rebuilt dialog can check them again.
            selectedDataTypeIndexes = dialog.getSelectedIndices();

            // Joins with a trailing comma and then trims it: for example ids 3 and 7 give "3,7,"
            // and then "3,7", and their names are joined the same way.
            String typeIds = "", names = "";
            for (int i = 0; i < selectedDataTypeIndexes.length; i++) {
              InfoTypeEntity infoTypeEntity = types.get(selectedDataTypeIndexes[i]);
              names = names + infoTypeEntity.getName() + ",";
              typeIds = typeIds + infoTypeEntity.getId() + ",";
            }

            if (!StringUtils.isEmpty(typeIds)) {
              dataTypes = typeIds.substring(0, typeIds.length() - 1);
              sbDataType.setRightText(names.substring(0, names.length() - 1));
              sbDataType.clearError();
              sbDataType.setLeftText("数据类型");
            } else {
              // With nothing selected, the row text is empty, so validateForm fails while
              // dataTypeRequired is true.
              sbDataType.setRightText("");
              sbDataType.setLeftText("请选择数据类型");
            }
          }
        });

    dataTypeDialog = builder.build();
    dataTypeDialog.show();
    if (dataTypeDialog != null) {
      dataTypeDialog.notifyItemsChanged();
    }
  }

  @Override
  public void showUnit(AppUnit unit) {
    hideLoading();
    ToastUtils.showSuccess("【" + etUnitName.getText() + "】注册成功");
    Intent data = new Intent();
    Bundle bundle = new Bundle();
    bundle.putSerializable("depart", depart);
    bundle.putSerializable("industry", industryType);
    bundle.putSerializable("unitInfo", unit);
    data.putExtras(bundle);
    setResult(RESULT_OK, data);
    CJApplication.getInstance().removeActivity(this);
  }

  @Override
  public void showError(String message) {
    hideLoading();
    ToastUtils.showError(message);
  }
}
