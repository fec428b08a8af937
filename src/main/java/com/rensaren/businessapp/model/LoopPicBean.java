/*
 * Response bean carrying a list of image entries, each holding a paraValue string and a memo.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class LoopPicBean extends LzyResponse {
    /**
     * The list stays null until set, and the getter returns the stored list itself.
     */
    private List<StartPageImgeUrlBean> startPageImgeUrl;

    public List<StartPageImgeUrlBean> getStartPageImgeUrl() {
        return startPageImgeUrl;
    }

    public void setStartPageImgeUrl(List<StartPageImgeUrlBean> startPageImgeUrl) {
        this.startPageImgeUrl = startPageImgeUrl;
    }

    /**
     * A nested entry with two string fields, both null until set.
     */
    public static class StartPageImgeUrlBean {
        private String paraValue;
        private String memo;

        public String getParaValue() {
            return paraValue;
        }

        public void setParaValue(String paraValue) {
            this.paraValue = paraValue;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
