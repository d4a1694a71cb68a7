package com.cj.datacollection.moduel.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.datacollection.AppHost;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.main.activity.TemplateActivity;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.moduel.main.entity.UserDefaultTemplate;
import com.cj.datacollection.widget.SettingImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collecting data for a unit with its templates, and the records collected, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TemplateJobsTest {
    /**
     * JUnit needs a rule field to be public; it gives each test a fresh server whose records list
     * gathers submitted records.
     */
    @Rule
    public final AppHost.StandInServer standIn = new AppHost.StandInServer();

    /** Opens the 旅馆业 template form for u-1's unit 平安旅馆 from the 数据上报 tab. */
    static Activity openForm(Activity main) {
        // Row 0 of the data list is the template; settle returns the form it starts.
        AppHost.click(main.findViewById(R.id.data_recycler_view), 0);
        return AppHost.settle(main, 2000);
    }

    /** Puts a picture where the phone's picker finds it, picks it for the picture row and waits for its upload. */
    static void pickPicture(Activity form, int row) throws IOException {
        File picture = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "guest.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A plain 400 by 400 ARGB bitmap is enough as the picture. PNG is lossless, so the
            // quality of 100 has no effect.
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The storage and camera permissions are granted before the row is tapped.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        form.findViewById(row).performClick();
        Activity picker = AppHost.settle(form, 500);
        GridView grid = AppHost.first(picker.getWindow().getDecorView(), GridView.class);
        // Picks grid cell 0 as the picture, then hands the picker's result back to the form.
        grid.performItemClick(grid, 0, 0);
        AppHost.returnResult(picker, form);
        AppHost.settle(form, 3000);
        SettingImageView photo = form.findViewById(row);
        // Settles up to 100 more times in steps of 100 while the row's picture text is empty, and
        // stops as soon as it is set. The loop itself does not fail; the assertions on the record
        // afterwards do.
        for (int wait = 0; wait < 100 && photo.getPicText().isEmpty(); wait++) {
            AppHost.settle(form, 100); // compressing and uploading take real time
        }
    }

    static void submit(Activity form) {
        // The submit button is found by its text 提交 among the views in R.id.space.
        UnitJobsTest.withText(form.findViewById(R.id.space), "提交").performClick();
        AppHost.settle(form, 3000);
    }

    @Test
    public void aFilledFormIsUploadedWithItsPicture() throws IOException {
        Activity form = openForm(UnitJobsTest.openDataCollection());
        assertTrue(AppHost.describe(form), form instanceof TemplateActivity);
        AppHost.type(form, 100, "孙八");
        AppHost.type(form, 101, "301");
        pickPicture(form, 102);
        submit(form);

        // One record for u-1 with field 100 as name, field 101 as varchar501, the unit U0001, a
        // picture URL under the server's image path, and upload flag 1.
        List<DataFormat> records = RecordDataRepository.getInstance(form).getDataFormatsByUser("u-1");
        assertEquals(1, records.size());
        DataFormat record = records.get(0);
        assertEquals("孙八", record.getName());
        assertEquals("301", record.getVarchar501());
        assertEquals("U0001", record.getCaijiunitcode());
        assertTrue(record.getCaijidataimg(), record.getCaijidataimg().startsWith(standIn.server.url() + "/base/web/udisk/image/"));
        assertEquals(1, record.getUploadflag());
    }

    /** The 安全检查 form: its required date is picked through the date picker and its required picture is picked. */
    @Test
    public void aPickedDateAndARequiredPictureReachTheServer() throws IOException {
        Activity form = openForm(UnitJobsTest.openDataCollection());
        // The 表单 button lists the unit's forms; entry 1 is 安全检查, and picking it reloads the form.
        UnitJobsTest.withText(form.findViewById(R.id.space), "表单").performClick();
        UnitJobsTest.pickInDialog(form, 1); // 安全检查
        AppHost.settle(form, 2000);
        pickPicture(form, 107);
        submit(form);
        // The first submit has no date, so field 100 shows 请补充信息 and the server receives nothing.
        assertTrue(AppHost.describe(form), AppHost.texts(form.findViewById(100)).contains("请补充信息"));
        assertTrue(standIn.server.records.isEmpty());

        // Tapping field 100 opens a date dialog. Its positive button accepts the date shown, which
        // the assertion below expects to be today.
        form.findViewById(100).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(form, 100);
        submit(form);

        assertEquals(1, standIn.server.records.size());
        JSONObject record = standIn.server.records.getJSONObject(0);
        // The server gets today's date as yyyy-MM-dd with Locale.US digits, followed by the time
        // 00:00:00.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + " 00:00:00", record.getString("time1"));
        assertTrue(record.getString("caijidataimg2"), record.getString("caijidataimg2").startsWith(standIn.server.url() + "/base/web/udisk/image/"));
    }

    @Test
    public void withoutNetworkTheRecordIsKeptToUploadLater() {
        Activity form = openForm(UnitJobsTest.openDataCollection());
        AppHost.type(form, 100, "周九");
        // No active network info makes the device look offline, so submitting keeps the record
        // instead of sending it.
        shadowOf(form.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        submit(form);

        // Flag 0 lists the records of u-1 that are not uploaded; the kept record is the only one.
        List<DataFormat> records = RecordDataRepository.getInstance(form).getDataFormatsByFlag("u-1", 0);
        assertEquals(1, records.size());
        assertEquals("周九", records.get(0).getName());
    }

    @Test
    public void aTemplateMarkedAsDefaultIsKeptForTheUnit() {
        Activity form = openForm(UnitJobsTest.openDataCollection());
        // The first ImageView in the template title is the control tapped to mark this template as
        // the unit's default.
        AppHost.first(form.findViewById(R.id.main_template_title), ImageView.class).performClick();

        // The default is looked up by the current user, the industry code "hotel" and the unit
        // "U0001", and must name template tpl-1 with data type t-1.
        UserDefaultTemplate template = RecordDataRepository.getInstance(form).getUserDefaultTemplate(AppSession.currentUser, "hotel", "U0001");
        assertEquals("tpl-1", template.getTemplatePk());
        assertEquals("t-1", template.getDataTypeId());
    }

    /** Taps a row of the menu that a tab of the record list's drop-down menu opened. */
    static void filter(Activity main, String tab, String row) {
        // A tab is found by its label plus " ▾". After a choice the label becomes the chosen row,
        // which is why the second filter call uses "已提交".
        UnitJobsTest.withText(main.findViewById(R.id.dropDownMenu), tab + " ▾").performClick();
        View menu = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        // The popup content is laid out so that its rows exist to be found by text.
        AppHost.layOut(menu);
        View item = UnitJobsTest.withText(menu, row);
        ListView rows = (ListView) item.getParent();
        // Clicks the row through its ListView at the row's own position, as a tap would.
        rows.performItemClick(item, rows.getPositionForView(item), 0);
        AppHost.settle(main, 500);
    }

    /** Keeps a record of 吴十 on the phone (no network), leaves the form and opens it again from 采集记录, where it is found among the records not submitted. */
    static Activity openKeptRecord(Activity main) {
        Activity form = openForm(main);
        AppHost.type(form, 100, "吴十");
        // The current network info is saved so it can be put back after the offline submit, and
        // later steps then have network again.
        ShadowConnectivityManager connectivity = shadowOf(form.getSystemService(ConnectivityManager.class));
        NetworkInfo network = form.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        submit(form);
        connectivity.setActiveNetworkInfo(network);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick(); // 取消 leaves the form
        main.findViewById(R.id.record_data).performClick();
        RecyclerView list = main.findViewById(R.id.record_recycler_view);
        // Under 已提交 the list is empty and under 未提交 it holds one row, the record just kept.
        filter(main, "状态", "已提交");
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        filter(main, "已提交", "未提交");
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Row 0 is tapped first; then its edit button is tapped through that row's view holder.
        AppHost.click(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit).performClick();
        return AppHost.settle(main, 1000);
    }

    @Test
    public void aKeptRecordIsFoundByStateEditedAndResubmitted() {
        Activity main = UnitJobsTest.openDataCollection();
        Activity record = openKeptRecord(main);
        assertTrue(AppHost.describe(record), record instanceof TemplateActivity);
        AppHost.type(record, 100, "吴十一");
        submit(record);

        // Still one record, now named 吴十一 with flag 1: editing replaced the kept record and
        // uploaded it instead of adding a second one. The form then finishes.
        List<DataFormat> records = RecordDataRepository.getInstance(main).getDataFormatsByUser("u-1");
        assertEquals(1, records.size());
        assertEquals("吴十一", records.get(0).getName());
        assertEquals(1, records.get(0).getUploadflag());
        assertTrue(record.isFinishing());
    }

    @Test
    public void aDeletedRecordLeavesThePhone() {
        Activity main = UnitJobsTest.openDataCollection();
        Activity record = openKeptRecord(main);
        // 删除 asks for confirmation, and its positive button deletes the record.
        UnitJobsTest.withText(record.findViewById(R.id.space), "删除").performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // No records are left for u-1, and the form finishes.
        assertTrue(RecordDataRepository.getInstance(main).getDataFormatsByUser("u-1").isEmpty());
        assertTrue(record.isFinishing());
    }
}
