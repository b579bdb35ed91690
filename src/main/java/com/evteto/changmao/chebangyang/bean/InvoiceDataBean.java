/*
 * Wraps invoice details in three levels: the root holds a DataBean, which holds one
 * InvoiceInfoBean of nineteen String fields covering the title, tax and bank data, receiver,
 * order, money, time, status and attachment. With no number, date or enum types anywhere, nothing
 * is parsed or range-checked, and every accessor passes values through unchanged. A reader must
 * null-check getData() and then getInvoiceInfo() before any field, since each level stays null
 * until set.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply of the invoice detail request (发票详情), read by InvoiceDetailActivity.
 */
public class InvoiceDataBean {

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

        private InvoiceInfoBean invoiceInfo;

        public InvoiceInfoBean getInvoiceInfo() {
            return invoiceInfo;
        }

        public void setInvoiceInfo(InvoiceInfoBean invoiceInfo) {
            this.invoiceInfo = invoiceInfo;
        }

        /**
         * The invoiceInfo object.
         */
        public static class InvoiceInfoBean {

            /**
             * Type and status codes are Strings, so compare them with equals rather than ==, which
             * tests references and can fail for equal text.
             */
            private String invoiceTitleType;
            private String taxpayerID;
            /**
             * The title-side address is a separate field from receiverAddress further down;
             * setting one leaves the other untouched.
             */
            private String address;
            private String banks;
            private String banksID;
            private String invoiceType;
            /**
             * Receiver name, phone and address are three independent fields, any of which may be
             * null without the others.
             */
            private String receiverName;
            private String receiverPhone;
            private String receiverAddress;
            /**
             * orderNo and orderId are separate fields set independently; nothing here keeps them
             * referring to the same order.
             */
            private String orderNo;
            /**
             * The order amount is text, so sums, rounding or currency formatting need parsing by
             * the caller, who must handle null and non-numeric values.
             */
            private String orderMoney;
            /**
             * A time kept as text with no format enforced here; sorting invoices by comparing
             * these strings matches time order only if every value uses one fixed-width format.
             */
            private String invoiceTime;
            private String invoiceStatus;
            private String invoiceTitleName;
            /**
             * userPhone is kept apart from receiverPhone, and nothing here checks that either
             * holds a phone number.
             */
            private String userPhone;
            private String orderId;
            private String invoiceId;
            /**
             * One more free-text field; no format check is made.
             */
            private String email;
            /**
             * Text only, so whatever the attachment refers to is resolved by the caller; null
             * until set.
             */
            private String invoiceAnnex;

            public String getInvoiceTitleType() {
                return invoiceTitleType;
            }

            public void setInvoiceTitleType(String invoiceTitleType) {
                this.invoiceTitleType = invoiceTitleType;
            }

            public String getTaxpayerID() {
                return taxpayerID;
            }

            public void setTaxpayerID(String taxpayerID) {
                this.taxpayerID = taxpayerID;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBanks() {
                return banks;
            }

            public void setBanks(String banks) {
                this.banks = banks;
            }

            public String getBanksID() {
                return banksID;
            }

            public void setBanksID(String banksID) {
                this.banksID = banksID;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public void setInvoiceType(String invoiceType) {
                this.invoiceType = invoiceType;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public void setReceiverAddress(String receiverAddress) {
                this.receiverAddress = receiverAddress;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(String orderMoney) {
                this.orderMoney = orderMoney;
            }

            public String getInvoiceTime() {
                return invoiceTime;
            }

            public void setInvoiceTime(String invoiceTime) {
                this.invoiceTime = invoiceTime;
            }

            public String getInvoiceStatus() {
                return invoiceStatus;
            }

            public void setInvoiceStatus(String invoiceStatus) {
                this.invoiceStatus = invoiceStatus;
            }

            public String getInvoiceTitleName() {
                return invoiceTitleName;
            }

            public void setInvoiceTitleName(String invoiceTitleName) {
                this.invoiceTitleName = invoiceTitleName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getInvoiceId() {
                return invoiceId;
            }

            public void setInvoiceId(String invoiceId) {
                this.invoiceId = invoiceId;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getInvoiceAnnex() {
                return invoiceAnnex;
            }

            public void setInvoiceAnnex(String invoiceAnnex) {
                this.invoiceAnnex = invoiceAnnex;
            }
        }
    }
}
