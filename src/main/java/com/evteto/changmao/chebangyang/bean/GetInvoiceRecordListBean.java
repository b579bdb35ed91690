/*
 * Holds one invoice-list reply as plain nested objects: the outer object carries only data, which
 * pairs a count with the list of invoice rows. Nothing here computes or checks values, and there
 * are no setters, so values come only from whatever fills the fields; an absent key leaves its
 * field null.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the user's invoices.
 */
public class GetInvoiceRecordListBean {

    /**
     * Null when the reply has no data object, so a caller must check it before reading the count
     * or the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The count and the invoices.
     */
    public static class DataBean {

        /**
         * Kept as text, not a number, and nothing here ties it to the size of invoiceRecordList;
         * arithmetic on it needs a parse first.
         */
        private String invoiceCount;
        /**
         * Null when absent; an empty list and a null list are different cases for a reader.
         */
        private List<InvoiceRecordListBean> invoiceRecordList;

        public String getInvoiceCount() {
            return invoiceCount;
        }

        public List<InvoiceRecordListBean> getInvoiceRecordList() {
            return invoiceRecordList;
        }

        /**
         * One invoice. invoiceType and invoiceStatus are codes, "0" first.
         */
        public static class InvoiceRecordListBean {

            private String invoiceId;
            private String invoiceType;
            private String invoiceStatus;
            private String invoiceTime;
            private String invoiceTitleName;
            private String shopName;
            /**
             * The amount is text like every other field of the row, so formatting or summing it
             * needs a parse, which fails on a null or empty value.
             */
            private String orderMoney;

            public String getInvoiceId() {
                return invoiceId;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public String getInvoiceStatus() {
                return invoiceStatus;
            }

            public String getInvoiceTime() {
                return invoiceTime;
            }

            public String getInvoiceTitleName() {
                return invoiceTitleName;
            }

            public String getShopName() {
                return shopName;
            }

            public String getOrderMoney() {
                return orderMoney;
            }
        }
    }
}
