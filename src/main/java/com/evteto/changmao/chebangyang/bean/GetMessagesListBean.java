package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * One page of the user's messages.
 */
public class GetMessagesListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Paging numbers and the rows of this page.
     */
    public static class DataBean {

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
         * One message. msgStatus is "0" unread and "1" read; select is its tick for deleting.
         */
        public static class RootBean {

            private String id;
            private String msgStatus;
            private String msgContent;
            private boolean select;

            public String getId() {
                return id;
            }

            public String getMsgStatus() {
                return msgStatus;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
