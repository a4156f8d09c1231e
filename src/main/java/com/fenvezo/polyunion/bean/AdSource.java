package com.fenvezo.polyunion.bean;

/**
 * Ad networks keyed by the numeric channel code read from slot JSON. UNKNOWN (-1) is the fallback
 * for any code not listed.
 */
public enum AdSource {
    UNKNOWN (-1,"unknown"),
    FENVEZO (0, "fenvezo"),
    BAIDU (32, "baidu"),  //百度
    GDT (34,"gdt"),       //广点通
    TOUTIAO (57,"toutiao"),//头条
    KUAISHOU (85, "kuaishou"),  //快手
    SOUGOU (35, "sougou"),//搜狗
    HUAWEI (104,"huawei"),//华为插屏
    JD (105,"jad"),
    EC (1000,"ecommerce")
    ;

    private final int code;
    private final String name;

    /**
     * Cached after the first isAdSourceInstalled call. Enum constants are shared process-wide, so
     * this cache is too.
     */
    private Boolean installed = null;

    AdSource(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Linear scan over all constants. An unlisted code returns UNKNOWN, never null.
     */
    public static AdSource getAdSourceByCode ( int code) {
        for (AdSource adSource : AdSource.values()) {
            if (code == adSource.getCode()) {
                return adSource;
            }
        }

        return AdSource.UNKNOWN;
    }

    public static boolean isAdSource(int code,AdSource aimsource){
        return code==aimsource.code;
    }

    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Every listed source except UNKNOWN resolves to true. UNKNOWN falls through the switch and is
     * cached as false.
     */
    public boolean isAdSourceInstalled() {
        if (this.installed == null) {
            try {
                switch (this) {
                    case FENVEZO:
                        this.installed = true;
                        break;
                    case BAIDU:
                        this.installed = true;
                        break;
                    case GDT:
                        this.installed = true;
                        break;
                    case SOUGOU:
                        this.installed = true;
                        break;
                    case TOUTIAO:
                        this.installed = true;
                        break;
                    case KUAISHOU:
                        this.installed = true;
                        break;
                    case JD:
                        this.installed = true;
                        break;
                    case HUAWEI:
                        this.installed = true;
                        break;
                    case EC:
                        this.installed = true;
                        break;
                }
                if (this.installed == null) {
                    this.installed = false;
                }
            } catch (Throwable e) {
                this.installed = false;
            }
        }
        return this.installed == null ? false : this.installed;
    }
}
