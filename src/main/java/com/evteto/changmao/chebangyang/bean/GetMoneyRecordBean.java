package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * One page of the wallet's money flow.
 */
public class GetMoneyRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Paging numbers and the rows of this page.
     */
    public static class DataBean {

        private int currPage;
        private int totalPage;
        private List<RootBean> root;

        public int getCurrPage() {
            return currPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<RootBean> getRoot() {
            return root;
        }

        /**
         * One entry. moneyType is "1" for money in and "0" for money out.
         */
        public static class RootBean {

            private String moneyRemark;
            private String moneyType;
            private String money;
            private String createTime;

            public String getMoneyRemark() {
                return moneyRemark;
            }

            public String getMoneyType() {
                return moneyType;
            }

            public String getMoney() {
                return money;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
