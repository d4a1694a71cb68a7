/*
 * Pairs one article id and update time with a single news item, taken from MaterialNewsEntity's
 * nested types.
 */
package com.cj.datacollection.moduel.home.entity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MaterialNewsInfoEntity implements Serializable {

    private String articleId;
    private MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean newsItem;
    private String updateTime;

}
