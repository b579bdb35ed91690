/*
 * Holds a parsed reply as a tree of plain mutable holders. The outer object wraps one data object,
 * which carries shop fields, a user car object, an image list and a list of template groups. Each
 * group holds a list of second-level templates, and each of those holds a list of third-level
 * goods entries, so a shop price is reached through getData, getCarTempList, getTemplates and
 * getTemplate3Data in that order. No member computes or checks anything: getters return the stored
 * value and setters replace it. Until a setter runs, references read as null and numbers as zero,
 * so every level must be checked before descending.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the maintenance template request (保养), read by MaintainActivity: shop header, user car
 * and the three levels of templates.
 */
public class GetTempToViewMainTainBean {

    /**
     * The only state of the outer object. It stays null until setData runs, so
     * getData().getShopId() on an unfilled reply throws NullPointerException rather than returning
     * null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data tree in one assignment; nothing is merged. Passing null clears it,
     * and the previous tree survives only where some other reference still points to it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data of the reply.
     */
    public static class DataBean {

        /**
         * Separate from the shopId kept on each TemplatesBean. Setting one never changes the
         * other, so code that needs both to agree must set both.
         */
        private String shopId;
        private UserCarInfoBean userCarInfo;
        /**
         * Holds the list object itself. getImg and setImg pass that same reference through without
         * copying, so a caller that adds to the list it got from getImg changes this bean as well.
         */
        private List<String> img;
        /**
         * Both service times are plain Strings and nothing here parses them. Any comparison of
         * start and end has to parse them first and must cope with null.
         */
        private String serviceStartTime;
        private String serviceEndTime;
        private String shopName;
        private String shopTypeName;
        private String shopAddress;
        /**
         * An int, not a boolean, and nothing here gives meaning to any value. It reads 0 until
         * set, and callers cannot tell that apart from a 0 that was set on purpose.
         */
        private int isFavorite;
        private String shopType;
        /**
         * Both coordinates are primitives that start at 0.0. An unset position therefore reads as
         * latitude 0.0 and longitude 0.0 instead of null, so check for that pair before treating
         * it as a real location.
         */
        private double longitude;
        private double latitude;
        /**
         * The top of the three template levels. Both null and an empty list are possible, and the
         * getter applies no default, so handle both before iterating.
         */
        private List<CarTempListBean> carTempList;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public UserCarInfoBean getUserCarInfo() {
            return userCarInfo;
        }

