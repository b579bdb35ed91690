package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;
import java.util.List;

public class UserCenterBean implements Serializable {

    /**
     * @PersonFragment.java:545
     */
    private String msgCount;
    /**
     * @PersonFragment.java:513
     */
    private OrderCountBean orderCount;
    /**
     * @PersonFragment.java:509
     */
    private String couponsCount;
    /**
     * @PersonFragment.java:508
     */
    private String bankCardCount;
    /**
     * @PersonFragment.java:507
     */
    private String browsHistoryCount;
    /**
     * @PersonFragment.java:506
     */
    private String favoritesCount;
    /**
     * @PersonFragment.java:504
     */
    private UserInfoBean userInfo;
    private List<AfficheBean> affiche;

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public OrderCountBean getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(OrderCountBean orderCount) {
        this.orderCount = orderCount;
    }

    public String getCouponsCount() {
        return couponsCount;
    }

    public void setCouponsCount(String couponsCount) {
        this.couponsCount = couponsCount;
    }

    public String getBankCardCount() {
        return bankCardCount;
    }

    public void setBankCardCount(String bankCardCount) {
        this.bankCardCount = bankCardCount;
    }

    public String getBrowsHistoryCount() {
        return browsHistoryCount;
    }

    public void setBrowsHistoryCount(String browsHistoryCount) {
        this.browsHistoryCount = browsHistoryCount;
    }

    public String getFavoritesCount() {
        return favoritesCount;
    }

    public void setFavoritesCount(String favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<AfficheBean> getAffiche() {
        return affiche;
    }

    public void setAffiche(List<AfficheBean> affiche) {
        this.affiche = affiche;
    }

    public static class OrderCountBean implements Serializable {

        /**
         * @PersonFragment.java:537
         */
        private int cancelCount;
        /**
         * @PersonFragment.java:531
         */
        private int waitForAppraisesCount;
        /**
         * @PersonFragment.java:525
         */
        private int waitForReceiptCount;
        /**
         * @PersonFragment.java:519
         */
        private int waitForSendOutCount;
        /**
         * @PersonFragment.java:513
         */
        private int waitForPayCount;

        public int getCancelCount() {
            return cancelCount;
        }

        public void setCancelCount(int cancelCount) {
            this.cancelCount = cancelCount;
        }

        public int getWaitForAppraisesCount() {
            return waitForAppraisesCount;
        }

        public void setWaitForAppraisesCount(int waitForAppraisesCount) {
            this.waitForAppraisesCount = waitForAppraisesCount;
        }

        public int getWaitForReceiptCount() {
            return waitForReceiptCount;
        }

        public void setWaitForReceiptCount(int waitForReceiptCount) {
            this.waitForReceiptCount = waitForReceiptCount;
        }

        public int getWaitForSendOutCount() {
            return waitForSendOutCount;
        }

        public void setWaitForSendOutCount(int waitForSendOutCount) {
            this.waitForSendOutCount = waitForSendOutCount;
        }

        public int getWaitForPayCount() {
            return waitForPayCount;
        }

        public void setWaitForPayCount(int waitForPayCount) {
            this.waitForPayCount = waitForPayCount;
        }
    }

    public static class UserInfoBean implements Serializable {

        /**
         * @AssociatorActivity.java:113
         */
        private String userName;
        /**
         * @PersonFragment.java:504
         */
        private String rankIcon_1;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRankIcon_1() {
            return rankIcon_1;
        }

        public void setRankIcon_1(String rankIcon_1) {
            this.rankIcon_1 = rankIcon_1;
        }
    }

    public static class AfficheBean implements Serializable {

        private String noticeId;
        private String noticeTitle;
        private String noticeContent;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }
    }
}
