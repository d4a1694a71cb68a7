/*
 * Wires CompanyActivity's fields to views found by id under a root view. Utils fails at once when
 * a required id is missing or the view has the wrong type. Taps on the organisation, industry,
 * unit-name and confirm views go to onViewClicked through DebouncingOnClickListener, which
 * suppresses rapid repeat clicks. Those four views are kept so unbind can detach their listeners.
 * unbind nulls every bound field and then marks the binding as cleared.
 */
package com.cj.datacollection.moduel.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.SearchView.SearchView;
import com.cj.datacollection.widget.SettingBar;
import com.hjq.bar.TitleBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class CompanyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private CompanyActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View viewSbDepart;
    private View viewSbIndustryType;
    private View viewBtnConfirm;
    private View viewSbUnitName;

    @UiThread
    public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
        this.target = target;

        View view;
        target.captureTitle = Utils.findRequiredViewAsType(source, R.id.capture_title, "field 'captureTitle'", TitleBar.class);
        // Looked up once as a plain View, then cast for the field and reused for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.sb_depart, "field 'sbDepart' and method 'onViewClicked'");
        target.sbDepart = Utils.castView(view, R.id.sb_depart, "field 'sbDepart'", SettingBar.class);
        viewSbDepart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click goes to the same method, which switches on the view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_industry_type, "field 'sbIndustryType' and method 'onViewClicked'");
        target.sbIndustryType = Utils.castView(view, R.id.sb_industry_type, "field 'sbIndustryType'", SettingBar.class);
        viewSbIndustryType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The unit code bar gets no listener; it is display-only here, as is the address bar
        // below.
        target.sbUnitCode = Utils.findRequiredViewAsType(source, R.id.sb_unit_code, "field 'sbUnitCode'", SettingBar.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", FancyButton.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_unit_name, "field 'sbUnitName' and method 'onViewClicked'");
        target.sbUnitName = Utils.castView(view, R.id.sb_unit_name, "field 'sbUnitName'", SettingBar.class);
        viewSbUnitName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sbUnitAddress = Utils.findRequiredViewAsType(source, R.id.sb_unit_address, "field 'sbUnitAddress'", SettingBar.class);
        target.registerForm = Utils.findRequiredViewAsType(source, R.id.register_form, "field 'registerForm'", ScrollView.class);
        target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.querylinearlayout = Utils.findRequiredViewAsType(source, R.id.querylinearlayout, "field 'querylinearlayout'", LinearLayout.class);
        // Fully qualified to name the app's own SearchView class.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", com.cj.datacollection.widget.SearchView.SearchView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.captureTitle = null;
        target.sbDepart = null;
        target.sbIndustryType = null;
        target.sbUnitCode = null;
        target.btnConfirm = null;
        target.sbUnitName = null;
        target.sbUnitAddress = null;
        target.registerForm = null;
        target.linearlayout = null;
        target.recyclerview = null;
        target.querylinearlayout = null;
        target.searchView = null;
        target.bottomLayout = null;

        // Removing the listeners stops these views from keeping the activity reachable after
        // unbind.
        viewSbDepart.setOnClickListener(null);
        viewSbDepart = null;
        viewSbIndustryType.setOnClickListener(null);
        viewSbIndustryType = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewSbUnitName.setOnClickListener(null);
        viewSbUnitName = null;
    }
}
