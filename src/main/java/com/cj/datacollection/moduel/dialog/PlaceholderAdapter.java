/*
 * MyAdapter subclass whose sole constructor passes null to its superclass constructor.
 */
package com.cj.datacollection.moduel.dialog;

import com.cj.datacollection.moduel.adapter.MyAdapter;

final class PlaceholderAdapter extends MyAdapter<Object>
{
    protected PlaceholderAdapter() {
        super(null);
    }
}
