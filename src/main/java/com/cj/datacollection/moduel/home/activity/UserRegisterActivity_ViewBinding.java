/*
 * Looks up the registration form's title bar, setting bars, name, ID and password inputs, submit
 * button and scroll container inside the given source view and stores them in
 * UserRegisterActivity's fields. The submit button and the nationality bar both route clicks to
 * target.onViewClicked, which tells them apart by view id. unbind clears the fields and detaches
 * both listeners, and it can run only once.
 */
package com.cj.datacollection.moduel.home.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.ClearEditText;
import com.cj.datacollection.widget.PasswordEditText;
import com.cj.datacollection.widget.SettingBar;
import com.hjq.bar.TitleBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class UserRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as its "already cleared" check.
     */
    private UserRegisterActivity target;

    /**
     * Kept only so unbind can remove this button's click listener after the target is released.
     */
    private View btnRegisterView;

    private View sbVolkView;

    @UiThread
    public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.registerTitle = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'registerTitle'", TitleBar.class);
        target.sbLoginPhone = Utils.findRequiredViewAsType(source, R.id.sb_login_phone, "field 'sbLoginPhone'", SettingBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", ClearEditText.class);
        target.pePassword = Utils.findRequiredViewAsType(source, R.id.pe_password, "field 'pePassword'", PasswordEditText.class);
        target.pePasswordAgain = Utils.findRequiredViewAsType(source, R.id.pe_password_again, "field 'pePasswordAgain'", PasswordEditText.class);
        // The view is found once, then used both for the typed field and for the click listener.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister =Utils.castView(view, R.id.btn_register, "field 'btnRegister'", FancyButton .class);
        btnRegisterView = view;
        // The debouncing listener lets one click through and drops any that follow at once, so a
        // double tap cannot call register twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registerForm = Utils.findRequiredViewAsType(source, R.id.register_form, "field 'registerForm'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.sb_volk, "field 'sbVolk' and method 'onViewClicked'");
        target.sbVolk = Utils.castView(view, R.id.sb_volk, "field 'sbVolk'", SettingBar.class);
        sbVolkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRegisterActivity target = this.target;
        // A second unbind throws here rather than failing on the already-cleared listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerTitle = null;
        target.sbLoginPhone = null;
        target.etName = null;
        target.etIdcard = null;
        target.pePassword = null;
        target.pePasswordAgain = null;
        target.btnRegister = null;
        target.registerForm = null;
        target.sbVolk = null;

        // Removing the listeners drops the views' last route back to the activity, since each
        // listener captures target.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        sbVolkView.setOnClickListener(null);
        sbVolkView = null;
    }
}
