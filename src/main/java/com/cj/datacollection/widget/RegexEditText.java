/*
 * An edit text that accepts an edit only when the whole text it would produce matches a regular
 * expression. The view is its own input filter, added once to the filter chain when the expression
 * is set.
 */
package com.cj.datacollection.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * description: 按正则过滤输入的EditText，输入后的整段文字不符合正则时拒绝这次输入，删除不受限制
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    private Pattern pattern;

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInputRegex(String regex) {
        // A new expression replaces the old one; the filter already in the chain then uses it.
        pattern = Pattern.compile(regex);
        InputFilter[] filters = getFilters();
        // Repeated calls must not add this filter twice.
        for (InputFilter filter : filters) {
            if (filter == this) {
                return;
            }
        }
        // Existing filters stay in place; this one is appended last.
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = this;
        setFilters(filters);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Without an expression every edit passes; an empty replacement is a deletion and always
        // passes.
        if (pattern == null || start == end) {
            return null;
        }
        // Builds the text as it would be after the edit: for dest "12", dstart = dend = 2 and
        // source "a", the result is "12a".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Null keeps the edit as typed; an empty string drops the inserted text.
        return pattern.matcher(result).matches() ? null : "";
    }
}
