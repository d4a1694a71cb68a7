/*
 * Holds a nested, serializable object tree for a response that carries a message, a success flag
 * and a data block. The data block has two counts and a list of items, and each item has an
 * article id, an update time and content whose newsItem list holds the per-article fields.
 * Lombok's @Data generates accessors, equals, hashCode and toString at every level.
 */
package com.cj.datacollection.moduel.home.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MaterialNewsEntity implements Serializable {

    private String msg;
    private DataBean data;
    private Boolean success;

    @Data
    public static class DataBean implements Serializable {

        private Integer totalCount;
        private Integer itemCount;
        private List<ItemsBean> items;

        @Data
        public static class ItemsBean implements Serializable {

            private String articleId;
            private ContentBean content;
            private String updateTime;

            @Data
            public static class ContentBean implements Serializable {

                private List<NewsItemBean> newsItem;

                @Data
                public static class NewsItemBean implements Serializable {

                    private String title;
                    private String author;
                    private String digest;
                    /**
                     * Typed as Object, so any value is accepted here, unlike the string fields
                     * around it.
                     */
                    private Object content;
                    private String contentSourceUrl;
                    private String thumbMediaId;
                    private Integer showCoverPic;
                    private Integer needOpenComment;
                    private Integer onlyFansCanComment;
                    private String thumbUrl;
                    private String url;
                    private Boolean isDeleted;
                }
            }
        }
    }
}
