/*
 * Holds one page of the car-wash and beauty shop list together with what its filters need. The
 * outer bean carries a message and a DataBean; that DataBean joins the PageBean numbers, the
 * ShopDataBean rows, the CityBean and GoodsClassBean choices for the area and class filters, and
 * the class and scope the reply was made for. Each shop nests a list of BusinessScopeBean entries,
 * one per service it offers. Nothing here assigns a field, so absent values stay null, or 0 for
 * the numbers.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * One page of the car-wash and beauty shop list.
 */
public class GetCarServerBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Paging, shops, the cities and service classes for the filters, and the chosen class and
     * scope.
     */
    public static class DataBean {

        private PageBean page;
        private List<ShopDataBean> shopData;
        private List<CityBean> city;
        private List<GoodsClassBean> goodsClass;
        /**
         * goodsCatId3 is text, like the catId of each GoodsClassBean, so the chosen class can be
         * found in goodsClass by string comparison.
         */
        private String goodsCatId3;
        /**
         * This businessScope is one string, unlike the list of the same name inside each
         * ShopDataBean, so the two cannot be used in place of each other.
         */
        private String businessScope;

        public PageBean getPage() {
            return page;
        }

        public List<ShopDataBean> getShopData() {
            return shopData;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public List<GoodsClassBean> getGoodsClass() {
            return goodsClass;
        }

        public String getGoodsCatId3() {
            return goodsCatId3;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        /**
         * Paging numbers.
         */
        public static class PageBean {

            private int currPage;
            private int totalPage;

            public int getCurrPage() {
                return currPage;
            }

            public int getTotalPage() {
                return totalPage;
            }
        }

        /**
         * One shop. shopType is a code from "2" to "8"; distance is in km.
         */
        public static class ShopDataBean {

            private String shopId;
            private String shopName;
            private String shopType;
            private String shopTypeName;
            private String shopImg;
            private String areaName;
            private String shopAddress;
            /**
             * totalScore, totalUsers and distance are primitives, so a shop missing them reads as
             * a score of 0.0, 0 users and 0.0 km rather than as an empty value.
             */
            private double totalScore;
            private int totalUsers;
            private double distance;
            /**
             * To test whether a shop offers scope "3", walk this list comparing
             * getBusinessScopeId() with "3", after checking that the list is not null.
             */
            private List<BusinessScopeBean> businessScope;

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopType() {
                return shopType;
            }

            public String getShopTypeName() {
                return shopTypeName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public double getTotalScore() {
                return totalScore;
            }

            public int getTotalUsers() {
                return totalUsers;
            }

            public double getDistance() {
                return distance;
            }

            public List<BusinessScopeBean> getBusinessScope() {
                return businessScope;
            }

            /**
             * One service the shop offers, "1" to "9".
             */
            public static class BusinessScopeBean {

                private String businessScopeId;

                public String getBusinessScopeId() {
                    return businessScopeId;
                }
            }
        }

        /**
         * One city of the area filter.
         */
        public static class CityBean {

            private String areaId;
            private String areaName;

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }
        }

        /**
         * One service class of the filter.
         */
        public static class GoodsClassBean {

            private String catId;
            private String catName;

            public String getCatId() {
                return catId;
            }

            public String getCatName() {
                return catName;
            }
        }
    }
}
