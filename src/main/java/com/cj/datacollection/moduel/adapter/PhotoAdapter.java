/*
 * Shows photo paths in a three-column grid, with a checkbox on each cell. Each cell loads its
 * image through ImageRequestBuilder. The checkbox is ticked when the path is in selectedItems. The
 * ButterKnife fields are filled by the base ViewHolder constructor.
 */
package com.cj.datacollection.moduel.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cj.datacollection.R;
import com.cj.datacollection.utils.image.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public final class PhotoAdapter extends MyRecyclerViewAdapter<String> {

    /**
     * This holds the selected paths. It is compared with String equality, so two equal paths count
     * as the same photo.
     */
    private List<String> selectedItems = new ArrayList<>();

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }

    @Override
    @NonNull
    public PhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row gets the same holder type, built on item_photo.
        return new ViewHolder();
    }

    protected PhotoAdapter() {
        super(null);
    }

    final class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        @BindView(R.id.image_view_photo)
        ImageView mImageView;
        @BindView(R.id.check_box_photo)
        CheckBox mCheckBox;

        ViewHolder() {
            super(R.layout.item_photo);
        }

        @Override
        public void onBindView(int position) {
            // getItem is called twice with the same position, once for the image and once for the
            // checkbox state.
            ImageRequestBuilder builder = ImageRequestBuilder.with(getContext());
            builder.load(getItem(position));
            builder.into(mImageView);
            // The checkbox is set on every bind, so recycled cells do not keep another photo's
            // tick.
            mCheckBox.setChecked(selectedItems.contains(getItem(position)));
        }
    }

}
