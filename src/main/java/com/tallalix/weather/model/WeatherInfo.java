/*
 * Plain serializable data tree for a weather response: a WeatherInfo holds a return code, message,
 * server date and a list of DataBean, and each DataBean holds a city code, one ActualBean, one
 * AirBean and a list of ForecastBean. The classes only store and return values; nothing validates,
 * parses or defaults a field, so any reference may be null until its setter runs. toString nests:
 * each level concatenates its own fields and lets child beans and lists print themselves, so one
 * call on WeatherInfo prints the whole tree. Every toString first offers the call to the Robust
 * PatchProxy and returns the patch's string when one is supported.
 */
package com.tallalix.weather.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks into data and every child bean, so each nested bean class below also
 * implements Serializable; a child object lacking it would make writing fail with
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * class shape and changing fields changes it for any stored stream.
 */
public class WeatherInfo implements Serializable {

    /**
     * Static, so it belongs to the class, is skipped by serialization, and is shared by every
     * instance; the toString proxy call reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String rtnCode;
    private String rtnMsg;
    /**
     * A primitive, so an unset date reads as 0 rather than null, and toString prints it without
     * quotes.
     */
    private long serverDate;
    /**
     * Null until setData runs; no rule on size or content is enforced here, and an empty list is
     * kept as is.
     */
    private List<DataBean> data;

    /**
     * Returns the stored reference itself, so changes made through the result alter this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getRtnCode() {
        return rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    public long getServerDate() {
        return serverDate;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show through
     * getData, and null is accepted.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    public void setRtnMsg(String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }

    public void setServerDate(long serverDate) {
        this.serverDate = serverDate;
    }

    @Override
    public String toString() {
        // Unlike the static dispatchers, this call passes the instance and false, with no
        // arguments and String as the expected result type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9327, new Class[0],
                String.class);
        // A patch's result is cast to String and returned unchanged; a non-String result would
        // throw ClassCastException here.
        if (result.isSupported) {
            return (String) result.result;
        }

        // String concatenation prints null fields as the text null, inside the quotes for Strings;
        // e.g. rtnCode "0", rtnMsg unset, serverDate 5, data unset gives WeatherInfo{rtnCode='0',
        // rtnMsg='null', serverDate=5, data=null}.
        return "WeatherInfo{" +
                "rtnCode='" + rtnCode + '\'' +
                ", rtnMsg='" + rtnMsg + '\'' +
                ", serverDate=" + serverDate +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it keeps no reference to an enclosing WeatherInfo and can be built and
     * serialized on its own.
     */
    public static class DataBean  implements Serializable{
        /**
         * Each nested bean class declares its own static changeQuickRedirect, so a patch for one
         * class's toString is set on that class alone.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String cityCode;
        /**
         * One current-conditions block and one air block per entry, while forecast is a list; all
         * three stay null until their setters run.
         */
        private ActualBean actual;
        private AirBean air;
        private List<ForecastBean> forecast;

        public ActualBean getActual() {
            return actual;
        }

        public AirBean getAir() {
            return air;
        }

        public String getCityCode() {
            return cityCode;
        }

        /**
         * Returns the live list reference, not a copy.
         */
        public List<ForecastBean> getForecast() {
            return forecast;
        }

        public void setActual(ActualBean actual) {
            this.actual = actual;
        }

