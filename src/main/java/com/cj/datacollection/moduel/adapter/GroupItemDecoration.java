/*
 * Draws a header drawable above rows of a grouped RecyclerView, picking it by whether the row is a
 * group title, a first child or a later child. getItemOffsets runs first: it reserves space above
 * the row equal to the drawable's height and stores the drawable on the row view as a tag. onDraw
 * then reads that tag for each visible child and paints the drawable into the reserved gap.
 */
package com.cj.datacollection.moduel.adapter;

import com.cj.datacollection.R;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private boolean includeFirstItem;
    private Drawable groupTitleDrawable;
    private Drawable firstChildDrawable;
    private Drawable notFirstChildDrawable;
    private GroupRecyclerAdapter groupAdapter;
    /**
     * Reused for every child in onDraw, so drawing allocates no new Rect.
     */
    private Rect decoratedBounds = new Rect();

    @Nullable
    private Drawable getDrawableForItem(int pos) {
        // groupAdapter must already be set by getItemOffsets; item types outside the three cases
        // get no drawable.
        GroupRecyclerAdapter.ItemType itemType = groupAdapter.getItemType(pos);
        switch (itemType){
            case GROUP_TITLE:
                return groupTitleDrawable;

            case FIRST_CHILD:
                return firstChildDrawable;

            case NOT_FIRST_CHILD:
                return notFirstChildDrawable;

            default:
                return null;
        }

    }

    @Override
    public void getItemOffsets(Rect ret, View v, RecyclerView parent, RecyclerView.State state) {
        int pos = ((RecyclerView.LayoutParams)v.getLayoutParams()).getViewLayoutPosition();
        // When includeFirstItem is false, the row at layout position 0 gets no offset and its tag
        // is cleared.
        if(!includeFirstItem && pos==0){
            v.setTag(R.id.item_decoration_tag, null);
            return;
        }

        // The list's adapter must be a GroupRecyclerAdapter, or this cast throws
        // ClassCastException.
        groupAdapter = (GroupRecyclerAdapter) parent.getAdapter();
        Drawable itemDrawable = getDrawableForItem(pos);
        if (itemDrawable != null) {
            ret.top = itemDrawable.getIntrinsicHeight();
        }

        // Storing null here as well clears any drawable left from an earlier bind of a recycled
        // view.
        v.setTag(R.id.item_decoration_tag, itemDrawable);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(parent.getLayoutManager()==null ) {
            return;
        }

        c.save();
        int left;
        int right;
        if(parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        int childCount = parent.getChildCount();

        for(int i = 0; i<childCount; ++i) {
            View child = parent.getChildAt(i);
            int childBottom = 0;

            parent.getDecoratedBoundsWithMargins(child, decoratedBounds);
            // The decorated bounds include the reserved top offset, so drawing starts at the top
            // of the gap; e.g. a top of 100 and a 24px drawable fill 100 to 124. Adding
            // translationY keeps the header moving with animated rows.
            childBottom = decoratedBounds.top + Math.round(child.getTranslationY());
            Object tag = child.getTag(R.id.item_decoration_tag);
            if(tag!=null && tag instanceof Drawable) {
                Drawable decorationDrawable = (Drawable) tag;
                decorationDrawable.setBounds(left, childBottom, right, childBottom + decorationDrawable.getIntrinsicHeight());
                decorationDrawable.draw(c);
            }
        }

        c.restore();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
