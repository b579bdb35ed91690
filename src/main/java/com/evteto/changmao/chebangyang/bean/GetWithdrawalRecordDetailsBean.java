/*
 * Holds one withdrawal record's details in a DataBean reached through getData, with the same
 * values a RootBean in GetWithdrawalRecordBean carries except cashId.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply of one withdrawal record (提现详情), read by GiveDetailsActivity.
 */
public class GetWithdrawalRecordDetailsBean {

    /**
     * Null until setData runs, and getData returns null until then.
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
         * All five values are Strings held exactly as set, with no check, so money must be parsed
         * before any arithmetic.
         */
        private String cashSatus;
        private String createTime;
        private String bankName;
        private String accNo;
        private String money;

        public String getCashSatus() {
            return cashSatus;
        }

        public void setCashSatus(String cashSatus) {
            this.cashSatus = cashSatus;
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