        public void setAir(AirBean air) {
            this.air = air;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        /**
         * Stores the passed reference as is; null is accepted.
         */
        public void setForecast(List<ForecastBean> forecast) {
            this.forecast = forecast;
        }

        @Override
        public String toString() {
            // Same proxy-first pattern as WeatherInfo.toString, reading this class's own
            // changeQuickRedirect.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9328,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Child beans and the forecast list are appended through their own toString, so one
            // call prints the whole subtree; a null child prints as null.
            return "DataBean{" +
                    "cityCode='" + cityCode + '\'' +
                    ", actual=" + actual +
                    ", air=" + air +
                    ", forecast=" + forecast +
                    '}';
        }

        /**
         * Every field is a String, including ones whose getters suggest numbers, so any numeric
         * use needs parsing by the caller, who must handle null or non-numeric text.
         */
        public static class ActualBean implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;
            private String PTm;
            private String desc;
            private String descType;
            private String feelT;
            private String ftv;
            private String high;
            private String hum;
            private String ldt;
            private String low;
            private String pre;
            private String tmp;
            private String uvIndex;
            private String vis;
            private String wd;
            private String wea;
            /**
             * Held as a String here, while ForecastBean keeps its week as an int, so values from
             * the two beans need converting before comparison.
             */
            private String week;
            private String wp;
            private String ws;
            /**
             * The only list field in this bean; null until set, and an empty list is stored
             * unchanged.
             */
            private List<String> radarDesc;

            public String getDesc() {
                return desc;
            }

            public String getDescType() {
                return descType;
            }

            public String getFeelT() {
                return feelT;
            }

            public String getFtv() {
                return ftv;
            }

            public String getHigh() {
                return high;
            }

            public String getHum() {
                return hum;
            }

            public String getLdt() {
                return ldt;
            }

            public String getLow() {
                return low;
            }

            public String getPTm() {
                return PTm;
            }

            public String getPre() {
                return pre;
            }

            /**
             * Returns the stored list reference; changes through it alter this bean.
             */
            public List<String> getRadarDesc() {
                return radarDesc;
            }

            public String getTmp() {
                return tmp;
            }

            public String getUvIndex() {
                return uvIndex;
            }

            public String getVis() {
                return vis;
            }

            public String getWd() {
                return wd;
            }

            public String getWea() {
                return wea;
            }

            public String getWeek() {
                return week;
            }

            public String getWp() {
                return wp;
            }

            public String getWs() {
                return ws;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setDescType(String descType) {
                this.descType = descType;
            }

            public void setFeelT(String feelT) {
                this.feelT = feelT;
            }

            public void setFtv(String ftv) {
                this.ftv = ftv;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public void setHum(String hum) {
                this.hum = hum;
            }

            public void setLdt(String ldt) {
                this.ldt = ldt;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public void setPTm(String PTm) {
                this.PTm = PTm;
            }

            public void setPre(String pre) {
                this.pre = pre;
            }

            /**
             * Keeps the caller's list without copying it.
             */
            public void setRadarDesc(List<String> radarDesc) {
                this.radarDesc = radarDesc;
            }

            public void setTmp(String tmp) {
                this.tmp = tmp;
            }

            public void setUvIndex(String uvIndex) {
                this.uvIndex = uvIndex;
            }

            public void setVis(String vis) {
                this.vis = vis;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public void setWea(String wea) {
                this.wea = wea;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public void setWp(String wp) {
                this.wp = wp;
            }

            public void setWs(String ws) {
                this.ws = ws;
            }

            @Override
            public String toString() {
                // Same proxy-first pattern as the other toString methods, with this class's own
                // changeQuickRedirect.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9329,
                        new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // Prints all 19 fields in declaration order; each String is wrapped in single
                // quotes, so an unset one shows as 'null', while radarDesc is appended bare
                // through the list's own toString.
                return "ActualBean{" +
                        "PTm='" + PTm + '\'' +
                        ", desc='" + desc + '\'' +
                        ", descType='" + descType + '\'' +
                        ", feelT='" + feelT + '\'' +
                        ", ftv='" + ftv + '\'' +
                        ", high='" + high + '\'' +
                        ", hum='" + hum + '\'' +
                        ", ldt='" + ldt + '\'' +
                        ", low='" + low + '\'' +
                        ", pre='" + pre + '\'' +
                        ", tmp='" + tmp + '\'' +
                        ", uvIndex='" + uvIndex + '\'' +
                        ", vis='" + vis + '\'' +
                        ", wd='" + wd + '\'' +
                        ", wea='" + wea + '\'' +
                        ", week='" + week + '\'' +
                        ", wp='" + wp + '\'' +
                        ", ws='" + ws + '\'' +
                        ", radarDesc=" + radarDesc +
                        '}';
            }
        }

        /**
         * Seven String fields, none parsed or checked; PTm and desc here are separate values from
         * the same-named fields in ActualBean.
         */
        public static class AirBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String PTm;
            private String aqi;
            private String aqigrad;
            private String desc;
            private String link;
            private String lv;
            private String suggestion;

            public String getAqi() {
                return aqi;
            }

            public String getAqigrad() {
                return aqigrad;
            }

            public String getDesc() {
                return desc;
            }

            public String getLink() {
                return link;
            }

            public String getLv() {
                return lv;
            }

            public String getPTm() {
                return PTm;
            }

            public String getSuggestion() {
                return suggestion;
            }

            public void setAqi(String aqi) {
                this.aqi = aqi;
            }

            public void setAqigrad(String aqigrad) {
                this.aqigrad = aqigrad;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setLv(String lv) {
                this.lv = lv;
            }

            public void setPTm(String PTm) {
                this.PTm = PTm;
            }

            public void setSuggestion(String suggestion) {
                this.suggestion = suggestion;
            }

            @Override
            public String toString() {
                // Same proxy-first pattern as the other toString methods.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9330,
                        new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // All seven fields are quoted; e.g. only aqi set to "42" prints
                // AirBean{PTm='null', aqi='42', aqigrad='null', desc='null', link='null',
                // lv='null', suggestion='null'}.
                return "AirBean{" +
                        "PTm='" + PTm + '\'' +
                        ", aqi='" + aqi + '\'' +
                        ", aqigrad='" + aqigrad + '\'' +
                        ", desc='" + desc + '\'' +
                        ", link='" + link + '\'' +
                        ", lv='" + lv + '\'' +
                        ", suggestion='" + suggestion + '\'' +
                        '}';
            }
        }

        /**
         * One element of the forecast list; every field is a String except week, which is an int
         * here though a String in ActualBean.
         */
        public static class ForecastBean implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;
            private String date;
            private String ftv;
            private String high;
            private String ldt;
            private String low;
            private String rc;
            private String rl;
            private String wd;
            private String wea;
            /**
             * Primitive int, so an unset week reads as 0 and cannot be told apart from a stored 0.
             */
            private int week;
            private String wp;
            private String yc;
            private String yl;
            private String yx;
            private String nxy;
            /**
             * Both rain probabilities are kept as text, not numbers; callers parse them and must
             * cope with null.
             */
            private String dayRainProbability;
            private String nightRainProbability;

            public String getDate() {
                return date;
            }

            public String getDayRainProbability() {
                return dayRainProbability;
            }

            public String getFtv() {
                return ftv;
            }

            public String getHigh() {
                return high;
            }

            public String getLdt() {
                return ldt;
            }

            public String getLow() {
                return low;
            }

            public String getNightRainProbability() {
                return nightRainProbability;
            }

            public String getNxy() {
                return nxy;
            }

            public String getRc() {
                return rc;
            }

            public String getRl() {
                return rl;
            }

            public String getWd() {
                return wd;
            }

            public String getWea() {
                return wea;
            }

            /**
             * Returns 0 when setWeek was never called.
             */
            public int getWeek() {
                return week;
            }

            public String getWp() {
                return wp;
            }

            public String getYc() {
                return yc;
            }

            public String getYl() {
                return yl;
            }

            public String getYx() {
                return yx;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDayRainProbability(String dayRainProbability) {
                this.dayRainProbability = dayRainProbability;
            }

            public void setFtv(String ftv) {
                this.ftv = ftv;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public void setLdt(String ldt) {
                this.ldt = ldt;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public void setNightRainProbability(String nightRainProbability) {
                this.nightRainProbability = nightRainProbability;
            }

            public void setNxy(String nxy) {
                this.nxy = nxy;
            }

            public void setRc(String rc) {
                this.rc = rc;
            }

            public void setRl(String rl) {
                this.rl = rl;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public void setWea(String wea) {
                this.wea = wea;
            }

            public void setWeek(int week) {
                this.week = week;
            }

            public void setWp(String wp) {
                this.wp = wp;
            }

            public void setYc(String yc) {
                this.yc = yc;
            }

            public void setYl(String yl) {
                this.yl = yl;
            }

            public void setYx(String yx) {
                this.yx = yx;
            }

            @Override
            public String toString() {
                // Same proxy-first pattern as the other toString methods.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9331,
                        new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // Prints all 17 fields in declaration order; high and low are appended without
                // quotes, unlike the other Strings, so high "25" prints as high=25 and an unset
                // low as low=null, and week prints as a bare int such as week=0 when unset.
                return "ForecastBean{" +
                        "date='" + date + '\'' +
                        ", ftv='" + ftv + '\'' +
                        ", high=" + high +
                        ", ldt='" + ldt + '\'' +
                        ", low=" + low +
                        ", rc='" + rc + '\'' +
                        ", rl='" + rl + '\'' +
                        ", wd='" + wd + '\'' +
                        ", wea='" + wea + '\'' +
                        ", week=" + week +
                        ", wp='" + wp + '\'' +
                        ", yc='" + yc + '\'' +
                        ", yl='" + yl + '\'' +
                        ", yx='" + yx + '\'' +
                        ", nxy='" + nxy + '\'' +
                        ", dayRainProbability='" + dayRainProbability + '\'' +
                        ", nightRainProbability='" + nightRainProbability + '\'' +
                        '}';
            }
        }
    }
}
