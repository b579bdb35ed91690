/*
 * Nests three levels: the outer bean holds a DataBeanX, whose own data list holds one DataBean per
 * model year, and each year holds its models as ChexingListBean entries with an id and a display
 * name.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the models of one car series, grouped by year.
 */
public class GetCarModelListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The year groups.
     */
    public static class DataBeanX {

        /**
         * This field is also named data, so the model years are reached by getData().getData()
         * from the outer bean.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One model year.
         */
        public static class DataBean {

            private String pyear;
            private List<ChexingListBean> chexing_list;

            public String getPyear() {
                return pyear;
            }

            public List<ChexingListBean> getChexing_list() {
                return chexing_list;
            }

            /**
             * One model.
             */
            public static class ChexingListBean {

                private String id;
                private String cxname;

                public String getId() {
                    return id;
                }

                public String getCxname() {
                    return cxname;
                }
            }
        }
    }
}
