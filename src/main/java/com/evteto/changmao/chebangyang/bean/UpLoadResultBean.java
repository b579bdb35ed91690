package com.evteto.changmao.chebangyang.bean;

public class UpLoadResultBean {

    /**
     * @AssessOrderActivity.java:199
     */
    private FiledataBean filedata;

    public FiledataBean getFiledata() {
        return filedata;
    }

    public void setFiledata(FiledataBean filedata) {
        this.filedata = filedata;
    }

    public static class FiledataBean {

        /**
         * @AssessOrderActivity.java:199
         */
        private String savename;
        /**
         * @AssessOrderActivity.java:199
         */
        private String savepath;

        public String getSavename() {
            return savename;
        }

        public void setSavename(String savename) {
            this.savename = savename;
        }

        public String getSavepath() {
            return savepath;
        }

        public void setSavepath(String savepath) {
            this.savepath = savepath;
        }
    }
}
