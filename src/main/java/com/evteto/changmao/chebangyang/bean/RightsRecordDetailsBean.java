package com.evteto.changmao.chebangyang.bean;

public class RightsRecordDetailsBean {

    /**
     * @EquityRecordDetailsActivity.java:56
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
         * @EquityRecordDetailsActivity.java:207
         */
        private String deliveryTime;
        /**
         * @EquityRecordDetailsActivity.java:170
         */
        private String receiveTime;
        /**
         * @EquityRecordDetailsActivity.java:169
         */
        private String isUse;
        /**
         * @EquityRecordDetailsActivity.java:166
         */
        private String shopName;
        /**
         * @EquityRecordDetailsActivity.java:162
         */
        private String overdueTime;
        /**
         * @EquityRecordDetailsActivity.java:151
         */
        private int orderStatus;
        /**
         * @EquityRecordDetailsActivity.java:149
         */
        private String userAddress;
        /**
         * @EquityRecordDetailsActivity.java:148
         */
        private String userPhone;
        /**
         * @EquityRecordDetailsActivity.java:147
         */
        private String userName;
        /**
         * @EquityRecordDetailsActivity.java:146
         */
        private String createTime;
        /**
         * @EquityRecordDetailsActivity.java:145
         */
        private String rightsContent;
        /**
         * @EquityRecordDetailsActivity.java:57
         */
        private String qrcodeUrl;
        /**
         * @EquityRecordDetailsActivity.java:56
         */
        private String orderType;

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getIsUse() {
            return isUse;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getOverdueTime() {
            return overdueTime;
        }

        public void setOverdueTime(String overdueTime) {
            this.overdueTime = overdueTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRightsContent() {
            return rightsContent;
        }

        public void setRightsContent(String rightsContent) {
            this.rightsContent = rightsContent;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }

        public void setQrcodeUrl(String qrcodeUrl) {
            this.qrcodeUrl = qrcodeUrl;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }
}
