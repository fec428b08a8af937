/*
 * Response bean holding a list of handle type entries, each a numeric id with a description
 * string.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class ProcessBean extends LzyResponse {
    private List<GetHandleTypeListBean> getHandleTypeList;

    /**
     * The getter name repeats Get because the field name itself begins with get.
     */
    public List<GetHandleTypeListBean> getGetHandleTypeList() {
        return getHandleTypeList;
    }

    public void setGetHandleTypeList(List<GetHandleTypeListBean> getHandleTypeList) {
        this.getHandleTypeList = getHandleTypeList;
    }

    /**
     * Each entry pairs an int id, 0 when unset, with its handle_desc text.
     */
    public static class GetHandleTypeListBean {
        private String handle_desc;
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHandle_desc() {
            return handle_desc;
        }

        public void setHandle_desc(String handle_desc) {
            this.handle_desc = handle_desc;
        }
    }
}
