package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the user's delivery addresses.
 */
public class AddressDetailsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One address. It goes back to the caller as the "address" extra. isDefault is "1" for the
     * default address and "0" otherwise.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String userName;
        private String userPhone;
        private String areaName;
        private String address;
        private String isDefault;

        public String getId() {
            return id;
        }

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

        public String getIsDefault() {
            return isDefault;
        }
    }
}
