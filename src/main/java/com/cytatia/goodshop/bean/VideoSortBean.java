/*
 * Holds a list of video rows that can be sorted by id through compareTo, since ReturnDataBean
 * implements Comparable; the list is null until set.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class VideoSortBean extends BaseJSON {

    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean implements Comparable<ReturnDataBean> {

        private int id;
        private String videoNameTv;
        private String shareImg;

        // Rows order by id.
        @Override
        public int compareTo(ReturnDataBean o) {
            // Integer.compare avoids the overflow of id - o.id: with ids -2000000000 and
            // 2000000000, subtraction wraps to a positive result, but this returns negative. Rows
            // with equal ids compare as 0 whatever their names, and a null o throws
            // NullPointerException.
            return Integer.compare(id, o.id);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVideoNameTv() {
            return videoNameTv;
        }

        public void setVideoNameTv(String videoNameTv) {
            this.videoNameTv = videoNameTv;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }
    }
}
