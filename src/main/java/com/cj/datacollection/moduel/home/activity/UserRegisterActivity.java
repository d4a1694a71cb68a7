/*
 * Shows one form that either registers a new account (mode -1) or completes an existing user's
 * details (mode -2), chosen by the int extra "form". Both password fields get watchers that enable
 * the submit button only when the edited field's password is valid and both fields match. On
 * submit, validateForm checks the fields and derives sex from the ID number, then
 * RegisterPresenter.register is called. When the presenter reports success through showSuccess,
 * the screen logs in at once with the same phone and password. The nationality field is filled
 * only through a single-choice picker over nationList.
 */
package com.cj.datacollection.moduel.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.RegisterPresenter;
import com.cj.datacollection.moduel.view2.ResultView;
import com.blankj.utilcode.util.ArrayUtils;
import com.cj.datacollection.utils.IdCardUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.MessageListener;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.widget.ClearEditText;
import com.cj.datacollection.widget.PasswordEditText;
import com.cj.datacollection.widget.SettingBar;
import com.hjq.bar.TitleBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class UserRegisterActivity extends BaseAct<ResultView, RegisterPresenter> implements ResultView {

    @BindView(R.id.register_title)
    TitleBar registerTitle;
    @BindView(R.id.sb_login_phone)
    SettingBar sbLoginPhone;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_idcard)
    ClearEditText etIdcard;
    @BindView(R.id.pe_password)
    PasswordEditText pePassword;
    @BindView(R.id.pe_password_again)
    PasswordEditText pePasswordAgain;
    @BindView(R.id.btn_register)
    FancyButton btnRegister;
    @BindView(R.id.register_form)
    ScrollView registerForm;
    @BindView(R.id.sb_volk)
    SettingBar sbVolk;
    /**
     * Mode from the "form" extra: -1 registers and -2 completes info. Any other value makes the
     * switches in initViews and showSuccess skip both branches.
     */
    int from;



    /**
     * Stays null in mode -1. It is set only in mode -2 and is always passed as register's first
     * argument.
     */
    String userId = null;
    /**
     * This default is sent with the registration. validateForm replaces it with IdCardUtils.getSex()
     * once the ID number passes validation.
     */
    String sex = "男";

    /**
     * Choices for the nationality picker. showNationPicker looks up sbVolk's current text in this
     * array to preselect a row.
     */
    String[] nationList = {"汉", "蒙古", "回", "藏", "维吾尔", "苗", "彝", "壮", "布依", "朝鲜", "满", "侗", "瑶", "白", "土家", "哈尼", "哈萨克", "傣", "黎", "傈僳", "佤", "畲", "高山", "拉祜", "水", "东乡", "纳西", "景颇", "克尔克孜", "土", "达斡尔", "仫佬", "羌", "布朗", "撒拉", "毛南", "仡佬", "锡伯", "阿昌", "普米", "塔吉克", "怒", "乌兹别克", "俄罗斯", "鄂温克", "德昂", "保安", "裕固", "京", "塔塔尔", "独龙", "鄂伦春", "赫哲", "门巴", "珞巴", "基诺"};

    @Override
    protected int getLayoutId() {
        return com.cj.datacollection.R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void showSuccess(String mgs) {
        // Closes the spinner that onViewClicked opened before register. A new one opens for the
        // follow-up login.
        hideLoading();
        switch (from) {
            case -1:
                ToastUtils.showSuccess("注册成功");
                break;
            case -2:
                ToastUtils.showSuccess("完善信息成功");
                break;
        }

        // 直接登陆
        showLoading();
        // Logs in with the phone and password still shown in the form, so those fields must not be
        // cleared between submit and success.
        presenter.verifyAndLogin(sbLoginPhone.getRightText().toString(), pePassword.getText().toString());

    }



    @Override
    public void showFail(String errorMsg) {
        hideLoading();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void showInfo(String info) {
        hideLoading();
        ToastUtils.show(info);
    }


    @Override
    public void onResult() {
        // Leaves the form for HomeActivity and hands this activity to
        // CJApplication.removeActivity.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        CJApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills every @BindView field and connects onViewClicked; a missing required view id
        // throws during binding.
        ButterKnife.bind(this);
    }



    @Override
    protected void initViews() {
        super.initViews();
        // The extra's key is "form". If it is absent the mode defaults to -1, the plain
        // registration flow.
        from = getIntent().getIntExtra("form", -1);
        LogUtils2.log(from +"form");
        String phoneNum = getIntent().getStringExtra("phoneNum");
        LogUtils2.log(phoneNum+"phoneNum");
        switch (from) {
            case -1:

                sbLoginPhone.setRightText(phoneNum);
                break;
            case -2:
                // Only mode -2 reads a userId, and it goes unchanged into register.
                userId =  getIntent().getStringExtra("userId");
                registerTitle.setTitle("完善用户信息");
                btnRegister.setText("确定");
                sbLoginPhone.setRightText(phoneNum);
                // In mode -2, AppSession.currentUser must already be set. Only non-empty stored
                // values are copied into the form.
                if (!StringUtils.isEmpty(AppSession.currentUser.getRegRelName())) {
                    etName.setText(AppSession.currentUser.getRegRelName());
                }

                if (!StringUtils.isEmpty(AppSession.currentUser.getRegIdCard())) {
                    etIdcard.setText(AppSession.currentUser.getRegIdCard());
                }

                if (!StringUtils.isEmpty(AppSession.currentUser.getRegVolk())) {
                    sbVolk.setRightText(AppSession.currentUser.getRegVolk());
                }

                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        bindScrollView(registerForm);
        // Long press, text selection and the fullscreen extract editor are turned off so the
        // password text cannot be selected from this field.
        pePassword.setLongClickable(false);
        pePassword.setTextIsSelectable (false);
        pePassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // onCreateActionMode returns false, so the cut/copy/paste action mode is never started on
        // this field.
        pePassword.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode actionMode, Menu menu) {
                return false;
            }
            @Override
            public boolean onPrepareActionMode(android.view.ActionMode actionMode, Menu menu) {
                return false;
            }
            @Override
            public boolean onActionItemClicked(android.view.ActionMode actionMode, MenuItem menuItem) {
                return false;
            }
            @Override
            public void onDestroyActionMode(android.view.ActionMode actionMode) {

            }
        });


        pePassword.addTextChangedListener(new TextWatcher() {
            // Captured in onTextChanged and read in afterTextChanged. Each watcher keeps its own
            // copy of its field's text.
            private CharSequence text;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                text = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the button state from this field's text and the other field's text.
                // For example, typing "a1b2c3" here while the confirm field is still empty leaves
                // the strings unequal, so the button stays disabled whatever isValidPassword
                // returns.
                if (presenter.isValidPassword(text.toString()) && StringUtils.isEqual(pePasswordAgain.getText().toString(), text.toString())) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);

                }
            }
        });

        pePasswordAgain.setLongClickable(false);
        pePasswordAgain.setTextIsSelectable (false);
        pePasswordAgain.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        pePasswordAgain.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode actionMode, Menu menu) {
                return false;
            }
            @Override
            public boolean onPrepareActionMode(android.view.ActionMode actionMode, Menu menu) {
                return false;
            }
            @Override
            public boolean onActionItemClicked(android.view.ActionMode actionMode, MenuItem menuItem) {
                return false;
            }
            @Override
            public void onDestroyActionMode(android.view.ActionMode actionMode) {

            }
        });


        pePasswordAgain.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                text = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirror of the first watcher. Whichever password field changed last decides the
                // button state, and a match needs a password the presenter accepts.
                if (presenter.isValidPassword(text.toString()) && StringUtils.isEqual(pePassword.getText().toString(), text.toString())  ) {
                    btnRegister.setEnabled(true);

                } else {
                    btnRegister.setEnabled(false);
                }
            }
        });

    }

    /**
     * Every check runs even after one fails, so all field errors show at the same time. The
     * confirm field is not checked here; the watchers cover it by keeping the button disabled.
     */
    private boolean validateForm() {
        boolean valid = true;
        if (!MessageListener.isValidName(etName.getText().toString())) {
            etName.setError("请输入正确的姓名");
            valid = false;
        }
        if (!MessageListener.isValidIdCard(etIdcard.getText().toString())) {
            etIdcard.setError("请输入正确的身份证号码");
            valid = false;
        } else{
            // Runs only when the ID number passes isValidIdCard. Otherwise sex keeps its previous
            // value, but the form is then invalid anyway.
            sex = new IdCardUtils(etIdcard.getText().toString()).getSex();
        }

        // Nationality has no inline error on the SettingBar, so a failure is shown as a toast
        // instead.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(sbVolk.getRightText().toString())) {
            com.blankj.utilcode.util.ToastUtils.showShort("请选择民族");
            valid = false;
        }

        if (!presenter.isValidPassword(pePassword.getText().toString())) {
            pePassword.setError("请输入合法的密码");
            valid = false;
        }

        return valid;
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // The title bar's back action always returns to LoginActivity, in either mode.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        CJApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);

    }

    /**
     * btnRegister submits only after validateForm passes. Tapping sbVolk opens the picker.
     */
    @OnClick({R.id.btn_register, R.id.sb_volk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:

                // The spinner and the register call happen only for a valid form. Argument order:
                // userId, phone, name, ID number, password, nationality, sex.
                if (validateForm()) {
                    showLoading();
                    presenter.register(userId,sbLoginPhone.getRightText().toString(), etName.getText().toString(),
                            etIdcard.getText().toString(),pePassword.getText().toString(),sbVolk.getRightText().toString(),sex);
                }

                break;

            case R.id.sb_volk:
                showNationPicker();
                break;
        }
    }

    private void showNationPicker() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.titleGravity(GravityEnum.CENTER);
        builder.title("请选择民族");

        builder.items(nationList);
        String current = sbVolk.getRightText().toString();
        // Returns -1 when the field is empty or holds text not in nationList, and then the dialog
        // opens with no row preselected.
        int checkedIndex = ArrayUtils.indexOf(nationList, current);
        builder.itemsCallbackSingleChoice(checkedIndex, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                // Choosing a row writes the label and value into sbVolk and closes the dialog at
                // once. The positive button only closes it without changing anything.
                sbVolk.setLeftText("民族");
                sbVolk.setRightText(text);
                dialog.dismiss();
                return false;
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.build().show();
    }

}
