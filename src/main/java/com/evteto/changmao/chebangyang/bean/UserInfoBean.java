package com.evteto.changmao.chebangyang.bean;

public class UserInfoBean {

    /**
     * @PersonFragment.java:441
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
         * @PersonFragment.java:454
         */
        private String cashRate;
        /**
         * @PersonFragment.java:453
         */
        private String cashEndMoney;
        /**
         * @PersonFragment.java:452
         */
        private String cashStartMoney;
        /**
         * @PersonFragment.java:451
         */
        private String userCashBackMoney;
        /**
         * @PersonFragment.java:450
         */
        private String userMoney;
        private int payPwd;
        /**
         * @PersonFragment.java:448
         */
        private String userPhone;
        /**
         * @PersonFragment.java:447
         */
        private String userName;
        /**
         * @PersonFragment.java:444
         */
        private String userPhoto;
        /**
         * @PersonFragment.java:442
         */
        private String loginName;
        /**
         * @PersonFragment.java:441
         */
        private String userSex;

        public String getCashRate() {
            return cashRate;
        }

        public void setCashRate(String cashRate) {
            this.cashRate = cashRate;
        }

        public String getCashEndMoney() {
            return cashEndMoney;
        }

        public void setCashEndMoney(String cashEndMoney) {
            this.cashEndMoney = cashEndMoney;
        }

        public String getCashStartMoney() {
            return cashStartMoney;
        }

        public void setCashStartMoney(String cashStartMoney) {
            this.cashStartMoney = cashStartMoney;
        }

        public String getUserCashBackMoney() {
            return userCashBackMoney;
        }

        public void setUserCashBackMoney(String userCashBackMoney) {
            this.userCashBackMoney = userCashBackMoney;
        }

        public String getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(String userMoney) {
            this.userMoney = userMoney;
        }

        public int getPayPwd() {
            return payPwd;
        }

        public void setPayPwd(int payPwd) {
            this.payPwd = payPwd;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }
    }
}
