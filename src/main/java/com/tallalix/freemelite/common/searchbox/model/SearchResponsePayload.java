/*
 * Holds a response made of an int code, a String message and a DataBean, with one nested static
 * class for each kind of record inside DataBean. Every class is a plain mutable holder: private
 * fields, one getter and one setter per field, and only the implicit no-argument constructor. So a
 * new instance starts with every int and long at 0 and every reference null. Nothing here checks,
 * copies or computes values, and a getter returns exactly the reference its setter last stored.
 * Each class also declares its own public static ChangeQuickRedirect field from the Robust
 * library, which holds one value per class rather than one per instance.
 */
package com.tallalix.freemelite.common.searchbox.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Outer envelope: reaching any nested record means calling getData() and then a DataBean getter,
 * and either step can return null on an instance whose setters never ran. For example, new
 * SearchResponsePayload().getData().getApp() throws NullPointerException at the second call.
 */
public class SearchResponsePayload {
    /**
     * Static, so a value assigned through the class name is seen by every SearchResponsePayload.
     * Each nested class declares a separate static field of the same name, so assigning this one
     * leaves theirs untouched.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reads 0 until setCode runs, so this field alone can't tell an unset code from a code of 0.
     */
    private int code;
    private DataBean data;
    /**
     * Null until set; no getter substitutes an empty string.
     */
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * show up in this payload.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Takes any int, negative values included; there is no range check.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null is accepted and clears the data part, after which getData() returns null again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Groups one long, three typed records, one Object-typed field and ten lists. An unset record
     * or list reads back as null, never as an empty object or empty list, so callers must
     * null-check before iterating.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private EngineBean engine;
        private DirectionalUserBean directionalUser;
        /**
         * Typed as Object, so it holds whatever was assigned. A reader must test with instanceof
         * before casting, and a cast to the wrong type throws ClassCastException.
         */
        private Object baiduHotwords;
        private TabCarouselBean tabCarousel;
        /**
         * A long, so a value such as 3,000,000,000 fits here even though it would overflow an int,
         * whose maximum is 2,147,483,647. An unset timestamp reads 0.
         */
        private long timestamp;
        /**
         * Each list field keeps the list object it was given; adding or removing through the
         * setter's argument or the getter's result changes what every other reader sees.
         */
        private List<AdvertNewsBean> advertNews;
        private List<AppBean> app;
        private List<AppAdvertsBean> appAdverts;
        private List<BackGroudF2psBean> backGroudF2ps;
        /**
         * Wildcard element type: elements read through getBackGrouds come back only as Object, and
         * nothing but null can be added to the returned list without a cast.
         */
        private List<?> backGrouds;
        private List<CardInfoBigNewsBean> cardInfoBigNews;
        /**
         * Same wildcard rule as backGrouds: elements must be cast after an instanceof check before
         * use.
         */
        private List<?> logo;
        private List<SearchHotwordsBean> searchHotwords;
        private List<VersionBean> version;
        private List<WebsiteBean> website;

        public EngineBean getEngine() {
            return engine;
        }

        public DirectionalUserBean getDirectionalUser() {
            return directionalUser;
        }

        public Object getBaiduHotwords() {
            return baiduHotwords;
        }

        public TabCarouselBean getTabCarousel() {
            return tabCarousel;
        }

        /**
         * Returns 0 on an instance whose setTimestamp never ran.
         */
        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Returns the live list, so sorting or removing through it alters this DataBean's contents
         * for later callers too.
         */
        public List<AdvertNewsBean> getAdvertNews() {
            return advertNews;
        }

        public List<AppBean> getApp() {
            return app;
        }

        public List<AppAdvertsBean> getAppAdverts() {
            return appAdverts;
        }

        public List<BackGroudF2psBean> getBackGroudF2ps() {
            return backGroudF2ps;
        }

        /**
         * Returns List<?>, so each element must be cast to a concrete type before anything beyond
         * Object methods can be called on it.
         */
        public List<?> getBackGrouds() {
            return backGrouds;
        }

        public List<CardInfoBigNewsBean> getCardInfoBigNews() {
            return cardInfoBigNews;
        }

        public List<?> getLogo() {
            return logo;
        }

        public List<SearchHotwordsBean> getSearchHotwords() {
            return searchHotwords;
        }

        public List<VersionBean> getVersion() {
            return version;
        }

