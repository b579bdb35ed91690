/*
 * Holds the reply needed to request an invoice: one data object with two independent parts, the
 * invoice title and the place a paper invoice is sent. Each part is a group of text fields with
 * getters only, so a screen can read them but cannot change them through this object. Any part
 * missing from the reply stays null, so data, invoiceTitleInfo and address each need their own
 * null check before use.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply with the invoice title and the mailing address for an invoice request.
 */
public class GetInvoiceTitleInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The title and the address.
     */
    public static class DataBean {

        private InvoiceTitleInfoBean invoiceTitleInfo;
        /**
         * Set or left null independently of invoiceTitleInfo; nothing here requires the two to be
         * present together.
         */
        private AddressBean address;

        public InvoiceTitleInfoBean getInvoiceTitleInfo() {
            return invoiceTitleInfo;
        }

        public AddressBean getAddress() {
            return address;
        }

        /**
         * invoiceTitleType is "0" for a person and "1" for a company.
         */
        public static class InvoiceTitleInfoBean {

            private String invoiceTitleType;
            private String invoiceTitleName;
            /**
             * The tax, bank and contact fields are all plain strings; nothing here checks their
             * format or whether a person title leaves them empty.
             */
            private String taxpayerID;
            /**
             * This address belongs to the title and is a separate value from
             * AddressBean.receiverAddress, the place the invoice goes.
             */
            private String address;
            private String banks;
            private String banksID;
            private String userPhone;
            private String email;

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

        /**
         * Where a paper invoice is sent.
         */
        public static class AddressBean {

            /**
             * Only getters exist, so a changed receiver must arrive in a new reply rather than
             * being edited in this object.
             */
            private String addressId;
            private String receiverName;
            private String receiverPhone;
            private String receiverAddress;

            public String getAddressId() {
                return addressId;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }
        }
    }
}
