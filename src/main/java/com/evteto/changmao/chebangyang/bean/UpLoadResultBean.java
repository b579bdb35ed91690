/*
 * Holds where one uploaded file was saved, as two strings inside filedata. Nothing here joins,
 * checks or validates them.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply of an image upload: where the file was saved.
 */
public class UpLoadResultBean {

    /**
     * Null until set, so check it before reading savepath or savename.
     */
    private FiledataBean filedata;

    public FiledataBean getFiledata() {
        return filedata;
    }

    public void setFiledata(FiledataBean filedata) {
        this.filedata = filedata;
    }

    /**
     * The filedata object.
     */
    public static class FiledataBean {

        private String savepath;
        /**
         * Kept apart from savepath; any full location has to be built by the caller.
         */
        private String savename;

        public String getSavepath() {
            return savepath;
        }

        public void setSavepath(String savepath) {
            this.savepath = savepath;
        }

        public String getSavename() {
            return savename;
        }

        public void setSavename(String savename) {
            this.savename = savename;
        }
    }
}
