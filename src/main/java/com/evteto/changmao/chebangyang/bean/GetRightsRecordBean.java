/*
 * Holds the rights record reply: data pairs a nowYear string with the list of rights entries. Each
 * entry carries its status and use codes, content text, order type and overdue time, all as text.
 * Every field has a getter and a setter, and nothing here reads, compares or validates the values.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the rights-record request (权益记录), read by MemberEquityRecordActivity.
 */
public class GetRightsRecordBean {

    /**
     * Null if the reply has no data; setData replaces the year and the list together.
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
         * Comes with the reply as text rather than from the device clock; comparing it with an
         * entry's overdueTime needs both parsed.
         */
        private String nowYear;
        /**
         * Null when absent, which differs from an empty list with no entries.
         */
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

        /**
         * One entry of the root list.
         */
        public static class RootBean {

            private String id;
            /**
             * orderStatus and isUse are separate text codes; nothing here ties a use state to any
             * status.
             */
            private String orderStatus;
            private String isUse;
            private String rightsContent;
            private String orderType;
            /**
             * Text with no parsed form; nothing here marks an entry as expired once this time has
             * passed.
             */
            private String overdueTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getIsUse() {
                return isUse;
            }

            public void setIsUse(String isUse) {
                this.isUse = isUse;
            }

            public String getRightsContent() {
                return rightsContent;
            }

            public void setRightsContent(String rightsContent) {
                this.rightsContent = rightsContent;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getOverdueTime() {
                return overdueTime;
            }

            public void setOverdueTime(String overdueTime) {
                this.overdueTime = overdueTime;
            }
        }
    }
}
