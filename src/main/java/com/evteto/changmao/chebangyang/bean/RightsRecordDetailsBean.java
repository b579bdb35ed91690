/*
 * Holds one rights record as a single data object of plain fields, with no parsing, checks or
 * derived values. Every value reads back exactly as it was set. Until set, each String reads as
 * null and orderStatus reads as 0. A reader must therefore check the data object and each field it
 * uses for null before showing it.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply of one rights record (权益记录详情), read by EquityRecordDetailsActivity.
 */
public class RightsRecordDetailsBean {

    /**
     * Null until setData is called, so check it before calling any DataBean getter.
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
         * All fields except orderStatus are Strings, so any number, flag or time in them stays raw
         * text until the caller parses it.
         */
        private String orderType;
        private String qrcodeUrl;
        private String rightsContent;
        private String createTime;
        private String userName;
        private String userPhone;
        private String userAddress;
        /**
         * The only numeric field. An unset status reads as 0 rather than null, so this bean alone
         * cannot tell a status of 0 from a missing one.
         */
        private int orderStatus;
        /**
         * Overdue, create, receive and delivery times are kept as raw strings. Nothing here
         * parses, orders or compares them.
         */
        private String overdueTime;
        private String shopName;
        /**
         * A String, not a boolean, so any check on it is a text comparison that must also allow
         * for null. The getter is getIsUse, not isUse.
         */
        private String isUse;
        private String receiveTime;
        private String deliveryTime;

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }

        public void setQrcodeUrl(String qrcodeUrl) {
            this.qrcodeUrl = qrcodeUrl;
        }

        public String getRightsContent() {
            return rightsContent;
        }

        public void setRightsContent(String rightsContent) {
            this.rightsContent = rightsContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOverdueTime() {
            return overdueTime;
        }

        public void setOverdueTime(String overdueTime) {
            this.overdueTime = overdueTime;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getIsUse() {
            return isUse;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }
    }
}
