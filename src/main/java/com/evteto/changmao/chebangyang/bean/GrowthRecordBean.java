package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GrowthRecordBean {

    /**
     * @GrowthRecordActivity.java:164
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RootBean> root;
        /**
         * @GrowthRecordActivity.java:164
         */
        private String total;

        public List<RootBean> getRoot() {
            return root;
        }

        public void setRoot(List<RootBean> root) {
            this.root = root;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class RootBean {

            /**
             * @GrowthRecordActivity.java:256
             */
            private String grow;
            /**
             * @GrowthRecordActivity.java:254
             */
            private String growType;
            /**
             * @GrowthRecordActivity.java:252
             */
            private String createTime;
            /**
             * @GrowthRecordActivity.java:251
             */
            private String dataRemarks;

            public String getGrow() {
                return grow;
            }

            public void setGrow(String grow) {
                this.grow = grow;
            }

            public String getGrowType() {
                return growType;
            }

            public void setGrowType(String growType) {
                this.growType = growType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDataRemarks() {
                return dataRemarks;
            }

            public void setDataRemarks(String dataRemarks) {
                this.dataRemarks = dataRemarks;
            }
        }
    }
}
