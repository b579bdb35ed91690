package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetRightsRecordBean {

    /**
     * @MemberEquityRecordActivity.java:111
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
         * @MemberEquityRecordActivity.java:112
         */
        private String nowYear;
        private List<RootBean> root;

        public String getNowYear() {
            return nowYear;
        }

        public void setNowYear(String nowYear) {
            this.nowYear = nowYear;
        }

        public List<RootBean> getRoot() {
            return root;
        }

        public void setRoot(List<RootBean> root) {
            this.root = root;
        }

        public static class RootBean {

            /**
             * @MemberEquityRecordActivity.java:147
             */
            private String overdueTime;
            /**
             * @MemberEquityRecordActivity.java:145
             */
            private String orderType;
            /**
             * @MemberEquityRecordActivity.java:143
             */
            private String rightsContent;
            /**
             * @MemberEquityRecordActivity.java:138
             */
            private String isUse;
            /**
             * @MemberEquityRecordActivity.java:136
             */
            private String orderStatus;
            /**
             * @MemberEquityRecordActivity.java:92
             */
            private String id;

            public String getOverdueTime() {
                return overdueTime;
            }

            public void setOverdueTime(String overdueTime) {
                this.overdueTime = overdueTime;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getRightsContent() {
                return rightsContent;
            }

            public void setRightsContent(String rightsContent) {
                this.rightsContent = rightsContent;
            }

            public String getIsUse() {
                return isUse;
            }

            public void setIsUse(String isUse) {
                this.isUse = isUse;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
