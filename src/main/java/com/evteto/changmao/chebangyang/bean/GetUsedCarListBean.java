/*
 * Holds one page of a list reply as plain data: GetUsedCarListBean wraps a DataBean, which carries
 * two page counters and a list of RootBean entries. Each entry keeps a car's names, mileage,
 * address, price and picture fields as text. No member computes, checks or converts anything, and
 * each getter returns the very reference or number last set, so a caller that changes a returned
 * list changes the bean's own list. Reading goes top down, data then root then each entry, and any
 * object step can be null when its field was never set.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the used-car / cheap-new-car list request, read by UsedCarListActivity.
 */
public class GetUsedCarListBean {

    /**
     * Null until setData runs, so callers must check it before reading the page counters or the
     * entries.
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
         * Returned as is, not copied; null when never set, and no code here ties its size to
         * totalPage or currPage.
         */
        private List<RootBean> root;
        /**
         * An int, so a page count that was never set reads as 0 rather than null; nothing here
         * keeps currPage within it, so with totalPage 3 a currPage of 5 is still stored as given.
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
             * Each entry has an id field and a thumbnail field for each of the two kinds of car;
             * nothing here says which pair is filled, so a reader should test each one for null.
             */
            private String usedcarId;
            private String cheapNewCarId;
            private String brandName;
            private String serieName;
            private String modelName;
            private String yearsTypeName;
            /**
             * Mileage, count and price are all kept as text, so any sum or comparison needs a
             * parse first and must allow for null or a string that is not a number.
             */
            private String mileage;
            private String changeTheNum;
            private String shopAddress;
            private String shopPrice;
            private String usedcarThums;
            private String cheapNewCarThums;

            public String getUsedcarId() {
                return usedcarId;
            }

            public void setUsedcarId(String usedcarId) {
                this.usedcarId = usedcarId;
            }

            public String getCheapNewCarId() {
                return cheapNewCarId;
            }

            public void setCheapNewCarId(String cheapNewCarId) {
                this.cheapNewCarId = cheapNewCarId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getSerieName() {
                return serieName;
            }

            public void setSerieName(String serieName) {
                this.serieName = serieName;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getYearsTypeName() {
                return yearsTypeName;
            }

            public void setYearsTypeName(String yearsTypeName) {
                this.yearsTypeName = yearsTypeName;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getChangeTheNum() {
                return changeTheNum;
            }

            public void setChangeTheNum(String changeTheNum) {
                this.changeTheNum = changeTheNum;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getUsedcarThums() {
                return usedcarThums;
            }

            public void setUsedcarThums(String usedcarThums) {
                this.usedcarThums = usedcarThums;
            }

            public String getCheapNewCarThums() {
                return cheapNewCarThums;
            }

            public void setCheapNewCarThums(String cheapNewCarThums) {
                this.cheapNewCarThums = cheapNewCarThums;
            }
        }
    }
}
