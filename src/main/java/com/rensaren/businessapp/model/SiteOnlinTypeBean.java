/*
 * Industry type list; each entry pairs an int id with its description text.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class SiteOnlinTypeBean extends LzyResponse {
    private List<IndustryTypeListBean> industryTypeList;

    public List<IndustryTypeListBean> getIndustryTypeList() {
        return industryTypeList;
    }

    public static class IndustryTypeListBean {
        private int id;
        private String industryDesc;

        public int getId() {
            return id;
        }

        public String getIndustryDesc() {
            return industryDesc;
        }
    }
}
