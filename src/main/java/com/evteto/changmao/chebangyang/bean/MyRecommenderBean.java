package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;

/**
 * Reply of the "my recommender" request (我的推荐人). AssociatorActivity hands it to MyRefereeActivity
 * in a Bundle, so it is Serializable.
 */
public class MyRecommenderBean implements Serializable {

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
    public static class DataBean implements Serializable {

        private String loginName;
        private String userPhoto;

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }
    }
}
