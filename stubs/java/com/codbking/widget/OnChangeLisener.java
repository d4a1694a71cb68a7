// Stand-in for PickTime's OnChangeLisener (com.codbking.widget): each date turned to in the dialog.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {

    void onChanged(Date date);
}
