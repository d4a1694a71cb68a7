/*
 * A horizontal search bar of a leading icon, a single-line input and an optional map action. The
 * bar is the input's text watcher and forwards each of the three callbacks to one listener,
 * passing only the text. The icon and map action hand their clicks to listeners set later, and the
 * map action stays hidden until its listener is set.
 */
package com.cj.datacollection.widget.SearchView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * description: 单位名称搜索栏：返回图标、输入框和“地图”搜索按钮
 */
public class SearchView extends LinearLayout implements TextWatcher {

    private final ImageView backView;
    private final TextView mapView;
    /**
     * May be null; each text callback checks it before forwarding.
     */
    private OnInputTextChangeListener inputTextChangeListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10 dp converted to pixels for the current screen, also reused as the map action's
        // padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);

        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_menu_search);
        addView(backView);

        EditText inputView = new EditText(context);
        inputView.setSingleLine();
        inputView.setHint("请输入单位名称");
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Registered before any text is set, so every change from here on reaches the forwarding
        // callbacks.
        inputView.addTextChangedListener(this);
        // Zero width with weight 1 lets the input take all the space the icon and map action
        // leave.
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mapView = new TextView(context);
        mapView.setText("地图");
        mapView.setTextColor(Color.parseColor("#377999"));
        mapView.setPadding(padding, padding, 0, padding);
        // Gone takes no space, so the input stretches to the end until a map listener shows it.
        mapView.setVisibility(GONE);
        addView(mapView);
    }

    public void setOnInputTextChangeListener(OnInputTextChangeListener listener) {
        this.inputTextChangeListener = listener;
    }

    public void setOnSearchBackIconClickListener(OnSearchBackIconClickListener listener) {
        // The listener must not be null: the method reference reads it at once.
        backView.setOnClickListener(listener::onClick);
    }

    /**
     * The map button shows only once a listener is set.
     */
    public void setOnMapSearchActionListener(OnMapSearchActionListener listener) {
        mapView.setOnClickListener(v -> listener.onMapSearchAction());
        mapView.setVisibility(VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (inputTextChangeListener != null) {
            inputTextChangeListener.beforeTextChanged(s);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (inputTextChangeListener != null) {
            inputTextChangeListener.onTextChanged(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (inputTextChangeListener != null) {
            inputTextChangeListener.afterTextChanged(s);
        }
    }

    /**
     * Receives the text only; the positions and counts from the watcher are dropped.
     */
    public interface OnInputTextChangeListener {
        void onTextChanged(CharSequence text);

        void beforeTextChanged(CharSequence text);

        void afterTextChanged(Editable text);
    }

    public interface OnSearchBackIconClickListener {
        void onClick(View view);
    }

    public interface OnMapSearchActionListener {
        void onMapSearchAction();
    }
}
