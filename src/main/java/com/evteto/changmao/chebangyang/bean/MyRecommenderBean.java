package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;

public class MyRecommenderBean implements Serializable {

    /**
     * @MyRefereeActivity.java:51
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * @MyRefereeActivity.java:53
         */
        private String userPhoto;
        /**
         * @MyRefereeActivity.java:51
         */
        private String loginName;

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }
    }
}
