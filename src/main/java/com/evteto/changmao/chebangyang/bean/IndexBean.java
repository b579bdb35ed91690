/*
 * Groups three independent parts of one reply: the amount due in DataBean, the user's balance and
 * payPwd in UserInfoBean, and cash-back data in IsPTBean. Each part is null until set, so callers
 * check every level before reading.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply of the payment page request (支付), read by PayActivity: amount due, user balance and the
 * platform cash-back.
 */
public class IndexBean {

    private DataBean data;
    private UserInfoBean userInfo;
    private IsPTBean isPT;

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

    public IsPTBean getIsPT() {
        return isPT;
    }

    public void setIsPT(IsPTBean isPT) {
        this.isPT = isPT;
    }

    /**
     * The isPT object.
     */
    public static class IsPTBean {

        private String userCashBackMoney;
        /**
         * Like payPwd, an int that reads 0 when never set, so it cannot be told apart from an
         * explicit 0.
         */
        private int check;

        public String getUserCashBackMoney() {
            return userCashBackMoney;
        }

        public void setUserCashBackMoney(String userCashBackMoney) {
            this.userCashBackMoney = userCashBackMoney;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }

    /**
     * The data of the reply.
     */
    public static class DataBean {

        /**
         * The only floating-point amount here, while userMoney and userCashBackMoney are Strings,
         * so comparing balance with amount due needs parsing first; as a double, a value like 0.1
         * is not exact, so equality tests need rounding.
         */
        private double realTotalMoney;

        public double getRealTotalMoney() {
            return realTotalMoney;
        }

        public void setRealTotalMoney(double realTotalMoney) {
            this.realTotalMoney = realTotalMoney;
        }
    }

    /**
     * The userInfo object.
     */
    public static class UserInfoBean {

        private String userMoney;
        private int payPwd;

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
    }
}
