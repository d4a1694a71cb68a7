package com.cj.datacollection.moduel.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A MessageDialog built the way ChangeUserActivity builds its "delete this account" question: the
 * action sits in onCancelDialog, onConfirmDialog only dismisses.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    private final List<String> deleted = new ArrayList<>();
    private BaseDialog dialog;

    @Before
    public void showDeleteQuestion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIDialog.Builder<MessageDialog.Builder> builder = new MessageDialog.Builder(activity);
        dialog = builder.setTitle("提示").
                setMessage("确定要删除此账号所有资料吗？").
                setNegativeText("取消").
                setPositiveText("确定").
                setListener(new DialogLifecycleListener() {
                    @Override
                    public void onConfirmDialog(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelDialog(BaseDialog dialog) {
                        deleted.add("account 7");
                    }
                }).show();
    }

    private TextView button(String text) {
        TextView confirm = dialog.findViewById(R.id.tv_dialog_confirm);
        TextView cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        return text.equals(confirm.getText().toString()) ? confirm : cancel;
    }

    @Test
    public void confirmRunsTheAction() {
        button("确定").performClick();

        assertEquals(1, deleted.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelOnlyCloses() {
        TextView cancel = button("取消");
        assertEquals("取消", cancel.getText().toString());

        cancel.performClick();

        assertTrue(deleted.isEmpty());
        assertFalse(dialog.isShowing());
    }
}
