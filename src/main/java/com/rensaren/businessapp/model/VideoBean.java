/*
 * Video list response: totalCount plus an ArrayList of PointPlayInfosBean, each with title,
 * instructor, creation time, and image and video URLs as strings.
 */
package com.rensaren.businessapp.model;

import java.util.ArrayList;

public class VideoBean extends LzyResponse {
    /**
     * Sent separately from the list; nothing here ties it to the list's size.
     */
    private int totalCount;
    private ArrayList<PointPlayInfosBean> pointPlayInfos;

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<PointPlayInfosBean> getPointPlayInfos() {
        return pointPlayInfos;
    }

    public static class PointPlayInfosBean {
        private String title;
        private String instructor;
        private String createTime;
        private String imageUrl;
        private String videoUrl;

        public String getTitle() {
            return title;
        }

        public String getInstructor() {
            return instructor;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
