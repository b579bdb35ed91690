/*
 * Holds one page of a shop's appraisals: a message, and data whose appraises list carries one
 * entry per appraisal. Each entry has the writer's name, login name, level and photo, the time and
 * text, an overall score, three part scores and its image paths.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with a shop's appraisals.
 */
public class GetAppraisesByShopIdBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The appraisals of this page.
     */
    public static class DataBean {

        private List<AppraisesBean> appraises;

        public List<AppraisesBean> getAppraises() {
            return appraises;
        }

        /**
         * One appraisal. userLevel picks the badge; the three part scores are averaged for the
         * stars. appraisesAnnex holds image paths.
         */
        public static class AppraisesBean {

            private String userName;
            private String loginName;
            /**
             * An int level reads as 0 when never set.
             */
            private int userLevel;
            private String userPhoto;
            private String createTime;
            private String content;
            /**
             * score is a float but the three part scores are doubles, so their average, for
             * example (5 + 4 + 3) / 3 = 4.0, must be cast to float before it is used as a float
             * rating.
             */
            private float score;
            private double timeScore;
            private double serviceScore;
            private double goodsScore;
            /**
             * Here the image paths are already a list, unlike the comma-separated string in
             * AllAppraisesBean; the list is null when never filled.
             */
            private List<String> appraisesAnnex;

            public String getUserName() {
                return userName;
            }

            public String getLoginName() {
                return loginName;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public float getScore() {
                return score;
            }

            public double getTimeScore() {
                return timeScore;
            }

            public double getServiceScore() {
                return serviceScore;
            }

            public double getGoodsScore() {
                return goodsScore;
            }

            public List<String> getAppraisesAnnex() {
                return appraisesAnnex;
            }
        }
    }
}
