/*
 * Checks that a RegexEditText taken from a SettingEditText row, once given a pattern, keeps out
 * typed text that would not match it while still letting a deletion leave text that does not
 * match.
 */
package com.cj.datacollection.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Editable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegexEditTextTest {

    /**
     * The template form's int field, built as TemplateActivity builds it.
     */
    @Test
    public void refusesInputOutsideItsPatternButAllowsDeleting() {
        SettingEditText row = new SettingEditText(RuntimeEnvironment.getApplication());
        RegexEditText editText = (RegexEditText) row.getRightView();
        editText.setInputRegex("[1-9]\\d*");
        Editable text = editText.getText();

        // A lone 0 cannot begin a match of [1-9]\d*, so the test expects the append to be refused
        // and the row to stay empty.
        text.append("0");
        assertEquals("", row.getRightText().toString());
        text.append("2");
        text.append("05");
        text.append("x");
        assertEquals("205", row.getRightText().toString());

        // Removing the leading 2 leaves 05, which the pattern would reject, yet the test expects
        // the deletion to stand.
        text.delete(0, 1);
        assertEquals("05", row.getRightText().toString());
    }
}
