/*
 * Builds a data-entry form from template definitions and fills its rows by hand, from scanners,
 * location and pictures. It saves a submission to the local repository and uploads it when a
 * network is available. onCreate picks detail mode (formFlag "1", a stored record loaded into
 * savedValues) or new-entry mode and asks the presenter for templates; the presenter answers
 * through TemplateView callbacks such as showTemplates, showSubmitSuccess and showImageUrl.
 * renderForm turns templates into rows and records each in templates, the list that validation,
 * submission and the scan, location and verification handlers search. The bottom navigation drives
 * template choice, clearing and deletion, and its centre button submits.
 */
package com.cj.datacollection.moduel.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.FileUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.dialog.InputDialog;
import com.cj.datacollection.moduel.dialog.TextInputListener;
import com.cj.datacollection.moduel.entity.AppIndustry;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.moduel.main.entity.KeyValueEntity;
import com.cj.datacollection.moduel.main.entity.ShowFormula;
import com.cj.datacollection.moduel.main.entity.Template;
import com.cj.datacollection.moduel.main.entity.TemplateBList;
import com.cj.datacollection.moduel.main.entity.TemplateResult;
import com.cj.datacollection.moduel.main.entity.TemplateT;
import com.cj.datacollection.moduel.main.entity.TemplateTypeEntity;
import com.cj.datacollection.moduel.main.entity.TemplateVerification;
import com.cj.datacollection.moduel.main.entity.UserDefaultTemplate;
import com.cj.datacollection.moduel.other.ActivityBinder;
import com.cj.datacollection.moduel.other.ImageLoaderEngine;
import com.cj.datacollection.moduel.data.presenter.TemplatePresenter2;
import com.cj.datacollection.moduel.template.view.TemplateView;
import com.cj.datacollection.utils.GifSizeFilter;
import com.cj.datacollection.utils.IdUtils;
import com.cj.datacollection.utils.OfflineDataHelper;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.utils.JsonUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.NetworkUtils2;
import com.cj.datacollection.utils.SpUtils;
import com.cj.datacollection.utils.ValidateUtils;
import com.cj.datacollection.widget.RegexEditText;
import com.cj.datacollection.widget.SettingBar;
import com.cj.datacollection.widget.SettingEditText;
import com.cj.datacollection.widget.SettingEditTextIcon;
import com.cj.datacollection.widget.SettingImageView;
import com.codbking.widget.bean.DateType;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;
import com.zhihu.matisse.MimeType;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.FileCompressEngine;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TemplateActivity extends BaseAct<TemplateView, TemplatePresenter2> implements TemplateView, ActivityBinder.Callback, SpaceOnClickListener {


    @BindView(R.id.main_template_title)
    TitleBar mainTemplateTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.nsview)
    NestedScrollView nsview;
    @BindView(R.id.space)
    SpaceNavigationView space;
    /**
     * Template types for the current industry, loaded only in new-entry mode. typeNames holds
     * their names in the same order, so a position picked in the form selector indexes straight
     * back into this list.
     */
    List<TemplateTypeEntity> templateTypes;
    /**
     * Holds the intent last built by scanIdCard or scanCode.
     */
    Intent intent;

    /**
     * Stored record being viewed. It is set only in detail mode and is null for new entries, so
     * reads must check formFlag first, as onCentreButtonClick and renderForm do.
     */
    private DataFormat currentFormat;
    /**
     * The stored record turned into a JSONObject, set only in detail mode. Rows read their saved
     * value with the camel field name lower-cased, so a field "userName" is looked up as
     * "username".
     */
    JSONObject savedValues;
    /**
     * The picture row being filled, set by a row click, by the ID card result and by the upload
     * callbacks. The compression callback in onActivityResult reads it when the picked image is
     * ready, so it must still point at the clicked row by then.
     */
    SettingImageView settingImageView;
    /**
     * Local store for records and for the user's default template. It is created in onCreate
     * before anything reads it.
     */
    private RecordDataRepository formDao;
    private AppIndustry industry;
    /**
     * Template type used for the title, the default-template entry and the metadata of each
     * submission. New-entry mode takes it from templateTypes; detail mode rebuilds it from the
     * stored record's data type name, code and id.
     */
    private TemplateTypeEntity selectedType;
    /**
     * The user's default for this industry and unit, or null when none is stored. It is set only
     * in new-entry mode.
     */
    private UserDefaultTemplate userDefaultTemplate;
    private AppUserUnit userUnit;
    private String unitCode;
    /**
     * Template selector built by showFormSelector. Only new-entry mode builds it, and only that
     * mode adds the "表单" item that shows it.
     */
    MaterialDialog formDialog;
    /**
     * Last template list delivered to showTemplates, null until then. renderForm rebuilds the rows
     * from it, so clearing the form or continuing after a submission reuses the same definitions.
     */
    List<TemplateResult> results;

    /**
     * Preview inside settingImageView where the picked or uploaded picture is drawn.
     */
    private ImageView imageView;
    /**
     * Set on each picture-row click. It is true when the row's data type is CLOB or BLOB, and then
     * the compressed picture is stored in the row as Base64 text instead of being uploaded.
     */
    private boolean blobPicture = false;

    String industryCode = "";
    String userPhone = "";
    /**
     * Key of the template being shown, empty until one is chosen. While it is empty, onRightClick
     * does nothing and onCentreButtonClick refuses to save.
     */
    private String templatePk = "";

    /**
     * Id of the record being submitted. showSubmitSuccess marks this local row uploaded, so it
     * must still hold the id set in onCentreButtonClick.
     */
    String recordId = "";
    List<String> typeNames = new ArrayList<>();
    /**
     * Template key of the stored default, or empty when there is none. showFormSelector compares
     * each new choice with it to set isDefault and the title's right icon.
     */
    String defaultTemplatePk = "";
    /**
     * Whether the template on screen is the user's default. onRightClick reads it to decide
     * between removing and storing the default.
     */
    boolean isDefault = false;
    /**
     * Position of the default template's type in templateTypes, preselected in the form selector.
     * It stays 0 when no type matches.
     */
    int selectedIndex = 0;
    /**
     * "1" for an existing record opened in detail mode, otherwise new entry. onCreate overwrites
     * it from the "form" extra.
     */
    String formFlag = "0";
    /**
     * Local id of the record opened in detail mode. Empty for new entries, which makes onCentreButtonClick
     * generate a fresh id.
     */
    private String editId = "";
    /**
     * Built on the first location request and then kept. startLocation creates a client only while
     * this is still null, and starts it on every request.
     */
    private AMapLocationClient locationClient = null;
    /**
     * editFormula of the location row clicked last: a comma-separated list of field@kind pairs
     * that locationListener parses when the fix arrives.
     */
    String locationFieldName;
    /**
     * One Template per rendered row, in screen order. buildForm clears and refills it, and
     * validation, submission and the scan, location and verification handlers find rows by
     * searching it.
     */
    List<Template> templates = new ArrayList<>();

    @Override
    protected TemplatePresenter2 createPresenter() {
        return new TemplatePresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_template;
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to CJApplication's list; removeActivity takes it out again on the
        // exit paths in this class.
        CJApplication.getInstance().addActivity(this);
        getLayoutInflater().inflate(getLayoutId(), null);
        // The repository must exist before the detail branch below reads the stored record.
        formDao = RecordDataRepository.getInstance(this);
        space.initWithSaveInstanceState(savedInstanceState);

        ActivityBinder.with(this).setCallback(this);
        Bundle extras = getIntent().getExtras();
        // The "form" extra chooses the mode. "1" opens the record whose local id is in the "id"
        // extra; any other value takes the new-entry branch, which reads the "industryCode" and
        // "unitCode" extras.
        formFlag = extras.getString("form");
        if (StringUtils.isEqual("1", formFlag)) {
            mainTemplateTitle.setTitle("详细信息");
            mainTemplateTitle.setRightIcon(null);
            editId = extras.getString("id");
            currentFormat = formDao.getDataFormat(editId);
            // The record is serialised and parsed back so rows can read any field by name from
            // savedValues instead of through DataFormat getters.
            savedValues = JSON.parseObject(JSON.toJSONString(currentFormat));
            // Item 0 shows the upload state, and showSubmitSuccess later renames it. onItemClick
            // gives these two labels no action.
            if (currentFormat.getUploadflag() == 0) {
                space.addSpaceItem(new SpaceItem("未提交", R.mipmap.item_form));
            } else {
                space.addSpaceItem(new SpaceItem("已提交", R.mipmap.item_form));
            }
            space.addSpaceItem(new SpaceItem("删除", R.mipmap.item_clear));
            templatePk = currentFormat.getCaijitemplatepk();
            // Industry, unit and selectedType are rebuilt from the codes stored with the record,
            // because onCentreButtonClick copies their names and codes into a resubmission.
            industry = presenter.loadIndustry(getAppUser().getId(), currentFormat.getCaijiindustrycode());
            unitCode = currentFormat.getCaijiunitcode();
            industryCode = industry.getIndustryCode();
            userUnit = presenter.loadUnit(getAppUser().getId(), industryCode, unitCode);
            selectedType = new TemplateTypeEntity();
            selectedType.setName(currentFormat.getCaijidatatypename());
            selectedType.setCode(currentFormat.getCaijidatatypecode());
            selectedType.setId(currentFormat.getCaijidatatypepk());

            // Only this stored template is loaded, and its answer arrives in showTemplates; detail
            // mode builds no template selector.
            presenter.loadTemplates(templatePk);
        } else {
            // Makes sure the picture folder on external storage exists before any picture is
            // taken.
            String pngPath = Environment.getExternalStorageDirectory().getPath() + "/ccidimg/";
            FileUtils.createOrExistsDir(pngPath);
            industryCode = extras.getString("industryCode");
            unitCode = extras.getString("unitCode");
            userDefaultTemplate = presenter.loadDefaultTemplate(getAppUser(), industryCode, unitCode);
            industry = presenter.loadIndustry(getAppUser().getId(), industryCode);
            templateTypes = presenter.loadTemplateTypes(getAppUser().getId(), industryCode);
            userUnit = presenter.loadUnit(getAppUser().getId(), industryCode, unitCode);




            // The title's right icon shows whether a default template is stored; onRightClick
            // toggles it.
            if (userDefaultTemplate != null) {
                defaultTemplatePk = userDefaultTemplate.getTemplatePk();
                mainTemplateTitle.setRightIcon(R.mipmap.item_choose);
            } else {
                mainTemplateTitle.setRightIcon(R.mipmap.item_choose_off);
            }
            // setupTemplates reads templateTypes and userDefaultTemplate, so it must run after
            // both are loaded above.
            setupTemplates();
            // A stored default decides the first template; otherwise the first type's template is
            // loaded. With no types, nothing is requested.
            if (userDefaultTemplate != null) {
                templatePk = userDefaultTemplate.getTemplatePk();
                presenter.loadTemplates(templatePk);
            } else if (templateTypes != null && templateTypes.size() > 0) {
                templatePk = templateTypes.get(0).getTemplateId();
                presenter.loadTemplates(templatePk);
            }
        }


    }

    /**
     * Fills typeNames, picks selectedType, adds the "表单" and "清空" navigation items, sets the title
     * and builds the form selector. With no template types it does none of that: it warns, returns
     * to MainActivity in new-entry mode or sets result 1 otherwise, broadcasts a refresh and
     * leaves.
     */
    private void setupTemplates() {
        for (int i = 0; i < templateTypes.size(); i++) {
            typeNames.add(templateTypes.get(i).getName());
            // A default is matched only when its data type id is non-empty, by comparing its
            // templatePk with each type's template id. When several match, the last one wins and
            // its position becomes selectedIndex.
            if (userDefaultTemplate != null && !StringUtils.isEmpty(this.userDefaultTemplate.getDataTypeId())) {
                if (StringUtils.isEqual(userDefaultTemplate.getTemplatePk(), templateTypes.get(i).getTemplateId())) {
                    selectedType = templateTypes.get(i);
                    isDefault = true;
                    selectedIndex = i;
                }
            }
        }
        // Still null only when no default matched. The first type is then used, e.g. types [A, B]
        // with no default select A.
        if (selectedType == null) {
            if (templateTypes == null || templateTypes.size() <= 0) {
                ToastUtils.showWarning("未获取到模板");
                if (StringUtils.isEqual("0", formFlag)) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    this.setResult(1);
                }
                sendRefreshBroadcast();
                CJApplication.getInstance().removeActivity(this);
                return;
            }
            selectedType = templateTypes.get(0);
        }
        // onItemClick and onItemReselected dispatch on these label texts, not on positions, so the
        // labels must stay in step with them.
        space.addSpaceItem(new SpaceItem("表单", R.mipmap.item_form));
        space.addSpaceItem(new SpaceItem("清空", R.mipmap.item_clear));
        mainTemplateTitle.setTitle(this.industry.getIndustryName() + "_" + selectedType.getName());
        // This only builds formDialog; the "表单" item shows it.
        showFormSelector(typeNames);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        space.setSpaceOnClickListener(this);
    }


    /**
     * Toggles the template on screen as the user's default for this industry and unit. In both
     * cases the entry is built from the session user, industry, selectedType, templatePk and unit.
     * When the template is already the default, the matching stored entry is removed; otherwise
     * the entry replaces the stored default.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // With no template loaded there is nothing to store.
        if (StringUtils.isEmpty(templatePk)) {
            return;
        }
        UserDefaultTemplate newDefault = new UserDefaultTemplate();
        newDefault.setUserId(AppSession.currentUser.getId());
        newDefault.setUserPhone(AppSession.currentUser.getRegTel());
        newDefault.setIndustryCode(industry.getIndustryCode());
        newDefault.setIndustryName(industry.getIndustryName());
        newDefault.setDataTypeId(selectedType.getId());
        newDefault.setDataTypeName(selectedType.getName());
        newDefault.setTemplatePk(templatePk);
        newDefault.setUnitCode(userUnit.getUnitCode());
        newDefault.setUnitName(userUnit.getUnit().getCompanyname());
        if (isDefault) {
            defaultTemplatePk = "";
            mainTemplateTitle.setRightIcon(R.mipmap.item_choose_off);

            formDao.removeMatchingDefaultTemplate(newDefault);

            ToastUtils.showSuccess("已取消默认模板");
            isDefault = false;
        } else {
            defaultTemplatePk = templatePk;
            mainTemplateTitle.setRightIcon(R.mipmap.item_choose);

            ToastUtils.showSuccess("已设置为默认模板");

            formDao.replaceDefaultTemplate(newDefault);

            isDefault = true;
        }

    }

    /**
     * True only when formFlag is "1". Rows and the select listeners call it to decide whether to
     * prefill from savedValues.
     */
    final boolean isDetailMode() {
        return StringUtils.isEqual("1", formFlag);
    }

    /**
     * The same intent is sent through LocalBroadcastManager and as a normal broadcast, so
     * receivers registered either way get the "refresh" extra.
     */
    private void sendRefreshBroadcast() {
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data", "refresh");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        sendBroadcast(intent);
    }


    /**
     * Upload success path. The local row under recordId is marked uploaded. Detail mode then
     * relabels navigation item 0 and leaves, while new-entry mode asks whether to go on entering.
     */
    @Override
    public void showSubmitSuccess(String data) {
        this.hideLoading();
        formDao.markDataFormatUploaded(recordId);
        if (StringUtils.isEqual("1", formFlag)) {
            space.changeItemTextAtPosition(0, "已提交");
            com.blankj.utilcode.util.ToastUtils.showShort(data);
            CJApplication.getInstance().removeActivity(this);
        } else {
            showConfirmDialog("【" + data + "】" + "是否继续录入？");
        }
    }

    /**
     * Receives the server path of row's uploaded picture. Backslashes become forward slashes before
     * the path is stored and loaded, e.g. "upload\a.jpg" becomes "upload/a.jpg".
     */
    @Override
    public void showImageUrl(SettingImageView row, String url) {
        settingImageView = row;
        imageView = row.getImageView();
        String picPath = url.replace("\\", "/");
        LogUtils2.debug(picPath);
        settingImageView.setPicText(picPath);
        settingImageView.clearError();
        settingImageView.setRightHint("");
        settingImageView.setImageVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(getBaseContext()).load(picPath).placeholder(R.mipmap.background).into(imageView);
        // With the path stored, submitPicture may start face verification when this row names an
        // ID card picture field.
        submitPicture(settingImageView);
        hideLoading();
    }

    /**
     * Kept in results so that clearing and continuing re-render from the same definitions.
     */
    @Override
    public void showTemplates(List<TemplateResult> templateResults) {
        results = templateResults;
        renderForm();
    }

    /**
     * Rebuilds llContent and templates from the template groups. A group is drawn only when its
     * appIsShow is "1", under a centred grey title. Within it, only items whose isAppList is "1"
     * become a row and a Template; everything else is skipped.
     */
    @SuppressLint("ResourceAsColor")
    private void buildForm(List<TemplateResult> result) {

        // Views and templates are cleared together so templates matches the rows on screen.
        // Re-rendering after "清空" or a submission therefore starts from empty rows.
        llContent.removeAllViews();
        templates.clear();
        nsview.fullScroll(33);
        int i, j;
        for (i = 0; i < result.size(); i++) {
            TemplateT tittles = result.get(i).getTemplateT();
            if (!StringUtils.isEqual(tittles.getAppIsShow(), "1")) {
                continue;
            }
            LinearLayout.LayoutParams lay1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lay1.setMargins(0, 30, 0, 30);
            TextView tv=new AppCompatTextView(this);

            tv.setTextColor(Color.parseColor("#A4A4A4"));
            tv.setText(tittles.getTitle());
            tv.setGravity(Gravity.CENTER);
            // Titles get ids from i + 10, e.g. 10 for group 0 and 12 for group 2.
            tv.setId(i+10);
            tv.setLayoutParams(lay1);
            llContent.addView(tv);

            LinearLayout.LayoutParams lay2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout v1 = new LinearLayout(this);
            v1.setBackgroundColor(Color.parseColor("#ffffff"));
            v1.setOrientation(LinearLayout.VERTICAL);
            v1.setLayoutParams(lay2);

            List<TemplateBList> data = result.get(i).getTemplateBList();

            String dataType;
            String showType;
            String showName;
            String appListText;
            String isAppList;
            ShowFormula showFormula;
            String editFormula;
            String isNotNull;
            int length;
            String fieldNameCamel;
            String fieldName;


            for (j = 0; j < data.size(); j++) {
                TemplateBList item = data.get(j);
                Template aTemplate = new Template();
                fieldNameCamel = item.getFieldNameCamel();
                fieldName = item.getFieldName();
                dataType = item.getDataType();
                showType = item.getShowType();//text decimal int datetimebox datebox combobox checkbox
                showName = item.getShowName();
                appListText = item.getAppListText();
                isAppList = item.getIsAppList();

                if (StringUtils.isEqual(isAppList, "1")) {
                    showFormula = null;
                    String showFormulaText = item.getShowFormula();
                    // The formula is parsed only when its text is JSON. Otherwise showFormula
                    // stays null, which turns a "text" row into plain input and leaves select
                    // lists empty.
                    if (JsonUtils.isJson(showFormulaText)) {
                        showFormula = JSON.parseObject(item.getShowFormula(), ShowFormula.class);
                    }
                    editFormula = "";
                    if (!StringUtils.isEmpty(item.getEditFormula())) {
                        editFormula = item.getEditFormula();
                    }
                    // isNotNull falls back to "0" when the item has no nullable value. "0" is what
                    // marks a row required here and in validateInput.
                    isNotNull = "0";
                    if (item.getNullable() != null) {
                        isNotNull = item.getNullable();
                    }
                    // A length of 0 disables the length check in validateInput.
                    length = item.getLimitLength();
                    // Ids encode group and item, e.g. group 0 item 3 gets 103 and group 2 item 5
                    // gets 305. The same number goes on the row's input view.
                    int componentId = (i + 1) * 100 + j;
                    aTemplate.setDataType(dataType);
                    aTemplate.setShowType(showType);
                    aTemplate.setFieldName(fieldName);
                    aTemplate.setIsNotNull(isNotNull);
                    aTemplate.setLength(length);
                    aTemplate.setFiledNameCamel(fieldNameCamel);
                    aTemplate.setId(componentId);
                    LinearLayout.LayoutParams lay3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout idCardView = new LinearLayout(this);
                    idCardView.setOrientation(LinearLayout.HORIZONTAL);
                    idCardView.setLayoutParams(lay3);
                    idCardView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams pictureMargin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    // A showType without a case, and "textarea", still adds an empty container and
                    // a Template without a widget; validateInput and onCentreButtonClick pass over
                    // that Template.
                    switch (showType) {
                        case "text":
                            // Without a formula a "text" row is free input. With one, it becomes a
                            // SettingBar whose click opens FormulaClickListener's single or
                            // multiple choice dialog.
                            if (showFormula == null) {
                                SettingEditText settingEditText = new SettingEditText(this);
                                settingEditText.setLeftText(showName);
                                settingEditText.setLayoutParams(pictureMargin);
                                if ("0".equals(isNotNull)) {
                                    settingEditText.setRequired(true);
                                }
                                EditText editText = settingEditText.getRightView();

                                editText.setTag(fieldNameCamel);
                                editText.setId(componentId);
                                editText.setInputType(1);
                                if (appListText == null) {
                                    appListText = "请输入" + showName;
                                }
                                // The template's list text is the hint, falling back to "请输入" plus
                                // the show name, as in most rows below.
                                settingEditText.setRightHint(appListText);


                                if (isDetailMode()) {
                                    settingEditText.setRightText(savedValues.getString(fieldNameCamel.toLowerCase()));
                                }
                                aTemplate.setSettingEditText(settingEditText);
                                idCardView.addView(settingEditText);
                            } else {
                                LinearLayout.LayoutParams lay5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                LinearLayout v2 = new LinearLayout(this);
                                v2.setBackgroundColor(Color.parseColor("#ffffff"));
                                v2.setOrientation(LinearLayout.VERTICAL);
                                v2.setLayoutParams(lay5);

                                LinearLayout.LayoutParams lay6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                lay6.setMargins(20, 20, 20, 0);
                                TextView title = new TextView(this);
                                title.setText(showFormula.getTitle());
                                title.setLayoutParams(lay6);
                                title.setPadding(20, 20, 20, 10);

                                SettingBar settingBar = new SettingBar(this);
                                if ("0".equals(isNotNull)) {
                                    settingBar.setRequired(true);
                                }
                                settingBar.setRightIcon(R.mipmap.item_more);

                                // An empty list text becomes "请选择". The same text is the bar's
                                // left label and the multi-select dialog's title.
                                if (com.blankj.utilcode.util.StringUtils.isEmpty(appListText)) {
                                    appListText = "请选择";
                                }
                                settingBar.setLeftText(appListText);

                                settingBar.setTag(fieldNameCamel);
                                settingBar.setId(componentId);

                                settingBar.setOnClickListener(new FormulaClickListener(this, showFormula, settingBar, fieldNameCamel, appListText));
                                if (isDetailMode()) {
                                    settingBar.setRightText(savedValues.getString(fieldNameCamel.toLowerCase()));
                                }
                                aTemplate.setSettingBar(settingBar);

                                v2.addView(title);
                                v2.addView(settingBar);
                                idCardView.addView(v2);
                            }
                            break;
                        case "int":
                            SettingEditText settingEditText = new SettingEditText(this);
                            settingEditText.setLeftText(showName);
                            settingEditText.setLayoutParams(pictureMargin);
                            RegexEditText regexEditText = (RegexEditText) settingEditText.getRightView();

                            regexEditText.setTag(fieldNameCamel);
                            regexEditText.setId(componentId);
                            regexEditText.setInputType(2);
                            // The pattern [1-9]\d* matches positive whole numbers without a
                            // leading zero, e.g. "42" but not "042" or "0".
                            regexEditText.setInputRegex("[1-9]\\d*");
                            if (appListText == null) {
                                appListText = "请输入" + showName;
                            }
                            settingEditText.setRightHint(appListText);
                            if (isDetailMode()) {
                                settingEditText.setRightText(savedValues.getString(fieldNameCamel.toLowerCase()));
                            }
                            if ("0".equals(isNotNull)) {
                                settingEditText.markRequired();
                            }

                            aTemplate.setSettingEditText(settingEditText);
                            idCardView.addView(settingEditText);

                            break;
                        case "decimal":
                            SettingEditText settingEditText3 = new SettingEditText(this);
                            settingEditText3.setLeftText(showName);
                            settingEditText3.setLayoutParams(pictureMargin);
                            EditText decinalEditText = settingEditText3.getRightView();

                            decinalEditText.setTag(fieldNameCamel);
                            decinalEditText.setId(componentId);
                            decinalEditText.setInputType(8194);
                            if (appListText == null) {
                                appListText = "请输入" + showName;
                            }
                            settingEditText3.setRightHint(appListText);
                            if (isDetailMode()) {
                                settingEditText3.setRightText(savedValues.getString(fieldNameCamel.toLowerCase()));
                            }
                            if ("0".equals(isNotNull)) {
                                settingEditText3.markRequired();
                            }
                            aTemplate.setSettingEditText(settingEditText3);
                            idCardView.addView(settingEditText3);

                            break;
                        case "datebox":
                            // A click opens showDatePicker seeded from the bar's current text, and
                            // the chosen day is stored with " 00:00:00" appended.
                            SettingBar settingBar3 = new SettingBar(this);
                            settingBar3.setLayoutParams(pictureMargin);
                            settingBar3.setLeftText(showName);
                            settingBar3.setRightIcon(R.mipmap.item_more);

                            settingBar3.setTag(fieldNameCamel);
                            settingBar3.setId(componentId);
                            if (appListText == null) {
                                appListText = "请输入" + showName;
                            }
                            settingBar3.setRightHint(appListText);
                            if (isDetailMode()) {
                                settingBar3.setRightText(savedValues.getString(fieldNameCamel.toLowerCase()));
                            }
                            if ("0".equals(isNotNull)) {
                                settingBar3.markRequired();
                            }

                            settingBar3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showDatePicker(view, settingBar3.getRightText().toString());
                                }
                            });
                            aTemplate.setSettingBar(settingBar3);
                            idCardView.addView(settingBar3);

                            break;
                        case "datetimebox":
                            // Like the date row, but the picker also takes hours and minutes, and
                            // the value is written with seconds.
                            SettingBar settingBar4 = new SettingBar(this);
                            settingBar4.setLayoutParams(pictureMargin);
                            settingBar4.setLeftText(showName);
                            settingBar4.setRightIcon(R.mipmap.item_more);

                            settingBar4.setTag(fieldNameCamel);
                            settingBar4.setId(componentId);
                            if (appListText == null) {
                                appListText = "请输入" + showName;
                            }
                            settingBar4.setRightHint(appListText);
                            if (isDetailMode()) {
                                settingBar4.setRightText(savedValues.getString(fieldNameCamel.toLowerCase()));
                            }
                            if ("0".equals(isNotNull)) {
                                settingBar4.markRequired();
                            }

                            settingBar4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showDateTimePicker(view, settingBar4.getRightText().toString());
                                }
                            });
                            aTemplate.setSettingBar(settingBar4);
                            idCardView.addView(settingBar4);

                            break;
                        case "combobox":
                        case "checkbox":
                            // "combobox" and "checkbox" both get a single-choice dialog listing
                            // the formula's item texts, or no items when no formula was parsed.
                            // The dialog is built once here and shown on each click, so it keeps
                            // its last checked position.
                            List<String> selectItems = new ArrayList<>();
                            if (showFormula != null) {
                                for (int k = 0; k < showFormula.getData().size(); k++) {
                                    selectItems.add(showFormula.getData().get(k).getText());
                                }
                            }
                            SettingBar settingBar0 = new SettingBar(this);
                            settingBar0.setLayoutParams(pictureMargin);
                            settingBar0.setLeftText(showName);
                            settingBar0.setRightIcon(R.mipmap.item_more);
                            settingBar0.setRightHint("请选择");

                            settingBar0.setTag(fieldNameCamel);
                            settingBar0.setId(componentId);
                            if (appListText == null) {
                                appListText = "请选择" + showName;
                            }
                            settingBar0.setRightHint(appListText);
                            if (isDetailMode()) {
                                settingBar0.setRightText(savedValues.getString(fieldNameCamel.toLowerCase()));
                            }
                            if ("0".equals(isNotNull)) {
                                settingBar0.markRequired();
                            }
                            MaterialDialog materialDialog = buildSelectDialog("请选择" + showName, settingBar0, selectItems);
                            settingBar0.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    materialDialog.show();
                                }
                            });
                            aTemplate.setSettingBar(settingBar0);
                            idCardView.addView(settingBar0);

                            break;
                        case "picture":
                            SettingImageView pictureImage = new SettingImageView(this);
                            pictureImage.setLayoutParams(pictureMargin);
                            pictureImage.setLeftText(showName);
                            pictureImage.setRightIcon(R.mipmap.item_more);
                            pictureImage.setRightHint("请选择");

                            pictureImage.setTag(fieldNameCamel);
                            pictureImage.setId(componentId);
                            pictureImage.setEditFormula(editFormula);
                            pictureImage.setDataType(dataType);
                            ImageView imageView = pictureImage.getImageView();
                            if (appListText == null) {
                                appListText = "请选择" + showName;
                            }
                            pictureImage.setRightHint(appListText);
                            if ("0".equals(isNotNull)) {
                                pictureImage.markRequired();
                            }
                            // The data type is copied into a final for the listener. A click
                            // records this row and its preview in the shared fields and sets
                            // blobPicture before pickPicture, because the picked image returns
                            // later in onActivityResult, which knows the row only through those
                            // fields.
                            String finalDataType = dataType;
                            pictureImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    settingImageView = (SettingImageView) view;
                                    TemplateActivity.this.imageView = settingImageView.getImageView();
                                    blobPicture = "CLOB".equals(finalDataType) || "BLOB".equals(finalDataType);
                                    pickPicture();
                                }
                            });
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
                            aTemplate.setSettingImageView(pictureImage);

                            idCardView.addView(pictureImage);

                            // In detail mode a stored value is shown as the row's picture text.
                            // CLOB and BLOB values are decoded from Base64 to bytes for Glide; any
                            // other value is loaded as a path or URL.
                            if (isDetailMode()) {
                                String fieldValue = savedValues.getString(fieldNameCamel.toLowerCase());
                                if (!com.blankj.utilcode.util.StringUtils.isEmpty(fieldValue)) {
                                    pictureImage.setPicText(fieldValue);
                                    pictureImage.setRightHint("");
                                    pictureImage.setImageVisibility(View.VISIBLE);
                                    if ("CLOB".equals(dataType) || "BLOB".equals(dataType)) {
                                        // CLOB/BLOB 字段保存的是 Base64 图片
                                        byte[] decode = com.blankj.utilcode.util.EncodeUtils.base64Decode(fieldValue);
                                        com.bumptech.glide.Glide.with(this.getBaseContext()).load(decode).placeholder(R.mipmap.background).into(imageView);
                                    } else {
                                        com.bumptech.glide.Glide.with(this.getBaseContext()).load(fieldValue).placeholder(R.mipmap.background).into(imageView);
                                    }
                                }
                            }
                            break;
                        case "idCard":
                            SettingEditTextIcon idCard = new SettingEditTextIcon(this);
                            idCard.setLayoutParams(pictureMargin);
                            idCard.setLeftText(showName);
                            idCard.setRightIcon(R.mipmap.item_camera);

                            idCard.setTag(fieldNameCamel);
                            idCard.setId(componentId);
                            if (appListText == null) {
                                appListText = "请扫描身份证或手动输入";
                            }
                            idCard.setRightHint(appListText);
                            if (isDetailMode()) {
                                idCard.setRightText(savedValues.getString(fieldNameCamel.toLowerCase()));
                            }
                            if ("0".equals(isNotNull)) {
                                idCard.markRequired();
                            }
                            // The camera icon, not the row, starts scanIdCard. editFormula lists
                            // the field@key pairs that case 6 of onActivityResult fills from the
                            // read card.
                            String finalEditFormula = editFormula;
                            idCard.getImageView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    scanIdCard(finalEditFormula);
                                }
                            });
                            aTemplate.setSettingEditTextIcon(idCard);

                            idCardView.addView(idCard);
                            break;
                        case "code":
                            SettingEditTextIcon barCode = new SettingEditTextIcon(this);
                            barCode.setLayoutParams(pictureMargin);
                            barCode.setLeftText(showName);
                            barCode.setRightIcon(R.mipmap.item_scan);

                            barCode.setTag(fieldNameCamel);
                            barCode.setId(componentId);
                            if (appListText == null) {
                                appListText = "请扫描或手动输入";
                            }
                            barCode.setRightHint(appListText);
                            if (isDetailMode()) {
                                barCode.setRightText(savedValues.getString(fieldNameCamel.toLowerCase()));
                            }
                            if ("0".equals(isNotNull)) {
                                barCode.markRequired();
                            }
                            // The scan icon starts scanCode with editFormula, the comma-separated
                            // field names that case 5 of onActivityResult fills with the scanned
                            // text.
                            String finalEditFormula3 = editFormula;
                            barCode.getImageView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    scanCode(finalEditFormula3);
                                }
                            });
                            aTemplate.setSettingEditTextIcon(barCode);
                            idCardView.addView(barCode);
                            break;
                        case "searchbox":
                            SettingBar locationBar = new SettingBar(this);
                            locationBar.setLayoutParams(pictureMargin);
                            locationBar.setRightHint("请定位");
                            locationBar.setLeftText(showName);
                            locationBar.setRightIcon(R.mipmap.item_more);

                            locationBar.setTag(fieldNameCamel);
                            locationBar.setId(componentId);
                            if (appListText == null) {
                                appListText = "请定位" + showName;
                            }
                            locationBar.setRightHint(appListText);
                            if (isDetailMode()) {
                                locationBar.setRightText(savedValues.getString(fieldNameCamel.toLowerCase()));
                            }
                            if ("0".equals(isNotNull)) {
                                locationBar.markRequired();
                            }
                            // A click stores this row's editFormula as locationFieldName before
                            // asking for location permission. The fix is written only into the
                            // fields that list names, which need not include this bar.
                            String finalEditFormula2 = editFormula;
                            locationBar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    locationFieldName = finalEditFormula2;
                                    requestLocationPermission();
                                }
                            });
                            aTemplate.setSettingBar(locationBar);
                            idCardView.addView(locationBar);
                            break;
                        case "textarea":
                            break;
                    }
                    // Every isAppList item reaches this point, whatever its type, so templates
                    // holds one entry per container added to llContent.
                    templates.add(aTemplate);
                    llContent.addView(idCardView);
                }
            }
        }
    }

    /**
     * Draws results. New entries and unsent stored records become editable rows through buildForm,
     * while an uploaded stored record is handed to OfflineDataHelper.showUploadedData with
     * savedValues; in that case templates is not refilled. A null results only shows an error.
     */
    public void renderForm() {

        if (results != null) {
            if (StringUtils.isEqual("0", formFlag)) {
                buildForm(results);
            } else {
                // Any formFlag other than "0" reaches this branch, which reads currentFormat.
                if (currentFormat.getUploadflag() == 1) {
                    OfflineDataHelper.showUploadedData(this, llContent, results, savedValues);
                } else {
                    buildForm(results);
                }
            }
        } else {
            ToastUtils.showError("获取模板失败");
        }
    }

    /**
     * Asks before deleting. Confirming removes only the local row under editId, then sets result
     * 1, broadcasts a refresh and leaves; an empty editId skips the delete but still leaves. The
     * "删除" item that opens this is added only in detail mode, where editId is set.
     */
    private void showDeleteConfirm() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(TemplateActivity.this);
        builder.title(getResources().getString(R.string.delect));
        builder.content("只删除本地数据，已提交数据不受影响，是否删除？");
        builder.positiveText(getString(R.string.submit));
        builder.negativeText(getString(R.string.cancel));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (!StringUtils.isEmpty(editId)) {
                    formDao.deleteDataFormat(editId);
                }
                dialog.dismiss();
                setResult(1);
                sendRefreshBroadcast();
                CJApplication.getInstance().removeActivity(TemplateActivity.this);
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void showBottomLayout() {
        space.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a single-choice list dialog for a combobox or checkbox row, with position 0 checked
     * before any choice is made. A non-empty pick is marked and written into settingBar with its
     * error cleared, and then the dialog closes.
     */
    @SuppressLint("ResourceAsColor")
    public MaterialDialog buildSelectDialog(String title, SettingBar settingBar, List<String> items) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(title);
        builder.titleGravity(GravityEnum.CENTER);
        builder.titleColor(Color.parseColor("#000000"));
        builder.items(items);
        builder.autoDismiss(true);
        builder.widgetColor(R.color.item_color_focus_stroke);

        int defaultSelectedPosition = 0;
        builder.itemsCallbackSingleChoice(defaultSelectedPosition, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                if (!TextUtils.isEmpty(text)) {
                    dialog.setSelectedIndex(which);

                    settingBar.clearError();
                    settingBar.setRightText(text);
                    dialog.dismiss();
                }
                return false;
            }
        });
        return builder.build();
    }

    /**
     * Builds, without showing, the template chooser with selectedIndex checked. A pick updates
     * selectedType, templatePk, the title and the default icon. It then asks for the template by
     * industry and type when a network is up, or by template id through loadTemplates when not;
     * either way the rows arrive through showTemplates.
     */
    public void showFormSelector(List<String> items) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("请选择表单");
        builder.titleGravity(GravityEnum.CENTER);
        builder.titleColor(Color.parseColor("#000000"));
        builder.items(items);
        builder.autoDismiss(true);
        builder.widgetColor(R.color.item_color_focus_stroke);

        builder.itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                if (!TextUtils.isEmpty(text)) {
                    dialog.setSelectedIndex(which);
                    selectedType = templateTypes.get(which);
                    templatePk = selectedType.getTemplateId();
                    mainTemplateTitle.setTitle(industry.getIndustryName() + "_" + selectedType.getName());
                    // Picking the type whose template key equals defaultTemplatePk sets isDefault
                    // and the filled icon, so the next onRightClick removes that default.
                    if (StringUtils.isEqual(templatePk, defaultTemplatePk)) {
                        isDefault = true;
                        mainTemplateTitle.setRightIcon(R.mipmap.item_choose);

                    } else {
                        isDefault = false;
                        mainTemplateTitle.setRightIcon(R.mipmap.item_choose_off);
                    }
                    if (NetworkUtils2.isAvailable(TemplateActivity.this)) {
                        presenter.fetchTemplate(industry.getIndustryCode(), selectedType.getId());
                    } else {
                        presenter.loadTemplates(selectedType.getTemplateId());
                    }
                    dialog.dismiss();
                }
                return false;
            }
        });
        formDialog = builder.build();
    }


    /**
     * Upload failure path. The record is already saved locally with uploadflag 0 by
     * onCentreButtonClick. Detail mode only shows the message and stays; new-entry mode offers to
     * continue.
     */
    @Override
    public void showSubmitFailure(String data) {
        this.hideLoading();
        if (StringUtils.isEqual("1", formFlag)) {
            com.blankj.utilcode.util.ToastUtils.showShort(data);
        } else {
            showConfirmDialog("【" + data + "】" + "是否继续录入？");
        }
    }

    /**
     * Validates, saves the record locally, then uploads it. The saved row keeps local bookkeeping
     * fields that are stripped before the upload, and recordId ties the later success callback to
     * that row.
     */
    @Override
    public void onCentreButtonClick() {
        // Submitting is allowed for new entries and for stored records still at uploadflag 0; an
        // uploaded stored record is refused.
        if (!(StringUtils.isEqual("0", formFlag) || currentFormat.getUploadflag() == 0)) {
            ToastUtils.showWarning("数据已提交，请勿重复提交");
            return;
        }
        // Cleared before validation, so recordId is empty whenever validation stops the
        // submission.
        recordId = "";
        if (!validateInput()) {
            return;
        }
        JSONArray data = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        // Each row adds one value under its camel field name, read from the first widget that is
        // set, in this order: bar, edit text, edit text with icon, picture. Picture rows give
        // their picture text (a path or Base64), not the visible text.
        for (Template template : templates) {
            if (template.getSettingBar() != null) {
                SettingBar settingBar = template.getSettingBar();
                jsonObject.put(template.getFiledNameCamel(), settingBar.getRightText());
            } else if (template.getSettingEditText() != null) {
                SettingEditText settingEditText = template.getSettingEditText();
                jsonObject.put(template.getFiledNameCamel(), settingEditText.getRightText());
            } else if (template.getSettingEditTextIcon() != null) {
                SettingEditTextIcon settingEditTextIcon = template.getSettingEditTextIcon();
                jsonObject.put(template.getFiledNameCamel(), settingEditTextIcon.getRightText());
            } else if (template.getSettingImageView() != null) {
                SettingImageView settingImageView = template.getSettingImageView();
                jsonObject.put(template.getFiledNameCamel(), settingImageView.getPicText());
            }
        }

        // Without a template key, nothing is saved or sent and an error is shown.
        if (!"".equals(templatePk)) {
            // A new entry gets a fresh id. A stored record reuses editId so the same local row is
            // written again.
            if (StringUtils.isEmpty(editId)) {
                recordId = IdUtils.createId();
            } else {
                recordId = editId;
            }

            // Metadata comes from the session, industry, selectedType and unit. In detail mode
            // these were rebuilt from the stored record in onCreate.
            jsonObject.put("caijiEquipPk", AppSession.currentUser.getId());
            jsonObject.put("caijiTemplatePk", this.templatePk);
            jsonObject.put("caijiDepartCode", userUnit.getDepart().getOrgCode());
            jsonObject.put("caijiIndustryName", industry.getIndustryName());
            jsonObject.put("caijiIndustryCode", industry.getIndustryCode());
            jsonObject.put("caijiDatatypeName", selectedType.getName());
            jsonObject.put("caijiDatatypeCode", selectedType.getCode());
            jsonObject.put("caijiDatatypePk", selectedType.getId());
            jsonObject.put("caijiUnitCode", userUnit.getUnitCode());
            jsonObject.put("caijiUnitName", userUnit.getUnit().getCompanyname());
            jsonObject.put("caijiEquipTypeCode", AppSession.equipTypeCode);
            // Coordinates come from the "locationData" preferences under keys "x" and "y", not
            // from the location rows.
            jsonObject.put("caijiDataX", SpUtils.getString("locationData", "x"));
            jsonObject.put("caijiDataY", SpUtils.getString("locationData", "y"));
            jsonObject.put("caijiDataFirstTime", DateUtils.format(new Date(), ""));

            // id, uploadflag, uploadtime, userPhone and userId are needed only by the local row;
            // the lines below remove all but id before sending.
            jsonObject.put("id", recordId);
            jsonObject.put("uploadflag", 0);
            jsonObject.put("uploadtime", DateUtils.currentTime());
            jsonObject.put("userPhone", this.userPhone);
            jsonObject.put("userId", AppSession.currentUser.getId());
            // The JSON is parsed into DataFormat so the repository gets an entity. When parsing
            // yields null nothing is stored, but the upload still goes ahead.
            DataFormat format = JSON.parseObject(jsonObject.toString(), DataFormat.class);
            if (format != null) {
                // a resubmitted stored record replaces its own row
                format.setIndex(currentFormat == null ? null : currentFormat.getIndex());
                formDao.insertDataFormat(format);
            }

            // 本地记录字段不随数据提交
            jsonObject.remove("uploadflag");
            jsonObject.remove("uploadtime");
            jsonObject.remove("userPhone");
            jsonObject.remove("userId");

            LogUtils2.debug(jsonObject.toString());
            // The upload body is a JSON array holding this one record.
            data.add(jsonObject);
            LogUtils2.debug("发送数据" + data.toString());

            // Online, a loading message shows and the outcome arrives in showSubmitSuccess or
            // showSubmitFailure. Offline, the record stays stored with uploadflag 0 and the user
            // is asked whether to go on entering.
            if (NetworkUtils2.isAvailable(this)) {
                showLoadingMessage(getString(R.string.Upload));
                presenter.submitTemplate(data.toString());
            } else {
                showConfirmDialog("没有网络，存为离线数据,是否继续录入？");
            }
        } else {
            ToastUtils.showError("没有获取到模板");
        }
    }

    @Override
    public void showError(String msg) {
        this.hideLoading();
        ToastUtils.showError(msg);
    }

    /**
     * Writes a face-verification score into the first row whose field name equals fieldName and
     * locks its input. A matching row without a SettingEditText is left as it is, and the search
     * stops at the first match either way.
     */
    @Override
    public void showVerifyScore(String fieldName, String score) {
        LogUtils2.debug(score + "??");
        for (Template item : templates) {
            if (fieldName.equals(item.getFieldName())) {
                SettingEditText settingBar = item.getSettingEditText();
                if (settingBar != null) {
                    settingBar.clearError();
                    settingBar.setRightText(score);
                    EditText editText = settingBar.getRightView();
                    editText.setEnabled(false);
                }
                break;
            }
        }
        this.hideLoading();
    }

    /**
     * Failure path for row's picture upload. It clears the row's pending value and preview.
     */
    @Override
    public void showImageError(SettingImageView row) {
        settingImageView = row;
        this.hideLoading();
        // The emptied picture text is what onCentreButtonClick would send for this row.
        settingImageView.setPicText("");
        settingImageView.clearError();
        settingImageView.setRightHint("");
        settingImageView.setImageVisibility(View.GONE);
        com.blankj.utilcode.util.ToastUtils.showShort("图片上传失败");
    }

    @Override
    public void showVerifyFailure(String fieldName, String result) {
        // Blanks the edit text of the first row whose field name matches after a failed
        // verification, then shows the reason.
        for (Template item : templates) {
            if (fieldName.equals(item.getFieldName())) {
                SettingEditText settingBar = item.getSettingEditText();
                if (settingBar != null) {
                    settingBar.setRightText("");
                }
                break;
            }
        }
        this.hideLoading();
        ToastUtils.showError(result);
    }

    /**
     * Parses str with format in the default locale. It returns null, after printing the trace,
     * when the text does not start with a match. Only a leading match is needed, so "yyyy-MM-dd"
     * also reads the " 00:00:00" text that showDatePicker writes.
     */
    public static Date parseDate(String str, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private void showDatePicker(View v, String currentTime) {
        com.codbking.widget.DatePickDialog dialog = new com.codbking.widget.DatePickDialog(this);
        // Text containing "请选择" counts as unset, and the picker keeps its own start date; any
        // other text is parsed as the start.
        if (!currentTime.contains("请选择")) {
            dialog.setStartDate(parseDate(currentTime, "yyyy-MM-dd"));
        }

        dialog.setYearLimt(120);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnChangeLisener((com.codbking.widget.OnChangeLisener) null);
        dialog.setOnSureLisener(new com.codbking.widget.OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SettingBar settingBar = (SettingBar) v;
                settingBar.clearError();
                // Only the day is picked, so midnight is appended to give the same "yyyy-MM-dd
                // HH:mm:ss" shape as datetime rows.
                settingBar.setRightText(DateUtils.format(date, "yyyy-MM-dd") + " 00:00:00");
            }
        });
        dialog.show();
    }

    private void showDateTimePicker(View v, String currentTime) {
        com.codbking.widget.DatePickDialog dialog = new com.codbking.widget.DatePickDialog(this);

        if (!currentTime.contains("请选择")) {
            // The stored value has seconds, which parseDate ignores, since only the leading
            // "yyyy-MM-dd HH:mm" has to match.
            dialog.setStartDate(parseDate(currentTime, "yyyy-MM-dd HH:mm"));
        }
        dialog.setYearLimt(120);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMDHM);
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        dialog.setOnChangeLisener((com.codbking.widget.OnChangeLisener) null);
        dialog.setOnSureLisener(new com.codbking.widget.OnSureLisener() {
            @Override
            public void onSure(Date date) {

                SettingBar settingBar = (SettingBar) v;
                settingBar.clearError();
                settingBar.setRightText(DateUtils.format(date, "yyyy-MM-dd HH:mm:ss"));
            }
        });
        dialog.show();
    }

    /**
     * Dispatches navigation items by label. "表单" shows the template selector unless it is already
     * showing, "清空" re-renders the rows from results, and "删除" asks before deleting; the
     * upload-state item of detail mode has no action.
     */
    @Override
    public void onItemClick(int itemIndex, String itemName) {
        if ("表单".equals(itemName)) {
            if (!formDialog.isShowing()) {
                formDialog.show();
            }
        } else if ("清空".equals(itemName)) {
            if (results != null) {
                renderForm();
            }
        } else if ("删除".equals(itemName)) {
            showDeleteConfirm();
        }
    }

    /**
     * Asks for the free text that goes with an editable choice, prefilled from item's value. In
     * multiple mode the text is appended to the bar after '&', so bar "A&B" and input "x" give
     * "A&B&x"; otherwise the bar shows only the typed text. The item's value is updated too, so
     * the next dialog opens with it.
     */
    public void showInputDialog(final View v, final ShowFormula.DataBean item, final boolean multipleMode) {


        new InputDialog.Builder(this)
                .setTitle(item.getTitle())
                .setText(item.getValue())
                .setHint("请输入内容")
                .setPositiveText(getString(R.string.common_confirm))
                .setNegativeText(getString(R.string.common_cancel))
                .setListener(new TextInputListener() {

                    @Override
                    public void onInput(BaseDialog dialog, String text) {

                        SettingBar settingBar = (SettingBar) v;
                        settingBar.setRightText(multipleMode ? settingBar.getRightText() + "&" + text : text);
                        item.setValue(text);
                    }

                    @Override
                    public void onDismiss(BaseDialog dialog) {

                    }
                })
                .show();
    }

    @Override
    public void hideBottomLayout(int keyboardHeight) {
        // Hides the bottom navigation; showBottomLayout brings it back.
        space.setVisibility(View.GONE);
    }

    @Override
    public void onItemReselected(int itemIndex, String itemName) {
        // Same dispatch as onItemClick, so tapping the current item again works too.
        if ("表单".equals(itemName)) {
            if (!formDialog.isShowing()) {
                formDialog.show();
            }
        } else if ("清空".equals(itemName)) {
            if (results != null) {
                renderForm();
            }
        } else if ("删除".equals(itemName)) {
            showDeleteConfirm();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Shown after a new-entry submission result or an offline save. Confirming re-renders the form
     * from results, so a new entry starts from empty rows; cancelling closes the dialog and
     * removes this activity.
     */
    private void showConfirmDialog(String msg) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(TemplateActivity.this);
        builder.title("提示");
        builder.titleGravity(GravityEnum.CENTER);
        builder.content(msg);
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                renderForm();
                dialog.dismiss();
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                CJApplication.getInstance().removeActivity(TemplateActivity.this);
            }
        });
        builder.build().show();
    }

    private void scanIdCard(String finalEditFormula) {
        // Asks for storage and camera, then opens ACamera with request code 6, but only when all
        // three are granted. The "fieldNames" extra carries the row's field@key list; a permanent
        // denial opens the permission settings instead.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        XXPermissions xxPermissions = XXPermissions.with(this);
        xxPermissions.permission(permissions);
        xxPermissions.request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    ToastUtils.showWarning("被永久拒绝授权，请手动授予【手机存储】和【相机】权限");
                    XXPermissions.startPermissionActivity(TemplateActivity.this, permissions);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    intent = new Intent(TemplateActivity.this, ACamera.class);
                    intent.putExtra("fieldNames", finalEditFormula);
                    startActivityForResult(intent, 6);
                }
            }
        });

    }


    private void scanCode(String fieldNames) {
        // Asks for the camera and opens MipcaActivityCapture with request code 5, passing the
        // field names to fill in the "fieldNames" extra.
        String[] permissions = {Manifest.permission.CAMERA};
        XXPermissions xxPermissions = XXPermissions.with(this);
        xxPermissions.permission(permissions);
        xxPermissions.request(new OnPermissionCallback() {

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    ToastUtils.showWarning("被永久拒绝授权，请手动授予【相机】权限");
                    XXPermissions.startPermissionActivity(TemplateActivity.this, permissions);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                intent = new Intent(TemplateActivity.this, MipcaActivityCapture.class);
                intent.putExtra("fieldNames", fieldNames);
                startActivityForResult(intent, 5);
            }
        });
    }

    /**
     * 从相册选择或拍照获取图片
     */
    private void pickPicture() {

        // Storage and camera are requested together. After any grant, the Matisse picker opens for
        // a single image with request code 4.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        XXPermissions xxPermissions = XXPermissions.with(this);
        xxPermissions.permission(permissions);
        xxPermissions.request(new OnPermissionCallback() {

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    ToastUtils.showWarning("被永久拒绝授权，请手动授予【手机存储】和【相机】权限");
                    XXPermissions.startPermissionActivity(TemplateActivity.this, permissions);
                }

            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Capture is offered only when CAMERA is actually granted, since onGranted can
                // arrive with only part of the permissions.
                boolean cameraGranted = XXPermissions.isGranted(TemplateActivity.this, Manifest.permission.CAMERA);
                com.zhihu.matisse.Matisse.from(TemplateActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .addFilter(new GifSizeFilter(320, 320, 5242880))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size_1))
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new ImageLoaderEngine())
                        .capture(cameraGranted)
                        .theme(R.style.Matisse_Dracula)
                        .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(false, "com.cj.datacollection.fileProvider"))
                        .forResult(4);


            }
        });

    }

    // 4：选择图片，5：扫码，6：身份证识别
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 4:
                if (resultCode == Activity.RESULT_OK) {

                    // pickPicture allows one selection, so the first path is the only one.
                    String imagePath = com.zhihu.matisse.Matisse.obtainPathResult(data).get(0);
                    Log.v("tiny", imagePath);
                    File photoExists = new File(imagePath);
                    if (!photoExists.exists()) {
                        ToastUtils.showError("未获取到图片");
                        return;
                    } else {

                        //图片压缩开始
                        showLoading();

                        // Compression runs asynchronously. The callback reads the shared
                        // settingImageView, imageView and blobPicture fields, so they describe the
                        // row clicked before the picker opened.
                        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                        FileCompressEngine tiny = Tiny.getInstance().source(imagePath).asFile();
                        tiny.withOptions(options);
                        tiny.compress(new com.zxy.tiny.callback.FileCallback() {
                            public void callback(boolean isSuccess, String outfile, Throwable throwable) {
                                if (!isSuccess || outfile == null) {
                                    hideLoading();
                                    ToastUtils.showError("未获取到图片");
                                    return;
                                }
                                File photo = new File(outfile);
                                LogUtils.a(photo.getAbsolutePath());
                                // CLOB or BLOB rows keep the compressed file as Base64 picture
                                // text and may start face verification at once. Other rows upload
                                // the file when online and finish in showImageUrl or
                                // showImageError; offline they are left unchanged.
                                if (blobPicture) {
                                    settingImageView.setRightHint("");
                                    settingImageView.setImageVisibility(View.VISIBLE);
                                    com.bumptech.glide.Glide.with(TemplateActivity.this).load(photo).placeholder(R.mipmap.background).into(imageView);
                                    String encode = com.blankj.utilcode.util.EncodeUtils.base64Encode2String(com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(outfile));
                                    settingImageView.setPicText(encode);
                                    settingImageView.clearError();
                                    hideLoading();
                                    submitPicture(settingImageView);
                                } else {
                                    if (NetworkUtils2.isAvailable(TemplateActivity.this)) {
                                        presenter.loadImageUrl(outfile, settingImageView);
                                    } else {
                                        TemplateActivity.this.hideLoading();
                                        ToastUtils.showWarning("离线模式不支持上传图片");
                                    }
                                }
                            }
                        });
                        //图片压缩结束

                    }
                }
                break;
            case 5:
                // Only the returned data is checked, not resultCode. "fieldNamesStr" names the
                // rows to fill: "a,b" writes the same scanned text into rows a and b, and a single
                // name without a comma fills one row.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("result");
                    String fieldNamesStr = bundle.getString("fieldNamesStr");
                    List<String> fieldNames = new ArrayList<>();
                    if (fieldNamesStr.contains(",")) {
                        String names[] = fieldNamesStr.split(",");
                        for (int n = 0; n < names.length; n++) {
                            fieldNames.add(names[n]);
                        }
                    } else {
                        fieldNames.add(fieldNamesStr);
                    }

                    // Rows are matched by plain field name, not by the camel name used for JSON
                    // keys.
                    for (Template item : templates) {
                        for (int f = 0; f < fieldNames.size(); f++) {
                            if (item.getFieldName().equals(fieldNames.get(f))) {
                                if (item.getSettingBar() != null) {
                                    SettingBar settingBar = item.getSettingBar();
                                    settingBar.clearError();
                                    settingBar.setRightText(scanResult);
                                } else if (item.getSettingEditTextIcon() != null) {

                                    SettingEditTextIcon settingEditTextIcon = item.getSettingEditTextIcon();
                                    settingEditTextIcon.clearError();
                                    settingEditTextIcon.setRightText(scanResult);
                                } else {
                                    SettingEditText settingEditText = item.getSettingEditText();
                                    EditText editText = settingEditText.getRightView();
                                    settingEditText.clearError();
                                    editText.setText(scanResult);
                                }
                            }
                        }
                    }
                }
                break;
            case 6:
                // "fieldNamesStr" holds field@key pairs, and each key names an entry in the
                // "idCardData" preferences whose text fills that field. Key "similarity" also
                // makes that field similarityFieldName, the target for the face-verification
                // score.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String fieldNamesStr = bundle.getString("fieldNamesStr");
                    List<KeyValueEntity> items = parseKeyValues(fieldNamesStr);
                    LogUtils2.debug(fieldNamesStr);
                    for (Template item : templates) {

                        for (int f = 0; f < items.size(); f++) {
                            if (item.getFieldName().equals(items.get(f).getKey())) {
                                String value = SpUtils.getString("idCardData", items.get(f).getValue());
                                if (items.get(f).getValue().equals("similarity")) {
                                    similarityFieldName = items.get(f).getKey();
                                }
                                if (item.getSettingBar() != null) {
                                    SettingBar settingBar = item.getSettingBar();
                                    settingBar.clearError();
                                    settingBar.setRightText(value);
                                } else if (item.getSettingEditTextIcon() != null) {
                                    SettingEditTextIcon settingEditTextIcon = item.getSettingEditTextIcon();
                                    settingEditTextIcon.clearError();
                                    settingEditTextIcon.setRightText(value);
                                } else if (item.getSettingImageView() != null) {
                                    // For a picture row, the preference text is treated as an
                                    // image file path, compressed, and then stored or uploaded
                                    // like a picked picture.
                                    settingImageView = item.getSettingImageView();
                                    imageView = settingImageView.getImageView();
                                    // Copies in finals pin this row for the asynchronous callback,
                                    // which could otherwise see the shared fields changed by a
                                    // later match in this loop.
                                    final SettingImageView idCardPicture = settingImageView;
                                    final ImageView idCardImage = imageView;
                                    showLoading();

                                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                                    FileCompressEngine tiny = Tiny.getInstance().source(value).asFile();
                                    tiny.withOptions(options);
                                    tiny.compress(new com.zxy.tiny.callback.FileCallback() {
                                        public void callback(boolean isSuccess, String outfile, Throwable throwable) {
                                            if (!isSuccess || outfile == null) {
                                                hideLoading();
                                                ToastUtils.showError("未获取到图片");
                                                return;
                                            }
                                            File photo = new File(outfile);

                                            // The row's own data type decides here, not
                                            // blobPicture, which was set by the last picture-row
                                            // click.
                                            if ("CLOB".equals(idCardPicture.getDataType()) || "BLOB".equals(idCardPicture.getDataType())) {
                                                idCardPicture.setRightHint("");
                                                idCardPicture.setImageVisibility(View.VISIBLE);
                                                com.bumptech.glide.Glide.with(TemplateActivity.this).load(photo).placeholder(R.mipmap.background).into(idCardImage);
                                                String encode = com.blankj.utilcode.util.EncodeUtils.base64Encode2String(com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(outfile));
                                                idCardPicture.setPicText(encode);
                                                idCardPicture.clearError();
                                                hideLoading();
                                                submitPicture(idCardPicture);
                                            } else {
                                                if (NetworkUtils2.isAvailable(TemplateActivity.this)) {
                                                    presenter.loadImageUrl(outfile, idCardPicture);
                                                } else {
                                                    TemplateActivity.this.hideLoading();
                                                    ToastUtils.showWarning("离线模式不支持上传图片");
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    SettingEditText settingEditText = item.getSettingEditText();
                                    settingEditText.clearError();
                                    settingEditText.setRightText(value);
                                }
                            }
                        }
                    }
                }
                break;
            default:
            break;
        }

    }


    /**
     * Starts face verification when this row's editFormula names another picture field, both rows
     * hold picture text and similarityFieldName is known; otherwise nothing happens. The score
     * comes back through showVerifyScore or showVerifyFailure for similarityFieldName.
     */
    private void submitPicture(SettingImageView proItem) {
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(proItem.getEditFormula())) {
            String faceImageBase = proItem.getPicText();
            String idCardImgBase = getPictureText(proItem.getEditFormula());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(faceImageBase) && !com.blankj.utilcode.util.StringUtils.isEmpty(idCardImgBase) && !com.blankj.utilcode.util.StringUtils.isEmpty(similarityFieldName)) {
                showLoading();
                presenter.verifyFace(faceImageBase, idCardImgBase, similarityFieldName);
            }
        }
    }

    /**
     * Returns the picture text of the first "picture" row whose field name equals fieldNames, or
     * "" when no row matches.
     */
    private String getPictureText(String fieldNames) {
        for (Template item : templates) {
            if ("picture".equals(item.getShowType())) {
                SettingImageView settingImageView = item.getSettingImageView();
                if (settingImageView != null) {
                    if (fieldNames.equals(item.getFieldName())) {
                        return settingImageView.getPicText();
                    }
                }

            }
        }
        return "";
    }

    /**
     * Maps the bar's '&'-joined text back to item positions so the multi-select dialog can
     * re-check them. Each part equal to an item's text adds that item's index, e.g. items [A, B,
     * C] and "C&A" give [2, 0]; empty text gives an empty array.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public int[] parseSelectedIndices(List<ShowFormula.DataBean> items, String selectedText) {
        int[] indices = new int[]{};
        List<Integer> temps = new ArrayList<>();
        if (!selectedText.contains("&")) {
            if (com.blankj.utilcode.util.StringUtils.isEmpty(selectedText)) {
                return indices;
            } else {
                // A lone text gets '&' appended so that split yields it as the only part, e.g. "B"
                // becomes "B&" and splits to ["B"].
                selectedText = selectedText + "&";
            }
        }
        String[] str = selectedText.split("&");
        int i = 0;
        int j = 0;
        for (i = 0; i < str.length; i++) {
            String text = str[i].replace("&", "");
            for (j = 0; j < items.size(); j++) {
                ShowFormula.DataBean item = items.get(j);
                if (com.blankj.utilcode.util.StringUtils.equals(text, item.getText())) {
                    temps.add(j);
                }
                // Each editable item takes every part as its value in turn, so it ends with the
                // last part. After picking editable "Other" and typing "x", "Other&x" re-checks
                // Other and restores its value "x".
                if (item.isEdit()) {
                    item.setValue(text);
                }
            }
        }

        // This stream is why callers must run on API level N or later.
        return temps.stream().mapToInt(Integer::valueOf).toArray();

    }

    /**
     * Splits "field@kind" entries separated by commas, e.g. "f1@long,f2@lat" gives (f1, long) and
     * (f2, lat). Entries without '@' are dropped, and text after a second '@' is ignored.
     */
    private List<KeyValueEntity> parseKeyValues(String keyValuesStr) {
        List<KeyValueEntity> items = new ArrayList<>();
        if (keyValuesStr.contains(",")) {
            String[] keyValues = keyValuesStr.split(",");
            for (int n = 0; n < keyValues.length; n++) {
                if (keyValues[n].contains("@")) {
                    String[] temp = keyValues[n].split("@");
                    KeyValueEntity item = new KeyValueEntity();
                    item.setKey(temp[0]);
                    item.setValue(temp[1]);
                    items.add(item);
                }
            }
        } else {
            if (keyValuesStr.contains("@")) {
                String[] temp = keyValuesStr.split("@");
                KeyValueEntity item = new KeyValueEntity();
                item.setKey(temp[0]);
                item.setValue(temp[1]);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Checks all rows and returns false if any fails, so every failing row shows its error at
     * once. A required ("0") empty value fails, and so does a value longer than a non-zero length.
     * A non-empty DATE value must pass isDateTime; a NUMBER value must pass isNumber on "int" rows
     * or isDecimal on "decimal" rows.
     */
    private boolean validateInput() {
        TemplateVerification templateVerification;
        int lengths;
        boolean flag = true;
        for (Template item : templates) {
            templateVerification = new TemplateVerification();
            String isNull = item.getIsNotNull();
            lengths = item.getLength();
            if (item.getSettingBar() != null) {
                SettingBar settingBar = item.getSettingBar();
                settingBar.clearError();
                String fieldValue = settingBar.getRightText().toString();
                // A required row that is still empty is marked and shows "请补充信息".
                if ("0".equals(isNull) && "".equals(fieldValue)) {
                    settingBar.markRequired();
                    settingBar.showError("请补充信息");
                    flag = false;
                }

                // With length 10, ten characters pass and eleven fail.
                if (lengths != 0 && fieldValue.length() > lengths) {
                    settingBar.showError("请输入长度小于" + lengths + "的字符");
                    flag = false;
                }
                // Empty optional values skip the type checks, and data types other than DATE and
                // NUMBER get only the required and length checks.
                if (!"".equals(fieldValue)) {
                    switch (item.getDataType()) {
                        case "DATE":
                            if (!ValidateUtils.isDateTime(fieldValue)) {
                                settingBar.showError("请输入指定时间格式 如 2020-06-22 19:02:48");
                                flag = false;
                            }
                            break;
                        case "NUMBER":
                            if (com.blankj.utilcode.util.StringUtils.equals(item.getShowType(), "int")) {
                                if (!ValidateUtils.isNumber(fieldValue)) {
                                    settingBar.showError("请输入数字");
                                    flag = false;
                                }
                            } else if (com.blankj.utilcode.util.StringUtils.equals(item.getShowType(), "decimal")) {
                                if (!ValidateUtils.isDecimal(fieldValue)) {
                                    settingBar.showError("请输入小数");
                                    flag = false;
                                }
                            }
                            break;
                    }
                }
            } else if (item.getSettingEditText() != null) {
                SettingEditText settingEditText = item.getSettingEditText();
                settingEditText.clearError();
                EditText editText = settingEditText.getRightView();
                String fieldValue = settingEditText.getRightText().toString();
                if ("0".equals(isNull) && "".equals(fieldValue)) {
                    settingEditText.markRequired();
                    settingEditText.showError("请补充信息");
                    flag = false;
                }

                if (lengths != 0 && fieldValue.length() > lengths) {
                    settingEditText.showError("请输入长度小于" + lengths + "的字符");
                    flag = false;
                }
                if (!"".equals(fieldValue)) {
                    switch (item.getDataType()) {
                        case "DATE":
                            if (!ValidateUtils.isDateTime(fieldValue)) {
                                settingEditText.showError("请输入指定时间格式 如 2020-06-22 19:02:48");
                                flag = false;
                            }
                            break;
                        case "NUMBER":
                            if (com.blankj.utilcode.util.StringUtils.equals(item.getShowType(), "int")) {
                                if (!ValidateUtils.isNumber(fieldValue)) {
                                    settingEditText.showError("请输入数字");
                                    flag = false;
                                }
                            } else if (com.blankj.utilcode.util.StringUtils.equals(item.getShowType(), "decimal")) {
                                if (!ValidateUtils.isDecimal(fieldValue)) {
                                    settingEditText.showError("请输入小数");
                                    flag = false;
                                }
                            }
                            break;
                    }
                }
            } else if (item.getSettingEditTextIcon() != null) {
                SettingEditTextIcon settingEditTextIcon = item.getSettingEditTextIcon();
                settingEditTextIcon.clearError();
                EditText editText = settingEditTextIcon.getRightView();
                String fieldValue = settingEditTextIcon.getRightText().toString();
                if ("0".equals(isNull) && "".equals(fieldValue)) {
                    settingEditTextIcon.markRequired();
                    settingEditTextIcon.showError("请补充信息");
                    flag = false;
                }

                if (lengths != 0 && fieldValue.length() > lengths) {
                    settingEditTextIcon.showError("请输入长度小于" + lengths + "的字符");
                    flag = false;
                }
                if (!"".equals(fieldValue)) {
                    switch (item.getDataType()) {
                        case "DATE":
                            if (!ValidateUtils.isDateTime(fieldValue)) {
                                settingEditTextIcon.showError("请输入指定时间格式 如 2020-06-22 19:02:48");
                                flag = false;
                            }
                            break;
                        case "NUMBER":
                            if (com.blankj.utilcode.util.StringUtils.equals(item.getShowType(), "int")) {
                                if (!ValidateUtils.isNumber(fieldValue)) {
                                    settingEditTextIcon.showError("请输入数字");
                                    flag = false;
                                }
                            } else if (com.blankj.utilcode.util.StringUtils.equals(item.getShowType(), "decimal")) {
                                if (!ValidateUtils.isDecimal(fieldValue)) {
                                    settingEditTextIcon.showError("请输入小数");
                                    flag = false;
                                }
                            }
                            break;
                    }
                }
            } else if (item.getSettingImageView() != null) {
                SettingImageView settingImageView = item.getSettingImageView();
                settingImageView.clearError();
                settingImageView.clearError();
                // Picture rows are checked on their visible right text, not on the picture text
                // that onCentreButtonClick submits.
                String fieldValueTemp = settingImageView.getRightText().toString();
                String fieldValue = settingImageView.getRightText().toString();
                if ("0".equals(isNull) && (com.blankj.utilcode.util.StringUtils.isEmpty(fieldValueTemp) || com.blankj.utilcode.util.StringUtils.isEmpty(fieldValue))) {
                    settingImageView.markRequired();
                    settingImageView.showError("请补充信息");
                    flag = false;
                }

                if (lengths != 0 && fieldValueTemp.length() > lengths) {
                    settingImageView.showError("信息超出最大长度");
                    flag = false;
                }
                if (!"".equals(fieldValueTemp)) {
                    switch (item.getDataType()) {
                        case "DATE":
                            if (!ValidateUtils.isDateTime(fieldValueTemp)) {
                                settingImageView.showError("请输入指定时间格式 如 2020-06-22 19:02:48");
                                flag = false;
                            }
                            break;
                        case "NUMBER":
                            if (com.blankj.utilcode.util.StringUtils.equals(item.getShowType(), "int")) {
                                if (!ValidateUtils.isNumber(fieldValueTemp)) {
                                    settingImageView.showError("请输入数字");
                                    flag = false;
                                }
                            } else if (com.blankj.utilcode.util.StringUtils.equals(item.getShowType(), "decimal")) {
                                if (!ValidateUtils.isDecimal(fieldValueTemp)) {
                                    settingImageView.showError("请输入小数");
                                    flag = false;
                                }
                            }
                            break;
                    }
                }
            }
        }

        return flag;
    }


    private void requestLocationPermission() {
        // Asks for fine and coarse location. startLocation runs on any grant, even when only one
        // of the two was given, and a permanent denial opens the permission settings.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        XXPermissions xxPermissions = XXPermissions.with(this);
        xxPermissions.permission(permissions);
        // 申请多个权限
        xxPermissions.request(new OnPermissionCallback() {

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    ToastUtils.showWarning("被永久拒绝授权，请手动授予【定位】权限");
                    XXPermissions.startPermissionActivity(TemplateActivity.this, permissions);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                startLocation();
            }
        });
    }

    /**
     * Failures while creating the client are only logged.
     */
    void startLocation() {
        // The client is created once and reused. The SDK's privacy flags are set before the
        // constructor, and the options ask for a single fix with an address and without the cache,
        // so each start delivers one fresh result to locationListener.
        if (locationClient == null) {
            try {
                AMapLocationClient.updatePrivacyShow(TemplateActivity.this, true, true);
                AMapLocationClient.updatePrivacyAgree(TemplateActivity.this, true);
                locationClient = new AMapLocationClient(getApplicationContext());
                AMapLocationClientOption clientOption = new AMapLocationClientOption();
                clientOption.setOnceLocation(true);
                clientOption.setNeedAddress(true);
                clientOption.setLocationCacheEnable(false);

                locationClient.setLocationOption(clientOption);

                locationClient.setLocationListener(locationListener);
            } catch (Exception ex) {
                LogUtils.a(ex);
            }
        }
        // The client stays null when creation failed, and then no location is requested.
        if (locationClient != null) {
            locationClient.startLocation();
        }


    }



    @Override
    protected void onDestroy() {
        // Releases the client before the activity is torn down; nulling it makes any later
        // startLocation build a new one.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Fills the fields named in locationFieldName from the fix. Keys are lower-cased first, so
     * "LONG" and "long" both give longitude. A null location or a failed fix is ignored.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // 定位字段格式：字段名@long/lat/address，多个以逗号分隔
                List<KeyValueEntity> items = parseKeyValues(locationFieldName);
                // Each row whose field name matches a parsed key gets the value for that key's
                // kind.
                for (Template item : templates) {


                    for (int f = 0; f < items.size(); f++) {
                        if (item.getFieldName().equals(items.get(f).getKey())) {
                            String value = "";
                            // The kinds handled are "long", "lat" and "address". Any other kind
                            // leaves value empty, which clears the matched row.
                            switch (items.get(f).getValue().toLowerCase()) {
                                case "long":
                                    value = String.valueOf(aMapLocation.getLongitude());
                                    break;
                                case "lat":
                                    value = String.valueOf(aMapLocation.getLatitude());
                                    break;
                                case "address":
                                    value = aMapLocation.getAddress();
                                    break;
                            }

                            if (item.getSettingBar() != null) {
                                SettingBar settingBar = item.getSettingBar();
                                settingBar.clearError();
                                settingBar.setRightText(value);
                            } else if (item.getSettingEditTextIcon() != null) {

                                SettingEditTextIcon settingEditTextIcon = item.getSettingEditTextIcon();
                                settingEditTextIcon.clearError();
                                settingEditTextIcon.setRightText(value);
                            } else {
                                SettingEditText settingEditText = item.getSettingEditText();
                                settingEditText.clearError();
                                settingEditText.setRightText(value);
                            }


                        }
                    }


                }
            }


        }
    };

    /**
     * Field that receives the face score, set from the ID card result for key "similarity". While
     * it is empty, submitPicture starts no verification.
     */
    String similarityFieldName = "";


}
