package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * One page of articles or videos. totalPage is compared with the page asked for.
 */
public class CarDetailBean {

    private int totalPage;
    private List<DataBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article. articleURL holds the page links; a video has its link first.
     */
    public static class DataBean {

        private String articleType;
        private String articleTitle;
        private List<String> articleURL;
        private String shareUrl;
        private String newCarImg;
        private String newCarImgThums;
        private String createTime;

        public String getArticleType() {
            return articleType;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public List<String> getArticleURL() {
            return articleURL;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getNewCarImg() {
            return newCarImg;
        }

        public String getNewCarImgThums() {
            return newCarImgThums;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
