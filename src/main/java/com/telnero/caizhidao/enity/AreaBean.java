package com.telnero.caizhidao.enity;

import java.io.Serializable;
import java.util.List;

/**
 * 省份及其城市、区县，parsed from assets/city.json. The city and county beans are
 * Serializable because a province's city list is passed to CityActivity as an Intent extra.
 */
public class AreaBean {
    private String areaName;//省份名称
    private List<CitiesBean> cities;

    public String getAreaName() {
        return areaName;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    /**
     * A city with its counties.
     */
    public static class CitiesBean implements Serializable {
        private String areaName;//城市名称
        private List<CountiesBean> counties;

        public String getAreaName() {
            return areaName;
        }

        public List<CountiesBean> getCounties() {
            return counties;
        }
    }

    /**
     * A county (区县) of a city.
     */
    public static class CountiesBean implements Serializable {
        private String areaName;//区县名称

        public String getAreaName() {
            return areaName;
        }
    }
}
