package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetTaskListBean {

    /**
     * @TaskListActivity.java:118
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int taskId;
            /**
             * @TaskListActivity.java:277
             */
            private String id;
            /**
             * @TaskListActivity.java:267
             */
            private String taskThums;
            /**
             * @TaskListActivity.java:251
             */
            private String isReceive;
            /**
             * @TaskListActivity.java:249
             */
            private String isFinish;
            /**
             * @TaskListActivity.java:240
             */
            private String rewardGrowth;
            /**
             * @TaskListActivity.java:237
             */
            private String rewardScore;
            /**
             * @TaskListActivity.java:233
             */
            private String taskDescribe;
            private int taskType;

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTaskThums() {
                return taskThums;
            }

            public void setTaskThums(String taskThums) {
                this.taskThums = taskThums;
            }

            public String getIsReceive() {
                return isReceive;
            }

            public void setIsReceive(String isReceive) {
                this.isReceive = isReceive;
            }

            public String getIsFinish() {
                return isFinish;
            }

            public void setIsFinish(String isFinish) {
                this.isFinish = isFinish;
            }

            public String getRewardGrowth() {
                return rewardGrowth;
            }

            public void setRewardGrowth(String rewardGrowth) {
                this.rewardGrowth = rewardGrowth;
            }

            public String getRewardScore() {
                return rewardScore;
            }

            public void setRewardScore(String rewardScore) {
                this.rewardScore = rewardScore;
            }

            public String getTaskDescribe() {
                return taskDescribe;
            }

            public void setTaskDescribe(String taskDescribe) {
                this.taskDescribe = taskDescribe;
            }

            public int getTaskType() {
                return taskType;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }
        }
    }
}
