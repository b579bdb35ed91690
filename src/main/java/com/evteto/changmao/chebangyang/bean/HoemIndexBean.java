package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class HoemIndexBean {

    /**
     * @HomeFragment.java:946
     */
    private AdsBean ads;
    private List<NoticeBean> notice;
    /**
     * @HomeFragment.java:925
     */
    private String yearsTypeName;
    /**
     * @HomeFragment.java:920
     */
    private String brandName;
    private String msgCount;
    private List<AfficheBean> affiche;

    public AdsBean getAds() {
        return ads;
    }

    public void setAds(AdsBean ads) {
        this.ads = ads;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public String getYearsTypeName() {
        return yearsTypeName;
    }

    public void setYearsTypeName(String yearsTypeName) {
        this.yearsTypeName = yearsTypeName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public List<AfficheBean> getAffiche() {
        return affiche;
    }

    public void setAffiche(List<AfficheBean> affiche) {
        this.affiche = affiche;
    }

    public static class NoticeBean {

        private String articleContent;

        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }
    }

    public static class AfficheBean {

        private String noticeId;
        private String noticeTitle;
        private String noticeContent;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }
    }

    public static class AdsBean {

        private List<TehuiCarDataBean> tehuiCarData;
        private List<IntegralsAdsBean> integralsAds;
        private List<UsedCarsAdsBean> usedCarsAds;
        private List<SelfGoodsAdsBean> selfGoodsAds;
        private List<GiftAdsBean> giftAds;

        public List<TehuiCarDataBean> getTehuiCarData() {
            return tehuiCarData;
        }

        public void setTehuiCarData(List<TehuiCarDataBean> tehuiCarData) {
            this.tehuiCarData = tehuiCarData;
        }

        public List<IntegralsAdsBean> getIntegralsAds() {
            return integralsAds;
        }

        public void setIntegralsAds(List<IntegralsAdsBean> integralsAds) {
            this.integralsAds = integralsAds;
        }

        public List<UsedCarsAdsBean> getUsedCarsAds() {
            return usedCarsAds;
        }

        public void setUsedCarsAds(List<UsedCarsAdsBean> usedCarsAds) {
            this.usedCarsAds = usedCarsAds;
        }

        public List<SelfGoodsAdsBean> getSelfGoodsAds() {
            return selfGoodsAds;
        }

        public void setSelfGoodsAds(List<SelfGoodsAdsBean> selfGoodsAds) {
            this.selfGoodsAds = selfGoodsAds;
        }

        public List<GiftAdsBean> getGiftAds() {
            return giftAds;
        }

        public void setGiftAds(List<GiftAdsBean> giftAds) {
            this.giftAds = giftAds;
        }

        public static class GiftAdsBean {

            /**
             * @HomeFragment.java:949
             */
            private String adId;
            /**
             * @HomeFragment.java:950
             */
            private String adName;
            /**
             * @HomeFragment.java:951
             */
            private String adURL;
            /**
             * @HomeFragment.java:952
             */
            private String adFile;
            private int goodsType;
            /**
             * @HomeFragment.java:954
             */
            private String goodsId;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public String getAdURL() {
                return adURL;
            }

            public void setAdURL(String adURL) {
                this.adURL = adURL;
            }

            public String getAdFile() {
                return adFile;
            }

            public void setAdFile(String adFile) {
                this.adFile = adFile;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }
        }

        public static class IntegralsAdsBean {

            /**
             * @HomeFragment.java:999
             */
            private String adId;
            /**
             * @HomeFragment.java:1001
             */
            private String adURL;
            /**
             * @HomeFragment.java:1002
             */
            private String adFile;
            /**
             * @HomeFragment.java:1004
             */
            private String goodsId;
            /**
             * @HomeFragment.java:1005
             */
            private String goodsName;
            /**
             * @HomeFragment.java:1006
             */
            private String shopPrice;
            /**
             * @HomeFragment.java:1007
             */
            private String needIntegral;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getAdURL() {
                return adURL;
            }

            public void setAdURL(String adURL) {
                this.adURL = adURL;
            }

            public String getAdFile() {
                return adFile;
            }

            public void setAdFile(String adFile) {
                this.adFile = adFile;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getNeedIntegral() {
                return needIntegral;
            }

            public void setNeedIntegral(String needIntegral) {
                this.needIntegral = needIntegral;
            }
        }

        public static class SelfGoodsAdsBean {

            /**
             * @HomeFragment.java:963
             */
            private String adId;
            /**
             * @HomeFragment.java:964
             */
            private String adName;
            /**
             * @HomeFragment.java:965
             */
            private String adURL;
            /**
             * @HomeFragment.java:966
             */
            private String adFile;
            private int goodsType;
            /**
             * @HomeFragment.java:968
             */
            private String goodsId;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public String getAdURL() {
                return adURL;
            }

            public void setAdURL(String adURL) {
                this.adURL = adURL;
            }

            public String getAdFile() {
                return adFile;
            }

            public void setAdFile(String adFile) {
                this.adFile = adFile;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }
        }

        public static class TehuiCarDataBean {

            private List<CarDataBean> carData;
            /**
             * @HomeRecyclerAdapter.java:637
             */
            private String shopImg;
            /**
             * @HomeRecyclerAdapter.java:636
             */
            private String shopTel;
            /**
             * @HomeRecyclerAdapter.java:633
             */
            private String specialCarTel;
            /**
             * @HomeRecyclerAdapter.java:630
             */
            private String carStock;
            /**
             * @HomeRecyclerAdapter.java:629
             */
            private String shopAddress;
            /**
             * @HomeRecyclerAdapter.java:629
             */
            private String shopName;

            public List<CarDataBean> getCarData() {
                return carData;
            }

            public void setCarData(List<CarDataBean> carData) {
                this.carData = carData;
            }

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }

            public String getShopTel() {
                return shopTel;
            }

            public void setShopTel(String shopTel) {
                this.shopTel = shopTel;
            }

            public String getSpecialCarTel() {
                return specialCarTel;
            }

            public void setSpecialCarTel(String specialCarTel) {
                this.specialCarTel = specialCarTel;
            }

            public String getCarStock() {
                return carStock;
            }

            public void setCarStock(String carStock) {
                this.carStock = carStock;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public static class CarDataBean {

                /**
                 * @HomeRecyclerAdapter.java:644
                 */
                private String goodsId;
                /**
                 * @HomeRecyclerAdapter.java:644
                 */
                private String goodsType;
                /**
                 * @HomeRecyclerAdapter.java:669
                 */
                private String adFileThums;
                /**
                 * @HomeRecyclerAdapter.java:668
                 */
                private String shopPrice;
                /**
                 * @HomeRecyclerAdapter.java:667
                 */
                private String modelName;

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsType() {
                    return goodsType;
                }

                public void setGoodsType(String goodsType) {
                    this.goodsType = goodsType;
                }

                public String getAdFileThums() {
                    return adFileThums;
                }

                public void setAdFileThums(String adFileThums) {
                    this.adFileThums = adFileThums;
                }

                public String getShopPrice() {
                    return shopPrice;
                }

                public void setShopPrice(String shopPrice) {
                    this.shopPrice = shopPrice;
                }

                public String getModelName() {
                    return modelName;
                }

                public void setModelName(String modelName) {
                    this.modelName = modelName;
                }
            }
        }

        public static class UsedCarsAdsBean {

            /**
             * @HomeFragment.java:977
             */
            private String adId;
            /**
             * @HomeFragment.java:979
             */
            private String adURL;
            /**
             * @HomeFragment.java:980
             */
            private String adFile;
            /**
             * @HomeFragment.java:982
             */
            private String goodsId;
            /**
             * @HomeFragment.java:984
             */
            private String shopPrice;
            /**
             * @HomeFragment.java:987
             */
            private String yearsTypeName;
            /**
             * @HomeFragment.java:988
             */
            private String mileage;
            /**
             * @HomeFragment.java:989
             */
            private String registrationTime;
            private int isRefit;
            private int changeTheNum;
            /**
             * @HomeFragment.java:992
             */
            private String modelName;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getAdURL() {
                return adURL;
            }

            public void setAdURL(String adURL) {
                this.adURL = adURL;
            }

            public String getAdFile() {
                return adFile;
            }

            public void setAdFile(String adFile) {
                this.adFile = adFile;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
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

            public String getRegistrationTime() {
                return registrationTime;
            }

            public void setRegistrationTime(String registrationTime) {
                this.registrationTime = registrationTime;
            }

            public int getIsRefit() {
                return isRefit;
            }

            public void setIsRefit(int isRefit) {
                this.isRefit = isRefit;
            }

            public int getChangeTheNum() {
                return changeTheNum;
            }

            public void setChangeTheNum(int changeTheNum) {
                this.changeTheNum = changeTheNum;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }
        }
    }
}
