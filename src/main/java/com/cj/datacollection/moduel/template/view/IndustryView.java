/*
 * View callbacks for a list of BaseNode tree items, or an error message.
 */
package com.cj.datacollection.moduel.template.view;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public interface IndustryView {
    void showItems(List<BaseNode> items);

    void showError(String message);
}
