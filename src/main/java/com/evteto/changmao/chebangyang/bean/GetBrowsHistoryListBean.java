/*
 * Holds one page of browsing history as read from a reply: the outer bean wraps a DataBean with
 * the paging numbers and the row list, and each RootBean is one viewed item. Only delect has a
 * setter; nothing in these classes assigns any other field, so each one holds what a deserializer
 * writes and stays null, or 0 for the ints, when the reply leaves it out.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * One page of the browsing history.
 */
public class GetBrowsHistoryListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Paging numbers and the rows of this page.
     */
    public static class DataBean {

        /**
         * Both numbers default to 0, so a reply without paging reads as page 0 of 0 rather than
         * failing.
         */
        private int currPage;
        private int totalPage;
        /**
         * root is null, not an empty list, when the reply has no rows, so check it before
         * iterating.
         */
        private List<RootBean> root;

        public int getCurrPage() {
            return currPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<RootBean> getRoot() {
            return root;
        }

        /**
         * One viewed item. goodsType is "1", "4", "5", "7" or "8" and picks the detail screen;
         * delect is its check state in delete mode.
         */
        public static class RootBean {

            private String browseId;
            private String goodsId;
            private String goodsType;
            private String businessScopeId;
            private String goodsName;
            private String goodsPrice;
            private String needIntegral;
            private String goodsThums;
            private String createTime;
            /**
             * delect starts false on every parsed row and changes only through setDelect, so
             * clearing a check needs an explicit setDelect(false).
             */
            private boolean delect;

            public String getBrowseId() {
                return browseId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getBusinessScopeId() {
                return businessScopeId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getNeedIntegral() {
                return needIntegral;
            }

            public String getGoodsThums() {
                return goodsThums;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean isDelect() {
                return delect;
            }

            public void setDelect(boolean delect) {
                this.delect = delect;
            }
        }
    }
}
