package com.evteto.changmao.chebangyang.bean;

/**
 * Reply with one notice.
 */
public class GetAfficheInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Title and text of the notice.
     */
    public static class DataBean {

        private String noticeTitle;
        private String noticeContent;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }
    }
}
