/*
 * Carries the price-check brands split into twenty-six separate lists, one field per lower-case
 * letter, so a caller reads the brands of a letter by calling that letter's getter rather than by
 * an index. The outer bean only wraps the DataBean. Each BrandItemBean inside a list gives an id,
 * a display name in big_ppname and the letter in pin. No field is assigned in these classes, so
 * every value comes from whatever fills them when the reply is read, and anything the reply leaves
 * out stays null.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the car brands of the price check, in one list per initial letter.
 */
public class GetCarBrandListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The brand lists, a to z; a letter without brands is null.
     */
    public static class DataBean {

        /**
         * The lists share no array or map, so code that walks every letter must call getA()
         * through getZ() in turn and skip each null, since a letter without brands gives null
         * rather than an empty list.
         */
        private List<BrandItemBean> a;
        private List<BrandItemBean> b;
        private List<BrandItemBean> c;
        private List<BrandItemBean> d;
        private List<BrandItemBean> e;
        private List<BrandItemBean> f;
        private List<BrandItemBean> g;
        private List<BrandItemBean> h;
        private List<BrandItemBean> i;
        private List<BrandItemBean> j;
        private List<BrandItemBean> k;
        private List<BrandItemBean> l;
        private List<BrandItemBean> m;
        private List<BrandItemBean> n;
        private List<BrandItemBean> o;
        private List<BrandItemBean> p;
        private List<BrandItemBean> q;
        private List<BrandItemBean> r;
        private List<BrandItemBean> s;
        private List<BrandItemBean> t;
        private List<BrandItemBean> u;
        private List<BrandItemBean> v;
        private List<BrandItemBean> w;
        private List<BrandItemBean> x;
        private List<BrandItemBean> y;
        private List<BrandItemBean> z;

        /**
         * Each getter hands back the stored list itself, so changes made through it show up in
         * later calls on the same DataBean.
         */
        public List<BrandItemBean> getA() {
            return a;
        }

        public List<BrandItemBean> getB() {
            return b;
        }

        public List<BrandItemBean> getC() {
            return c;
        }

        public List<BrandItemBean> getD() {
            return d;
        }

        public List<BrandItemBean> getE() {
            return e;
        }

        public List<BrandItemBean> getF() {
            return f;
        }

        public List<BrandItemBean> getG() {
            return g;
        }

        public List<BrandItemBean> getH() {
            return h;
        }

        public List<BrandItemBean> getI() {
            return i;
        }

        public List<BrandItemBean> getJ() {
            return j;
        }

        public List<BrandItemBean> getK() {
            return k;
        }

        public List<BrandItemBean> getL() {
            return l;
        }

        public List<BrandItemBean> getM() {
            return m;
        }

        public List<BrandItemBean> getN() {
            return n;
        }

        public List<BrandItemBean> getO() {
            return o;
        }

        public List<BrandItemBean> getP() {
            return p;
        }

        public List<BrandItemBean> getQ() {
            return q;
        }

        public List<BrandItemBean> getR() {
            return r;
        }

        public List<BrandItemBean> getS() {
            return s;
        }

        public List<BrandItemBean> getT() {
            return t;
        }

        public List<BrandItemBean> getU() {
            return u;
        }

        public List<BrandItemBean> getV() {
            return v;
        }

        public List<BrandItemBean> getW() {
            return w;
        }

        public List<BrandItemBean> getX() {
            return x;
        }

        public List<BrandItemBean> getY() {
            return y;
        }

        public List<BrandItemBean> getZ() {
            return z;
        }

        /**
         * One brand: id, name and initial letter.
         */
        public static class BrandItemBean {

            /**
             * id, big_ppname and pin are all text and each is null when the reply omits it;
             * nothing here checks that pin agrees with the list the item was found in.
             */
            private String id;
            private String big_ppname;
            private String pin;

            public String getId() {
                return id;
            }

            public String getBig_ppname() {
                return big_ppname;
            }

            public String getPin() {
                return pin;
            }
        }
    }
}
