/*
 * Holds a batch of report records for serialization: a ReportRequest wraps a list of SingleReport
 * entries, and each SingleReport may carry one InfoBean of further device and app fields. All
 * three classes are plain mutable beans with no validation, so object fields read null and int
 * fields read 0 until a setter is called. Their toString methods nest, so printing a ReportRequest
 * prints the list, each entry and each entry's InfoBean. Each toString first asks the Robust
 * PatchProxy whether a patch replaces it, and only builds the string itself when no patch does.
 */
package com.tallalix.thridprovider.downloadapk._new;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a batch can go through Java serialization; the static
 * changeQuickRedirect is never written because static fields are not part of an object's
 * serialized form, and the list serializes only if the List implementation stored in it does.
 */
public class ReportRequest implements Serializable {
    /**
     * Hook that the Robust patch loader may set; while it is null, PatchProxy.proxy reports the
     * call as unsupported and the original method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setSingleReports is called, in which case toString prints singleReports=null.
     */
    private List<SingleReport> singleReports;

    /**
     * Returns the stored list itself, not a copy, so edits made through the returned list change
     * this request.
     */
    public List<SingleReport> getSingleReports() {
        return singleReports;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here and in toString.
     */
    public void setSingleReports(List<SingleReport> singleReports) {
        this.singleReports = singleReports;
    }

    public String toString() {
        // Passes no arguments, this instance, the hook and false for an instance method; if a
        // patch claims this method, its string is returned instead of the one built below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9235, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Relies on the list's own toString, which calls SingleReport.toString for each element;
        // for example, one entry gives ReportRequest{singleReports=[SingleReport{...}]}.
        return "ReportRequest{singleReports=" + this.singleReports + '}';
    }

    /**
     * One report entry; the int fields clickType, event, hostVersionCode, source and type default
     * to 0, so a reader cannot tell a 0 that was set on purpose from a field never set.
     */
    public static class SingleReport implements Serializable {
        /**
         * A hook separate from the outer class's hook, so a patch for this class's toString is
         * installed here independently.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String androidId;
        private String apkId;
        private String appId;
        private String channel;
        private int clickType;
        private String end;
        private int event;
        private int hostVersionCode;
        /**
         * Optional nested bean that stays null unless setInfo is called; it is serialized along
         * with the entry because InfoBean is also Serializable.
         */
        private InfoBean info;
        private String interfaceName;
        private String manufacture;
        private String mode;
        private String packageName;
        private String recommendId;
        private String reportName;
        private String sequence;
        private int source;
        private String start;
        private int type;
        private String x;
        private String y;

        /**
         * Static nested class, so an InfoBean can be built without any SingleReport; docid,
         * ramsize, sheight, swidth and versioncode are ints that read 0 until set, and the rest
         * are Strings that read null.
         */
        public static class InfoBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String cateid;
            private String catename;
            private String cpu;
            private int docid;
            private String hsman;
            private String hstype;
            /**
             * Filled only through setImei; unlike RequestBase, this bean reads nothing from the
             * device itself.
             */
            private String imei;
            private String imsi;
            private String ip;
            private String mac;
            private String network;
            private String osver;
            private int ramsize;
            private int sheight;
            private String sname;
            private int swidth;
            private String ua;
            private String uuid;
            private int versioncode;
            private String versionname;

            public String getCateid() {
                return this.cateid;
            }

            public String getCatename() {
                return this.catename;
            }

            public String getCpu() {
                return this.cpu;
            }

            public int getDocid() {
                return this.docid;
            }

            public String getHsman() {
                return this.hsman;
            }

            public String getHstype() {
                return this.hstype;
            }

            public String getImei() {
                return this.imei;
            }

            public String getImsi() {
                return this.imsi;
            }

            public String getIp() {
                return this.ip;
            }

            public String getMac() {
                return this.mac;
            }

            public String getNetwork() {
                return this.network;
            }

            public String getOsver() {
                return this.osver;
            }

            public int getRamsize() {
                return this.ramsize;
            }

            public int getSheight() {
                return this.sheight;
            }

            public String getSname() {
                return this.sname;
            }

            public int getSwidth() {
                return this.swidth;
            }

            public String getUa() {
                return this.ua;
            }

            public String getUuid() {
                return this.uuid;
            }

            public int getVersioncode() {
                return this.versioncode;
            }

            public String getVersionname() {
                return this.versionname;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }

            public void setCatename(String catename) {
                this.catename = catename;
            }

            public void setCpu(String cpu) {
                this.cpu = cpu;
            }

            public void setDocid(int docid) {
                this.docid = docid;
            }

            public void setHsman(String hsman) {
                this.hsman = hsman;
            }

            public void setHstype(String hstype) {
                this.hstype = hstype;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public void setImsi(String imsi) {
                this.imsi = imsi;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setNetwork(String network) {
                this.network = network;
            }

            public void setOsver(String osver) {
                this.osver = osver;
            }

            public void setRamsize(int ramsize) {
                this.ramsize = ramsize;
            }

            public void setSheight(int sheight) {
                this.sheight = sheight;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public void setSwidth(int swidth) {
                this.swidth = swidth;
            }

            public void setUa(String ua) {
                this.ua = ua;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public void setVersioncode(int versioncode) {
                this.versioncode = versioncode;
            }

            public void setVersionname(String versionname) {
                this.versionname = versionname;
            }

            public String toString() {
                // Same patch check as the outer toString, with this class's own hook.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9237, new Class[0], String.class);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                // Prints every field in a fixed order that differs from declaration order, from
                // imei to ua; a null String still appears inside quotes, for example imei='null'.
                return "InfoBean{imei='" + this.imei + "', imsi='" + this.imsi + "', hsman='" + this.hsman + "', hstype='" + this.hstype + "', osver='" + this.osver + "', swidth=" + this.swidth + ", sheight=" + this.sheight + ", cpu='" + this.cpu + "', ramsize=" + this.ramsize + ", network='" + this.network + "', mac='" + this.mac + "', docid=" + this.docid + ", sname='" + this.sname + "', versioncode=" + this.versioncode + ", versionname='" + this.versionname + "', cateid='" + this.cateid + "', catename='" + this.catename + "', uuid='" + this.uuid + "', ip='" + this.ip + "', ua='" + this.ua + "'}";
            }
        }

        public String getAndroidId() {
            return this.androidId;
        }

        public String getApkId() {
            return this.apkId;
        }

        public String getAppId() {
            return this.appId;
        }

        public String getChannel() {
            return this.channel;
        }

        public int getClickType() {
            return this.clickType;
        }

        public String getEnd() {
            return this.end;
        }

        public int getEvent() {
            return this.event;
        }

        public int getHostVersionCode() {
            return this.hostVersionCode;
        }

        public InfoBean getInfo() {
            return this.info;
        }

        public String getInterfaceName() {
            return this.interfaceName;
        }

        public String getManufacture() {
            return this.manufacture;
        }

        public String getMode() {
            return this.mode;
        }

        public String getPackageName() {
            return this.packageName;
        }

        public String getRecommendId() {
            return this.recommendId;
        }

        public String getReportName() {
            return this.reportName;
        }

        public String getSequence() {
            return this.sequence;
        }

        public int getSource() {
            return this.source;
        }

        public String getStart() {
            return this.start;
        }

        public int getType() {
            return this.type;
        }

        public String getX() {
            return this.x;
        }

        public String getY() {
            return this.y;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        public void setApkId(String apkId) {
            this.apkId = apkId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setClickType(int clickType) {
            this.clickType = clickType;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setEvent(int event) {
            this.event = event;
        }

        public void setHostVersionCode(int hostVersionCode) {
            this.hostVersionCode = hostVersionCode;
        }

        /**
         * Stores the given InfoBean by reference; passing null removes it, and toString then
         * prints info=null.
         */
        public void setInfo(InfoBean infoBean) {
            this.info = infoBean;
        }

        public void setInterfaceName(String interfaceName) {
            this.interfaceName = interfaceName;
        }

        public void setManufacture(String manufacture) {
            this.manufacture = manufacture;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setRecommendId(String recommendId) {
            this.recommendId = recommendId;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setX(String x) {
            this.x = x;
        }

        public void setY(String y) {
            this.y = y;
        }

        public String toString() {
            // When a patch claims this method its string is returned and the concatenation below
            // is skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9236, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            // Embeds info through InfoBean.toString, so one call prints the nested bean too; int
            // fields such as event and clickType print as bare numbers, for example event=0 when
            // never set.
            return "SingleReport{end='" + this.end + "', start='" + this.start + "', x='" + this.x + "', y='" + this.y + "', sequence='" + this.sequence + "', channel='" + this.channel + "', packageName='" + this.packageName + "', mode='" + this.mode + "', event=" + this.event + ", info=" + this.info + ", appId=" + this.appId + ", apkId=" + this.apkId + ", recommendId='" + this.recommendId + "', source='" + this.source + "', reportName='" + this.reportName + "', clickType=" + this.clickType + ", androidId='" + this.androidId + "', manufacture='" + this.manufacture + "', interfaceName='" + this.interfaceName + "', hostVersionCode=" + this.hostVersionCode + ", type=" + this.type + '}';
        }
    }
}
