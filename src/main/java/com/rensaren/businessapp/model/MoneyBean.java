/*
 * Balance-detail response: totalCount plus a list of DetailListBean entries, each with money,
 * time, status, balance and confirm as strings.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class MoneyBean extends LzyResponse {
    /**
     * Sent separately from detailList; nothing here ties it to the list's size.
     */
    private int totalCount;
    private List<DetailListBean> detailList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public static class DetailListBean {
        /**
         * Amounts and balance stay strings exactly as received, so any arithmetic needs parsing
         * first.
         */
        private String money;
        private String time;
        private String status;
        private String balance;
        private String confirm;

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }

        public String getBalance() {
            return balance;
        }

        public String getConfirm() {
            return confirm;
        }
    }
}
