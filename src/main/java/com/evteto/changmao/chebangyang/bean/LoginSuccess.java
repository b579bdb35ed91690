package com.evteto.changmao.chebangyang.bean;

public class LoginSuccess {

    /**
     * @LoginActivity.java:222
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
         * @LoginActivity.java:232
         */
        private int isBindingWX;
        /**
         * @LoginActivity.java:227
         */
        private int isBindingQQ;
        /**
         * @LoginActivity.java:226
         */
        private String userPhoto;
        /**
         * @LoginActivity.java:225
         */
        private String userSex;
        /**
         * @LoginActivity.java:224
         */
        private String userName;
        /**
         * @LoginActivity.java:223
         */
        private String loginName;
        /**
         * @LoginActivity.java:222
         */
        private String tokenId;

        public int getIsBindingWX() {
            return isBindingWX;
        }

        public void setIsBindingWX(int isBindingWX) {
            this.isBindingWX = isBindingWX;
        }

        public int getIsBindingQQ() {
            return isBindingQQ;
        }

        public void setIsBindingQQ(int isBindingQQ) {
            this.isBindingQQ = isBindingQQ;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }
    }
}
