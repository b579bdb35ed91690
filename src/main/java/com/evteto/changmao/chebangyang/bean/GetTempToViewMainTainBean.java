package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetTempToViewMainTainBean {

    /**
     * @MaintainActivity.java:113
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private double longitude;
        private double latitude;
        /**
         * @MaintainActivity.java:638
         */
        private String shopType;
        /**
         * @MaintainActivity.java:499
         */
        private int isFavorite;
        /**
         * @MaintainActivity.java:495
         */
        private String shopAddress;
        /**
         * @MaintainActivity.java:494
         */
        private String shopTypeName;
        /**
         * @MaintainActivity.java:493
         */
        private String shopName;
        /**
         * @MaintainActivity.java:492
         */
        private String serviceEndTime;
        /**
         * @MaintainActivity.java:492
         */
        private String serviceStartTime;
        /**
         * @MaintainActivity.java:487
         */
        private List<String> img;
        private List<CarTempListBean> carTempList;
        /**
         * @MaintainActivity.java:250
         */
        private UserCarInfoBean userCarInfo;
        /**
         * @MaintainActivity.java:113
         */
        private String shopId;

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

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getShopTypeName() {
            return shopTypeName;
        }

        public void setShopTypeName(String shopTypeName) {
            this.shopTypeName = shopTypeName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public List<CarTempListBean> getCarTempList() {
            return carTempList;
        }

        public void setCarTempList(List<CarTempListBean> carTempList) {
            this.carTempList = carTempList;
        }

        public UserCarInfoBean getUserCarInfo() {
            return userCarInfo;
        }

        public void setUserCarInfo(UserCarInfoBean userCarInfo) {
            this.userCarInfo = userCarInfo;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public static class UserCarInfoBean {

            /**
             * @MaintainActivity.java:496
             */
            private String yearsTypeName;
            /**
             * @MaintainActivity.java:496
             */
            private String modelName;
            /**
             * @MaintainActivity.java:496
             */
            private String brandName;
            /**
             * @MaintainActivity.java:250
             */
            private String yearsTypeId;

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

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getYearsTypeId() {
                return yearsTypeId;
            }

            public void setYearsTypeId(String yearsTypeId) {
                this.yearsTypeId = yearsTypeId;
            }
        }

        public static class CarTempListBean {

            /**
             * @MaintainActivity.java:433
             */
            private String templateName1;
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

            public static class TemplatesBean {

                /**
                 * @MaintainActivity.java:442
                 */
                private String templateName2;
                /**
                 * @MaintainActivity.java:441
                 */
                private String templateId3;
                /**
                 * @MaintainActivity.java:439
                 */
                private String supportId;
                /**
                 * @MaintainActivity.java:438
                 */
                private String shopId;
                /**
                 * @MaintainActivity.java:437
                 */
                private String templateId2;
                /**
                 * @MaintainActivity.java:435
                 */
                private String goodsId;
                /**
                 * @MaintainActivity.java:434
                 */
                private String filling;
                /**
                 * @MaintainActivity.java:432
                 */
                private String cycle;
                private List<Template3DataBean> template3Data;

                public String getTemplateName2() {
                    return templateName2;
                }

                public void setTemplateName2(String templateName2) {
                    this.templateName2 = templateName2;
                }

                public String getTemplateId3() {
                    return templateId3;
                }

                public void setTemplateId3(String templateId3) {
                    this.templateId3 = templateId3;
                }

                public String getSupportId() {
                    return supportId;
                }

                public void setSupportId(String supportId) {
                    this.supportId = supportId;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getTemplateId2() {
                    return templateId2;
                }

                public void setTemplateId2(String templateId2) {
                    this.templateId2 = templateId2;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getFilling() {
                    return filling;
                }

                public void setFilling(String filling) {
                    this.filling = filling;
                }

                public String getCycle() {
                    return cycle;
                }

                public void setCycle(String cycle) {
                    this.cycle = cycle;
                }

                public List<Template3DataBean> getTemplate3Data() {
                    return template3Data;
                }

                public void setTemplate3Data(List<Template3DataBean> template3Data) {
                    this.template3Data = template3Data;
                }

                public static class Template3DataBean {

                    /**
                     * @MaintainActivity.java:464
                     */
                    private String goodsCatId3;
                    /**
                     * @MaintainActivity.java:461
                     */
                    private String goodsUnit;
                    /**
                     * @MaintainActivity.java:456
                     */
                    private String shopPrice;
                    /**
                     * @MaintainActivity.java:454
                     */
                    private String hours;
                    /**
                     * @MaintainActivity.java:453
                     */
                    private String goodsImg;
                    /**
                     * @MaintainActivity.java:452
                     */
                    private String goodsName;
                    /**
                     * @MaintainActivity.java:451
                     */
                    private String goodsNum;
                    /**
                     * @MaintainActivity.java:450
                     */
                    private String goodsId;
                    /**
                     * @MaintainActivity.java:449
                     */
                    private String templateName3;
                    /**
                     * @MaintainActivity.java:448
                     */
                    private String templateId3;

                    public String getGoodsCatId3() {
                        return goodsCatId3;
                    }

                    public void setGoodsCatId3(String goodsCatId3) {
                        this.goodsCatId3 = goodsCatId3;
                    }

                    public String getGoodsUnit() {
                        return goodsUnit;
                    }

                    public void setGoodsUnit(String goodsUnit) {
                        this.goodsUnit = goodsUnit;
                    }

                    public String getShopPrice() {
                        return shopPrice;
                    }

                    public void setShopPrice(String shopPrice) {
                        this.shopPrice = shopPrice;
                    }

                    public String getHours() {
                        return hours;
                    }

                    public void setHours(String hours) {
                        this.hours = hours;
                    }

                    public String getGoodsImg() {
                        return goodsImg;
                    }

                    public void setGoodsImg(String goodsImg) {
                        this.goodsImg = goodsImg;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    public String getGoodsNum() {
                        return goodsNum;
                    }

                    public void setGoodsNum(String goodsNum) {
                        this.goodsNum = goodsNum;
                    }

                    public String getGoodsId() {
                        return goodsId;
                    }

                    public void setGoodsId(String goodsId) {
                        this.goodsId = goodsId;
                    }

                    public String getTemplateName3() {
                        return templateName3;
                    }

                    public void setTemplateName3(String templateName3) {
                        this.templateName3 = templateName3;
                    }

                    public String getTemplateId3() {
                        return templateId3;
                    }

                    public void setTemplateId3(String templateId3) {
                        this.templateId3 = templateId3;
                    }
                }
            }
        }
    }
}
