/*
 * Models the home page reply as one root object holding the user's car names, a message count, two
 * lists of text entries and an AdsBean with five ad lists, one of which nests a further list of
 * cars per shop. Each nested type is a static class, so it can be built without an outer instance.
 * Every getter returns the stored reference and every setter stores its argument as given, so
 * lists are shared rather than copied and any part never set stays null; reading a nested list
 * needs a null check at each level, as with getAds() before getAds().getGiftAds().
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the home page index request, read by HomeFragment: notices, message count, the user's
 * car and the advert sections.
 */
public class HoemIndexBean {

    /**
     * Car name parts at the top level, separate from the yearsTypeName that each used car entry
     * carries for itself; setting one never changes the other.
     */
    private String brandName;
    private String yearsTypeName;
    private AdsBean ads;
    /**
     * Two text lists of different element types: NoticeBean carries only content, while
     * AfficheBean adds an id and a title, so the two cannot share one list type.
     */
    private List<NoticeBean> notice;
    /**
     * A count held as a String, so it is null until set and code that tests or shows a number must
     * parse it, handling null and non-numeric text; an int field would instead default to 0.
     */
    private String msgCount;
    private List<AfficheBean> affiche;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getYearsTypeName() {
        return yearsTypeName;
    }

    public void setYearsTypeName(String yearsTypeName) {
        this.yearsTypeName = yearsTypeName;
    }

    public AdsBean getAds() {
        return ads;
    }

    public void setAds(AdsBean ads) {
        this.ads = ads;
    }

