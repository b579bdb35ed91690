/*
 * Holds a paged list of shops in three nested plain types: the outer type wraps a DataBean, which
 * carries two page counters and a list of RootBean entries with six text fields each. Every member
 * is a field with a getter that returns it as stored and a setter that assigns it without checks,
 * so the types need no call order and compute nothing.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the list of shops that serve a right (权益门店), read by EquityAddressActivity.
 */
public class GetSeverShopBean {

    /**
     * Stays null until setData is called, so a chain such as getData().getRoot() must check it
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data of the reply.
     */
    public static class DataBean {

        /**
         * The getter returns this same list object, not a copy, so adding or removing entries
         * through it changes the bean; the field is null, not empty, until set.
         */
        private List<RootBean> root;
        /**
         * Both counters are primitive ints that read as 0 when never set, and nothing here
         * compares currPage with totalPage or checks either for range.
         */
        private int totalPage;
        private int currPage;

        public List<RootBean> getRoot() {
            return root;
        }

        public void setRoot(List<RootBean> root) {
            this.root = root;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        /**
         * One entry of the root list.
         */
        public static class RootBean {

            /**
             * All six fields, shopId included, are Strings, so any numeric use of an id needs
             * parsing by the caller, and each may be null on its own.
             */
            private String shopAddress;
            private String shopId;
            private String shopName;
            private String shopImg;
            private String areaName;
            private String shopTypeName;

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getShopTypeName() {
                return shopTypeName;
            }

            public void setShopTypeName(String shopTypeName) {
                this.shopTypeName = shopTypeName;
            }
        }
    }
}
