/*
 * View callback that receives the list of record items to display.
 */
package com.cj.datacollection.moduel.template.view;

import com.cj.datacollection.moduel.main.entity.RecordItemData;

import java.util.List;

public interface RecordView {
    void showRecords(List<RecordItemData> lists);
}