        public List<WebsiteBean> getWebsite() {
            return website;
        }

        /**
         * Null is accepted; afterwards getEngine() returns null.
         */
        public void setEngine(EngineBean engine) {
            this.engine = engine;
        }

        public void setDirectionalUser(DirectionalUserBean directionalUser) {
            this.directionalUser = directionalUser;
        }

        /**
         * Accepts any object, a String or a Map alike, with no type check, so the type a reader
         * finds depends only on what was last passed here.
         */
        public void setBaiduHotwords(Object baiduHotwords) {
            this.baiduHotwords = baiduHotwords;
        }

        public void setTabCarousel(TabCarouselBean tabCarousel) {
            this.tabCarousel = tabCarousel;
        }

        /**
         * Any long is stored, negative values included.
         */
        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show up through getAdvertNews.
         */
        public void setAdvertNews(List<AdvertNewsBean> advertNews) {
            this.advertNews = advertNews;
        }

        public void setApp(List<AppBean> app) {
            this.app = app;
        }

        public void setAppAdverts(List<AppAdvertsBean> appAdverts) {
            this.appAdverts = appAdverts;
        }

        public void setBackGroudF2ps(List<BackGroudF2psBean> backGroudF2ps) {
            this.backGroudF2ps = backGroudF2ps;
        }

        /**
         * Because of the wildcard, a List<String> and a List<Integer> are both accepted here.
         */
        public void setBackGrouds(List<?> backGrouds) {
            this.backGrouds = backGrouds;
        }

        public void setCardInfoBigNews(List<CardInfoBigNewsBean> cardInfoBigNews) {
            this.cardInfoBigNews = cardInfoBigNews;
        }

        /**
         * Accepts a list of any element type, exactly as setBackGrouds does.
         */
        public void setLogo(List<?> logo) {
            this.logo = logo;
        }

        public void setSearchHotwords(List<SearchHotwordsBean> searchHotwords) {
            this.searchHotwords = searchHotwords;
        }

        public void setVersion(List<VersionBean> version) {
            this.version = version;
        }

        public void setWebsite(List<WebsiteBean> website) {
            this.website = website;
        }

        /**
         * Nine int fields and four String fields. On a fresh instance every int reads 0 and every
         * String reads null, so a reader can't tell an unset int from an explicit 0.
         */
        public static class EngineBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int bdHybridType;
            private int closeUm;
            /**
             * Kept as one raw String; nothing in this class parses it, so any structure inside it
             * is left to whoever reads it.
             */
            private String commonConfig;
            private int detailTitle;
            private int f2pIsDisplay;
            /**
             * Stored as given, with no range check; negative values and values above 100 are kept
             * unchanged.
             */
            private int fkNewsProbability;
            private int hotwordClickSwitch;
            private String iconUrl;
            private int initUm;
            private String name;
            private int qrCode;
            private String url;
            private int ymSerachSwitch;

            public int getBdHybridType() {
                return bdHybridType;
            }

            public int getCloseUm() {
                return closeUm;
            }

            public String getCommonConfig() {
                return commonConfig;
            }

            public int getDetailTitle() {
                return detailTitle;
            }

            public int getF2pIsDisplay() {
                return f2pIsDisplay;
            }

            public int getFkNewsProbability() {
                return fkNewsProbability;
            }

