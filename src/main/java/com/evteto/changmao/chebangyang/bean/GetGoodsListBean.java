package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * One page of mall goods. totalPage is compared with the page asked for.
 */
public class GetGoodsListBean {

    private int totalPage;
    private List<DataBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One goods item; goodsType picks the detail screen.
     */
    public static class DataBean {

        private String goodsId;
        private int goodsType;
        private String goodsName;
        private String shopPrice;
        private String goodsThums;

        public String getGoodsId() {
            return goodsId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public String getGoodsThums() {
            return goodsThums;
        }
    }
}
