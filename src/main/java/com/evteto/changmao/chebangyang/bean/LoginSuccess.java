/*
 * Holds the login reply as a wrapper whose only field, data, carries the account record in
 * DataBean. A reader calls getData() first and then the DataBean getters. Nothing is checked: data
 * is null until setData() runs, and each String inside stays null until its own setter runs.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply of the login request, read by LoginActivity.
 */
public class LoginSuccess {

    /**
     * Null until setData() is called; getData() returns this same reference, not a copy.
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

        private String tokenId;
        private String loginName;
        private String userName;
        private String userSex;
        private String userPhoto;
        /**
         * Both binding flags are int, so an unset value reads as 0 and cannot be told apart from
         * an explicit 0.
         */
        private int isBindingQQ;
        private int isBindingWX;

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public int getIsBindingQQ() {
            return isBindingQQ;
        }

        public void setIsBindingQQ(int isBindingQQ) {
            this.isBindingQQ = isBindingQQ;
        }

        public int getIsBindingWX() {
            return isBindingWX;
        }

        public void setIsBindingWX(int isBindingWX) {
            this.isBindingWX = isBindingWX;
        }
    }
}
