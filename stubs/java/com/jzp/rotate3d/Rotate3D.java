// Stand-in for Rotate3D (com.jzp.rotate3d): flips a parent view about its vertical axis
// between two children, the positive one (shown first) and the negative one. isOpen() is true while the
// negative one is shown; the switch happens at once and the flip is drawn by an animation.
package com.jzp.rotate3d;

import android.content.Context;
import android.view.View;

public class Rotate3D {
    private final View parentView;
    private final View positiveView;
    private final View negativeView;
    private boolean open;

    private Rotate3D(Builder builder) {
        parentView = builder.parentView;
        positiveView = builder.positiveView;
        negativeView = builder.negativeView;
        positiveView.setVisibility(View.VISIBLE);
        negativeView.setVisibility(View.GONE);
    }

    public void transform() {
        open = !open;
        positiveView.setVisibility(open ? View.GONE : View.VISIBLE);
        negativeView.setVisibility(open ? View.VISIBLE : View.GONE);
        parentView.setCameraDistance(8000 * parentView.getResources().getDisplayMetrics().density);
        parentView.setRotationY(open ? -90 : 90);
        parentView.animate().rotationY(0).setDuration(300).start();
    }

    public boolean isOpen() {
        return open;
    }

    public static class Builder {
        private View parentView;
        private View positiveView;
        private View negativeView;

        public Builder(Context context) {
        }

        public Builder bindParentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder bindPositiveView(View positiveView) {
            this.positiveView = positiveView;
            return this;
        }

        public Builder bindNegativeView(View negativeView) {
            this.negativeView = negativeView;
            return this;
        }

        public Rotate3D create() {
            return new Rotate3D(this);
        }
    }
}
