package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetWithdrawalRecordBean {

    /**
     * @PresentRecordActivity.java:78
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RootBean> root;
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

        public static class RootBean {

            /**
             * @PresentRecordActivity.java:143
             */
            private String cashSatus;
            /**
             * @PresentRecordActivity.java:142
             */
            private String accNo;
            /**
             * @PresentRecordActivity.java:142
             */
            private String bankName;
            /**
             * @PresentRecordActivity.java:141
             */
            private String createTime;
            /**
             * @PresentRecordActivity.java:140
             */
            private String money;
            /**
             * @PresentRecordActivity.java:116
             */
            private String cashId;

            public String getCashSatus() {
                return cashSatus;
            }

            public void setCashSatus(String cashSatus) {
                this.cashSatus = cashSatus;
            }

            public String getAccNo() {
                return accNo;
            }

            public void setAccNo(String accNo) {
                this.accNo = accNo;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCashId() {
                return cashId;
            }

            public void setCashId(String cashId) {
                this.cashId = cashId;
            }
        }
    }
}
