package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with an agreement or rule text.
 */
public class GetClauseAgreementBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The text as HTML.
     */
    public static class DataBean {

        private String articleContent;

        public String getArticleContent() {
            return articleContent;
        }
    }
}
