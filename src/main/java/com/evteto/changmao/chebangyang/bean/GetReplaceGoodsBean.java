package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the goods that can replace one in a maintenance plan.
 */
public class GetReplaceGoodsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One goods item. It goes back to the plan as the "goods" extra.
     */
    public static class DataBean implements Serializable {

        private String goodsId;
        private String goodsName;
        private String goodsSpec;
        private String goodsUnit;
        private String goodsThums;
        private String brandId;
        private String shopPrice;
        private String saleCount;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public String getGoodsThums() {
            return goodsThums;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public String getSaleCount() {
            return saleCount;
        }
    }
}
