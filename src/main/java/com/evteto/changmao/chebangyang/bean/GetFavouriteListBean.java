/*
 * Holds one page of favourites: the outer bean wraps a DataBean with the paging numbers and rows,
 * and each RootBean is one favourite with its target, shop and price fields as text. Two fields,
 * showCheck and select, hold edit-mode state on the row itself and have setters; every other field
 * is only read.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * One page of the user's favourite shops or goods.
 */
public class GetFavouriteListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Paging numbers and the rows of this page.
     */
    public static class DataBean {

        private int currPage;
        private int totalPage;
        /**
         * root is null rather than empty when the reply carries no rows.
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
         * One favourite. showCheck and select are its check box state in edit mode.
         */
        public static class RootBean {

            private String favoriteId;
            private String favoriteType;
            private String favoriteName;
            private String favoriteImg;
            private String targetId;
            private String targetType;
            private String shopId;
            private String shopAddress;
            private String goodsId;
            /**
             * shopPrice is text, so any total over the chosen rows needs each value parsed first.
             */
            private String shopPrice;
            private String businessScopeId;
            /**
             * showCheck and select are independent: after setShowCheck(true) every row still has
             * select false until setSelect(true) is called on it, and hiding the boxes leaves
             * select as it was unless it is reset as well.
             */
            private boolean showCheck;
            private boolean select;

            public String getFavoriteId() {
                return favoriteId;
            }

            public String getFavoriteType() {
                return favoriteType;
            }

            public String getFavoriteName() {
                return favoriteName;
            }

            public String getFavoriteImg() {
                return favoriteImg;
            }

            public String getTargetId() {
                return targetId;
            }

            public String getTargetType() {
                return targetType;
            }

            public String getShopId() {
                return shopId;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public String getBusinessScopeId() {
                return businessScopeId;
            }

            public boolean isShowCheck() {
                return showCheck;
            }

            public void setShowCheck(boolean showCheck) {
                this.showCheck = showCheck;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
