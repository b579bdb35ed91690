package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the user's points and one page of point records.
 */
public class GetIntegralCenterBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The points now and the records.
     */
    public static class DataBean {

        private String userScore;
        private RecordBean record;

        public String getUserScore() {
            return userScore;
        }

        public RecordBean getRecord() {
            return record;
        }

        /**
         * Paging numbers and the rows of this page.
         */
        public static class RecordBean {

            private int currPage;
            private int totalPage;
            private List<RootBean> root;

            public int getCurrPage() {
                return currPage;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public List<RootBean> getRoot() {
                return root;
            }

            /**
             * One record. scoreType is "1" for points earned and "2" for points spent.
             */
            public static class RootBean {

                private String dataRemarks;
                private String createTime;
                private String scoreType;
                private String score;

                public String getDataRemarks() {
                    return dataRemarks;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getScoreType() {
                    return scoreType;
                }

                public String getScore() {
                    return score;
                }
            }
        }
    }
}