    /**
     * Returns the live list, so adding or removing through it changes this bean too; null when
     * setNotice was never called.
     */
    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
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
        // Stores the caller's list itself, so later changes the caller makes to that list show
        // through getAffiche.
        this.affiche = affiche;
    }

    /**
     * One entry of the notice list.
     */
    public static class NoticeBean {

        /**
         * The only field of a notice entry, so a notice has no id of its own to tell two entries
         * with equal text apart.
         */
        private String articleContent;

        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }
    }

    /**
     * One entry of the affiche list.
     */
    public static class AfficheBean {

        /**
         * Kept as text, so matching one entry's id against another must use equals rather than ==,
         * which compares references.
         */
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

    /**
     * The ads object.
     */
    public static class AdsBean {

        /**
         * Five independent lists, each typed to its own entry class; any of them may be null or
         * empty on its own, so one section being present says nothing about the others.
         */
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

        /**
         * One entry of the giftAds list.
         */
        public static class GiftAdsBean {

            /**
             * Gift and self goods entries declare the same six fields with the same types, yet
             * they are distinct classes, so an entry of one cannot be put in the other's list
             * without copying its fields across.
             */
            private String goodsId;
            private String adFile;
            private String adURL;
            private String adName;
            private String adId;
            /**
             * A primitive int, so it reads 0 when never set; that 0 cannot be told apart from a
             * value that really was 0.
             */
            private int goodsType;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            /**
             * adFile and adURL are stored as text with no check that they are well-formed
             * addresses.
             */
            public String getAdFile() {
                return adFile;
            }

            public void setAdFile(String adFile) {
                this.adFile = adFile;
            }

            public String getAdURL() {
                return adURL;
            }

            public void setAdURL(String adURL) {
                this.adURL = adURL;
            }

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }
        }

        /**
         * One entry of the integralsAds list.
         */
        public static class IntegralsAdsBean {

            /**
             * Points entries carry needIntegral, shopPrice and goodsName but no adName or
             * goodsType, unlike the gift and self goods entries.
             */
            private String needIntegral;
            /**
             * Prices and point costs are Strings, so comparing or summing them needs parsing;
             * compared as text, "100" would sort before "20".
             */
            private String shopPrice;
            private String goodsName;
            private String goodsId;
            private String adFile;
            private String adURL;
            private String adId;

            public String getNeedIntegral() {
                return needIntegral;
            }

            public void setNeedIntegral(String needIntegral) {
                this.needIntegral = needIntegral;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getAdFile() {
                return adFile;
            }

            public void setAdFile(String adFile) {
                this.adFile = adFile;
            }

            public String getAdURL() {
                return adURL;
            }

            public void setAdURL(String adURL) {
                this.adURL = adURL;
            }

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }
        }

        /**
         * One entry of the selfGoodsAds list.
         */
        public static class SelfGoodsAdsBean {

            private String goodsId;
            private String adFile;
            private String adURL;
            private String adName;
            private String adId;
            private int goodsType;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getAdFile() {
                return adFile;
            }

            public void setAdFile(String adFile) {
                this.adFile = adFile;
            }

            public String getAdURL() {
                return adURL;
            }

            public void setAdURL(String adURL) {
                this.adURL = adURL;
            }

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }
        }

        /**
         * One entry of the tehuiCarData list.
         */
        public static class TehuiCarDataBean {

            /**
             * A shop-level entry: its contact, address and stock fields describe the shop, and
             * carData nests the shop's cars one level below, the deepest list in the reply.
             */
            private String shopName;
            private String shopAddress;
            /**
             * Stock is text, not a number, and is stored apart from carData, so nothing here makes
             * it match the size of that list.
             */
            private String carStock;
            /**
             * Two phone fields kept side by side; neither is derived from the other, and either
             * may be null alone.
             */
            private String specialCarTel;
            private String shopTel;
            private String shopImg;
            /**
             * Null unless set, so code walking shops and then their cars needs a null check on
             * this list as well as on tehuiCarData.
             */
            private List<CarDataBean> carData;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getCarStock() {
                return carStock;
            }

            public void setCarStock(String carStock) {
                this.carStock = carStock;
            }

            public String getSpecialCarTel() {
                return specialCarTel;
            }

            public void setSpecialCarTel(String specialCarTel) {
                this.specialCarTel = specialCarTel;
            }

            public String getShopTel() {
                return shopTel;
            }

            public void setShopTel(String shopTel) {
                this.shopTel = shopTel;
            }

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }

            /**
             * Hands out the nested list itself; sorting or filtering it in place reorders the cars
             * for every holder of this shop entry.
             */
            public List<CarDataBean> getCarData() {
                return carData;
            }

            public void setCarData(List<CarDataBean> carData) {
                this.carData = carData;
            }

            /**
             * One entry of the carData list.
             */
            public static class CarDataBean {

                private String modelName;
                private String shopPrice;
                /**
                 * Car entries name their picture adFileThums where the other ad entries use
                 * adFile, so code that reads pictures across entry kinds must pick the getter per
                 * type.
                 */
                private String adFileThums;
                private String goodsId;
                private int goodsType;

                public String getModelName() {
                    return modelName;
                }

                public void setModelName(String modelName) {
                    this.modelName = modelName;
                }

                public String getShopPrice() {
                    return shopPrice;
                }

                public void setShopPrice(String shopPrice) {
                    this.shopPrice = shopPrice;
                }

                public String getAdFileThums() {
                    return adFileThums;
                }

                public void setAdFileThums(String adFileThums) {
                    this.adFileThums = adFileThums;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                /**
                 * goodsType appears on gift, self goods and car entries but not on points, used
                 * car or shop entries, so code that branches on it cannot read it from those
                 * kinds.
                 */
                public int getGoodsType() {
                    return goodsType;
                }

                public void setGoodsType(int goodsType) {
                    this.goodsType = goodsType;
                }
            }
        }

        /**
         * One entry of the usedCarsAds list.
         */
        public static class UsedCarsAdsBean {

            /**
             * Used car entries have the most fields of the ad kinds, adding registration time,
             * mileage and the two int fields below to the usual id, file, URL and price.
             */
            private String modelName;
            /**
             * Registration time and mileage are free text; nothing here parses or checks their
             * format.
             */
            private String registrationTime;
            private String mileage;
            private String yearsTypeName;
            private String shopPrice;
            private String goodsId;
            private String adFile;
            private String adURL;
            private String adId;
            /**
             * Both ints default to 0 when never set, the same value an explicit 0 gives.
             */
            private int isRefit;
            private int changeTheNum;

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getRegistrationTime() {
                return registrationTime;
            }

            public void setRegistrationTime(String registrationTime) {
                this.registrationTime = registrationTime;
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

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getAdFile() {
                return adFile;
            }

            public void setAdFile(String adFile) {
                this.adFile = adFile;
            }

            public String getAdURL() {
                return adURL;
            }

            public void setAdURL(String adURL) {
                this.adURL = adURL;
            }

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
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
        }
    }
}