        public void setUserCarInfo(UserCarInfoBean userCarInfo) {
            this.userCarInfo = userCarInfo;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopTypeName() {
            return shopTypeName;
        }

        public void setShopTypeName(String shopTypeName) {
            this.shopTypeName = shopTypeName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public List<CarTempListBean> getCarTempList() {
            return carTempList;
        }

        public void setCarTempList(List<CarTempListBean> carTempList) {
            this.carTempList = carTempList;
        }

        /**
         * The userCarInfo object.
         */
        public static class UserCarInfoBean {

            /**
             * yearsTypeId and the three name fields are independent Strings. Nothing keeps the id
             * consistent with the names, so changing one leaves the others as they were.
             */
            private String yearsTypeId;
            private String brandName;
            private String modelName;
            private String yearsTypeName;

            public String getYearsTypeId() {
                return yearsTypeId;
            }

            public void setYearsTypeId(String yearsTypeId) {
                this.yearsTypeId = yearsTypeId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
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
        }

        /**
         * One entry of the carTempList list.
         */
        public static class CarTempListBean {

            /**
             * The group label for this level. templateName2 and templateName3 on the lower levels
             * are separate fields, so a change to one label never reaches the others.
             */
            private String templateName1;
            /**
             * The second level of the tree. As with every list here, the setter stores the
             * caller's list and the getter hands back that same object.
             */
            private List<TemplatesBean> templates;

            public String getTemplateName1() {
                return templateName1;
            }

            public void setTemplateName1(String templateName1) {
                this.templateName1 = templateName1;
            }

            public List<TemplatesBean> getTemplates() {
                return templates;
            }

            public void setTemplates(List<TemplatesBean> templates) {
                this.templates = templates;
            }

            /**
             * One entry of the templates list.
             */
            public static class TemplatesBean {

                /**
                 * cycle and filling are kept as received Strings. No unit or number is derived
                 * from them in this class, so any arithmetic on them needs parsing first.
                 */
                private String cycle;
                private String filling;
                /**
                 * goodsId, templateId3 and shopId also appear on other holders in this file. Each
                 * copy is its own field with no link to the others; for example, templateId3 here
                 * and templateId3 on a Template3DataBean entry can hold different text.
                 */
                private String goodsId;
                private String templateId2;
                private String shopId;
                private String supportId;
                private String templateId3;
                private String templateName2;
                /**
                 * The third level of the tree. A price is read as
                 * getData().getCarTempList().get(i).getTemplates().get(j).getTemplate3Data().get(k).getShopPrice().
                 * A null or too-short list anywhere on that path throws before the price is
                 * reached.
                 */
                private List<Template3DataBean> template3Data;

                public String getCycle() {
                    return cycle;
                }

                public void setCycle(String cycle) {
                    this.cycle = cycle;
                }

                public String getFilling() {
                    return filling;
                }

                public void setFilling(String filling) {
                    this.filling = filling;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getTemplateId2() {
                    return templateId2;
                }

                public void setTemplateId2(String templateId2) {
                    this.templateId2 = templateId2;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getSupportId() {
                    return supportId;
                }

                public void setSupportId(String supportId) {
                    this.supportId = supportId;
                }

                public String getTemplateId3() {
                    return templateId3;
                }

                public void setTemplateId3(String templateId3) {
                    this.templateId3 = templateId3;
                }

                public String getTemplateName2() {
                    return templateName2;
                }

                public void setTemplateName2(String templateName2) {
                    this.templateName2 = templateName2;
                }

                public List<Template3DataBean> getTemplate3Data() {
                    return template3Data;
                }

                public void setTemplate3Data(List<Template3DataBean> template3Data) {
                    this.template3Data = template3Data;
                }

                /**
                 * One entry of the template3Data list.
                 */
                public static class Template3DataBean {

                    private String templateId3;
                    private String templateName3;
                    private String goodsId;
                    /**
                     * goodsNum, hours and shopPrice are Strings, so any total needs parsing. For
                     * goodsNum "2" and shopPrice "30", a caller computes 2 times 30 = 60 itself,
                     * because nothing here multiplies or sums.
                     */
                    private String goodsNum;
                    private String goodsName;
                    /**
                     * goodsImg is stored as given; this class neither builds nor checks any
                     * address from it.
                     */
                    private String goodsImg;
                    private String hours;
                    private String shopPrice;
                    private String goodsUnit;
                    /**
                     * goodsCatId3 is a String id with no lookup here, and TemplatesBean has no
                     * field with this name.
                     */
                    private String goodsCatId3;

                    public String getTemplateId3() {
                        return templateId3;
                    }

                    public void setTemplateId3(String templateId3) {
                        this.templateId3 = templateId3;
                    }

                    public String getTemplateName3() {
                        return templateName3;
                    }

                    public void setTemplateName3(String templateName3) {
                        this.templateName3 = templateName3;
                    }

                    public String getGoodsId() {
                        return goodsId;
                    }

                    public void setGoodsId(String goodsId) {
                        this.goodsId = goodsId;
                    }

                    public String getGoodsNum() {
                        return goodsNum;
                    }

                    public void setGoodsNum(String goodsNum) {
                        this.goodsNum = goodsNum;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    public String getGoodsImg() {
                        return goodsImg;
                    }

                    public void setGoodsImg(String goodsImg) {
                        this.goodsImg = goodsImg;
                    }

                    public String getHours() {
                        return hours;
                    }

                    public void setHours(String hours) {
                        this.hours = hours;
                    }

                    public String getShopPrice() {
                        return shopPrice;
                    }

                    public void setShopPrice(String shopPrice) {
                        this.shopPrice = shopPrice;
                    }

                    public String getGoodsUnit() {
                        return goodsUnit;
                    }

                    public void setGoodsUnit(String goodsUnit) {
                        this.goodsUnit = goodsUnit;
                    }

                    public String getGoodsCatId3() {
                        return goodsCatId3;
                    }

                    public void setGoodsCatId3(String goodsCatId3) {
                        this.goodsCatId3 = goodsCatId3;
                    }
                }
            }
        }
    }
}
