/*
 * Holds one stored address for editing: the contact name and phone, area name and street, three
 * area ids and the default flag, all as text.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply with one address to edit.
 */
public class GetAddressDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The address. isDefault is "1" for the default address and "0" otherwise.
     */
    public static class DataBean {

        private String userName;
        private String userPhone;
        private String areaName;
        private String address;
        /**
         * The three area ids are kept as strings and go back unchanged when the address is saved
         * or reloaded.
         */
        private String areaId1;
        private String areaId2;
        private String areaId3;
        /**
         * Compare with "1" as a string; a flag that was never filled is null, not "0".
         */
        private String isDefault;

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }

        public String getAreaId1() {
            return areaId1;
        }

        public String getAreaId2() {
            return areaId2;
        }

        public String getAreaId3() {
            return areaId3;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
