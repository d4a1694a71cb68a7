// Stand-in for PickTime's DatePickDialog (com.codbking.widget): a dialog with the title, the
// chosen date in the message format, wheels for year, month, day (and hour, minute for TYPE_YMDHM) and
// 取消/确定; 确定 hands the date to the OnSureLisener. Without a start date it starts at today.
package com.codbking.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog extends AlertDialog {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final Calendar calendar = Calendar.getInstance();
    private int yearLimit = 10;
    private DateType type = DateType.TYPE_YMD;
    private String messageFormat = "yyyy-MM-dd";
    private OnChangeLisener changeListener;
    private OnSureLisener sureListener;
    private NumberPicker dayWheel;

    public DatePickDialog(Context context) {
        super(context);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (sureListener != null) sureListener.onSure(calendar.getTime());
        });
    }

    public void setStartDate(Date date) {
        if (date != null) calendar.setTime(date);
    }

    /** How many years before and after the start date can be picked. */
    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener listener) {
        this.changeListener = listener;
    }

    public void setOnSureLisener(OnSureLisener listener) {
        this.sureListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The date handed on is no finer than the wheels shown.
        if (type == DateType.TYPE_YMD) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int year = calendar.get(Calendar.YEAR);
        int[][] ranges = {{year - yearLimit, year + yearLimit}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < (type == DateType.TYPE_YMDHM ? 5 : 3); i++) {
            int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(getContext());
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(calendar.get(field) + (field == Calendar.MONTH ? 1 : 0));
            wheel.setOnValueChangedListener((picker, oldValue, value) -> turned(field, value));
            if (field == Calendar.DAY_OF_MONTH) dayWheel = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setView(row);
        showDate();
        super.onCreate(savedInstanceState);
    }

    private void turned(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // The day stays within the new month: 31 March turned to February becomes its last day.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(field, field == Calendar.MONTH ? value - 1 : value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(field, value);
        }
        showDate();
        if (changeListener != null) changeListener.onChanged(calendar.getTime());
    }

    private void showDate() {
        dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        setMessage(new SimpleDateFormat(messageFormat, Locale.getDefault()).format(calendar.getTime()));
    }
}
