/*
 * Shows one work order passed in through the intent, fills the read-only rows from it and lists
 * its processing records, then offers the action buttons that the order status and the user's
 * device-manager flag allow. initViews reads the order and picks the buttons; initData fills the
 * rows, builds the list adapter and asks WorkOrderPresenter for the records, which come back
 * through showWorkOrders. Button clicks go to the presenter, whose answers arrive in showState,
 * showProcessError or showSubmitError. Once any action has been taken, leaving through the back
 * key or the title bar's left button returns the list position to the caller.
 */
package com.cj.datacollection.moduel.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.adapter.WorkOrderInfoAdapter;
import com.cj.datacollection.moduel.device.entity.WorkOrderData;
import com.cj.datacollection.moduel.device.entity.WorkOrderInfo;
import com.cj.datacollection.moduel.device.entity.WorkOrderState;
import com.cj.datacollection.moduel.presenter.WorkOrderPresenter;
import com.cj.datacollection.moduel.view.WorkOrderView;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.widget.SettingBar;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class DeviceWorkInfoActivity extends BaseAct<WorkOrderView, WorkOrderPresenter>
        implements WorkOrderView {
    @BindView(R.id.sb_system_name)
    SettingBar sbSystemName;
    @BindView(R.id.sb_device_type)
    SettingBar sbDeviceType;
    @BindView(R.id.sb_unit_code)
    SettingBar sbUnitCode;
    @BindView(R.id.sb_unit_name)
    SettingBar sbUnitName;
    @BindView(R.id.sb_unit_contacts)
    SettingBar sbUnitContacts;
    @BindView(R.id.sb_contacts_phone)
    SettingBar sbContactsPhone;
    @BindView(R.id.sb_unit_address)
    SettingBar sbUnitAddress;
    @BindView(R.id.sb_device_name)
    SettingBar sbDeviceName;
    @BindView(R.id.sb_device_code)
    SettingBar sbDeviceCode;
    @BindView(R.id.sb_order_no)
    SettingBar sbOrderNo;
    @BindView(R.id.sb_devops_user_name)
    SettingBar sbDevopsUserName;
    @BindView(R.id.sb_confirm_user_name)
    SettingBar sbConfirmUserName;
    @BindView(R.id.sb_problem_desc)
    SettingBar sbProblemDesc;
    @BindView(R.id.sb_filled_contacts)
    SettingBar sbFilledContacts;
    @BindView(R.id.sb_filled_date)
    SettingBar sbFilledDate;
    @BindView(R.id.sb_filled_phone)
    SettingBar sbFilledPhone;
    @BindView(R.id.sb_filled_email)
    SettingBar sbFilledEmail;

    @BindView(R.id.btn_freework)
    FancyButton btnFreework;

    @BindView(R.id.rv_workOrderInfo)
    RecyclerView rvWorkOrderInfo;
    @BindView(R.id.btn_state)
    FancyButton btnState;
    @BindView(R.id.btn_confirm)
    FancyButton btnConfirm;
    @BindView(R.id.btn_end)
    FancyButton btnEnd;

    /**
     * Stays empty until initViews copies the id from the order; the reload calls in showState and
     * onActivityResult are skipped while it is empty.
     */
    String orderId = "";
    String orderStatus;
    boolean deviceManager = false;
    /**
     * Every button click sets this; the back key and the left title button send the position back
     * as a result only when it is true.
     */
    boolean actionTaken = false;
    private WorkOrderInfoAdapter adapter;
    WorkOrderData.ObjBean.ResultsBean workOrder;
    private List<WorkOrderInfo.ObjBean> workOrderInfos = new ArrayList<>();
    /**
     * Read from the "poisition" intent extra, -1 when that extra is absent, and returned unchanged
     * under "position".
     */
    int position;

    @Override
    protected void initData() {
        super.initData();

        // An order with no equipment shows a toast and takes this screen out of the application's
        // activity list. It returns before any row, request or adapter is set up.
        if (workOrder.getEquip() == null) {
            com.blankj.utilcode.util.ToastUtils.showShort("工单信息不完善");
            CJApplication.getInstance().removeActivity(this);
            return;
        }
        sbDeviceType.setValue(workOrder.getEquip().getEquipTypeName());
        sbDeviceCode.setValue(workOrder.getEquip().getEquipCode());
        sbDeviceName.setValue(workOrder.getEquip().getEquipName());
        sbUnitCode.setValue(workOrder.getEquip().getUnit().getCompanycode());
        sbUnitName.setValue(workOrder.getEquip().getUnit().getCompanyname());
        sbUnitContacts.setValue(workOrder.getEquip().getUnit().getCompanyusername());
        sbContactsPhone.setValue(workOrder.getEquip().getUnit().getCompanytel1());
        sbUnitAddress.setValue(workOrder.getEquip().getUnit().getCompanyaddr());
        sbOrderNo.setValue(workOrder.getOrderNo());
        sbDevopsUserName.setValue(workOrder.getOperAppointUser().getUserName());
        // The optional values (confirming user, phone, email) are written only when present, so
        // otherwise their rows keep what the layout shows.
        if (workOrder.getOperConfirmUser() != null && !StringUtils.isEmpty(workOrder.getOperConfirmUser().getRealName())) {
            sbConfirmUserName.setValue(workOrder.getOperConfirmUser().getRealName());
        }
        sbProblemDesc.setValue(workOrder.getUserContent());
        sbFilledContacts.setValue(workOrder.getCreateUser().getRealName());
        sbFilledDate.setValue(DateUtils.format(workOrder.getOrderDate()));
        if (!StringUtils.isEmpty(workOrder.getCreatorTel())) {
            sbFilledPhone.setValue(workOrder.getCreatorTel());
        }
        if (!StringUtils.isEmpty(workOrder.getCreatorEmail())) {
            sbFilledEmail.setValue(workOrder.getCreatorEmail());
        }
        presenter.loadWorkOrders(orderId);
        //工单列表
        adapter = new WorkOrderInfoAdapter(this, workOrderInfos);
        rvWorkOrderInfo.setLayoutManager(new LinearLayoutManager(this));
        rvWorkOrderInfo.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(this);
        rvWorkOrderInfo.setNestedScrollingEnabled(false);
        position = this.getIntent().getIntExtra("poisition", -1);
        workOrder = (WorkOrderData.ObjBean.ResultsBean) getIntent().getSerializableExtra("data");
        orderId = workOrder.getId();
        orderStatus = workOrder.getOrderStatus();
        deviceManager = AppSession.currentUser.getAppLoginInfo().getIsDeviceManager();
        // The status decides the buttons. "0" gives an enabled submit button to anyone. For "1"
        // and "2", non-managers see a disabled status label, while managers get confirm and finish
        // ("1") or feedback and finish ("2"). "9" shows only a disabled finish button. Any other
        // status leaves every button at its layout default.
        switch (orderStatus) {
            case "0":
                btnState.setVisibility(View.VISIBLE);
                btnState.setEnabled(true);
                btnState.setText("提交工单");
                break;
            case "1":
                if (!deviceManager) {
                    btnState.setVisibility(View.VISIBLE);
                    btnState.setEnabled(false);
                    btnState.setText("未处理");
                } else {
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnEnd.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                if (!deviceManager) {
                    btnState.setVisibility(View.VISIBLE);
                    btnState.setEnabled(false);
                    btnState.setText("处理中");
                } else {
                    //显示回访和完工按钮
                    btnFreework.setVisibility(View.VISIBLE);
                    btnEnd.setVisibility(View.VISIBLE);
                }
                break;
            case "9"://完工按钮不可操作
                btnEnd.setVisibility(View.VISIBLE);
                btnEnd.setEnabled(false);
                break;
        }
    }

    @Override
    public void showState(WorkOrderState.AttributesBean attributesBean, String userName) {
        hideLoading();
        // Moves the buttons to the status the server returned. "2" swaps confirm and submit for
        // feedback and finish and shows the confirming user. "9" leaves only a disabled finish
        // button. Other statuses change no button, but the record list is still reloaded.
        switch (attributesBean.getOrderStatus()) {
            case "2":
                btnConfirm.setVisibility(View.GONE);
                btnState.setVisibility(View.GONE);
                //显示回访和完工按钮
                btnFreework.setVisibility(View.VISIBLE);
                btnEnd.setVisibility(View.VISIBLE);
                sbConfirmUserName.setValue(userName);
                break;
            case "9"://不能操作
                btnFreework.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                btnState.setVisibility(View.GONE);
                btnEnd.setVisibility(View.VISIBLE);
                btnEnd.setEnabled(false);
                break;
        }
        if (!StringUtils.isEmpty(orderId)) {
            presenter.loadWorkOrders(orderId);
        }
    }

    @Override
    public void showWorkOrders(List<WorkOrderInfo.ObjBean> workOrderInfo) {
        hideLoading();
        // Clearing and refilling in place keeps the adapter's list reference valid before it is
        // notified.
        workOrderInfos.clear();
        workOrderInfos.addAll(workOrderInfo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProcessError(String message) {
        hideLoading();
        ToastUtils.show(message);
    }

    @Override
    public void showSubmitError(String message) {
        // Only ends the loading state; unlike showProcessError, no message is shown.
        hideLoading();
    }

    @OnClick({R.id.btn_freework, R.id.btn_state, R.id.btn_confirm, R.id.btn_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_freework://回访
                // Request code 0 is matched in onActivityResult, which reloads the records when
                // the feedback screen returns, whatever its result code.
                actionTaken = true;
                Intent intent = new Intent(DeviceWorkInfoActivity.this, DeviceFreebackActivity.class);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_state://填报
                actionTaken = true;
                showLoading();
                presenter.submitWorkOrder(orderId);
                break;
            case R.id.btn_confirm://处理中
                actionTaken = true;
                showLoading();
                // Confirm and finish both call processWorkOrder and differ only in the target
                // status, "2" or "9", the same codes that showState handles.
                presenter.processWorkOrder(orderId, "2");
                break;
            case R.id.btn_end://完工
                actionTaken = true;
                showLoading();
                presenter.processWorkOrder(orderId, "9");

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && !StringUtils.isEmpty(orderId)) {
            showLoading();
            presenter.loadWorkOrders(orderId);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The result is set and finish is called before super, which still runs and supplies the
        // return value.
        if (keyCode == KeyEvent.KEYCODE_BACK && actionTaken) {
            finishWithPosition();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        if (actionTaken) {
            finishWithPosition();
        }
    }

    private void finishWithPosition() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position); //需要返回的值
        intent.putExtras(bundle);
        // -1 is Activity.RESULT_OK; the caller reads the position from the "position" extra.
        DeviceWorkInfoActivity.this.setResult(-1, intent);
        CJApplication.getInstance().removeActivity(DeviceWorkInfoActivity.this);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showEmpty() {
        this.hideLoading();
    }

    @Override
    protected WorkOrderPresenter createPresenter() {
        return new WorkOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_info;
    }
}
