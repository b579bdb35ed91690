package com.evteto.changmao.chebangyang.bean;

public class RegisterSuccess {

    /**
     * @CheckThirdLoginActivity.java:85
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
         * @RegisterActivity.java:182
         */
        private String userPhoto;
        /**
         * @CheckThirdLoginActivity.java:96
         */
        private int isBindingWX;
        /**
         * @CheckThirdLoginActivity.java:91
         */
        private int isBindingQQ;
        /**
         * @CheckThirdLoginActivity.java:88
         */
        private String userSex;
        /**
         * @CheckThirdLoginActivity.java:87
         */
        private String userName;
        /**
         * @CheckThirdLoginActivity.java:86
         */
        private String loginName;
        /**
         * @CheckThirdLoginActivity.java:85
         */
        private String tokenId;

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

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
