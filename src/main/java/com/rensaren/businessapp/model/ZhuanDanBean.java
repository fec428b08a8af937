/*
 * Response bean for a two-level list in which each group has a bname string and a list of people,
 * and each person has a userName and an int usersId.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class ZhuanDanBean extends LzyResponse{
    private List<AfterCityPersonBean> afterCityPerson;

    public List<AfterCityPersonBean> getAfterCityPerson() {
        return afterCityPerson;
    }

    public void setAfterCityPerson(List<AfterCityPersonBean> afterCityPerson) {
        this.afterCityPerson = afterCityPerson;
    }

    /**
     * Groups and people are static nested classes, so they can be built without an outer instance,
     * and both lists are null until set.
     */
    public static class AfterCityPersonBean {
        private String bname;
        /**
         * The getter hands back the stored list itself, so edits to it change this group.
         */
        private List<CityPersonInfoBean> cityPersonInfo;

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public List<CityPersonInfoBean> getCityPersonInfo() {
            return cityPersonInfo;
        }

        public void setCityPersonInfo(List<CityPersonInfoBean> cityPersonInfo) {
            this.cityPersonInfo = cityPersonInfo;
        }

        /**
         * usersId reads 0 until set.
         */
        public static class CityPersonInfoBean {
            private String userName;
            private int usersId;

            public int getUsersId() {
                return usersId;
            }

            public void setUsersId(int usersId) {
                this.usersId = usersId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
