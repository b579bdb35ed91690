package com.evteto.changmao.chebangyang.bean;

public class GetWithdrawalRecordDetailsBean {

    /**
     * @GiveDetailsActivity.java:64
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
         * @GiveDetailsActivity.java:74
         */
        private String money;
        /**
         * @GiveDetailsActivity.java:73
         */
        private String accNo;
        /**
         * @GiveDetailsActivity.java:73
         */
        private String bankName;
        /**
         * @GiveDetailsActivity.java:72
         */
        private String createTime;
        /**
         * @GiveDetailsActivity.java:64
         */
        private String cashSatus;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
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

        public String getCashSatus() {
            return cashSatus;
        }

        public void setCashSatus(String cashSatus) {
            this.cashSatus = cashSatus;
        }
    }
}
