/*
 * Holds a two-level result: the outer object wraps one DataBean, which pairs a total with a list
 * of RootBean entries carrying a remark, a creation time, a type and a grow amount. Every accessor
 * reads or writes its field directly, with no copying, checks or conversion, so a caller gets back
 * the same list object it set, and any null it set.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the growth record request (成长值记录), read by GrowthRecordActivity.
 */
public class GrowthRecordBean {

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
         * Kept as text like every value here, so arithmetic on it or on an entry's grow needs
         * parsing by the caller, which must also handle null or non-numeric text.
         */
        private String total;
        private List<RootBean> root;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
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

            private String dataRemarks;
            private String createTime;
            private String growType;
            private String grow;

            public String getDataRemarks() {
                return dataRemarks;
            }

            public void setDataRemarks(String dataRemarks) {
                this.dataRemarks = dataRemarks;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getGrowType() {
                return growType;
            }

            public void setGrowType(String growType) {
                this.growType = growType;
            }

            public String getGrow() {
                return grow;
            }

            public void setGrow(String grow) {
                this.grow = grow;
            }
        }
    }
}
