/*
 * Holds the result of a valuation as plain data: GetUsedCarPriceBean wraps a DataBean with three
 * lists. One list holds bare strings, one holds area and price pairs, and one holds year and price
 * pairs. Getters hand back the stored lists themselves, and nothing here sorts, checks or converts
 * them, so order and length come only from whatever filled the bean.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the used-car valuation request (二手车估价), read by UsedCarPriceResultActivity.
 */
public class GetUsedCarPriceBean {

    /**
     * Left null when setData is never called, and every read of the three lists goes through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data of the reply.
     */
    public static class DataBean {

        /**
         * Plain strings with no key, so their meaning rests on position alone; no code here keeps
         * the three lists the same length.
         */
        private List<String> est_price_result;
        private List<EstPriceAreaBean> est_price_area;
        private List<EstPriceYearResultBean> est_price_year_result;

        public List<String> getEst_price_result() {
            return est_price_result;
        }

        public void setEst_price_result(List<String> est_price_result) {
            this.est_price_result = est_price_result;
        }

        public List<EstPriceAreaBean> getEst_price_area() {
            return est_price_area;
        }

        public void setEst_price_area(List<EstPriceAreaBean> est_price_area) {
            this.est_price_area = est_price_area;
        }

        public List<EstPriceYearResultBean> getEst_price_year_result() {
            return est_price_year_result;
        }

        public void setEst_price_year_result(List<EstPriceYearResultBean> est_price_year_result) {
            this.est_price_year_result = est_price_year_result;
        }

        /**
         * One entry of the est_price_area list.
         */
        public static class EstPriceAreaBean {

            private String area;
            /**
             * Prices here and in EstPriceYearResultBean are text, so a chart or a sum must parse
             * them first. Year is text too, so a string sort puts "10" before "9".
             */
            private String price;

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * One entry of the est_price_year_result list.
         */
        public static class EstPriceYearResultBean {

            private String year;
            private String price;

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
