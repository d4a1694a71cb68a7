/*
 * Callbacks for a home screen, mostly paired as failure and data. The work-order results and the
 * data formats each arrive together with the same kind of HomeData list. News items and a summary
 * text each have their own failure callback.
 */
package com.cj.datacollection.moduel.view2;

import com.cj.datacollection.moduel.device.entity.WorkOrderData;
import com.cj.datacollection.moduel.home.entity.HomeData;
import com.cj.datacollection.moduel.home.entity.MaterialNewsEntity;
import com.cj.datacollection.moduel.main.entity.DataFormat;

import java.util.List;

/**
 * description: 首页：工单或本地记录、新闻轮播和平台概况
 */
public interface HomeView {

    void showListError(String message);

    void showHomeData(List<WorkOrderData.ObjBean.ResultsBean> resultsBeans, List<HomeData> homeData);

    void showDataFormats(List<DataFormat> dataFormat, List<HomeData> homeData);

    void showNewsError();

    void showNews(List<MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean> newsBeans);

    void onSummaryFailed();

    void showSummary(String summary);
}
