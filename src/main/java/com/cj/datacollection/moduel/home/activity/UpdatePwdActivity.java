/*
 * Lets a user set a new password. Two watchers keep the commit button enabled only while the
 * edited field passes presenter.isValidPassword and equals the other field. Committing writes the
 * password into the AppUser received as the "userInfo" extra and hands it to
 * presenter.changePassword. Success and back navigation both leave through leaveScreen, which
 * opens the login screen only for form -1 or 2.
 */
package com.cj.datacollection.moduel.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.ResetPasswordPresenter;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.view2.ErrorView;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.widget.PasswordEditText;

public class UpdatePwdActivity extends BaseAct<ErrorView, ResetPasswordPresenter> implements ErrorView {
    @BindView(R.id.et_update_password1)
    PasswordEditText etUpdatePassword1;
    @BindView(R.id.et_update_password2)
    PasswordEditText etUpdatePassword2;
    @BindView(R.id.btn_password_reset_commit)
    AppCompatButton btnPasswordResetCommit;
    int form;
    AppUser user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        etUpdatePassword1.addTextChangedListener(new TextWatcher() {
            // Holds the text from onTextChanged, which afterTextChanged reads after the same edit.
            private CharSequence lastText;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                this.lastText = charSequence;
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Example: with "abc123" in the second field, typing "abc12" here keeps the button
                // disabled; adding "3" makes the texts equal, and if isValidPassword accepts it
                // the button is enabled.
                if(presenter.isValidPassword(lastText.toString()) && StringUtils.isEqual(etUpdatePassword2.getText().toString(), lastText.toString())){
                    btnPasswordResetCommit.setEnabled(true);
                }else{
                    btnPasswordResetCommit.setEnabled(false);
                }
            }
        });
        etUpdatePassword2.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                this.lastText = charSequence;
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the first watcher with the roles of the fields swapped.
                if(presenter.isValidPassword(lastText.toString()) && StringUtils.isEqual(etUpdatePassword1.getText().toString(), lastText.toString())){
                    btnPasswordResetCommit.setEnabled(true);
                }else{
                    btnPasswordResetCommit.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(this);
        // user may be null if the extra is missing; the commit click then reports a failure. form
        // defaults to 0.
        user = (AppUser) getIntent().getSerializableExtra("userInfo");
        form = getIntent().getIntExtra("form", 0);
        LogUtils2.log(form + ">>>>>>");
    }

    @Override
    public void onPasswordChanged(String msg) {
        // The button is disabled first so a second click cannot resubmit the change before the
        // screen is removed.
        btnPasswordResetCommit.setEnabled(false);
        ToastUtils.showSuccess(msg);
        leaveScreen();
    }

    @Override
    public void showFailure(String msg) {
        ToastUtils.show(msg);
    }

    public void leaveScreen() {
        Intent intent = new Intent();
        // Only form -1 or 2 opens LoginActivity; any other value, including the default 0, just
        // removes this screen.
        if (form == -1 || form == 2) {
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
        CJApplication.getInstance().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // leaveScreen runs, and super.onKeyDown still receives the key, so the default back
            // handling also applies.
            leaveScreen();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        leaveScreen();
    }

    @OnClick(R.id.btn_password_reset_commit)
    public void onViewClicked() {
        if (user != null) {
            // The new password is stored on the user object before the presenter call, so the
            // object sent already carries it.
            user.setUserPwd(etUpdatePassword1.getText().toString());
            presenter.changePassword(user, etUpdatePassword1.getText().toString());
        } else showFailure("未获取到用户信息");

    }

    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(this);
    }
}
