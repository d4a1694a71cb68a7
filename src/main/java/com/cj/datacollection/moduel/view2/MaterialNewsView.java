/*
 * Callbacks for a news list: the news entries to show and the end of a refresh.
 */
package com.cj.datacollection.moduel.view2;

import com.cj.datacollection.moduel.home.entity.MaterialNewsInfoEntity;

import java.util.List;

/**
 * description: 新闻列表界面
 */
public interface MaterialNewsView {

    void hideRefresh();

    void showMaterialNews(List<MaterialNewsInfoEntity> list);
}
