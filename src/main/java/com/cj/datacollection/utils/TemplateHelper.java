/*
 * Writes downloaded template data into the local repository, removing old rows before inserting
 * new ones. bindTemplates replaces the template types for the current user and the given industry
 * list, and saveTemplateResults stores each template with its detail rows.
 */
package com.cj.datacollection.utils;

import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.main.entity.TemplateResult;
import com.cj.datacollection.moduel.main.entity.TemplateT;
import com.cj.datacollection.moduel.main.entity.TemplateTypeEntity;

import java.util.List;

public class TemplateHelper {
    public static void bindTemplates(RecordDataRepository recordDataRepository, List<TemplateTypeEntity> recordTypes,
                                     String pkZtInfoList) {
        // Needs AppSession.currentUser set; deleting first keeps repeated syncs from duplicating
        // type rows.
        recordDataRepository.deleteTemplateTypesByIndustry(AppSession.currentUser.getId(), pkZtInfoList);
        recordDataRepository.insertTemplateTypes(recordTypes);
    }

    /**
     * 保存模版列表及明细
     *
     * @param recordDataRepository 模版数据库操作对像
     * @param templateResults      templateResult列表
     * @return 最后一个模版的pkTemplate
     */
    public static String saveTemplateResults(RecordDataRepository recordDataRepository,
                                             List<TemplateResult> templateResults) {
        String pkTemplate = "";
        for (int i = 0; i < templateResults.size(); i++) {
            TemplateT templateT = templateResults.get(i).getTemplateT();
            pkTemplate = templateT.getPkTemplate();

            // Only the first result's key triggers removal of existing template and detail rows,
            // and an empty key skips removal; later results are inserted without deleting. An
            // empty list returns "", otherwise the last template's key is returned.
            if (i == 0 && !StringUtils.isEmpty(pkTemplate)) {
                recordDataRepository.deleteTemplateTsByPk(pkTemplate);  // 仅删除一次
                recordDataRepository.deleteTemplateBListsByPk(pkTemplate);
            }
            recordDataRepository.insertTemplateT(templateT);
            recordDataRepository.insertTemplateBLists(templateResults.get(i).getTemplateBList());
        }
        return pkTemplate;
    }

}
