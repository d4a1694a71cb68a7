package com.cj.datacollection.moduel.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.entity.AppUnit;
import com.cj.datacollection.widget.SettingBar;

import mehdi.sakout.fancybuttons.FancyButton;

public final class CompanyInfoDialog {

/**
 * Shows one AppUnit's company details. The confirm button hands the unit from setAppUnit back through
 * the listener.
 */
public static final class Builder
        extends BaseDialog.Builder<CompanyInfoDialog.Builder>
        implements View.OnClickListener {

    /**
     * 确定按钮
     */
    private FancyButton confirmButton;
    /**
     * 企业名称
     */
    private SettingBar companyNameBar;

    /**
     * 企业部门
     */
    private SettingBar departBar;
    /**
     * 行业
     */
    private SettingBar industryBar;

    /**
     * 联系人
     */
    private SettingBar userBar;
    /**
     * 电话号码
     */
    private SettingBar telBar;
    /**
     * 公司地址
     */
    private SettingBar addressBar;

    /**
     * 结果回调
     */
    private SingleDataListener listener;

    /**
     * 当前公司信息
     */
    private AppUnit unit;

    public Builder(FragmentActivity activity) {
        super(activity);

        // 设置布局
        setContentView(R.layout.dialog_company);
        // 设置dialog动画
        setAnimStyle(R.style.CenterScaleAnimStyle);

        // Views are looked up only after setContentView, because findViewById searches the layout
        // it installed.
        confirmButton = (FancyButton) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        companyNameBar = (SettingBar) findViewById(R.id.settings_name);
        departBar = (SettingBar) findViewById(R.id.settings_depart);
        industryBar = (SettingBar) findViewById(R.id.settings_industry);
        userBar = (SettingBar) findViewById(R.id.settings_user);
        telBar = (SettingBar) findViewById(R.id.settings_tel);
        addressBar = (SettingBar) findViewById(R.id.settings_address);
        // Width is half of the screen width, using integer division, so an odd value rounds down
        // (1081 gives 540).
        setWidth(ScreenUtils.getScreenWidth() / 2);
    }

    public CompanyInfoDialog.Builder setListener(SingleDataListener listener) {
        this.listener = listener;
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置单位信息
    //
    ///////////////////////////////////////////////////////////////////////////
    public CompanyInfoDialog.Builder setAppUnit(AppUnit unit) {
        // Every field of unit is read at once, so unit must not be null. The same object is what
        // onClick reports back.
        this.unit = unit;

        companyNameBar.setValueText(unit.getCompanyname());
        departBar.setValueText(unit.getDepartname());
        industryBar.setValueText(unit.getIndustryName());
        userBar.setValueText(unit.getCompanyusername());
        // Builds the phone text from two numbers, leaving out any that is empty. If neither is
        // empty, they are joined with a comma: "123" and "456" give "123,456". A single
        // kept number appears without a comma.
        String telString = "";
        if (StringUtils.isEmpty(unit.getCompanytel1())) {
            telString = "";
        } else {
            telString = unit.getCompanytel1();
        }
        if (!StringUtils.isEmpty(unit.getCompanytel2())) {
            if (StringUtils.isEmpty(telString)) {
                telString = unit.getCompanytel2();
            } else {
                telString += ("," + unit.getCompanytel2());
            }
        }
        telBar.setValueText(telString);
        addressBar.setValueText(unit.getCompanyAddress());
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置显示状态
    //
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public CompanyInfoDialog.Builder setGravity(int gravity) {
        // Center gravities replace the constructor's CenterScaleAnimStyle with ScaleAnimStyle;
        // other gravities keep the current animation.
        switch (gravity) {
            case Gravity.CENTER_VERTICAL:
            case Gravity.CENTER:
                // 设置 dialog 动画
                setAnimStyle(R.style.ScaleAnimStyle);
                break;
            default:
                break;
        }
        super.setGravity(gravity);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Reports the unit last passed to setAppUnit, which is null if it was never called. This
        // click does not dismiss the dialog.
        if (listener != null) {
            listener.onResult(getDialog(), unit);
        }
    }
}
}
