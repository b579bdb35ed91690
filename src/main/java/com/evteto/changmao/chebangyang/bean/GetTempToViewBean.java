/*
 * Holds grouped templates in three nested levels: DataBean keeps a list of CarTempListBean, each
 * of which pairs one ParentBean with a list of TempListBean items. ParentBean mixes six boolean
 * flags with text ids and names, and TempListBean mixes one select flag with goods and price text.
 * All members are plain fields with a getter that returns the field as stored and a setter that
 * assigns it, so flags can be flipped in place on shared objects and nothing keeps them consistent
 * with each other.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * The maintenance groups as MaintainActivity shows them. It is not parsed from a reply:
 * MaintainActivity builds it from GetTempToViewMainTainBean, one CarTempListBean per level-2
 * template.
 */
public class GetTempToViewBean {

    /**
     * Null until setData is called; a freshly built bean has no DataBean until one is assigned.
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
         * The group list is returned by reference, so a group added through getCarTempList()
         * becomes part of this bean at once; null, not empty, until set.
         */
        private List<CarTempListBean> carTempList;

        public List<CarTempListBean> getCarTempList() {
            return carTempList;
        }

        public void setCarTempList(List<CarTempListBean> carTempList) {
            this.carTempList = carTempList;
        }

        /**
         * One entry of the carTempList list.
         */
        public static class CarTempListBean {

            /**
             * Returned by reference, so toggling select on an item obtained through getTempList()
             * changes the item held here; no copy is made on get or set.
             */
            private List<TempListBean> tempList;
            /**
             * One ParentBean per group, null until set; the group-level flags and ids live here,
             * apart from the item list.
             */
            private ParentBean parent;

            public List<TempListBean> getTempList() {
                return tempList;
            }

            public void setTempList(List<TempListBean> tempList) {
                this.tempList = tempList;
            }

            public ParentBean getParent() {
                return parent;
            }

            public void setParent(ParentBean parent) {
                this.parent = parent;
            }

            /**
             * The parent object.
             */
            public static class ParentBean {

                /**
                 * All six flags are primitive booleans that start as false and are independent
                 * fields: nothing here stops shouqi and zhankai, or any other pair, from both
                 * being true, so keeping them in agreement is left to the code that sets them.
                 */
                private boolean needEdit;
                private boolean complete;
                /**
                 * Setting this flag does not touch the select flags of the items in tempList; any
                 * change to the items has to be made on each TempListBean separately.
                 */
                private boolean select;
                private boolean showPrice;
                private boolean shouqi;
                private boolean zhankai;
                /**
                 * The group's tempId and the tempId of each item are separate strings, and nothing
                 * here checks that items carry their parent's id.
                 */
                private String tempId;
                /**
                 * templateName1, templateId2 and templateId3 are plain strings; nothing here
                 * relates them to tempId or to one another.
                 */
                private String templateName1;
                /**
                 * filling and cycle are stored as text exactly as set, with no number or unit
                 * parsing, so arithmetic on them needs parsing by the caller.
                 */
                private String filling;
                private String cycle;
                private String tempName;
                /**
                 * Group-level ids kept as strings; each item keeps its own goodsId, which can
                 * differ from this one since nothing compares them.
                 */
                private String goodsId;
                private String shopId;
                private String supportId;
                private String templateId2;
                private String templateId3;

                public boolean isNeedEdit() {
                    return needEdit;
                }

                public void setNeedEdit(boolean needEdit) {
                    this.needEdit = needEdit;
                }

                public boolean isComplete() {
                    return complete;
                }

                public void setComplete(boolean complete) {
                    this.complete = complete;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public boolean isShowPrice() {
                    return showPrice;
                }

                public void setShowPrice(boolean showPrice) {
                    this.showPrice = showPrice;
                }

                public boolean isShouqi() {
                    return shouqi;
                }

                public void setShouqi(boolean shouqi) {
                    this.shouqi = shouqi;
                }

                public boolean isZhankai() {
                    return zhankai;
                }

                public void setZhankai(boolean zhankai) {
                    this.zhankai = zhankai;
                }

                public String getTempId() {
                    return tempId;
                }

                public void setTempId(String tempId) {
                    this.tempId = tempId;
                }

                public String getTemplateName1() {
                    return templateName1;
                }

                public void setTemplateName1(String templateName1) {
                    this.templateName1 = templateName1;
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

                public String getTempName() {
                    return tempName;
                }

                public void setTempName(String tempName) {
                    this.tempName = tempName;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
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

                public String getTemplateId2() {
                    return templateId2;
                }

                public void setTemplateId2(String templateId2) {
                    this.templateId2 = templateId2;
                }

                public String getTemplateId3() {
                    return templateId3;
                }

                public void setTemplateId3(String templateId3) {
                    this.templateId3 = templateId3;
                }
            }

            /**
             * One entry of the tempList list.
             */
            public static class TempListBean {

                /**
                 * Price is a String, so summing selected items needs parsing: "12.5" and "7.5"
                 * give 20.0 only after Double.parseDouble, while string concatenation would give
                 * "12.57.5".
                 */
                private String shopPrice;
                /**
                 * Quantity is text as well; a line total needs both price and goodsNum parsed, and
                 * a null left by an unset field makes that parse throw.
                 */
                private String goodsNum;
                private String goodsCatId3;
                /**
                 * The only boolean of an item; it starts as false, so a newly built item is
                 * unselected until setSelect(true) is called on it.
                 */
                private boolean select;
                private String goodsId;
                private String tempId;
                /**
                 * Stored as text like the price, so summing hours over several items needs parsing
                 * each value first.
                 */
                private String hours;
                private String tempName;
                private String goodsName;
                private String goodsThums;
                private String goodsUnit;
                private String brandId;
                /**
                 * saleCount and goodsSpec are kept as given, with no parsing or check.
                 */
                private String saleCount;
                private String goodsSpec;

                public String getShopPrice() {
                    return shopPrice;
                }

                public void setShopPrice(String shopPrice) {
                    this.shopPrice = shopPrice;
                }

                public String getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(String goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public String getGoodsCatId3() {
                    return goodsCatId3;
                }

                public void setGoodsCatId3(String goodsCatId3) {
                    this.goodsCatId3 = goodsCatId3;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getTempId() {
                    return tempId;
                }

                public void setTempId(String tempId) {
                    this.tempId = tempId;
                }

                public String getHours() {
                    return hours;
                }

                public void setHours(String hours) {
                    this.hours = hours;
                }

                public String getTempName() {
                    return tempName;
                }

                public void setTempName(String tempName) {
                    this.tempName = tempName;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsThums() {
                    return goodsThums;
                }

                public void setGoodsThums(String goodsThums) {
                    this.goodsThums = goodsThums;
                }

                public String getGoodsUnit() {
                    return goodsUnit;
                }

                public void setGoodsUnit(String goodsUnit) {
                    this.goodsUnit = goodsUnit;
                }

                public String getBrandId() {
                    return brandId;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public String getSaleCount() {
                    return saleCount;
                }

                public void setSaleCount(String saleCount) {
                    this.saleCount = saleCount;
                }

                public String getGoodsSpec() {
                    return goodsSpec;
                }

                public void setGoodsSpec(String goodsSpec) {
                    this.goodsSpec = goodsSpec;
                }
            }
        }
    }
}
