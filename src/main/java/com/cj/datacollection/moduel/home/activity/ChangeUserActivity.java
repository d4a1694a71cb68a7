/*
 * Lists the accounts stored on this device and lets the user switch to one, delete one or delete
 * all of them. initData asks the presenter for the list, and the presenter answers through the
 * LoginView callbacks implemented here. Each action first asks for confirmation in a
 * MessageDialog. Deleting the signed-in account, or all accounts, clears AppSession.loginInfo,
 * opens the login screen and finishes every tracked activity. The activity registers itself with
 * CJApplication and removes itself when Back is pressed or the left title action is clicked.
 */
package com.cj.datacollection.moduel.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.AccountSwitchPresenter;
import com.cj.datacollection.moduel.view2.LoginView;
import com.cj.datacollection.moduel.adapter.ChangeUserAdapter;
import com.cj.datacollection.moduel.dialog.DialogLifecycleListener;
import com.cj.datacollection.moduel.dialog.MessageDialog;
import com.cj.datacollection.moduel.dialog.UIDialog;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;

import java.util.List;

public class ChangeUserActivity extends BaseAct<LoginView, AccountSwitchPresenter> implements LoginView {

    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    /**
     * Created in initViews. The listeners and presenter callbacks below all read it, so it must
     * exist before they run.
     */
    ChangeUserAdapter adapter;
    @BindView(R.id.tv_delete_all)
    AppCompatTextView tvDeleteAll;

    @Override
    protected int getLayoutId() {
        return R.layout.home_change_user_layout;
    }

    @Override
    protected AccountSwitchPresenter createPresenter() {
        return new AccountSwitchPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(this);
        adapter = new ChangeUserAdapter();
        rvUser.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // The cast holds because the list only receives AppLoginInfo items, through
                // showAccounts.
                final AppLoginInfo info = (AppLoginInfo) adapter.getData().get(position);

                UIDialog.Builder<MessageDialog.Builder> builder = new MessageDialog.Builder(ChangeUserActivity.this);
                // The prompt names the target account as parentName-webName.
                builder.setTitle("提示").
                        setMessage("是否要切换到【" + info.getParentName() + "-" + info.getWebName() + "】平台").
                        setNegativeText(getString(R.string.common_cancel)).
                        setPositiveText(getString(R.string.common_confirm)).
                        setListener(new DialogLifecycleListener() {
                            // This callback only closes the dialog. The switch itself is started
                            // from onCancelDialog below.
                            @Override
                            public void onConfirmDialog(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelDialog(BaseDialog dialog) {
                                // Loading stays up until onLoginSuccess, showMessage or showSwitchError
                                // hides it.
                                showLoading();
                                presenter.switchAccount(info);
                            }
                        })
                        .show();

            }
        });
        adapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull final BaseQuickAdapter adapter, @NonNull View view, final int position) {
                UIDialog.Builder<MessageDialog.Builder> builder = new MessageDialog.Builder(ChangeUserActivity.this);
                builder.setTitle("提示").
                        setMessage("确定要删除此账号所有资料吗？").
                        setNegativeText(getString(R.string.common_cancel)).
                        setPositiveText(getString(R.string.common_confirm)).
                        setListener(new DialogLifecycleListener() {
                            // Same pattern as the switch dialog: this only dismisses, and the
                            // deletion runs from onCancelDialog.
                            @Override
                            public void onConfirmDialog(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelDialog(BaseDialog dialog) {
                                // The position goes along with the id. onAccountDeleted indexes the
                                // list by its argument, so the list must not change in between.
                                presenter.deleteAccount(((AppLoginInfo) adapter.getItem(position)).getAppId(), position);
                            }
                        }).show();
                // The long press is reported as handled.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The list is fetched again after every successful switch, in onLoginSuccess.
        presenter.loadAccounts();
    }

    /**
     * Shows a confirmation dialog; deleteAllAccounts runs from its onCancelDialog, and the
     * presenter then reports back through onAllAccountsDeleted.
     */
    @OnClick({R.id.tv_delete_all})
    public void onViewClicked() {
        UIDialog.Builder<MessageDialog.Builder> builder = new MessageDialog.Builder(this);
        builder.setTitle("提示").
                setMessage("确定要删除此设备所有账号资料吗？").
                setNegativeText(getString(R.string.common_cancel)).
                setPositiveText(getString(R.string.common_confirm)).
                setListener(new DialogLifecycleListener() {
                    @Override
                    public void onConfirmDialog(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelDialog(BaseDialog dialog) {
                        presenter.deleteAllAccounts();
                    }

                }).show();
    }

    @Override
    public void showAccounts(List<AppLoginInfo> appLoginInfoList) {
        // Replaces the adapter's whole list. Row positions used later by delete refer to this
        // list.
        adapter.setNewInstance(appLoginInfoList);
    }

    @Override
    public void showMessage(String msg) {
        hideLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void onAccountDeleted(int position) {
        // If the row at position is the signed-in account, the session
        // is cleared and the app restarts at login. Otherwise only that row is removed.
        // AppSession.loginInfo must be non-null here.
        AppLoginInfo info = adapter.getData().get(position);
        if (StringUtils.isEqual(AppSession.loginInfo.getAppId(), info.getAppId())) {
            AppSession.loginInfo = null;
            startActivity(new Intent(ChangeUserActivity.this, LoginActivity.class));
            CJApplication.getInstance().finishAllActivities();
        } else {
            // Rows after the removed one shift up by one. For example, deleting row 1 of 3 moves
            // the old row 2 to position 1, so later long presses report the new positions.
            adapter.removeAt(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSwitchError(String message) {
        hideLoading();
        ToastUtils.showError(message);
    }

    @Override
    public void onAllAccountsDeleted() {
        // Same reset as deleting the signed-in account: the session is cleared, login is opened
        // and every tracked activity is finished.
        AppSession.loginInfo = null;
        startActivity(new Intent(ChangeUserActivity.this, LoginActivity.class));
        CJApplication.getInstance().finishAllActivities();
    }

    @Override
    public void onLoginSuccess() {
        hideLoading();
        // Written with its full name because the app's own ToastUtils is the one imported in this
        // file.
        com.blankj.utilcode.util.ToastUtils.showShort("用户切换成功");
        // Reloads the list so it reflects the state after the switch.
        presenter.loadAccounts();
    }

    /**
     * Only takes the activity out of CJApplication's list; it does not finish the activity.
     */
    public void removeFromActivityList() {
        CJApplication.getInstance().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            removeFromActivityList();
        }
        // Back is not consumed here; the normal handling still runs after the list removal.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View v) {

        // The base class handles the click first, and then the activity leaves the application's
        // list.
        super.onLeftClick(v);
        removeFromActivityList();
    }
}
