/*
 * Read-only card of the user's unit, built from dialog_unit_info. setUnit keeps the AppUserUnit
 * and fills the department, industry, company, code and address rows. The close image reports
 * onDismiss, and the edit button passes the unit's id to the TextConfirmListener's onInput.
 * onClick first closes the dialog when auto-dismiss is on. setGravity with a centred value
 * switches the animation to ScaleAnimStyle.
 */
package com.cj.datacollection.moduel.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.widget.SettingBar;

import mehdi.sakout.fancybuttons.FancyButton;

public final class UnitInfoDialog {

public static final class Builder
        extends BaseDialog.Builder<UnitInfoDialog.Builder>
        implements View.OnClickListener {

    /**
     * 是否自动关闭
     */
    private boolean autoDismiss = true;

    /**
     * 关闭按钮
     */
    private final AppCompatImageView avatarView;

    /**
     * 编辑按钮
     */
    private final FancyButton editButton;


    /**
     * 企业部门
     */
    private final SettingBar departBar;

    /**
     * 行业
     */
    private final SettingBar industryBar;

    /**
     * 企业名称
     */
    private final SettingBar companyBar;
    /**
     * 单位代码
     */
    private final SettingBar codeBar;
    /**
     * 注册地址
     */
    private final SettingBar addressBar;


    /**
     * 结果回调
     */
    private TextConfirmListener listener;

    /**
     * 当前用户归属单位
     */
    private AppUserUnit unit;

    /**
     * The views are found in dialog_unit_info, so every lookup must follow setContentView.
     */
    public Builder(FragmentActivity activity) {
        super(activity);

        // 设置布局
        setContentView(R.layout.dialog_unit_info);
        // 设置dialog动画
        setAnimStyle(R.style.CenterScaleAnimStyle);

        // avatarView holds the close image, id button_close.
        avatarView = (AppCompatImageView) findViewById(R.id.button_close);
        editButton = (FancyButton) findViewById(R.id.btn_unit_info_edit);
        departBar = (SettingBar) findViewById(R.id.settings_unit_depart);
        industryBar = (SettingBar) findViewById(R.id.settings_unit_industry);
        companyBar = (SettingBar) findViewById(R.id.settings_unit_company);
        codeBar = (SettingBar) findViewById(R.id.settings_unit_code);
        addressBar = (SettingBar) findViewById(R.id.settings_unit_address);

        // 设置点击事件
        avatarView.setOnClickListener(this);
        // Both clickable views share onClick, which tells them apart by identity.
        editButton.setOnClickListener(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置监听
    //
    ///////////////////////////////////////////////////////////////////////////
    public UnitInfoDialog.Builder setListener(TextConfirmListener listener) {
        // The listener is optional; without it the two clicks only close the dialog.
        this.listener = listener;
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置点击事件
    //
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        // Closing happens before the callback, whichever view was clicked.
        if (autoDismiss) {
            dismiss();
        }

        if (v == avatarView) {
            if (listener != null) {
                listener.onDismiss(getDialog());
            }
        }

        if (v == editButton) {
            if (listener != null) {
                // unit must have been set with setUnit before the edit button is clicked while a
                // listener is set; a null unit throws a NullPointerException here.
                listener.onInput(getDialog(), unit.getId());
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置用户归属信息
    //
    ///////////////////////////////////////////////////////////////////////////
    public UnitInfoDialog.Builder setUnit(AppUserUnit unit) {
        // unit and its depart, industry and unit parts must be non-null, since each is
        // dereferenced to fill the rows.
        this.unit = unit;

        departBar.setValueText(unit.getDepart().getDepartname());
        industryBar.setValueText(unit.getIndustry().getIndustryName());
        companyBar.setValueText(unit.getUnit().getCompanyname());
        codeBar.setValueText(unit.getUnitCode());
        addressBar.setValueText(unit.getRegAdd());
        return this;
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置显示状态
    //
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public UnitInfoDialog.Builder setGravity(int gravity) {
        // CENTER and CENTER_VERTICAL replace the constructor's CenterScaleAnimStyle with
        // ScaleAnimStyle before the gravity is set; other gravities keep the current style.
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
}
}
