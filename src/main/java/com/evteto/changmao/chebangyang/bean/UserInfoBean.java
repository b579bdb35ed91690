/*
 * Holds one data object of profile and wallet values. Every field is a String except payPwd, which
 * is an int. Its field names and types match the keys and value types that SharedPreferencesUtils
 * stores: userSex, userPhoto, userName, userPhone, userMoney, userCashBackMoney, cashStartMoney,
 * cashEndMoney and cashRate are Strings there too, and payPwd is an int like userPay. Values can
 * therefore be copied across without conversion. Nothing here validates or formats them.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply of the user info request (个人信息), read by PersonFragment, SetPersonActivity and
 * MyPurseActivity.
 */
public class UserInfoBean {

    /**
     * Null until set, so check it before reading any profile or wallet value.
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

        private String userSex;
        private String loginName;
        private String userPhoto;
        private String userName;
        private String userPhone;
        /**
         * Money values and the rate are Strings, so any limit check or fee calculation needs them
         * parsed first; an unset one is null.
         */
        private String userMoney;
        private String userCashBackMoney;
        private String cashStartMoney;
        private String cashEndMoney;
        private String cashRate;
        /**
         * Reads 0 when unset, so an unset value looks the same as a stored 0.
         */
        private int payPwd;

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(String userMoney) {
            this.userMoney = userMoney;
        }

        public String getUserCashBackMoney() {
            return userCashBackMoney;
        }

        public void setUserCashBackMoney(String userCashBackMoney) {
            this.userCashBackMoney = userCashBackMoney;
        }

        public String getCashStartMoney() {
            return cashStartMoney;
        }

        public void setCashStartMoney(String cashStartMoney) {
            this.cashStartMoney = cashStartMoney;
        }

        public String getCashEndMoney() {
            return cashEndMoney;
        }

        public void setCashEndMoney(String cashEndMoney) {
            this.cashEndMoney = cashEndMoney;
        }

        public String getCashRate() {
            return cashRate;
        }

        public void setCashRate(String cashRate) {
            this.cashRate = cashRate;
        }

        public int getPayPwd() {
            return payPwd;
        }

        public void setPayPwd(int payPwd) {
            this.payPwd = payPwd;
        }
    }
}
