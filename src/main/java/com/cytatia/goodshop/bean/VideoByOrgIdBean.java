/*
 * Holds a list of video rows, each with a long id, a name and a choose flag; the list is null
 * until set and is returned by reference.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class VideoByOrgIdBean extends BaseJSON {

    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private long videoId;
        private String videoName;
        /**
         * Starts false for each new row; isChoose and setChoose make the bean property choose.
         */
        private boolean choose;

        public long getVideoId() {
            return videoId;
        }

        public void setVideoId(long videoId) {
            this.videoId = videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
