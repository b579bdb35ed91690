package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetUsedCarListBean {

    /**
     * @UsedCarListActivity.java:345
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
             * @UsedCarListActivity.java:1069
             */
            private String cheapNewCarThums;
            /**
             * @UsedCarListActivity.java:1065
             */
            private String usedcarThums;
            /**
             * @UsedCarListActivity.java:1059
             */
            private String shopPrice;
            /**
             * @UsedCarListActivity.java:1058
             */
            private String shopAddress;
            /**
             * @UsedCarListActivity.java:1057
             */
            private String changeTheNum;
            /**
             * @UsedCarListActivity.java:1045
             */
            private String mileage;
            /**
             * @UsedCarListActivity.java:1041
             */
            private String yearsTypeName;
            /**
             * @UsedCarListActivity.java:1041
             */
            private String modelName;
            /**
             * @UsedCarListActivity.java:1041
             */
            private String serieName;
            /**
             * @UsedCarListActivity.java:1041
             */
            private String brandName;
            /**
             * @UsedCarListActivity.java:881
             */
            private String cheapNewCarId;
            /**
             * @UsedCarListActivity.java:877
             */
            private String usedcarId;

            public String getCheapNewCarThums() {
                return cheapNewCarThums;
            }

            public void setCheapNewCarThums(String cheapNewCarThums) {
                this.cheapNewCarThums = cheapNewCarThums;
            }

            public String getUsedcarThums() {
                return usedcarThums;
            }

            public void setUsedcarThums(String usedcarThums) {
                this.usedcarThums = usedcarThums;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getChangeTheNum() {
                return changeTheNum;
            }

            public void setChangeTheNum(String changeTheNum) {
                this.changeTheNum = changeTheNum;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getYearsTypeName() {
                return yearsTypeName;
            }

            public void setYearsTypeName(String yearsTypeName) {
                this.yearsTypeName = yearsTypeName;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getSerieName() {
                return serieName;
            }

            public void setSerieName(String serieName) {
                this.serieName = serieName;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getCheapNewCarId() {
                return cheapNewCarId;
            }

            public void setCheapNewCarId(String cheapNewCarId) {
                this.cheapNewCarId = cheapNewCarId;
            }

            public String getUsedcarId() {
                return usedcarId;
            }

            public void setUsedcarId(String usedcarId) {
                this.usedcarId = usedcarId;
            }
        }
    }
}
