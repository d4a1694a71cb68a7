/*
 * Loads one page of public news and flattens it into MaterialNewsInfoEntity rows for the view. A
 * failed request, a response reporting failure, missing data or a zero item count only hides the
 * refresh indicator.
 */
package com.cj.datacollection.moduel.account.presenter;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.moduel.view2.MaterialNewsView;
import com.cj.datacollection.moduel.home.entity.MaterialNewsEntity;
import com.cj.datacollection.moduel.home.entity.MaterialNewsInfoEntity;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class MaterialNewsPresenter extends BasePresenter<MaterialNewsView> {


    public MaterialNewsPresenter(BaseAct act) {
    }

    public void loadNews(int pageIndex, int pageSize) {
        // pageIndex and pageSize are forwarded unchanged to the request.
        ApiClient.getPublicNews(pageIndex, pageSize, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().hideRefresh();
            }

            @Override
            public void onSuccess(Object result) {
                LogUtils2.log(result.toString());
                MaterialNewsEntity materialNewsEntity = JSON.parseObject(result.toString(), MaterialNewsEntity.class);
                if (!materialNewsEntity.getSuccess() || materialNewsEntity.getData() == null || materialNewsEntity.getData().getItemCount() <= 0) {
                    getView().hideRefresh();
                    return;
                }
                List<MaterialNewsInfoEntity> list = new ArrayList<>();
                for (int i = 0; i < materialNewsEntity.getData().getItems().size(); i++) {
                    MaterialNewsEntity.DataBean.ItemsBean itemsBean = materialNewsEntity.getData().getItems().get(i);

                    // Each news item becomes its own entity that copies the parent entry's
                    // articleId and updateTime. For example, an entry with 3 news items yields 3
                    // entities sharing one articleId.
                    for (int j = 0; j < itemsBean.getContent().getNewsItem().size(); j++) {

                        MaterialNewsInfoEntity infoEntity = new MaterialNewsInfoEntity();
                        infoEntity.setArticleId(itemsBean.getArticleId());
                        infoEntity.setUpdateTime(itemsBean.getUpdateTime());

                        MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean newsItemBean = itemsBean.getContent().getNewsItem().get(j);
                        infoEntity.setNewsItem(newsItemBean);

                        list.add(infoEntity);
                    }

                }

                // On success the refresh indicator is not hidden here.
                getView().showMaterialNews(list);
            }
        });
    }


}
