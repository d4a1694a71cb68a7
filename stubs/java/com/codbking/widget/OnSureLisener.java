// Stand-in for PickTime's OnSureLisener (com.codbking.widget): the date confirmed in the dialog.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {

    void onSure(Date date);
}
