/*
 * Three-level region tree: provinces contain cities and cities contain business areas. Each level
 * has a public name, and only the leaf AftrtBusinessInfo carries an int id.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class ShangQuanBean extends LzyResponse {
    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean {
        public String name;
        private List<CitysBean> citys;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public static class CitysBean {
            public String name;
            /**
             * Any level's list stays null when its key is missing, so check each level before
             * iterating.
             */
            private List<AftrtBusinessInfo> aftrtBusinessInfo;

            public List<AftrtBusinessInfo> getAftrtBusinessInfo() {
                return aftrtBusinessInfo;
            }

            public static class AftrtBusinessInfo {
                public String name;
                public int id;   //商圈id, 提交时作为bid
            }
        }
    }
}
