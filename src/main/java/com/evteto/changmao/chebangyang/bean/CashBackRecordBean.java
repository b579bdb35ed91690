/*
 * Holds one page of wallet records: data carries currPage and totalPage for paging, and root holds
 * the rows, each with a remark, time, type and amount kept as text.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * One page of wallet records.
 */
public class CashBackRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Paging numbers and the rows of this page.
     */
    public static class DataBean {

        /**
         * Both page numbers are ints and read as 0 when never set.
         */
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
         * One record. cashBackType is "1" for income and "2" for expense.
         */
        public static class RootBean {

            private String dataRemarks;
            private String createTime;
            /**
             * Kept as a String, so compare it with "1" or "2" as text, not as a number.
             */
            private String cashBackType;
            /**
             * The amount is text and must be parsed before any arithmetic.
             */
            private String moneys;

            public String getDataRemarks() {
                return dataRemarks;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCashBackType() {
                return cashBackType;
            }

            public String getMoneys() {
                return moneys;
            }
        }
    }
}