            public int getHotwordClickSwitch() {
                return hotwordClickSwitch;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getInitUm() {
                return initUm;
            }

            public String getName() {
                return name;
            }

            public int getQrCode() {
                return qrCode;
            }

            public String getUrl() {
                return url;
            }

            public int getYmSerachSwitch() {
                return ymSerachSwitch;
            }

            public void setBdHybridType(int bdHybridType) {
                this.bdHybridType = bdHybridType;
            }

            public void setCloseUm(int closeUm) {
                this.closeUm = closeUm;
            }

            public void setCommonConfig(String commonConfig) {
                this.commonConfig = commonConfig;
            }

            public void setDetailTitle(int detailTitle) {
                this.detailTitle = detailTitle;
            }

            public void setF2pIsDisplay(int f2pIsDisplay) {
                this.f2pIsDisplay = f2pIsDisplay;
            }

            /**
             * Any int passes through, e.g. setFkNewsProbability(-5) makes the getter return -5.
             */
            public void setFkNewsProbability(int fkNewsProbability) {
                this.fkNewsProbability = fkNewsProbability;
            }

            public void setHotwordClickSwitch(int hotwordClickSwitch) {
                this.hotwordClickSwitch = hotwordClickSwitch;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setInitUm(int initUm) {
                this.initUm = initUm;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setQrCode(int qrCode) {
                this.qrCode = qrCode;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setYmSerachSwitch(int ymSerachSwitch) {
                this.ymSerachSwitch = ymSerachSwitch;
            }
        }

        /**
         * A three-level wrapper: a value is reached through getResult().getDetail(), and each of
         * those calls returns null if its setter never ran.
         */
        public static class DirectionalUserBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private ResultBean result;

            public ResultBean getResult() {
                return result;
            }

            public void setResult(ResultBean result) {
                this.result = result;
            }

            /**
             * Holds only the DetailBean reference; a null detail is stored like any other value.
             */
            public static class ResultBean {
                public static ChangeQuickRedirect changeQuickRedirect;

                private DetailBean detail;

                public DetailBean getDetail() {
                    return detail;
                }

                public void setDetail(DetailBean detail) {
                    this.detail = detail;
                }

                /**
                 * All eleven fields are Strings, so a number-like value such as age is kept as
                 * text, e.g. "25", and must be parsed by the reader. A fresh instance returns null
                 * from every getter.
                 */
                public static class DetailBean {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    private String age;
                    private String city;
                    private String education;
                    private String gender;
                    private String hobby;
                    private String income;
                    private String marrage;
                    private String prov;
                    private String rofchno;
                    private String rofos;
                    private String uuid;

                    /**
                     * Returns text, not a number; Integer.parseInt on a null or non-digit value
                     * throws NumberFormatException.
                     */
                    public String getAge() {
                        return age;
                    }

                    public String getCity() {
                        return city;
                    }

                    public String getEducation() {
                        return education;
                    }

                    public String getGender() {
                        return gender;
                    }

                    public String getHobby() {
                        return hobby;
                    }

                    /**
                     * Text like every DetailBean field, so comparing two values means parsing them
                     * first; "100" sorts before "20" as strings.
                     */
                    public String getIncome() {
                        return income;
                    }

                    public String getMarrage() {
                        return marrage;
                    }

                    public String getProv() {
                        return prov;
                    }

                    public String getRofchno() {
                        return rofchno;
                    }

                    public String getRofos() {
                        return rofos;
                    }

                    public String getUuid() {
                        return uuid;
                    }

                    public void setAge(String age) {
                        this.age = age;
                    }

                    public void setCity(String city) {
                        this.city = city;
                    }

                    public void setEducation(String education) {
                        this.education = education;
                    }

                    public void setGender(String gender) {
                        this.gender = gender;
                    }

                    public void setHobby(String hobby) {
                        this.hobby = hobby;
                    }

                    public void setIncome(String income) {
                        this.income = income;
                    }

                    public void setMarrage(String marrage) {
                        this.marrage = marrage;
                    }

                    public void setProv(String prov) {
                        this.prov = prov;
                    }

                    public void setRofchno(String rofchno) {
                        this.rofchno = rofchno;
                    }

                    public void setRofos(String rofos) {
                        this.rofos = rofos;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }
                }
            }
        }

        /**
         * Two int fields, both 0 until their setters run; any int is accepted, not just 0 or 1.
         */
        public static class TabCarouselBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int allowAreaSlide;
            private int allowCycleSlide;

            public int getAllowAreaSlide() {
                return allowAreaSlide;
            }

            public int getAllowCycleSlide() {
                return allowCycleSlide;
            }

            public void setAllowAreaSlide(int allowAreaSlide) {
                this.allowAreaSlide = allowAreaSlide;
            }

            public void setAllowCycleSlide(int allowCycleSlide) {
                this.allowCycleSlide = allowCycleSlide;
            }
        }

        /**
         * Mixes seven Object-typed fields with three ints, three Strings and a thumbnail list. The
         * names showFlag, showUrl and statisticsTitle here are Object, while CardInfoBigNewsBean
         * types them as int and String, so values can't be copied between the two classes without
         * converting.
         */
        public static class AdvertNewsBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private Object apkPackage;
            private Object downloadMode;
            private Object installMode;
            private int isStatistics;
            private int item_type;
            private int mode;
            /**
             * Object here but int in CardInfoBigNewsBean; a reader gets null here when unset,
             * where the int version gives 0.
             */
            private Object showFlag;
            private Object showUrl;
            private String sourceName;
            private Object startMode;
            private Object statisticsTitle;
            private String title;
            private String url;
            /**
             * Elements are ThumbnailsBean, whose size fields are Object, not the int-based
             * ThumbnailsBeanX used by AppAdvertsBean.
             */
            private List<ThumbnailsBean> thumbnails;

            public Object getApkPackage() {
                return apkPackage;
            }

            public Object getDownloadMode() {
                return downloadMode;
            }

            public Object getInstallMode() {
                return installMode;
            }

            public int getIsStatistics() {
                return isStatistics;
            }

            public int getItem_type() {
                return item_type;
            }

            public int getMode() {
                return mode;
            }

            public Object getShowFlag() {
                return showFlag;
            }

            public Object getShowUrl() {
                return showUrl;
            }

            public String getSourceName() {
                return sourceName;
            }

            public Object getStartMode() {
                return startMode;
            }

            public Object getStatisticsTitle() {
                return statisticsTitle;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Returns null when unset; an empty list and a missing list are different results
             * here.
             */
            public List<ThumbnailsBean> getThumbnails() {
                return thumbnails;
            }

            public void setApkPackage(Object apkPackage) {
                this.apkPackage = apkPackage;
            }

            public void setDownloadMode(Object downloadMode) {
                this.downloadMode = downloadMode;
            }

            public void setInstallMode(Object installMode) {
                this.installMode = installMode;
            }

            public void setIsStatistics(int isStatistics) {
                this.isStatistics = isStatistics;
            }

            public void setItem_type(int item_type) {
                this.item_type = item_type;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public void setShowFlag(Object showFlag) {
                this.showFlag = showFlag;
            }

            public void setShowUrl(Object showUrl) {
                this.showUrl = showUrl;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public void setStartMode(Object startMode) {
                this.startMode = startMode;
            }

            public void setStatisticsTitle(Object statisticsTitle) {
                this.statisticsTitle = statisticsTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setThumbnails(List<ThumbnailsBean> thumbnails) {
                this.thumbnails = thumbnails;
            }

            /**
             * Width and height are Object here but int in ThumbnailsBeanX. An Integer stored here
             * needs ((Integer) getHeight()).intValue() to become a number, and an unset value
             * comes back null rather than 0.
             */
            public static class ThumbnailsBean {
                public static ChangeQuickRedirect changeQuickRedirect;

                private Object height;
                private String url;
                private Object width;

                public Object getHeight() {
                    return height;
                }

                public String getUrl() {
                    return url;
                }

                public Object getWidth() {
                    return width;
                }

                /**
                 * Accepts any object, a String or an Integer alike; nothing ties it to a numeric
                 * type.
                 */
                public void setHeight(Object height) {
                    this.height = height;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setWidth(Object width) {
                    this.width = width;
                }
            }
        }

        /**
         * Both fields are plain Strings; the colour value is neither parsed nor checked for
         * format.
         */
        public static class BackGroudF2psBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String backgroudColor;
            private String imageUrl;

            public String getBackgroudColor() {
                return backgroudColor;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setBackgroudColor(String backgroudColor) {
                this.backgroudColor = backgroudColor;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * Unlike AdvertNewsBean, showFlag is an int and showUrl and statisticsTitle are Strings;
         * only site remains Object-typed.
         */
        public static class CardInfoBigNewsBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String iconUrl;
            private int isStatistics;
            private String name;
            private int showFlag;
            private String showUrl;
            /**
             * Object here but String in WebsiteBean, so code handling both must check the runtime
             * type before treating it as text.
             */
            private Object site;
            private String statisticsTitle;
            private String url;

            public String getIconUrl() {
                return iconUrl;
            }

            public int getIsStatistics() {
                return isStatistics;
            }

            public String getName() {
                return name;
            }

            public int getShowFlag() {
                return showFlag;
            }

            public String getShowUrl() {
                return showUrl;
            }

            public Object getSite() {
                return site;
            }

            public String getStatisticsTitle() {
                return statisticsTitle;
            }

            public String getUrl() {
                return url;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIsStatistics(int isStatistics) {
                this.isStatistics = isStatistics;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShowFlag(int showFlag) {
                this.showFlag = showFlag;
            }

            public void setShowUrl(String showUrl) {
                this.showUrl = showUrl;
            }

            public void setSite(Object site) {
                this.site = site;
            }

            public void setStatisticsTitle(String statisticsTitle) {
                this.statisticsTitle = statisticsTitle;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A source int plus two Strings; source reads 0 until set.
         */
        public static class SearchHotwordsBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int source;
            private String title;
            private String url;

            public int getSource() {
                return source;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Its thumbnails list uses ThumbnailsBeanX, a different class from AdvertNewsBean's
         * ThumbnailsBean even though the field name is the same, so lists of the two can't be
         * assigned to each other.
         */
        public static class AppAdvertsBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int apkId;
            private int item_type;
            private int mode;
            private String packageName;
            private String sourceName;
            private String title;
            private String url;
            /**
             * Holds ThumbnailsBeanX elements whose width and height are ints, reading 0 when
             * unset.
             */
            private List<ThumbnailsBeanX> thumbnails;

            public int getApkId() {
                return apkId;
            }

            public int getItem_type() {
                return item_type;
            }

            public int getMode() {
                return mode;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getSourceName() {
                return sourceName;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public List<ThumbnailsBeanX> getThumbnails() {
                return thumbnails;
            }

            public void setApkId(int apkId) {
                this.apkId = apkId;
            }

            public void setItem_type(int item_type) {
                this.item_type = item_type;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setThumbnails(List<ThumbnailsBeanX> thumbnails) {
                this.thumbnails = thumbnails;
            }

            /**
             * Int width and height default to 0, so a reader can't tell a missing size from a size
             * of 0.
             */
            public static class ThumbnailsBeanX {
                public static ChangeQuickRedirect changeQuickRedirect;

                private int height;
                private String url;
                private int width;

                public int getHeight() {
                    return height;
                }

                public String getUrl() {
                    return url;
                }

                public int getWidth() {
                    return width;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setWidth(int width) {
                    this.width = width;
                }
            }
        }

        /**
         * Four int fields and six Strings. Its apkId and packageName match fields of the same
         * names and types in AppAdvertsBean.
         */
        public static class AppBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int apkId;
            private String apkName;
            private String bannerUrl;
            /**
             * An int, so counts range up to 2,147,483,647; a larger count can't be stored here.
             */
            private int downloadNumber;
            private String downloadUrl;
            /**
             * Held as int, so a long argument must be narrowed to fit before setFileSize accepts
             * it, and anything above 2,147,483,647 won't fit.
             */
            private int fileSize;
            private String iconUrl;
            /**
             * An int, not a boolean; any value, e.g. 2, is kept as given.
             */
            private int isBanner;
            private String packageName;
            private int source;

            public int getApkId() {
                return apkId;
            }

            public String getApkName() {
                return apkName;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public int getDownloadNumber() {
                return downloadNumber;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getFileSize() {
                return fileSize;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getIsBanner() {
                return isBanner;
            }

            public String getPackageName() {
                return packageName;
            }

            public int getSource() {
                return source;
            }

            public void setApkId(int apkId) {
                this.apkId = apkId;
            }

            public void setApkName(String apkName) {
                this.apkName = apkName;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public void setDownloadNumber(int downloadNumber) {
                this.downloadNumber = downloadNumber;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIsBanner(int isBanner) {
                this.isBanner = isBanner;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setSource(int source) {
                this.source = source;
            }
        }

        /**
         * One String and one int; version reads 0 until set, and model reads null.
         */
        public static class VersionBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String model;
            private int version;

            public String getModel() {
                return model;
            }

            public int getVersion() {
                return version;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }

        /**
         * Two Object-typed fields sit beside four Strings and one int. Here site is a String,
         * while CardInfoBigNewsBean types site as Object.
         */
        public static class WebsiteBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private Object directional;
            private String iconUrl;
            private int isStatistics;
            /**
             * Typed as Object, so the value may be stored as a Long or a String alike, and readers
             * must check which one it is before converting it.
             */
            private Object modifyTime;
            private String name;
            private String site;
            private String url;

            public Object getDirectional() {
                return directional;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getIsStatistics() {
                return isStatistics;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public String getName() {
                return name;
            }

            public String getSite() {
                return site;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Accepts any object with no type check; getDirectional() returns that same reference.
             */
            public void setDirectional(Object directional) {
                this.directional = directional;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIsStatistics(int isStatistics) {
                this.isStatistics = isStatistics;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
