package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * One page of a goods item's appraisals. totalPage is compared with the page asked for.
 */
public class AllAppraisesBean {

    private int totalPage;
    private List<DataBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One appraisal. userLevel picks the badge (0 to 6); appraisesAnnex is a comma-separated list
     * of image paths.
     */
    public static class DataBean {

        private float scores;
        private String name;
        private int userLevel;
        private String createTime;
        private String content;
        private String userPhoto;
        private String appraisesAnnex;

        public float getScores() {
            return scores;
        }

        public String getName() {
            return name;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getAppraisesAnnex() {
            return appraisesAnnex;
        }
    }
}
