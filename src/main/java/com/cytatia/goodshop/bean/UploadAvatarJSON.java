/*
 * Holds a list of ReturnDataBean rows, each carrying one fileAllUrl string; the list is null until
 * set and the getter returns the stored reference rather than a copy.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class UploadAvatarJSON extends BaseJSON {

    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private String fileAllUrl;

        public String getFileAllUrl() {
            return fileAllUrl;
        }

        public void setFileAllUrl(String fileAllUrl) {
            this.fileAllUrl = fileAllUrl;
        }
    }
}
