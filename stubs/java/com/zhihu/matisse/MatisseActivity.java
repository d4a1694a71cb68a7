// Stand-in for Matisse's picker screen (com.zhihu.matisse): a grid of the image files in the
// app's external Pictures folder. A tap picks a file (a filter may refuse it with a message) or drops it
// again, shown faded while picked; once maxSelectable files are picked their paths are returned.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists only the image files in the app's external Pictures folder, newest first, where Matisse
 * queries MediaStore across all albums; it has no album switcher, preview or Apply button, and the
 * result goes back as soon as maxSelectable files are picked, while Matisse waits for an Apply
 * tap.
 */
public class MatisseActivity extends Activity {
    private final List<Item> items = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private SelectionCreator spec;
    private ItemAdapter adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionCreator.current;
        if (spec != null && spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        if (spec == null) {
            finish();
            return;
        }
        setRequestedOrientation(spec.orientation);
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = folder != null ? folder.listFiles() : null;
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                MimeType type = MimeType.ofFile(file.getName());
                if (file.isFile() && type != null && spec.mimeTypes.contains(type)) items.add(new Item(type, file));
            }
        }
        cellSize = spec.gridExpectedSize > 0 ? spec.gridExpectedSize : (int) (120 * getResources().getDisplayMetrics().density);
        GridView grid = new GridView(this);
        grid.setColumnWidth(cellSize);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(adapter = new ItemAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> onItemPicked(items.get(position)));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        FrameLayout root = new FrameLayout(this);
        root.addView(grid);
        root.addView(empty);
        grid.setEmptyView(empty);
        setContentView(root);
    }

    private void onItemPicked(Item item) {
        if (selected.remove(item.path)) {
            adapter.notifyDataSetChanged();
            return;
        }
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.appliesTo(item) ? filter.filter(this, item) : null;
            if (cause != null) {
                Toast.makeText(this, cause.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        selected.add(item.path);
        adapter.notifyDataSetChanged();
        if (selected.size() >= spec.maxSelectable) {
            // Only the path list is returned here, whereas Matisse also puts the picked content
            // Uris in the result Intent under its selection extra.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, selected));
            finish();
        }
    }

    private class ItemAdapter extends ArrayAdapter<Item> {
        ItemAdapter() {
            super(MatisseActivity.this, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            }
            Item item = items.get(position);
            int resize = (int) (cellSize * spec.thumbnailScale);
            ColorDrawable placeholder = new ColorDrawable(Color.DKGRAY);
            if (item.mimeType == MimeType.GIF) {
                spec.imageEngine.loadGifThumbnail(MatisseActivity.this, resize, placeholder, image, item.getContentUri());
            } else {
                spec.imageEngine.loadThumbnail(MatisseActivity.this, resize, placeholder, image, item.getContentUri());
            }
            image.setAlpha(selected.contains(item.path) ? 0.4f : 1f);
            return image;
        }
    }
}
