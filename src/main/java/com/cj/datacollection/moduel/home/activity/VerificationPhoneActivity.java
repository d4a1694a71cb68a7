/*
 * Collects a phone number and a six-digit SMS code, asks the presenter to send or check the code,
 * and then opens registration, password change or login depending on which UserView callback the
 * presenter invokes and on the "form" extra. The phone field's validity decides whether the
 * countdown view is clickable. Requesting a code locks the phone field and starts a
 * once-per-second message loop on timerHandler that unlocks the fields when it ends. formType and
 * phoneNumber are shared by the click handler, the dialogs and the navigation methods. Leaving the
 * page removes it from CJApplication's activity list.
 */
package com.cj.datacollection.moduel.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.VerificationPresenter;
import com.cj.datacollection.moduel.view2.UserView;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.dialog.DialogLifecycleListener;
import com.cj.datacollection.moduel.dialog.MessageDialog;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.widget.ClearEditText;
import com.cj.datacollection.widget.CountdownView;

/**
 * The activity is its own UserView, so the presenter built in createPresenter reports results back
 * through the callback methods further down.
 */
public class VerificationPhoneActivity extends BaseAct<UserView, VerificationPresenter> implements UserView{

    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.cv_countdown)
    CountdownView cvCountdown;
    @BindView(R.id.btn_verification_commit)
    AppCompatButton btnVerificationCommit;

    //进入页面的来源标识，取自Intent的form参数
    int formType = 0;
    /**
     * Starts as the phoneNum extra and is overwritten with the field text on each button press;
     * the dialogs and registration use this last value.
     */
    String phoneNumber;

    /**
     * Ticks left in the code countdown; reset to 60 on each code request and decremented once per
     * timer message.
     */
    private int countdownSeconds = 60;

    /**
     * Message 1 drives a loop that posts itself again: each delivery either decrements and posts
     * another message in 1000 ms, or, at zero, stops posting and re-enables both fields. From 60,
     * the decrements run at seconds 1 to 60 and the zero branch at second 61, because the first
     * message is also delayed 1000 ms.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // No message is posted in this branch, so hasMessages(1) turns false; showFailure
                // relies on this.
                if (countdownSeconds == 0) {
                    //计时完毕的方法
                    LogUtils2.log(">>>>>>");
                    etCode.setEnabled(true);
                    etLoginPhone.setEnabled(true);
                } else {
                    //每隔1000毫秒，该方法执行一次
                    countdownSeconds--;  //倒计时--
                    timerHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    protected VerificationPresenter createPresenter() {
        return new VerificationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_verification;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Enables the countdown view only while the field holds a valid phone number, using the
        // same check as initViews.
        etLoginPhone.addTextChangedListener(new TextWatcher() {

            private CharSequence lastText = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the text for afterTextChanged, which runs after this call and so always
                // finds it set.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isPhoneNumber(lastText.toString())) {
                    cvCountdown.setEnabled(true);
                } else {
                    cvCountdown.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Tracking the activity in CJApplication lets removeActivity and finishAllActivities close
        // it later.
        CJApplication.getInstance().addActivity(this);

        //读取跳转传入的标识和手机号
        formType = getIntent().getIntExtra("form", 0);
        phoneNumber = getIntent().getStringExtra("phoneNum");
        LogUtils2.log(phoneNumber + "????" + formType);

        // A passed-in number makes the field a plain text input that accepts any non-whitespace
        // characters before the number is filled in. The countdown is enabled only if that number
        // validates. With no number, the countdown stays disabled until the watcher sees a valid
        // one.
        if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(phoneNumber)) {
            etLoginPhone.setInputRegex("\\S+");
            etLoginPhone.setInputType(InputType.TYPE_CLASS_TEXT);
            etLoginPhone.setText(phoneNumber);

            if (StringUtils.isPhoneNumber(phoneNumber)) {
                cvCountdown.setEnabled(true);
            } else {
                cvCountdown.setEnabled(false);
            }

        } else {
            cvCountdown.setEnabled(false);
        }
    }

    @Override
    public void onLeftClick(View leftView) {
        super.onLeftClick(leftView);
        exitPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs exitPage and still falls through to super, so default back handling also
        // happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按了返回键
            exitPage();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the timer loop; formType -1 or 2 also opens LoginActivity before the page is removed,
     * while other values only remove it.
     */
    public void exitPage() {
        timerHandler.removeMessages(1);
        Intent intent = new Intent();
        if (formType == -1 || formType == 2) {
            intent.setClass(VerificationPhoneActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        CJApplication.getInstance().removeActivity(VerificationPhoneActivity.this);
    }

    @OnClick({R.id.cv_countdown, R.id.btn_verification_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_countdown://获取验证码
                // Reads the field rather than the extra, so edits made by the user count.
                phoneNumber = etLoginPhone.getText().toString();
                // A blank number is ignored without a toast.
                if(com.blankj.utilcode.util.StringUtils.isTrimEmpty(phoneNumber)){
                    return;
                }
                if (!StringUtils.isPhoneNumber(phoneNumber)) {
                    ToastUtils.show("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u624b\u673a\u53f7");
                    return;
                }

                // The counter is reset and the phone field locked before the first tick is queued
                // and the code requested.
                countdownSeconds = 60;
                etLoginPhone.setEnabled(false);
                timerHandler.sendEmptyMessageDelayed(1, 1000);

                presenter.requestSmsCode(phoneNumber);

                break;
            case R.id.btn_verification_commit://验证
                phoneNumber = etLoginPhone.getText().toString();
                if(com.blankj.utilcode.util.StringUtils.isTrimEmpty(phoneNumber)){
                    return;
                }
                String code = etCode.getText().toString();

                if (!StringUtils.isPhoneNumber(phoneNumber)) {
                    ToastUtils.show("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u624b\u673a\u53f7");
                    return;
                }

                if (com.blankj.utilcode.util.StringUtils.isTrimEmpty(code)) {
                    ToastUtils.show("\u8bf7\u586b\u5199\u9a8c\u8bc1\u7801");
                    return;
                }
                // Runs after the blank check, so the code must be exactly six characters; "12345"
                // is rejected, and inner spaces count toward the length.
                if(code.length()!=6){
                    ToastUtils.show("\u8bf7\u586b\u5199\u6b63\u786e\u76846\u4f4d\u9a8c\u8bc1\u7801");
                    return;
                }
                // The phone field stays locked while the check runs; showFailure may unlock it.
                etLoginPhone.setEnabled(false);

                // formType lets the presenter choose which callback follows a successful check.
                presenter.verifyCode(phoneNumber, code, formType);

                break;

        }
    }

    @Override
    public void openRegistration(String phone) {
        // Whatever the current formType, the registration page always receives form -1 along with
        // the given phone.
        LogUtils2.log(phone+">>"+formType);
        timerHandler.removeMessages(1);
        Intent intent = new Intent(VerificationPhoneActivity.this, UserRegisterActivity.class);//跳往注册界面
        Bundle bundle = new Bundle();//Bundle用于保存界面信息
        bundle.putString("phoneNum", phone);
        bundle.putInt("form", -1);
        intent.putExtras(bundle);
        startActivity(intent);
        CJApplication.getInstance().removeActivity(VerificationPhoneActivity.this);
    }

    @Override
    public void askToLoginAgain(String message) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitle("\u63d0\u793a");
        builder.setMessage(message);//中间内容
        builder.setNegativeText(getString(R.string.common_cancel));//取消按钮
        builder.setPositiveText(getString(R.string.common_confirm));//确定按钮
        builder.setListener(new DialogLifecycleListener() {

            @Override
            public void onConfirmDialog(BaseDialog dialog) {
                // The onConfirmDialog button only closes the dialog.
                dialog.dismiss();
            }

            @Override
            public void onCancelDialog(BaseDialog dialog) {
                // 确定 clears all stored login info, opens LoginActivity and then finishes
                // every tracked activity.
                RecordDataRepository.getInstance(VerificationPhoneActivity.this).logoutAllLoginInfos();
                timerHandler.removeMessages(1);
                // Login is started before finishAllActivities closes the tracked activities.
                Intent intent = new Intent(VerificationPhoneActivity.this, LoginActivity.class);
                startActivity(intent);
                CJApplication.getInstance().finishAllActivities();
            }

        });
        builder.show();
    }

    @Override
    public void openPasswordChange(AppUser appUser) {
        Intent intent = new Intent();
        // Only form values -1, 2 and 3 navigate; any other value does nothing, and the timer keeps
        // running.
        if(formType==-1||formType==2||formType==3){
            timerHandler.removeMessages(1);
            intent.setClass(VerificationPhoneActivity.this, UpdatePwdActivity.class);

            Bundle bundle = new Bundle();//Bundle用于保存界面信息
            bundle.putSerializable("userInfo", appUser);
            bundle.putInt("form", formType);
            // The number passed on comes from the AppUser's getRegTel, not from the field.
            bundle.putString("phoneNum", appUser.getRegTel());
            intent.putExtras(bundle);
            startActivity(intent);
            CJApplication.getInstance().removeActivity(VerificationPhoneActivity.this);
        }
    }

    /**
     * Only 确定 leads on, to registration with the last number read from the field; 取消 just
     * closes the dialog.
     */
    @Override
    public void offerRegistration() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitle("\u63d0\u793a");
        builder.setMessage("\u6ca1\u6709\u83b7\u53d6\u5230\u7528\u6237\u4fe1\u606f\uff0c\u662f\u5426\u8981\u6ce8\u518c\uff1f");//中间内容
        builder.setNegativeText(getString(R.string.common_cancel));//取消按钮
        builder.setPositiveText(getString(R.string.common_confirm));//确定按钮
        builder.setListener(new DialogLifecycleListener() {

            @Override
            public void onConfirmDialog(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancelDialog(BaseDialog dialog) {
                //注册
                openRegistration(phoneNumber);
            }

        });
        builder.show();
    }

    @Override
    public void offerPasswordChange(String message) {

        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitle("\u63d0\u793a");
        builder.setMessage(message);//中间内容
        builder.setNegativeText(getString(R.string.common_cancel));//取消按钮
        builder.setPositiveText(getString(R.string.common_confirm));//确定按钮
        builder.setListener(new DialogLifecycleListener() {

            @Override
            public void onConfirmDialog(BaseDialog dialog) {
                dialog.dismiss();
            }

            // 确定 reloads user info for the same phone and formType; 取消 only dismisses.
            @Override
            public void onCancelDialog(BaseDialog dialog) {
                presenter.loadUserInfo(phoneNumber, formType);

            }

        });
        builder.show();
    }

    @Override
    public void onCodeSent(String message) {
        // The commit button is enabled only after the presenter reports a sent code; the message
        // is shown with showError in either case.
        btnVerificationCommit.setEnabled(true);
        ToastUtils.showError(message);
    }

    @Override
    public void showFailure(String message) {
        // A failed request or check unlocks the phone field unless a countdown will unlock it.
        if (!timerHandler.hasMessages(1)) {
            etLoginPhone.setEnabled(true);
        }
        ToastUtils.show(message);
    }
}
