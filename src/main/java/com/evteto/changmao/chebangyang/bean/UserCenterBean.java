/*
 * Gathers the user-centre figures: a user object, several counts held as Strings, an object of
 * order counts held as ints, and a list of notices. Every nested class implements Serializable as
 * well, since serializing the bean walks the whole graph and a non-serializable member would throw
 * NotSerializableException. No serialVersionUID is declared, so changing any field changes the
 * computed one. All values read back as set, with no checks or totals.
 */
package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the user centre request (个人中心), read by PersonFragment. It is passed to
 * AssociatorActivity as an Intent extra, so it and its nested classes are Serializable.
 */
public class UserCenterBean implements Serializable {

    /**
     * Null until set; check it before reading the user name or rank icon.
     */
    private UserInfoBean userInfo;
    /**
     * The favourites, history, bank-card, coupon and message counts are Strings, unlike the int
     * order counts. Comparing any of them with a number needs parsing, and an unset one is null.
     */
    private String favoritesCount;
    private String browsHistoryCount;
    private String bankCardCount;
    private String couponsCount;
    /**
     * Null until set; its five counts are ints that default to 0.
     */
    private OrderCountBean orderCount;
    private String msgCount;
    /**
     * May be null or empty; when set, the list object must be serializable, as ArrayList is, for
     * the bean to be passed on.
     */
    private List<AfficheBean> affiche;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getFavoritesCount() {
        return favoritesCount;
    }

    public void setFavoritesCount(String favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public String getBrowsHistoryCount() {
        return browsHistoryCount;
    }

    public void setBrowsHistoryCount(String browsHistoryCount) {
        this.browsHistoryCount = browsHistoryCount;
    }

    public String getBankCardCount() {
        return bankCardCount;
    }

    public void setBankCardCount(String bankCardCount) {
        this.bankCardCount = bankCardCount;
    }

    public String getCouponsCount() {
        return couponsCount;
    }

    public void setCouponsCount(String couponsCount) {
        this.couponsCount = couponsCount;
    }

    public OrderCountBean getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(OrderCountBean orderCount) {
        this.orderCount = orderCount;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public List<AfficheBean> getAffiche() {
        return affiche;
    }

    public void setAffiche(List<AfficheBean> affiche) {
        this.affiche = affiche;
    }

    /**
     * The orderCount object.
     */
    public static class OrderCountBean implements Serializable {

        /**
         * Each count reads 0 when unset, so a 0 here means either no orders in that state or no
         * value set.
         */
        private int waitForPayCount;
        private int waitForSendOutCount;
        private int waitForReceiptCount;
        private int waitForAppraisesCount;
        private int cancelCount;

        public int getWaitForPayCount() {
            return waitForPayCount;
        }

        public void setWaitForPayCount(int waitForPayCount) {
            this.waitForPayCount = waitForPayCount;
        }

        public int getWaitForSendOutCount() {
            return waitForSendOutCount;
        }

        public void setWaitForSendOutCount(int waitForSendOutCount) {
            this.waitForSendOutCount = waitForSendOutCount;
        }

        public int getWaitForReceiptCount() {
            return waitForReceiptCount;
        }

        public void setWaitForReceiptCount(int waitForReceiptCount) {
            this.waitForReceiptCount = waitForReceiptCount;
        }

        public int getWaitForAppraisesCount() {
            return waitForAppraisesCount;
        }

        public void setWaitForAppraisesCount(int waitForAppraisesCount) {
            this.waitForAppraisesCount = waitForAppraisesCount;
        }

        public int getCancelCount() {
            return cancelCount;
        }

        public void setCancelCount(int cancelCount) {
            this.cancelCount = cancelCount;
        }
    }

    /**
     * The userInfo object.
     */
    public static class UserInfoBean implements Serializable {

        /**
         * Field name kept as it stands; its accessors are getRankIcon_1 and setRankIcon_1.
         */
        private String rankIcon_1;
        private String userName;

        public String getRankIcon_1() {
            return rankIcon_1;
        }

        public void setRankIcon_1(String rankIcon_1) {
            this.rankIcon_1 = rankIcon_1;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * One entry of the affiche list.
     */
    public static class AfficheBean implements Serializable {

        /**
         * A notice carries its id, title and content as Strings, each null until set.
         */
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
