package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetSeverShopBean {

    /**
     * @EquityAddressActivity.java:162
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RootBean> root;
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

        public static class RootBean {

            /**
             * @EquityAddressActivity.java:363
             */
            private String shopTypeName;
            /**
             * @EquityAddressActivity.java:362
             */
            private String areaName;
            /**
             * @EquityAddressActivity.java:360
             */
            private String shopImg;
            /**
             * @EquityAddressActivity.java:324
             */
            private String shopName;
            /**
             * @EquityAddressActivity.java:323
             */
            private String shopId;
            /**
             * @EquityAddressActivity.java:322
             */
            private String shopAddress;

            public String getShopTypeName() {
                return shopTypeName;
            }

            public void setShopTypeName(String shopTypeName) {
                this.shopTypeName = shopTypeName;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }
        }
    }
}
