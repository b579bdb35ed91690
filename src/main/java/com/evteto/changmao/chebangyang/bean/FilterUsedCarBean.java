package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the used-car filters: the sort orders, the price bands and the attribute groups.
 */
public class FilterUsedCarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * sequence and prices hold two-element lists, the id first and the label second.
     */
    public static class DataBean {

        private List<List<String>> sequence;
        private List<List<String>> prices;
        private List<AttrInfoBean> attrInfo;

        public List<List<String>> getSequence() {
            return sequence;
        }

        public List<List<String>> getPrices() {
            return prices;
        }

        public List<AttrInfoBean> getAttrInfo() {
            return attrInfo;
        }

        /**
         * One attribute group. carTypeCode names the request field its choice goes into, for
         * example "catIdColor".
         */
        public static class AttrInfoBean {

            private String catName;
            private String carTypeCode;
            private List<ChildBean> child;

            public String getCatName() {
                return catName;
            }

            public String getCarTypeCode() {
                return carTypeCode;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            /**
             * One option of a group; select is its check state on the screen.
             */
            public static class ChildBean {

                private String catId;
                private String catName;
                private boolean select;

                public String getCatId() {
                    return catId;
                }

                public String getCatName() {
                    return catName;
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
}
