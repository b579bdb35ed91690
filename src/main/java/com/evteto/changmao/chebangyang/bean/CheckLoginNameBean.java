package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;

/**
 * Reply to a login-name check, passed on to the password screens as the "checkLoginNameBean" extra.
 */
public class CheckLoginNameBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The account's phone and token.
     */
    public static class DataBean implements Serializable {

        private String userPhone;
        private String tokenId;

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }
    }
}
