/*
 * Edits and saves the user's personal and emergency-contact details. initData fills the fields
 * from AppSession.currentUser or the stored "sosData" values and locks each field whose value is
 * already stored; a stored ID card number also disables the save button. Saving runs
 * validateInput, shows loading, builds a UserInfo (sex derived from the ID number, openid added
 * when stored) and passes it to presenter.login. The loading indicator is dismissed by
 * showLoginSuccess or showLoginError.
 */
package com.cj.datacollection.moduel.sos.fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.sosview.LoginView;
import com.cj.datacollection.moduel.sospresenter.LoginPresenter;
import com.cj.datacollection.moduel.sos.entity.UserInfo;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.utils.IdCardUtils;
import com.cj.datacollection.utils.SpUtils;
import com.cj.datacollection.widget.SettingEditText;

import mehdi.sakout.fancybuttons.FancyButton;

public class UserInfoFragment extends BaseFrag<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.tvRealName)
    SettingEditText tvRealName;
    @BindView(R.id.tvPhoneNum)
    SettingEditText tvPhoneNum;
    @BindView(R.id.tvIdCard)
    SettingEditText tvIdCard;
    @BindView(R.id.tvContacter)
    SettingEditText tvContacter;
    @BindView(R.id.tvContacterNum)
    SettingEditText tvContacterNum;
    @BindView(R.id.btnSave)
    FancyButton btnSave;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    /**
     * Checks name, then phone, then ID card. The first failure shows its error on that field and
     * returns false, so only one error appears at a time.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(tvRealName.getRightText().toString())) {
            tvRealName.showError("请输入姓名");
            return false;
        } else if (tvRealName.getRightText().length() > 6) {
            tvRealName.showError("姓名不能超过6个字");
            return false;
        }
        if (!StringUtils.isPhoneNumber(tvPhoneNum.getRightText().toString())) {
            tvPhoneNum.showError("请输入正确手机号");
            // The phone field is re-enabled on failure, so the user can correct a number that
            // initData may have locked.
            tvPhoneNum.setEnabled(true);
            return false;
        }
        if (StringUtils.isEmpty(tvIdCard.getRightText().toString())) {
            tvIdCard.showError("请输入身份证号");
            return false;
        } else {
            // validate returns a message rather than a boolean; only the exact success text counts
            // as valid, and any other text is shown as the field error.
            String result = new IdCardUtils(tvIdCard.getRightText().toString()).validate();
            if (!"身份证完全正确！".equals(result)) {
                tvIdCard.showError(result);
                return false;
            }
        }
        return true;
    }

    @Override
    public void showLoginSuccess(String token) {
        dismissLoading();
        // The success toast shows whatever string the presenter passes in.
        ToastUtils.showSuccess(token);

    }

    @Override
    public void showLoginError(String msg) {
        dismissLoading();
        ToastUtils.showError(msg);

    }

    @Override
    protected void initData() {
        super.initData();
        // For the name only the right-hand view is disabled; the value always comes from
        // currentUser, whether or not a stored name exists.
        if (!"".equals(SpUtils.getString("sosData", "realName"))) {
            tvRealName.getRightView().setEnabled(false);
        }
        tvRealName.setValue(AppSession.currentUser.getRegRelName());

        // The phone is locked when a number is stored, or otherwise when currentUser has a
        // non-empty registered number.
        if (!"".equals(SpUtils.getString("sosData", "phoneNum"))) {
            tvPhoneNum.getRightView().setEnabled(false);
            tvPhoneNum.setEnabled(false);
        } else {
            if (!"".equals(AppSession.currentUser.getRegTel())) {
                tvPhoneNum.getRightView().setEnabled(false);
                tvPhoneNum.setEnabled(false);
            }
        }
        tvPhoneNum.setValue(AppSession.currentUser.getRegTel());
        String contacterNum = SpUtils.getString("sosData", "contacterNum");
        if (!"".equals(contacterNum)) {
            tvContacterNum.getRightView().setEnabled(false);
            tvContacterNum.setEnabled(false);
        }
        tvContacterNum.setValue(contacterNum);

        String contacter = SpUtils.getString("sosData", "contacter");
        if (!"".equals(contacter)) {
            tvContacter.getRightView().setEnabled(false);
            tvContacter.setEnabled(false);
        }
        tvContacter.setValue(contacter);


        // A stored ID card number also disables save, which locks the form as a whole.
        if (!"".equals(SpUtils.getString("sosData", "idCard"))) {
            tvIdCard.setEnabled(false);
            tvIdCard.getRightView().setEnabled(false);
            btnSave.setEnabled(false);
        }
        tvIdCard.setValue(AppSession.currentUser.getRegIdCard());
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();

    }

    @OnClick(R.id.btnSave)
    public void onViewClicked() {
        if (validateInput()) {
            showLoading();
            UserInfo u = new UserInfo();
            u.setRealName(tvRealName.getRightText().toString());
            u.setPhoneNum(tvPhoneNum.getRightText().toString());
            u.setIdCard(tvIdCard.getRightText().toString());
            u.setContacterNum(tvContacterNum.getRightText().toString());
            u.setContacter(tvContacter.getRightText().toString());
            // Sex is derived from the ID number instead of being entered, after validation has
            // accepted that number.
            u.setSex(new IdCardUtils(tvIdCard.getRightText().toString()).getSex());
            String openId = SpUtils.getString("sosData", "openid");
            // On a first save no openid is stored, so the request goes without one.
            if (!"".equals(openId)) {
                u.setOpenId(openId);
            }
            presenter.login(u);
        }

    }

}
