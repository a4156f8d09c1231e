/*
 * Collects the parameters of a recommendation request: string fields such as ip, apiLevel and osv,
 * int settings, channel and model identifiers, ad size, and a list of package names. It is built
 * with a Context handed to RequestBase and then filled through setters; every getter returns the
 * stored value unchanged, so unset fields read as null or 0. toString renders all the fields
 * declared here but none from RequestBase.
 */
package com.tallalix.thridprovider.downloadapk._new;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class RecommendAppRequest extends RequestBase implements Serializable{

    private String ip;
    private String apiLevel;
    private String osv;
    private String serialno;
    /**
     * sw, sh, dip, so and net, like infoLa and infoCi, are ints whose setters do no range check;
     * any value, negative included, is stored as given.
     */
    private int sw;
    private int sh;
    private int dip;
    private int so;
    private int net;
    private String ua;
    /**
     * num and type are ints, so a request built without setNum or setType holds 0 for them.
     */
    private int num;
    private int infoLa;
    private int infoCi;
    private int type;
    private String recomAppname;
    /**
     * recomAppname and recomApppkg are independent Strings; nothing here ties the name to the
     * package.
     */
    private String recomApppkg;

    private String tallalixChannel;               //渠道号
    private String tallalixModel;                 //产品型号
    private String tallalixChipid;                //平台型号
    private String tallalixCustomer;

    /**
     * Setters store these ints as given; a request that never sets them carries 0 for both.
     */
    private int ad_height;
    private int ad_width;
    /**
     * Stored and returned by reference: the setter keeps the caller's list, so later changes to it
     * show up in this request and in toString.
     */
    private List<String> notDuplicatePkgList;
    /**
     * There is no no-arg constructor, so any code creating this type must supply a Context, which
     * goes straight to RequestBase.
     */
    public RecommendAppRequest(Context context) {
        super(context);
    }

    public int getAd_height() {
        return ad_height;
    }

    public int getAd_width() {
        return ad_width;
    }

    public String getApiLevel() {
        return apiLevel;
    }

    public int getDip() {
        return dip;
    }

    public String getTallalixChannel() {
        return tallalixChannel;
    }

    public String getTallalixChipid() {
        return tallalixChipid;
    }

    public String getTallalixCustomer() {
        return tallalixCustomer;
    }

    public String getTallalixModel() {
        return tallalixModel;
    }

    public int getInfoCi() {
        return infoCi;
    }

    public int getInfoLa() {
        return infoLa;
    }

    public String getIp() {
        return ip;
    }

    public int getNet() {
        return net;
    }

    public List<String> getNotDuplicatePkgList() {
        return notDuplicatePkgList;
    }

    public int getNum() {
        return num;
    }

    public String getOsv() {
        return osv;
    }

    public String getRecomAppname() {
        return recomAppname;
    }

    public String getRecomApppkg() {
        return recomApppkg;
    }

    public String getSerialno() {
        return serialno;
    }

    public int getSh() {
        return sh;
    }

    public int getSo() {
        return so;
    }

    public int getSw() {
        return sw;
    }

    public int getType() {
        return type;
    }

    public String getUa() {
        return ua;
    }

    public void setAd_height(int ad_height) {
        this.ad_height = ad_height;
    }

    public void setAd_width(int ad_width) {
        this.ad_width = ad_width;
    }

    public void setApiLevel(String apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setDip(int dip) {
        this.dip = dip;
    }

    public void setTallalixChannel(String tallalixChannel) {
        this.tallalixChannel = tallalixChannel;
    }

    public void setTallalixChipid(String tallalixChipid) {
        this.tallalixChipid = tallalixChipid;
    }

    public void setTallalixCustomer(String tallalixCustomer) {
        this.tallalixCustomer = tallalixCustomer;
    }

    public void setTallalixModel(String tallalixModel) {
        this.tallalixModel = tallalixModel;
    }

    public void setInfoCi(int infoCi) {
        this.infoCi = infoCi;
    }

    public void setInfoLa(int infoLa) {
        this.infoLa = infoLa;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNet(int net) {
        this.net = net;
    }

    public void setNotDuplicatePkgList(List<String> notDuplicatePkgList) {
        this.notDuplicatePkgList = notDuplicatePkgList;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setRecomAppname(String recomAppname) {
        this.recomAppname = recomAppname;
    }

    public void setRecomApppkg(String recomApppkg) {
        this.recomApppkg = recomApppkg;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public void setSo(int so) {
        this.so = so;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    /**
     * Strings are wrapped in single quotes and ints left bare, so for a fresh request ip prints as
     * ip='null' while sw prints as sw=0; the list prints through List.toString, e.g. [a, b].
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9234, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9234, new Class[0],
                    String.class);
        }
        return "RecommendAppRequest{" +
                "ip='" + ip + '\'' +
                ", apiLevel='" + apiLevel + '\'' +
                ", osv='" + osv + '\'' +
                ", serialno='" + serialno + '\'' +
                ", sw=" + sw +
                ", sh=" + sh +
                ", dip=" + dip +
                ", so=" + so +
                ", net=" + net +
                ", ua='" + ua + '\'' +
                ", num=" + num +
                ", infoLa=" + infoLa +
                ", infoCi=" + infoCi +
                ", type=" + type +
                ", recomAppname='" + recomAppname + '\'' +
                ", recomApppkg='" + recomApppkg + '\'' +
                ", tallalixChannel='" + tallalixChannel + '\'' +
                ", tallalixModel='" + tallalixModel + '\'' +
                ", tallalixChipid='" + tallalixChipid + '\'' +
                ", tallalixCustomer='" + tallalixCustomer + '\'' +
                ", ad_height=" + ad_height +
                ", ad_width=" + ad_width +
                ", notDuplicatePkgList=" + notDuplicatePkgList +
                '}';
    }
    /**
     * Static and therefore shared by every request and skipped by Java serialization; the
     * PatchProxy check in toString reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
