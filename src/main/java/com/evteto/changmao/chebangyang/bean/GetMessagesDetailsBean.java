package com.evteto.changmao.chebangyang.bean;

/**
 * Reply with one message.
 */
public class GetMessagesDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Time and text of the message.
     */
    public static class DataBean {

        private String createTime;
        private String msgContent;

        public String getCreateTime() {
            return createTime;
        }

        public String getMsgContent() {
            return msgContent;
        }
    }
}
