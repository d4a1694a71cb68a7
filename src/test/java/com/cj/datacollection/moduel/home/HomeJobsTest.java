package com.cj.datacollection.moduel.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.datacollection.AppHost;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.adapter.NewsDataAdapter;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.device.activity.DeviceRepairActivity;
import com.cj.datacollection.moduel.device.activity.DeviceWorkInfoActivity;
import com.cj.datacollection.moduel.device.activity.DeviceWorkMainActivity;
import com.cj.datacollection.moduel.device.entity.WorkOrderData;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.home.activity.NewsInfoActivity;
import com.cj.datacollection.moduel.home.activity.NewsListActivity;
import com.cj.datacollection.moduel.home.activity.SettingActivity;
import com.cj.datacollection.moduel.main.activity.MainActivity;
import com.cj.datacollection.moduel.main.activity.TemplateActivity;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.moduel.sos.activity.NewSosActivity;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen after login (notice, news banner, records / work orders, entry icons) and the news pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule
    public final AppHost.StandInServer standIn = new AppHost.StandInServer();

    @Test
    public void theHomeScreenShowsThePlatformNoticeTheNewsAndMyRecentRecords() {
        // Stored before login so that the home list can show it at once. Upload flag 0 is the
        // state the screen shows as 未提交, checked below.
        DataFormat record = new DataFormat(); // collected earlier and kept offline
        record.setId("r-1");
        record.setUserId("u-1");
        record.setUploadflag(0);
        record.setUploadtime(System.currentTimeMillis());
        record.setCaijiindustrycode("hotel");
        record.setCaijiindustryname("旅馆业");
        record.setCaijidatatypename("旅客登记");
        record.setCaijiunitcode("U0001");
        record.setCaijitemplatepk("tpl-1");
        RecordDataRepository.getInstance(RuntimeEnvironment.getApplication()).insertDataFormat(record);

        // Account 13800000001 is u-1. The two zeros are the same choice arguments every login in
        // these tests passes, and settle returns the activity that is checked.
        Activity home = AppHost.settle(AppHost.logIn("13800000001", "123456", 0, 0), 2000);
        String shown = AppHost.describe(home);
        assertTrue(shown, shown.contains("基础平台通知：请各单位于每月5日前完成上月数据采集上报"));
        assertEquals(4, ((Banner) home.findViewById(R.id.banner)).getRealCount()); // 3 articles, the first with 2 items
        assertTrue(shown, shown.contains("旅馆业-旅客登记") && shown.contains("未提交"));

        // Row 0 is the record inserted above, so tapping it must open the template form in form
        // mode "1" with id "r-1", letting the form reload that record.
        AppHost.click(home.findViewById(R.id.home_recyclerView), 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("form"));
        assertEquals("r-1", opened.getStringExtra("id"));
    }

    @Test
    public void aDeviceManagerSeesHisWorkOrdersAndReachesTheDeviceScreens() {
        // The second account logs in as u-2, which the stored login below marks as a device
        // manager with operator id op-2.
        Activity home = AppHost.settle(AppHost.logIn("13800000002", "654321", 0, 0), 2000);
        AppLoginInfo stored = RecordDataRepository.getInstance(home).getLoggedInInfo(); // the session is the stored login
        assertEquals("u-2", stored.getAppId());
        assertTrue(stored.getIsLogin());
        assertEquals("c-base", stored.getPlatFormId());
        assertFalse(stored.getIsWebManager());
        assertTrue(stored.getIsDeviceManager());
        assertEquals("op-2", stored.getDeviceManagerId());
        // The stored token must be non-empty and be the same string AppSession.appToken holds, so
        // requests made from the session carry the stored login's token.
        assertFalse(stored.getToken().isEmpty());
        assertEquals(stored.getToken(), AppSession.appToken);
        assertEquals("u-2", AppSession.currentUser.getId());
        assertEquals("u-2", AppSession.loginInfo.getAppId());
        assertEquals("13800000002", AppSession.currentRegTel);
        // The same home_recyclerView that lists records for u-1 lists work orders for a device
        // manager.
        RecyclerView list = home.findViewById(R.id.home_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount()); // wo-1, wo-2 are assigned to op-2

        // Row 0 opens the work order detail and passes the order bean as a Serializable extra
        // under "data", so its order number can be read back from the Intent.
        AppHost.click(list, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceWorkInfoActivity.class.getName(), opened.getComponent().getClassName());
        WorkOrderData.ObjBean.ResultsBean order = (WorkOrderData.ObjBean.ResultsBean) opened.getSerializableExtra("data");
        assertEquals("WO202301010001", order.getOrderNo());
        // For this account both device icons start their screens, unlike the toast u-1 gets in the
        // next test.
        assertEquals(DeviceWorkMainActivity.class.getName(), openedBy(home, R.id.workMain));
        assertEquals(DeviceRepairActivity.class.getName(), openedBy(home, R.id.iv_bx));
    }

    @Test
    public void theEntryIconsOpenTheirScreensAndTheDeviceOnesNeedADeviceManager() {
        // u-1 is not a device manager, so the device icons below must refuse.
        Activity home = AppHost.settle(AppHost.logIn("13800000001", "123456", 0, 0), 2000);
        assertEquals(MainActivity.class.getName(), openedBy(home, R.id.iv_cj));
        assertEquals(NewSosActivity.class.getName(), openedBy(home, R.id.btn_quickSos));
        assertEquals(SettingActivity.class.getName(), openedBy(home, R.id.iv_set));
        // Each device icon starts no screen, so openedBy returns null, and the latest toast is the
        // permission message. Both passes click again, so each one checks a fresh refusal.
        for (int icon : new int[]{R.id.workMain, R.id.iv_bx}) {
            assertNull(openedBy(home, icon));
            assertEquals("✖ 没有设备运维管理权限", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void newsOpensFromTheBannerAndFromSettingsWhereMorePagesLoad() {
        Activity home = AppHost.settle(AppHost.logIn("13800000001", "123456", 0, 0), 2000);
        Banner banner = home.findViewById(R.id.banner);
        // Setting the item without smooth scrolling makes the change immediate, so the layout and
        // click below reach that page.
        banner.setCurrentItem(1, false); // the first article
        AppHost.layOut(banner);
        // The pager's child 0 is clicked at the pager's current item position, which should open
        // article a-01, as the loaded URL below shows.
        AppHost.click(banner.getViewPager2().getChildAt(0), banner.getViewPager2().getCurrentItem());
        Activity article = AppHost.settle(home, 500);
        assertTrue(article instanceof NewsInfoActivity);
        assertEquals(standIn.server.url() + "/outer/article/a-01/0",
                shadowOf((WebView) article.findViewById(R.id.news_webview)).getLastLoadedUrl());
        WebView page = article.findViewById(R.id.news_webview);
        // Reports a failed host lookup through the WebViewClient the article screen installed. The
        // error button must then be visible.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "offline", page.getUrl());
        assertTrue(article.findViewById(R.id.btn_error).isShown());

        // The home activity is still there, so news is reached a second way, through the settings
        // screen.
        home.findViewById(R.id.iv_set).performClick();
        Activity settings = AppHost.settle(home, 500);
        settings.findViewById(R.id.sb_setting_news).performClick();
        Activity news = AppHost.settle(settings, 2000);
        assertTrue(news instanceof NewsListActivity);
        RecyclerView list = news.findViewById(R.id.news_recycler_view);
        assertEquals(11, ((NewsDataAdapter) list.getAdapter()).getData().size()); // the first 10 articles; the first has 2 items
        // Laying out the list brings its end into view, and the settle gives the next-page request
        // time to answer. The list then grows from 11 to 13 rows.
        AppHost.layOut(list);
        AppHost.settle(news, 2000); // reaching the end loads the next page
        assertEquals(13, ((NewsDataAdapter) list.getAdapter()).getData().size());

        // Row 12 is the last of 13 rows. Because the first article takes rows 0 and 1, row k for k
        // of 1 or more is article k, so row 12 is article a-12. Scrolling first gives that row a
        // view to click.
        list.scrollToPosition(12);
        AppHost.click(list, 12);
        article = AppHost.settle(news, 500);
        assertTrue(article instanceof NewsInfoActivity);
        assertEquals(standIn.server.url() + "/outer/article/a-12/0",
                shadowOf((WebView) article.findViewById(R.id.news_webview)).getLastLoadedUrl());
        // The article screen shows the title that goes with a-12.
        assertTrue(AppHost.describe(article), AppHost.describe(article).contains("网格员工作经验交流"));
    }

    @Test
    public void newsThatFailedToLoadIsFetchedAgainByTappingTheErrorCard() {
        // This login only stores the account; the activity it returns is not used.
        AppHost.logIn("13800000001", "123456", 0, 0);
        // The port is kept so that the restarted server below listens on the same port the app was
        // already using.
        int port = standIn.server.port();
        standIn.server.stop(); // the next launch finds no server: it logs in from the stored account
        // The fresh launch logs in from the stored account without the server. The longer settle
        // gives the news request to the stopped server time to fail so the error card shows.
        Activity home = AppHost.settle(AppHost.launch(), 15000);
        assertTrue(AppHost.describe(home), AppHost.describe(home).contains("新闻加载失败，点击重试"));
        standIn.server = StubServer.start(port);
        // Tapping the error card after the restart fetches the news again. The card is then gone
        // and the banner holds the same 4 items as in the first test.
        home.findViewById(R.id.carderror).performClick();
        AppHost.settle(home, 2000);
        assertEquals(View.GONE, home.findViewById(R.id.carderror).getVisibility());
        assertEquals(4, ((Banner) home.findViewById(R.id.banner)).getRealCount());
    }

    /** The class of the screen tapping {@code id} on {@code activity} starts, or null. */
    private static String openedBy(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take the next click
        // Taking the next started Intent consumes it, so each call sees only what its own click
        // started. The result is null when the click started nothing, as for refused device icons.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
