/*
 * Holds a list of tasks: the outer type wraps a DataBean whose only field is a list of ListBean,
 * and each ListBean keeps a task's text, reward, status and id fields. The types only store and
 * return values; no member computes or checks anything.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the task list request (任务中心), read by TaskListActivity.
 */
public class GetTaskListBean {

    /**
     * Null until setData is called, so getData().getList() needs a null check first.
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

        /**
         * Returned by reference, so changes to a ListBean taken from this list affect the bean
         * itself; null until set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list list.
         */
        public static class ListBean {

            /**
             * Both rewards and both status fields are Strings, so a caller testing isFinish or
             * isReceive must compare text rather than a boolean, and must handle null.
             */
            private String taskDescribe;
            private String rewardScore;
            private String rewardGrowth;
            private String isFinish;
            private String isReceive;
            private String taskThums;
            /**
             * Two ids live side by side: id is a String while taskId is an int that reads as 0
             * when unset, and nothing here keeps the two related.
             */
            private String id;
            private int taskId;
            /**
             * A primitive int, so an entry whose type was never set reads as type 0 and cannot be
             * told apart from a real 0.
             */
            private int taskType;

            public String getTaskDescribe() {
                return taskDescribe;
            }

            public void setTaskDescribe(String taskDescribe) {
                this.taskDescribe = taskDescribe;
            }

            public String getRewardScore() {
                return rewardScore;
            }

            public void setRewardScore(String rewardScore) {
                this.rewardScore = rewardScore;
            }

            public String getRewardGrowth() {
                return rewardGrowth;
            }

            public void setRewardGrowth(String rewardGrowth) {
                this.rewardGrowth = rewardGrowth;
            }

            public String getIsFinish() {
                return isFinish;
            }

            public void setIsFinish(String isFinish) {
                this.isFinish = isFinish;
            }

            public String getIsReceive() {
                return isReceive;
            }

            public void setIsReceive(String isReceive) {
                this.isReceive = isReceive;
            }

            public String getTaskThums() {
                return taskThums;
            }

            public void setTaskThums(String taskThums) {
                this.taskThums = taskThums;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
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
