/*
 * Maps the shipping-track reply of a paper invoice. It has the same track shape as the goods
 * reply, but the waybill number and carrier sit in their own inner data object beside result, not
 * in the outer one. The entries are reached through
 * getData().getResult().getShowapi_res_body().getData(), and the waybill through
 * getData().getData().
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the shipping track of a paper invoice.
 */
public class CheckLogisticsBean {

    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    /**
     * The carrier's answer and the waybill.
     */
    public static class DataBeanXX {

        /**
         * result and data are siblings: the track is under result and the waybill is under data.
         */
        private ResultBean result;
        private DataBean data;

        public ResultBean getResult() {
            return result;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * The carrier's answer.
         */
        public static class ResultBean {

            private ShowapiResBodyBean showapi_res_body;

            public ShowapiResBodyBean getShowapi_res_body() {
                return showapi_res_body;
            }

            /**
             * status runs from -1 to 10; data holds the track entries.
             */
            public static class ShowapiResBodyBean {

                /**
                 * An int status reads as 0 when never set, which looks the same as a real status
                 * 0.
                 */
                private int status;
                private String tel;
                /**
                 * Here DataBeanX is the track entry, DataBean is the waybill and DataBeanXX is the
                 * top-level data, so the nested names must not be swapped.
                 */
                private List<DataBeanX> data;

                public int getStatus() {
                    return status;
                }

                public String getTel() {
                    return tel;
                }

                public List<DataBeanX> getData() {
                    return data;
                }

                /**
                 * One track entry.
                 */
                public static class DataBeanX {

                    private String context;
                    private String time;

                    public String getContext() {
                        return context;
                    }

                    public String getTime() {
                        return time;
                    }
                }
            }
        }

        /**
         * Waybill number and carrier name.
         */
        public static class DataBean {

            private String expressNo;
            private String expressName;

            public String getExpressNo() {
                return expressNo;
            }

            public String getExpressName() {
                return expressName;
            }
        }
    }
}
