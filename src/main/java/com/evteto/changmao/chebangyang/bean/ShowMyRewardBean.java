package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class ShowMyRewardBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * @InviteRewardActivity.java:131
         */
        private String rewardValue;
        /**
         * @InviteRewardActivity.java:129
         */
        private String rewardName;
        /**
         * @InviteRewardActivity.java:127
         */
        private String createTime;

        public String getRewardValue() {
            return rewardValue;
        }

        public void setRewardValue(String rewardValue) {
            this.rewardValue = rewardValue;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
