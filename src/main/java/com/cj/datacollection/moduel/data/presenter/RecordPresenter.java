/*
 * Turns one page of locally stored DataFormat records into RecordItemData rows for a RecordView.
 * loadRecords searches the repository by the current user and the given filters, skips records
 * without a template key, copies the display fields, and builds a text summary from the record's
 * own properties using that template's field definitions. The view gets the rows synchronously, in
 * search order.
 */
package com.cj.datacollection.moduel.data.presenter;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.moduel.main.entity.RecordItemData;
import com.cj.datacollection.moduel.main.entity.TemplateBList;
import com.cj.datacollection.moduel.template.view.RecordView;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordPresenter extends BasePresenter<RecordView> {
    private RecordDataRepository database;

    public RecordPresenter(BaseFrag frag) {
        database = RecordDataRepository.getInstance(frag.getContext());
    }

    public void loadRecords(String industry, String dataType, String unit, String equipType, int currentPage, int pageSize) {
        // The filters and paging values go to the repository unchanged; AppSession.currentUser
        // must be non-null because getId is called on it.
        List<DataFormat> formats = database.searchDataFormats(AppSession.currentUser.getId(), industry, dataType, unit, equipType, currentPage, pageSize);

        List<RecordItemData> itemDatas = new ArrayList<>();

        for (int i = 0; i < formats.size(); i++) {
            DataFormat format = formats.get(i);

            // A record without a template key cannot be matched to field definitions and is left
            // out, so a page can show fewer rows than pageSize.
            if (StringUtils.isEmpty(format.getCaijitemplatepk())) {
                continue;
            }

            // Turning the record into JSON and parsing it back gives a map of its properties by
            // JSON name, which is then compared with each template field's camel-case name.
            Map dataMap = (Map) JSON.parse(JSON.toJSONString(format));
            RecordItemData itemData = new RecordItemData();
            itemData.setUploadState(format.getUploadflag());
            itemData.setUploadTime(DateUtils.format(format.getUploadtime()));
            itemData.setIndustryName(format.getCaijiindustryname());
            itemData.setDataType(format.getCaijidatatypename());
            itemData.setUnitName(format.getCaijiunitname());
            itemData.setId(format.getId());
            itemData.setTemplateId(format.getCaijitemplatepk());
            itemData.setEquipId(format.getCaijiequippk());
            // The template's field definitions are looked up separately for each record.
            List<TemplateBList> templateResults = database.getTemplateBListsByPk(format.getCaijitemplatepk());

            String data = "";
            // Each property is tested against every template entry. A match needs equal names and
            // isList "1", and a null or empty value adds nothing. For example, property temp with
            // value 21 and a matching entry whose showName is Temperature adds "Temperature:21"
            // and a newline. Lines follow the map's iteration order, not the template's.
            for (Map.Entry entry : (Set<Map.Entry>) dataMap.entrySet()) {
                for (TemplateBList templateResult : templateResults) {
                    // skip large-object columns and keep scanning this field's other template entries
                    if (com.blankj.utilcode.util.StringUtils.equals(templateResult.getDataType(), "CLOB") ||
                            com.blankj.utilcode.util.StringUtils.equals(templateResult.getDataType(), "BLOB")) {
                        continue;
                    }
                    if (((String) entry.getKey()).equals(templateResult.getFieldNameCamel()) && templateResult.getIsList().equals("1")) {
                        if (entry.getValue() != null && !entry.getValue().equals("")) {
                            data += templateResult.getShowName() + ":" + entry.getValue() + "\n";
                        }
                    }
                }
            }

            // If nothing matched, data is the empty string and the row is still added.
            itemData.setData(data);
            itemDatas.add(itemData);
        }
        getView().showRecords(itemDatas);
    }
}
