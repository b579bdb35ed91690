/*
 * Holds one page of withdrawal records. The data object wraps a root list of RootBean entries
 * together with totalPage and currPage. Every class only stores and returns values, with no checks
 * and nothing derived, so a value read back is exactly what was set, or null, or 0 for an int that
 * was never set.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the withdrawal record request (提现记录), read by PresentRecordActivity.
 */
public class GetWithdrawalRecordBean {

    /**
     * Null until setData runs, so callers must check it before chaining into getData().getRoot().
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
         * getRoot returns this same list object, not a copy, so a caller that adds to or clears
         * the returned list changes the bean's contents too.
         */
        private List<RootBean> root;
        /**
         * If never set, both int fields read 0. A check such as currPage < totalPage then reads 0
         * < 0 and is false.
         */
        private int totalPage;
        private int currPage;

        public List<RootBean> getRoot() {
            return root;
        }

        public void setRoot(List<RootBean> root) {
            this.root = root;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        /**
         * One entry of the root list.
         */
        public static class RootBean {

            /**
             * All six record values, money and createTime included, are kept as String, so any sum
             * or date comparison needs parsing first. The name cashSatus is used as it stands, and
             * its getter and setter follow it.
             */
            private String cashId;
            private String money;
            private String createTime;
            private String bankName;
            private String accNo;
            private String cashSatus;

            public String getCashId() {
                return cashId;
            }

            public void setCashId(String cashId) {
                this.cashId = cashId;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getAccNo() {
                return accNo;
            }

            public void setAccNo(String accNo) {
                this.accNo = accNo;
            }

            public String getCashSatus() {
                return cashSatus;
            }

            public void setCashSatus(String cashSatus) {
                this.cashSatus = cashSatus;
            }
        }
    }
}
