package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetTempToViewBean {

    /**
     * @MaintainActivity.java:478
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * @MaintainActivity.java:477
         */
        private List<CarTempListBean> carTempList;

        public List<CarTempListBean> getCarTempList() {
            return carTempList;
        }

        public void setCarTempList(List<CarTempListBean> carTempList) {
            this.carTempList = carTempList;
        }

        public static class CarTempListBean {

            private ParentBean parent;
            /**
             * @MaintainActivity.java:91
             */
            private List<TempListBean> tempList;

            public ParentBean getParent() {
                return parent;
            }

            public void setParent(ParentBean parent) {
                this.parent = parent;
            }

            public List<TempListBean> getTempList() {
                return tempList;
            }

            public void setTempList(List<TempListBean> tempList) {
                this.tempList = tempList;
            }

            public static class ParentBean {

                /**
                 * @MaintainActivity.java:441
                 */
                private String templateId3;
                /**
                 * @MaintainActivity.java:440
                 */
                private String templateId2;
                /**
                 * @MaintainActivity.java:439
                 */
                private String supportId;
                /**
                 * @MaintainActivity.java:438
                 */
                private String shopId;
                /**
                 * @MaintainActivity.java:435
                 */
                private String goodsId;
                /**
                 * @MaintainExpandableLvAdapter.java:115
                 */
                private String tempName;
                /**
                 * @MaintainExpandableLvAdapter.java:110
                 */
                private String cycle;
                /**
                 * @MaintainExpandableLvAdapter.java:109
                 */
                private String filling;
                /**
                 * @MaintainExpandableLvAdapter.java:93
                 */
                private String templateName1;
                /**
                 * @MaintainActivity.java:239
                 */
                private String tempId;
                /**
                 * @MaintainActivity.java:188
                 */
                private boolean zhankai;
                /**
                 * @MaintainActivity.java:187
                 */
                private boolean shouqi;
                /**
                 * @MaintainActivity.java:173
                 */
                private boolean showPrice;
                /**
                 * @MaintainActivity.java:165
                 */
                private boolean select;
                /**
                 * @MaintainActivity.java:131
                 */
                private boolean complete;
                /**
                 * @MaintainActivity.java:130
                 */
                private boolean needEdit;

                public String getTemplateId3() {
                    return templateId3;
                }

                public void setTemplateId3(String templateId3) {
                    this.templateId3 = templateId3;
                }

                public String getTemplateId2() {
                    return templateId2;
                }

                public void setTemplateId2(String templateId2) {
                    this.templateId2 = templateId2;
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

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getTempName() {
                    return tempName;
                }

                public void setTempName(String tempName) {
                    this.tempName = tempName;
                }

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

                public String getTemplateName1() {
                    return templateName1;
                }

                public void setTemplateName1(String templateName1) {
                    this.templateName1 = templateName1;
                }

                public String getTempId() {
                    return tempId;
                }

                public void setTempId(String tempId) {
                    this.tempId = tempId;
                }

                public boolean isZhankai() {
                    return zhankai;
                }

                public void setZhankai(boolean zhankai) {
                    this.zhankai = zhankai;
                }

                public boolean isShouqi() {
                    return shouqi;
                }

                public void setShouqi(boolean shouqi) {
                    this.shouqi = shouqi;
                }

                public boolean isShowPrice() {
                    return showPrice;
                }

                public void setShowPrice(boolean showPrice) {
                    this.showPrice = showPrice;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public boolean isComplete() {
                    return complete;
                }

                public void setComplete(boolean complete) {
                    this.complete = complete;
                }

                public boolean isNeedEdit() {
                    return needEdit;
                }

                public void setNeedEdit(boolean needEdit) {
                    this.needEdit = needEdit;
                }
            }

            public static class TempListBean {

                /**
                 * @MaintainActivity.java:408
                 */
                private String goodsSpec;
                /**
                 * @MaintainActivity.java:406
                 */
                private String saleCount;
                /**
                 * @MaintainActivity.java:404
                 */
                private String brandId;
                /**
                 * @MaintainActivity.java:462
                 */
                private String goodsUnit;
                /**
                 * @MaintainActivity.java:453
                 */
                private String goodsThums;
                /**
                 * @MaintainActivity.java:452
                 */
                private String goodsName;
                /**
                 * @MaintainActivity.java:449
                 */
                private String tempName;
                /**
                 * @MaintainActivity.java:273
                 */
                private String hours;
                /**
                 * @MaintainActivity.java:268
                 */
                private String tempId;
                /**
                 * @MaintainActivity.java:264
                 */
                private String goodsId;
                /**
                 * @MaintainActivity.java:157
                 */
                private boolean select;
                /**
                 * @MaintainActivity.java:114
                 */
                private String goodsCatId3;
                /**
                 * @MaintainActivity.java:91
                 */
                private String goodsNum;
                /**
                 * @MaintainActivity.java:459
                 */
                private String shopPrice;

                public String getGoodsSpec() {
                    return goodsSpec;
                }

                public void setGoodsSpec(String goodsSpec) {
                    this.goodsSpec = goodsSpec;
                }

                public String getSaleCount() {
                    return saleCount;
                }

                public void setSaleCount(String saleCount) {
                    this.saleCount = saleCount;
                }

                public String getBrandId() {
                    return brandId;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public String getGoodsUnit() {
                    return goodsUnit;
                }

                public void setGoodsUnit(String goodsUnit) {
                    this.goodsUnit = goodsUnit;
                }

                public String getGoodsThums() {
                    return goodsThums;
                }

                public void setGoodsThums(String goodsThums) {
                    this.goodsThums = goodsThums;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getTempName() {
                    return tempName;
                }

                public void setTempName(String tempName) {
                    this.tempName = tempName;
                }

                public String getHours() {
                    return hours;
                }

                public void setHours(String hours) {
                    this.hours = hours;
                }

                public String getTempId() {
                    return tempId;
                }

                public void setTempId(String tempId) {
                    this.tempId = tempId;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getGoodsCatId3() {
                    return goodsCatId3;
                }

                public void setGoodsCatId3(String goodsCatId3) {
                    this.goodsCatId3 = goodsCatId3;
                }

                public String getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(String goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public String getShopPrice() {
                    return shopPrice;
                }

                public void setShopPrice(String shopPrice) {
                    this.shopPrice = shopPrice;
                }
            }
        }
    }
}
