/*
 * Callback contract for reacting to a selection within a menu row.
 */
package com.cj.datacollection.moduel.adapter;

import android.view.View;

public interface MenuAdapter {
    void onMenuSelected(View position, int rowPosition, int value);
}
