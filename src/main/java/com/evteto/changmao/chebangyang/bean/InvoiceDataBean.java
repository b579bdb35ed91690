package com.evteto.changmao.chebangyang.bean;

public class InvoiceDataBean {

    /**
     * @InvoiceDetailActivity.java:65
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
         * @InvoiceDetailActivity.java:65
         */
        private InvoiceInfoBean invoiceInfo;

        public InvoiceInfoBean getInvoiceInfo() {
            return invoiceInfo;
        }

        public void setInvoiceInfo(InvoiceInfoBean invoiceInfo) {
            this.invoiceInfo = invoiceInfo;
        }

        public static class InvoiceInfoBean {

            /**
             * @InvoiceDetailActivity.java:89
             */
            private boolean empty;
            private String invoiceAnnex;
            /**
             * @InvoiceDetailActivity.java:74
             */
            private String email;
            /**
             * @InvoiceDetailActivity.java:71
             */
            private String invoiceId;
            /**
             * @InvoiceDetailActivity.java:65
             */
            private String orderId;
            /**
             * @InvoiceDetailActivity.java:221
             */
            private String userPhone;
            /**
             * @InvoiceDetailActivity.java:220
             */
            private String invoiceTitleName;
            /**
             * @InvoiceDetailActivity.java:209
             */
            private String invoiceStatus;
            /**
             * @InvoiceDetailActivity.java:204
             */
            private String invoiceTime;
            /**
             * @InvoiceDetailActivity.java:203
             */
            private String orderMoney;
            /**
             * @InvoiceDetailActivity.java:202
             */
            private String orderNo;
            /**
             * @InvoiceDetailActivity.java:199
             */
            private String receiverAddress;
            /**
             * @InvoiceDetailActivity.java:198
             */
            private String receiverPhone;
            /**
             * @InvoiceDetailActivity.java:197
             */
            private String receiverName;
            /**
             * @InvoiceDetailActivity.java:189
             */
            private String invoiceType;
            /**
             * @InvoiceDetailActivity.java:184
             */
            private String banksID;
            /**
             * @InvoiceDetailActivity.java:183
             */
            private String banks;
            /**
             * @InvoiceDetailActivity.java:182
             */
            private String address;
            /**
             * @InvoiceDetailActivity.java:181
             */
            private String taxpayerID;
            /**
             * @InvoiceDetailActivity.java:171
             */
            private String invoiceTitleType;

            public boolean isEmpty() {
                return empty;
            }

            public void setEmpty(boolean empty) {
                this.empty = empty;
            }

            public String getInvoiceAnnex() {
                return invoiceAnnex;
            }

            public void setInvoiceAnnex(String invoiceAnnex) {
                this.invoiceAnnex = invoiceAnnex;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getInvoiceId() {
                return invoiceId;
            }

            public void setInvoiceId(String invoiceId) {
                this.invoiceId = invoiceId;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getInvoiceTitleName() {
                return invoiceTitleName;
            }

            public void setInvoiceTitleName(String invoiceTitleName) {
                this.invoiceTitleName = invoiceTitleName;
            }

            public String getInvoiceStatus() {
                return invoiceStatus;
            }

            public void setInvoiceStatus(String invoiceStatus) {
                this.invoiceStatus = invoiceStatus;
            }

            public String getInvoiceTime() {
                return invoiceTime;
            }

            public void setInvoiceTime(String invoiceTime) {
                this.invoiceTime = invoiceTime;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(String orderMoney) {
                this.orderMoney = orderMoney;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public void setReceiverAddress(String receiverAddress) {
                this.receiverAddress = receiverAddress;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public void setInvoiceType(String invoiceType) {
                this.invoiceType = invoiceType;
            }

            public String getBanksID() {
                return banksID;
            }

            public void setBanksID(String banksID) {
                this.banksID = banksID;
            }

            public String getBanks() {
                return banks;
            }

            public void setBanks(String banks) {
                this.banks = banks;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTaxpayerID() {
                return taxpayerID;
            }

            public void setTaxpayerID(String taxpayerID) {
                this.taxpayerID = taxpayerID;
            }

            public String getInvoiceTitleType() {
                return invoiceTitleType;
            }

            public void setInvoiceTitleType(String invoiceTitleType) {
                this.invoiceTitleType = invoiceTitleType;
            }
        }
    }
}
