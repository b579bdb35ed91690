/*
 * Wraps one invoice title in three nested classes, and all three implement Serializable so the
 * whole object can travel as one extra and be read back on the edit screen. Any field added later
 * must have a serializable type as well, or writing the extra throws.
 */
package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;

/**
 * Reply with one electronic invoice title, passed to the edit screen as the "getInvoiceInfoBean"
 * extra.
 */
public class GetInvoiceInfoBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The title.
     */
    public static class DataBean implements Serializable {

        /**
         * The title sits two levels down and is reached by getData().getInvoiceTitleInfo().
         */
        private InvoiceTitleInfoBean invoiceTitleInfo;

        public InvoiceTitleInfoBean getInvoiceTitleInfo() {
            return invoiceTitleInfo;
        }

        /**
         * invoiceTitleType is "0" for a person and "1" for a company; the tax and bank fields are a
         * company's.
         */
        public static class InvoiceTitleInfoBean implements Serializable {

            private String invoiceTitleId;
            /**
             * invoiceTitleType is text, so code choosing between the person and company forms
             * compares it with "0" or "1" as strings.
             */
            private String invoiceTitleType;
            private String invoiceTitleName;
            private String taxpayerID;
            private String address;
            private String banks;
            private String banksID;
            private String userPhone;
            private String email;

            public String getInvoiceTitleId() {
                return invoiceTitleId;
            }

            public String getInvoiceTitleType() {
                return invoiceTitleType;
            }

            public String getInvoiceTitleName() {
                return invoiceTitleName;
            }

            public String getTaxpayerID() {
                return taxpayerID;
            }

            public String getAddress() {
                return address;
            }

            public String getBanks() {
                return banks;
            }

            public String getBanksID() {
                return banksID;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getEmail() {
                return email;
            }
        }
    }
}
