/*
 * Callbacks OperatorRulePresenter uses to show a non-empty rule list, or a message when there are
 * no rules or no permission.
 */
package com.cj.datacollection.moduel.view;

import com.cj.datacollection.moduel.device.entity.RuleData;

import java.util.List;

public interface RuleView {
    void showRules(List<RuleData> data);
    void showRuleError(String data);
}
