/*
 * Wraps a list of reward entries, each holding a creation time, a name and a value as raw strings.
 * Nothing here parses or totals them.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the invite reward request (邀请奖励), read by InviteRewardActivity.
 */
public class ShowMyRewardBean {

    /**
     * Null until set and possibly empty, so check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list.
     */
    public static class DataBean {

        private String createTime;
        private String rewardName;
        /**
         * A String, so any sum or comparison of rewards needs the caller to parse it first.
         */
        private String rewardValue;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public String getRewardValue() {
            return rewardValue;
        }

        public void setRewardValue(String rewardValue) {
            this.rewardValue = rewardValue;
        }
    }
}
