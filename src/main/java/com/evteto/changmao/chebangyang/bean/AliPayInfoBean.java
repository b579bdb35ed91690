package com.evteto.changmao.chebangyang.bean;

/**
 * Reply with the signed Alipay order string.
 */
public class AliPayInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * orderString is handed to PayTask.payV2 after "amp;" is stripped.
     */
    public static class DataBean {

        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
