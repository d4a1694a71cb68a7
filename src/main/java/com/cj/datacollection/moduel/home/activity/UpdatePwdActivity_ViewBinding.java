/*
 * Connects UpdatePwdActivity's two password fields and commit button to the inflated layout.
 * Clicks on the button reach onViewClicked through a DebouncingOnClickListener, which ignores
 * rapid repeated clicks. unbind clears the fields and detaches the listener, and calling it twice
 * throws IllegalStateException.
 */
package com.cj.datacollection.moduel.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.PasswordEditText;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    private UpdatePwdActivity target;
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View resetButtonView;

    @UiThread
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target, View source) {
        this.target = target;
        target.etUpdatePassword1 = Utils.findRequiredViewAsType(source, R.id.et_update_password1, "field 'etUpdatePassword1'", PasswordEditText.class);
        target.etUpdatePassword2 = Utils.findRequiredViewAsType(source, R.id.et_update_password2, "field 'etUpdatePassword2'", PasswordEditText.class);
        // One lookup serves both the field and the click binding; castView then checks that it is
        // an AppCompatButton.
        View view = Utils.findRequiredView(source, R.id.btn_password_reset_commit, "field 'btnPasswordResetCommit' and method 'onViewClicked'");
        target.btnPasswordResetCommit = Utils.castView(view, R.id.btn_password_reset_commit, "field 'btnPasswordResetCommit'", AppCompatButton.class);
        this.resetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePwdActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.etUpdatePassword1 = null;
            target.etUpdatePassword2 = null;
            target.btnPasswordResetCommit = null;
            // Detaching the listener stops a late click from calling onViewClicked on an unbound
            // activity.
            this.resetButtonView.setOnClickListener(null);
            this.resetButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
