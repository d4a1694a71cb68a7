// Stand-in for searchbox's SearchFragment (com.wyt.searchbox): a dialog with a search field;
// the search key on the keyboard or the 搜索 button hands the keyword to the listener and closes it.
package com.wyt.searchbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.wyt.searchbox.custom.IOnSearchClickListener;

public class SearchFragment extends DialogFragment {
    private IOnSearchClickListener listener;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void setOnSearchClickListener(IOnSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        EditText input = new EditText(inflater.getContext());
        input.setSingleLine();
        input.setHint("搜索");
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            search(input.getText().toString());
            return true;
        });
        Button button = new Button(inflater.getContext());
        button.setText("搜索");
        button.setOnClickListener(v -> search(input.getText().toString()));
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(button);
        return root;
    }

    /**
     * This stub keeps no search history; the library lists past searches under the field and
     * stores each new one.
     */
    private void search(String keyword) {
        if (listener != null) listener.OnSearchClick(keyword.trim());
        dismiss();
    }
}
