/*
 * Connects SettingActivity's layout to its fields and its click handler. The constructor looks up
 * each required view by id, stores the five SettingBar rows in the activity's fields and attaches
 * a debounced click listener to ten rows, each forwarding to onViewClicked. The clicked rows are
 * also kept here so that unbind can detach their listeners later. unbind clears the activity's
 * fields and those listeners and may run only once; a second call throws IllegalStateException.
 */
package com.cj.datacollection.moduel.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.SettingBar;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private SettingActivity target;

    /**
     * Each of these holds a clickable row so unbind can remove its listener; privacyView holds the
     * sb_setting_agreement row and privacyPolicyView the sb_setting_privacy row.
     */
    private View updateView;
    private View updatePwdView;
    private View changeUserView;
    private View logoutView;
    private View newsView;
    private View softwareView;
    private View aboutView;
    private View privacyView;
    private View privacyPolicyView;
    private View deleteUserView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.sb_setting_update, "field 'sbSettingUpdate' and method 'onViewClicked'");
        // castView checks that the row really is a SettingBar before it is stored in the activity.
        target.sbSettingUpdate = Utils.castView(view, R.id.sb_setting_update, "field 'sbSettingUpdate'", SettingBar.class);
        updateView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first, so one tap cannot open a screen or dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The name, phone and web-name rows only display values and get no listener.
        target.sbSettingName = Utils.findRequiredViewAsType(source, R.id.sb_setting_name, "field 'sbSettingName'", SettingBar.class);
        target.sbSettingPhone = Utils.findRequiredViewAsType(source, R.id.sb_setting_phone, "field 'sbSettingPhone'", SettingBar.class);
        target.sbSettingWebName = Utils.findRequiredViewAsType(source, R.id.sb_setting_web_name, "field 'sbSettingWebName'", SettingBar.class);
        view = Utils.findRequiredView(source, R.id.sb_setting_update_pwd, "field 'sbSettingUpdatePwd' and method 'onViewClicked'");
        target.sbSettingUpdatePwd = Utils.castView(view, R.id.sb_setting_update_pwd, "field 'sbSettingUpdatePwd'", SettingBar.class);
        updatePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The rows from here on are click-only; only their View is kept, for use by unbind.
        view = Utils.findRequiredView(source, R.id.sb_setting_change, "method 'onViewClicked'");
        changeUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sb_setting_exit, "method 'onViewClicked'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sb_setting_news, "method 'onViewClicked'");
        newsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sb_setting_software, "method 'onViewClicked'");
        softwareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sb_setting_about, "method 'onViewClicked'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sb_setting_agreement, "method 'onViewClicked'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sb_setting_privacy, "method 'onViewClicked'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sb_setting_delete, "method 'onViewClicked'");
        deleteUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind fail with
        // the exception instead of touching cleared views.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields stops it from reaching these views after unbinding.
        target.sbSettingUpdate = null;
        target.sbSettingName = null;
        target.sbSettingPhone = null;
        target.sbSettingWebName = null;
        target.sbSettingUpdatePwd = null;

        // Each listener is removed before the reference is dropped, so the rows no longer call
        // into the activity.
        updateView.setOnClickListener(null);
        updateView = null;

        updatePwdView.setOnClickListener(null);
        updatePwdView = null;

        changeUserView.setOnClickListener(null);
        changeUserView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;

        newsView.setOnClickListener(null);
        newsView = null;

        softwareView.setOnClickListener(null);
        softwareView = null;

        aboutView.setOnClickListener(null);
        aboutView = null;

        privacyView.setOnClickListener(null);
        privacyView = null;

        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;

        deleteUserView.setOnClickListener(null);
        deleteUserView = null;
    }
}
