/*
 * Drives the data-collection screens through Robolectric to bind an existing unit to user u-1,
 * register a new unit for that user, and remove one, and checks each result in the local
 * RecordDataRepository rather than on screen. Each test logs in through AppHost and clicks real
 * views, and calls AppHost.settle after every step before acting on what that step produced. The
 * static helpers walk the dialogs the screens open: the three-level depart list, the picker lists
 * and the top dialog's first RecyclerView. withText searches a view tree for a text view by its
 * exact text.
 */
package com.cj.datacollection.moduel.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.cj.datacollection.AppHost;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.main.activity.CompanyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding, registering and removing the units of the logged-in user, against the stand-in standIn.server. */
@RunWith(RobolectricTestRunner.class)
public class UnitJobsTest {
    @Rule
    public final AppHost.StandInServer standIn = new AppHost.StandInServer();

    /** Logs in as u-1 and opens data collection from the home screen. */
    static Activity openDataCollection() {
        Activity home = AppHost.logIn("13800000001", "123456", 0, 0);
        home.findViewById(R.id.iv_cj).performClick();
        // settle returns an activity, and that is what comes back here instead of home, so callers
        // act on whichever screen is in front after the click.
        return AppHost.settle(home, 1000);
    }

    /** The first text view under root that shows the given text, or null. */
    public static TextView withText(View root, String text) {
        // Matches the whole displayed text exactly, not a part of it; text must not be null, since
        // equals is called on it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child index order, and the first hit wins, so with two matching views
            // the one in the earlier subtree is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps row {@code position} of the list in the dialog on top. */
    static void pickInDialog(Activity activity, int position) {
        // Only the first RecyclerView in the top dialog's window is used; position is the row
        // handed to AppHost.click.
        AppHost.click(AppHost.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class), position);
        AppHost.settle(activity, 1000);
    }

    /** Picks 江苏省公安厅 / 南京市公安局 / 玄武分局 in the depart dialog the bar opened. */
    static void pickDepart(Activity activity) {
        // One dialog and one ListView are held for all three picks, so the loop relies on the same
        // list being refilled with the next level after each click.
        Dialog departs = ShadowDialog.getLatestDialog();
        ListView list = departs.findViewById(R.id.list_view);
        for (int level = 0; level < 3; level++) {
            // Always picks row 0, one level per pass, so three passes walk three levels down;
            // settling between clicks lets the next level load before it is clicked.
            list.performItemClick(list, 0, 0);
            AppHost.settle(activity, 1000);
        }
        departs.findViewById(R.id.confirm_button).performClick();
        AppHost.settle(activity, 500);
    }

    /**
     * Opens the unit screen from the image in the data title bar; callers check what came to the
     * front, because settle returns whatever activity is showing after 2 s.
     */
    static Activity openCompany() {
        Activity main = openDataCollection();
        AppHost.first(main.findViewById(R.id.main_data_title), ImageView.class).performClick();
        return AppHost.settle(main, 2000);
    }

    @Test
    public void aUnitChosenByDepartIndustryAndNameIsBoundToTheUser() {
        Activity company = openCompany();
        // describe(company) is the failure message, so a wrong screen is reported by what is
        // showing.
        assertTrue(AppHost.describe(company), company instanceof CompanyActivity);
        company.findViewById(R.id.sb_depart).performClick();
        AppHost.settle(company, 1000);
        pickDepart(company);
        company.findViewById(R.id.sb_industry_type).performClick();
        AppHost.settle(company, 1000);
        pickInDialog(company, 1); // 机动车修理业: the units of 玄武分局 in it are searched at once
        pickInDialog(company, 0); // 顺达汽修
        company.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle(company, 3000);

        // Read back under industry code repair only, so a unit bound under any other industry
        // would not count toward the single entry.
        List<AppUserUnit> units = RecordDataRepository.getInstance(company).getAppUserUnits("u-1", "repair");
        assertEquals(1, units.size());
        assertEquals("U0002", units.get(0).getUnitCode());
        // Binding also closes the unit screen.
        assertTrue(company.isFinishing());
    }

    @Test
    public void aRegisteredUnitIsBoundToTheUser() {
        Activity company = openCompany();
        // The image in the capture title opens the registration screen, which settle returns.
        AppHost.first(company.findViewById(R.id.capture_title), ImageView.class).performClick();
        Activity register = AppHost.settle(company, 1000);
        register.findViewById(R.id.sb_depart).performClick();
        AppHost.settle(register, 1000);
        pickDepart(register);
        register.findViewById(R.id.sb_industry_type).performClick();
        AppHost.settle(register, 1000);
        pickInDialog(register, 0); // 旅馆业: its data types are asked for at once
        pickInDialog(register, 0); // 旅客登记
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.type(register, R.id.et_unit_name, "和平宾馆");
        AppHost.type(register, R.id.et_unit_person, "钱七");
        AppHost.type(register, R.id.et_unit_phone, "13900000003");
        register.findViewById(R.id.sb_unit_gps).performClick();
        // the map screen (AMap's servers and a location fix: not reached here) answers with the place picked on it
        Intent toMap = shadowOf(register).getNextStartedActivity();
        // LatLonPoint takes latitude first, so 118.795 is the longitude, and it is the value the X
        // assertion below expects.
        PoiItem place = new PoiItem("poi-1", new LatLonPoint(32.061, 118.795), "和平宾馆", "南京市玄武区中山路9号");
        // The result is delivered against the exact intent that was started, so Robolectric
        // matches the request code the screen used.
        shadowOf(register).receiveResult(toMap, Activity.RESULT_OK, new Intent().putExtra("poiItem", place));
        AppHost.settle(register, 200);
        register.findViewById(R.id.btn_register).performClick();
        AppHost.settle(register, 2000);
        // Hands the registration screen's result back to the unit screen, which then does the
        // binding that is checked below.
        AppHost.returnResult(register, company);
        AppHost.settle(company, 3000);

        List<AppUserUnit> units = RecordDataRepository.getInstance(company).getAppUserUnits("u-1", "hotel");
        // Two hotel units: U0001, which u-1 already had, plus the registered one.
        assertEquals(2, units.size());
        // The list order is not relied on: whichever entry is not U0001 is taken as the registered
        // one.
        AppUserUnit registered = units.get(0).getUnitCode().equals("U0001") ? units.get(1) : units.get(0);
        assertEquals("U0003", registered.getUnitCode());
        assertEquals("和平宾馆", registered.getUnit().getCompanyname());
        // X holds the picked place's longitude as text.
        assertEquals("118.795", registered.getUnit().getX());
        assertTrue(company.isFinishing());
    }

    @Test
    public void aRemovedUnitLeavesTheUsersList() {
        Activity main = openDataCollection();
        main.findViewById(R.id.data_collection).performClick();
        AppHost.settle(main, 500);
        AppHost.click(main.findViewById(R.id.industry_recycler_view), 1); // 平安旅馆 under 旅馆业
        AppHost.settle(main, 500);
        // The unit-info dialog's edit button opens a second dialog, whose confirm button does the
        // removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_unit_info_edit).performClick();
        AppHost.settle(main, 500);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        AppHost.settle(main, 2000);

        RecordDataRepository database = RecordDataRepository.getInstance(main);
        // Both lists come back empty, so the removed hotel unit was u-1's only unit, and no
        // industry is left for the user either.
        assertTrue(database.getAppUserUnits("u-1", "hotel").isEmpty());
        assertTrue(database.getDistinctAppIndustries("u-1").isEmpty());
    }
}
