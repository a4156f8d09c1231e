/*
 * Gson target for the city answer: a code, then data holding the list of cities.
 */
package com.tallalix.widget.newspage.http.response;

import java.util.List;

/** The server's answer of the cities that have local news: data.cities, each with its name. */
public class TN_LocationResponse {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CitiesBean> cities;

        public List<CitiesBean> getCities() {
            return cities;
        }

        public static class CitiesBean {
            private String name;

            /**
             * The constructor allows a CitiesBean to be built directly, without parsing it with
             * Gson.
             */
            public CitiesBean(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return "CitiesBean{name='" + name + "'}";
            }
        }
    }
}
