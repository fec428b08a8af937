/*
 * Response bean for the home feed that holds a total count and a list of message entries on top of
 * the inherited result and strError. Each entry implements MultiItemEntity, so a multi-type list
 * can ask it for its item type. That type is fixed when the entry is built, while every other
 * field is set through setters.
 */
package com.rensaren.businessapp.model;

import java.util.ArrayList;

public class HomeListBean extends LzyResponse {
    /**
     * totalCount is stored apart from the list, and nothing here ties it to the list's size.
     */
    private int totalCount;
    private ArrayList<DynamicMessageInfoListListBean> dynamicMessageInfoListList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<DynamicMessageInfoListListBean> getDynamicMessageInfoListList() {
        return dynamicMessageInfoListList;
    }

    public void setDynamicMessageInfoListList(ArrayList<DynamicMessageInfoListListBean> dynamicMessageInfoListList) {
        this.dynamicMessageInfoListList = dynamicMessageInfoListList;
    }

    public static class DynamicMessageInfoListListBean implements MultiItemEntity {
        /**
         * TEXT and IMG are declared beside the item type, but no code in this class compares
         * itemType with them.
         */
        public static final int TEXT = 1;
        public static final int IMG = 2;

        private String repairInfoId;
        private int fontColorType;
        private int imageType;
        private int messageType;
        private String h5Url;
        private int dynamicMessageid;
        private String imgUrl;
        private String messageContent;
        private String messageDetail;
        private String messageName;
        /**
         * viewType is a separate field with its own setter and does not change what getItemType
         * returns.
         */
        private int viewType;

        @Override
        public int getItemType() {
            // Returns the value given to the constructor, and with no setter an entry's item type
            // cannot change after creation.
            return itemType;
        }

        private int itemType;


        /**
         * This is the only declared constructor, so every entry needs an item type at creation;
         * for example, new DynamicMessageInfoListListBean(TEXT) makes getItemType() return 1.
         */
        public DynamicMessageInfoListListBean(int itemType) {
            this.itemType = itemType;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getRepairInfoId() {
            return repairInfoId;
        }

        public void setRepairInfoId(String repairInfoId) {
            this.repairInfoId = repairInfoId;
        }

        public int getFontColorType() {
            return fontColorType;
        }

        public void setFontColorType(int fontColorType) {
            this.fontColorType = fontColorType;
        }

        public int getImageType() {
            return imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public int getDynamicMessageid() {
            return dynamicMessageid;
        }

        public void setDynamicMessageid(int dynamicMessageid) {
            this.dynamicMessageid = dynamicMessageid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getMessageDetail() {
            return messageDetail;
        }

        public void setMessageDetail(String messageDetail) {
            this.messageDetail = messageDetail;
        }

        public String getMessageName() {
            return messageName;
        }

        public void setMessageName(String messageName) {
            this.messageName = messageName;
        }
    }
}
