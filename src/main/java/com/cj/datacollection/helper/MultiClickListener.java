/*
 * Click listener that can be attached to several target views at once.
 */
package com.cj.datacollection.helper;

import android.view.View;

public interface MultiClickListener extends View.OnClickListener {

    void setClickTargets(View... targets);
}
