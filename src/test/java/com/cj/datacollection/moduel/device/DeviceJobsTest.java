/*
 * Drives the device-maintenance screens end to end under Robolectric, with requests answered by
 * the server from the StandInServer rule. Tests log in, open screens by clicking views, and let
 * the main looper run for a given time with AppHost.settle. Pages in WebViews are not rendered:
 * fetch replays the last loaded URL and headers through OkHttpManager's client, and submit posts
 * that page's form the same way. callBridge then invokes the JavaScript-interface method a page
 * script would call, and the test hands the closing screen's result back with
 * AppHost.returnResult. Assertions read the screen's text after a layout pass, through shown.
 */
package com.cj.datacollection.moduel.device;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.webkit.WebView;

import com.cj.datacollection.AppHost;
import com.cj.datacollection.R;
import com.cj.datacollection.http.OkHttpManager;
import com.cj.datacollection.moduel.device.activity.DeviceRepairActivity;
import com.cj.datacollection.moduel.device.activity.DeviceRepairWebActivity;
import com.cj.datacollection.moduel.device.activity.DeviceWorkInfoActivity;
import com.cj.datacollection.moduel.device.activity.DeviceWorkMainActivity;
import com.cj.datacollection.moduel.device.activity.RuleInfoActivity;
import com.cj.datacollection.moduel.device.fragment.NewDeviceFragment;
import com.cj.datacollection.moduel.main.UnitJobsTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.bar.TitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device jobs (work orders, fault reports, cloud rules, web reports), from the home screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * The logins below choose the server account. 13800000002 gets work orders but is refused
     * rules and the platform report; 13800000003 opens both.
     */
    @Rule
    public final AppHost.StandInServer standIn = new AppHost.StandInServer();

    @Test
    public void aDeviceManagerAcceptsFeedsBackAndFinishesAWorkOrder() throws Exception {
        // Row 0 opens a work order in status 0, whose screen shows only btn_state. Row 1 opens
        // DeviceWorkInfoActivity with confirm and end buttons but no btn_state.
        Activity main = workScreen("13800000002", "654321");
        AppHost.click(main.findViewById(R.id.device_recycler_view), 0);
        Activity draft = AppHost.settle(main, 1000); // status 0: only 填报
        assertEquals(View.VISIBLE, draft.findViewById(R.id.btn_state).getVisibility());
        assertEquals(View.GONE, draft.findViewById(R.id.btn_end).getVisibility());
        // Clicking the TitleBar's first child leaves the screen, and returnResult delivers that
        // screen's result to main before the next row is clicked.
        titleBar(draft).getChildAt(0).performClick();
        AppHost.returnResult(draft, main);
        AppHost.click(main.findViewById(R.id.device_recycler_view), 1);
        Activity info = AppHost.settle(main, 1000);
        assertTrue(AppHost.describe(info), info instanceof DeviceWorkInfoActivity);
        for (int id : new int[]{R.id.btn_confirm, R.id.btn_end}) assertEquals(View.VISIBLE, info.findViewById(id).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.btn_state).getVisibility());
        // Confirming takes the order, and btn_freework only becomes visible once the answer has
        // arrived within the 1500 ms.
        info.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle(info, 1500);
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_freework).getVisibility());

        // Feedback flow: the page must list the reported fault; the typed fbCheck is posted with
        // the hidden fields; closeWindow on the freeback bridge ends the screen; and after the
        // result comes back, info shows the feedback line.
        info.findViewById(R.id.btn_freework).performClick();
        Activity feedback = AppHost.settle(info, 500);
        WebView page = feedback.findViewById(R.id.freeback_webview);
        String form = fetch(page);
        assertTrue(form, form.contains("终端无法上传数据"));
        submit(page, form, "fbCheck", "已更换网线");
        callBridge(page, "freeback", "closeWindow");
        AppHost.returnResult(feedback, info);
        AppHost.settle(info, 1500);
        assertTrue(shown(info).contains("回访：已更换网线"));

        // Finishing the order disables btn_end. Back on main, the list must show the order's
        // status as the text laid out right after its order number.
        info.findViewById(R.id.btn_end).performClick();
        AppHost.settle(info, 1500);
        assertFalse(info.findViewById(R.id.btn_end).isEnabled());
        titleBar(info).getChildAt(0).performClick();
        AppHost.returnResult(info, main);
        AppHost.settle(main, 1500);
        List<String> list = shown(main);
        // This relies on the row's text order, number then status. If the number is missing,
        // indexOf gives -1 and the first text is compared instead, so the failure message prints
        // the whole list.
        assertEquals(list.toString(), "完工", list.get(list.indexOf("WO202301010001") + 1));
    }

    /**
     * Reporting by device code: iv_bx opens the scanner, and the title bar's manual-entry item
     * opens an input dialog. The typed code leads to the web report page. After submit and
     * closeWindow, the app moves on to DeviceWorkMainActivity on its own, with no returnResult
     * needed.
     */
    @Test
    public void aFaultReportedByTheDeviceCodeBecomesAWorkOrder() throws Exception {
        Activity home = AppHost.logIn("13800000002", "654321", 0, 0);
        home.findViewById(R.id.iv_bx).performClick();
        Activity scanner = AppHost.settle(home, 500);
        assertTrue(AppHost.describe(scanner), scanner instanceof DeviceRepairActivity);
        UnitJobsTest.withText(titleBar(scanner), "手动输入").performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_dialog_input_text)).setText("QR20230001");
        input.findViewById(R.id.tv_dialog_confirm).performClick();
        Activity report = AppHost.settle(scanner, 1500);
        assertTrue(AppHost.describe(report), report instanceof DeviceRepairWebActivity);

        WebView page = report.findViewById(R.id.repair_webview);
        String form = fetch(page);
        assertTrue(form, form.contains("一号采集终端"));
        submit(page, form, "userContent", "风扇异响");
        callBridge(page, "repair", "closeWindow");
        Activity main = AppHost.settle(report, 1500);
        assertTrue(AppHost.describe(main), main instanceof DeviceWorkMainActivity);
        List<String> list = shown(main);
        // In this row the status text comes just before the typed fault text.
        assertEquals(list.toString(), "未处理", list.get(list.indexOf("风扇异响") - 1));
    }

    /**
     * onScanQRCodeSuccess is called directly with the scanned text. A link without qrcodeNum gets
     * the invalid-code toast, and an unknown qrcodeNum keeps the scanner in front with a toast.
     * Only the known code opens the report page, whose URL carries the device's equipmentCode
     * EQ-0001 and repair=1.
     */
    @Test
    public void onlyACodeOfAKnownDeviceInAVendorQrOpensTheReportPage() {
        Activity home = AppHost.logIn("13800000002", "654321", 0, 0);
        home.findViewById(R.id.iv_bx).performClick();
        DeviceRepairActivity scanner = (DeviceRepairActivity) AppHost.settle(home, 500);
        scanner.onScanQRCodeSuccess("http://wx.vendor.example/equip?id=QR20230001");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("二维码编码不合法"));
        scanner.onScanQRCodeSuccess("http://wx.vendor.example/equip?qrcodeNum=QR99999999");
        assertSame(scanner, AppHost.settle(scanner, 1500));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("无法获取设备编号，请通过微信扫描当前二维码进行确认"));
        scanner.onScanQRCodeSuccess("http://wx.vendor.example/equip?qrcodeNum=QR20230001");
        Activity report = AppHost.settle(scanner, 1500);
        assertTrue(AppHost.describe(report), report instanceof DeviceRepairWebActivity);
        assertTrue(shadowOf((WebView) report.findViewById(R.id.repair_webview)).getLastLoadedUrl()
                .endsWith("wo.do?initWorkorderPage&tel=13800000002&equipmentCode=EQ-0001&repair=1"));
    }

    /**
     * The rules tab lists each rule's remark. Clicking the first rule's rule_item_view opens
     * RuleInfoActivity, and the remark is posted through its page. After closeWindow and the
     * returned result, the list must show the new remark.
     */
    @Test
    public void aWebManagerEditsACloudRule() throws Exception {
        Activity main = workScreen("13800000003", "112233");
        main.findViewById(R.id.menu_device_rule).performClick();
        AppHost.settle(main, 1500);
        assertTrue(shown(main).contains("备注：采集记录同步"));

        RecyclerView rules = main.findViewById(R.id.rule_recycler_view);
        rules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rule_item_view).performClick();
        Activity editor = AppHost.settle(main, 500);
        assertTrue(AppHost.describe(editor), editor instanceof RuleInfoActivity);
        WebView page = editor.findViewById(R.id.webview);
        String form = fetch(page);
        submit(page, form, "remark", "采集记录每小时同步");
        callBridge(page, "repair", "closeWindow");
        AppHost.returnResult(editor, main);
        AppHost.settle(main, 1500);
        List<String> list = shown(main);
        assertTrue(list.toString(), list.contains("备注：采集记录每小时同步"));
    }

    @Test
    public void aWebManagerSeesThePlatformAndDeviceReports() throws Exception {
        Activity main = workScreen("13800000003", "112233");
        main.findViewById(R.id.menu_device_platform).performClick();
        AppHost.settle(main, 500);
        String platform = fetch(main.findViewById(R.id.mBrowserView));
        assertTrue(platform, platform.contains("<td>基础平台</td><td>2</td><td>2</td><td>0</td><td>0</td>"));
        main.findViewById(R.id.menu_device).performClick();
        AppHost.settle(main, 500);
        assertEquals("设备运维", AppHost.texts(titleBar(main)).get(1));
        View report = null;
        // The device report WebView is looked up inside NewDeviceFragment's own view, because the
        // platform screen's WebView carries the same id. report stays null if no such fragment is
        // attached, and fetch then fails.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewDeviceFragment) report = fragment.getView().findViewById(R.id.mBrowserView);
        }
        String devices = fetch((WebView) report);
        assertTrue(devices, devices.contains("<td>EQ-0002</td><td>二号采集终端</td><td>南京示例数据中心</td><td>1</td>"));
    }

    /**
     * Without web-management rights, both tabs answer with a toast, and the work tab stays checked
     * with its title unchanged.
     */
    @Test
    public void aDeviceManagerWithoutWebManagementKeepsToTheWorkOrders() {
        Activity main = workScreen("13800000002", "654321");
        main.findViewById(R.id.menu_device_rule).performClick();
        AppHost.settle(main, 500);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("没有云规则管理权限"));
        main.findViewById(R.id.menu_device_platform).performClick();
        AppHost.settle(main, 500);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("没有平台运维管理权限"));
        assertEquals("运维工单", AppHost.texts(titleBar(main)).get(1));
        assertTrue(((BottomNavigationView) main.findViewById(R.id.bv_device_navigation)).getMenu().findItem(R.id.menu_device_work).isChecked());
    }

    /** Logs in and opens the work-order screen from the home screen. */
    private static Activity workScreen(String phone, String password) {
        Activity home = AppHost.logIn(phone, password, 0, 0);
        // workMain on the home screen opens the work-order screen, and 2000 ms lets its list
        // request answer.
        home.findViewById(R.id.workMain).performClick();
        Activity main = AppHost.settle(home, 2000);
        assertTrue(AppHost.describe(main), main instanceof DeviceWorkMainActivity);
        return main;
    }

    /**
     * Returns the first TitleBar AppHost.first finds under the decor view.
     */
    static TitleBar titleBar(Activity activity) {
        return AppHost.first(activity.getWindow().getDecorView(), TitleBar.class);
    }

    /** The texts of the screen laid out as a phone would lay it out. */
    static List<String> shown(Activity activity) {
        // The layout pass makes RecyclerViews create their visible rows as views, so their texts
        // are among those read.
        View root = activity.getWindow().getDecorView();
        AppHost.layOut(root);
        return AppHost.texts(root);
    }

    /** The page a WebView was pointed at, fetched with its headers through the app's HTTP client (which the setting points here). */
    static String fetch(WebView view) throws IOException {
        // ShadowWebView records the last loadUrl call and its extra headers; the WebView itself
        // fetches nothing here.
        ShadowWebView shadow = shadowOf(view);
        Request.Builder request = new Request.Builder().url(shadow.getLastLoadedUrl());
        Map<String, String> headers = shadow.getLastAdditionalHttpHeaders();
        // The headers are null when the page was loaded without a header map.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
        }
        // try-with-resources closes the response after body().string() has read it fully.
        try (Response response = OkHttpManager.getClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** Submits the form of a page the WebView shows, as a person does: its hidden fields, the typed ones (in pairs), its action. */
    static String submit(WebView view, String page, String... typed) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // These patterns match only this exact attribute order and double quotes, so an input
        // written differently is not sent. A page with no matching form fails the assertion, with
        // the page text as the message.
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(page);
        while (hidden.find()) form.add(hidden.group(1), hidden.group(2));
        // typed holds name and value pairs at i and i + 1, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < typed.length; i += 2) form.add(typed[i], typed[i + 1]);
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\">").matcher(page);
        assertTrue(page, action.find());
        // The action is resolved against the page's own URL, so a relative action posts to the
        // same directory as the page.
        HttpUrl target = HttpUrl.parse(shadowOf(view).getLastLoadedUrl()).resolve(action.group(1));
        try (Response response = OkHttpManager.getClient().newCall(new Request.Builder().url(target).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }

    /** What a page's script does when it calls {@code name.method()}. */
    static void callBridge(WebView view, String name, String method) throws ReflectiveOperationException {
        // The object is the one registered under that name, and getMethod finds only a public
        // method with no parameters. setAccessible lets the call go through even when the bridge
        // class itself is not public. An unregistered name gives null and a NullPointerException.
        Object bridge = shadowOf(view).getJavascriptInterface(name);
        Method call = bridge.getClass().getMethod(method);
        call.setAccessible(true);
        call.invoke(bridge);
    }
}
