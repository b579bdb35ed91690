package com.evteto.changmao.chebangyang.bean;

public class IndexBean {

    /**
     * @PayActivity.java:112
     */
    private IsPTBean isPT;
    /**
     * @PayActivity.java:81
     */
    private DataBean data;
    /**
     * @PayActivity.java:80
     */
    private UserInfoBean userInfo;

    public IsPTBean getIsPT() {
        return isPT;
    }

    public void setIsPT(IsPTBean isPT) {
        this.isPT = isPT;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class IsPTBean {

        /**
         * @PayActivity.java:235
         */
        private int check;
        /**
         * @PayActivity.java:112
         */
        private String userCashBackMoney;

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public String getUserCashBackMoney() {
            return userCashBackMoney;
        }

        public void setUserCashBackMoney(String userCashBackMoney) {
            this.userCashBackMoney = userCashBackMoney;
        }
    }

    public static class DataBean {

        private double realTotalMoney;

        public double getRealTotalMoney() {
            return realTotalMoney;
        }

        public void setRealTotalMoney(double realTotalMoney) {
            this.realTotalMoney = realTotalMoney;
        }
    }

    public static class UserInfoBean {

        /**
         * @PayActivity.java:86
         */
        private int payPwd;
        /**
         * @PayActivity.java:80
         */
        private String userMoney;

        public int getPayPwd() {
            return payPwd;
        }

        public void setPayPwd(int payPwd) {
            this.payPwd = payPwd;
        }

        public String getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(String userMoney) {
            this.userMoney = userMoney;
        }
    }
}
