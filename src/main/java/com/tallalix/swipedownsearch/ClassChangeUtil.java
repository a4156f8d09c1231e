/*
 * Converts search results into the data objects used for display: contacts, liked apps, local
 * apps, files, recent apps, settings entries and SMS messages. Each method builds a new target
 * object and copies fields from one source item. The overloads that take a Context also resolve
 * icons, either by opening a content URI through the ContentResolver or by picking a drawable for
 * the file type. The TN_Suggestion overloads take the title, icon and extra fields straight from
 * the suggestion, and the Settings and Sms conversions keep a reference to it.
 */
package com.tallalix.swipedownsearch;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tallalix.swipedownsearch.data.Contact;
import com.tallalix.swipedownsearch.data.LikeApp;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.data.LocalFile;
import com.tallalix.swipedownsearch.data.RecentApp;
import com.tallalix.swipedownsearch.data.Settings;
import com.tallalix.swipedownsearch.data.Sms;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.entities.data.item.AppItem;
import com.tallalix.swipedownsearch.entities.data.item.ContactItem;
import com.tallalix.swipedownsearch.entities.data.item.FileItem;
import com.tallalix.swipedownsearch.entities.data.item.SmsItem;
import com.tallalix.swipedownsearch.http.response.TN_CommonBeanForO;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;

public class ClassChangeUtil {
    /**
     * Static and shared by every converter. Each method passes it to PatchProxy.proxy and returns
     * the proxy's result instead of converting whenever isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copies the name and phone number. When the item has an icon URI, the image is decoded from
     * the content provider, and try-with-resources closes the stream.
     */
    public static Contact classChangeContact(ContactItem contactItem, Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contactItem, context}, (Object) null, changeQuickRedirect, true, 8324, new Class[]{ContactItem.class, Context.class}, Contact.class);
        if (proxy.isSupported) {
            return (Contact) proxy.result;
        }
        Contact contact = new Contact();
        contact.setContactName(contactItem.getName());
        if (contactItem.getIcon() != null) {
            try (InputStream in = context.getContentResolver().openInputStream(contactItem.getIcon())) {
                contact.setIcon(Drawable.createFromStream(in, null));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        contact.setPhoneNumber(contactItem.getPhoneNumber());
        return contact;
    }

    /**
     * The suggestion's show title becomes the contact name and its extra data becomes the phone
     * number. The icon comes from the suggestion's drawable with no stream to open.
     */
    public static Contact classChangeContact(TN_Suggestion suggestion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{suggestion}, (Object) null, changeQuickRedirect, true, 8323, new Class[]{TN_Suggestion.class}, Contact.class);
        if (proxy.isSupported) {
            return (Contact) proxy.result;
        }
        Contact contact = new Contact();
        contact.setContactName(suggestion.getShowTitle());
        contact.setIcon(suggestion.getDrawable());
        contact.setPhoneNumber(suggestion.getExtraData());
        return contact;
    }

    /**
     * Copies each ItemBean field one to one. The apk id goes into setAphId, and the bean itself is
     * kept through setDataBean so later code can reach fields not copied here.
     */
    public static LikeApp classChangeLikeApp(ItemBean itemBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemBean}, (Object) null, changeQuickRedirect, true, 8320, new Class[]{ItemBean.class}, LikeApp.class);
        if (proxy.isSupported) {
            return (LikeApp) proxy.result;
        }
        LikeApp likeApp = new LikeApp();
        likeApp.setAphId(itemBean.getApkId());
        likeApp.setApkMd5(itemBean.getApkMd5());
        likeApp.setCatename(itemBean.getCatename());
        likeApp.setDownloadUrl(itemBean.getDownloadUrl());
        likeApp.setIcons(itemBean.getIcons());
        likeApp.setIntro(itemBean.getIntro());
        likeApp.setPackageName(itemBean.getPackageName());
        likeApp.setRecommendId(itemBean.getRecommendId());
        likeApp.setSource(itemBean.getSource());
        likeApp.setTitle(itemBean.getTitle());
        likeApp.setTotalDownloadTimes(itemBean.getTotalDownloadTimes());
        likeApp.setType(itemBean.getType());
        likeApp.setVersioncode(itemBean.getVersioncode());
        likeApp.setVersionName(itemBean.getVersionName());
        likeApp.setDataBean(itemBean);
        return likeApp;
    }

    /**
     * Copies only the apk name, package name and icon.
     */
    public static LocalApp classChangeLocalApp(AppItem item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, (Object) null, changeQuickRedirect, true, 8319, new Class[]{AppItem.class}, LocalApp.class);
        if (proxy.isSupported) {
            return (LocalApp) proxy.result;
        }
        LocalApp localApp = new LocalApp();
        localApp.setApkName(item.getApkName());
        localApp.setPackageName(item.getPackageName());
        localApp.setIcon(item.getIcon());
        return localApp;
    }

    /**
     * The file name comes from getFile_name and the path from get_data. The icon is chosen by file
     * type, for example a PDF item gets tn_search_pdf.
     */
    public static LocalFile classChangeLocalFile(FileItem item, Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, context}, (Object) null, changeQuickRedirect, true, 8325, new Class[]{FileItem.class, Context.class}, LocalFile.class);
        if (proxy.isSupported) {
            return (LocalFile) proxy.result;
        }
        LocalFile localFile = new LocalFile();
        localFile.setFileName(item.getFile_name());
        localFile.setPath(item.get_data());
        localFile.setUri(item.getUri());
        // Each type without its own case falls to tn_search_other. Switching on an enum value
        // throws NullPointerException if getType() returns null.
        switch (item.getType()) {
            case DOC:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_doc));
                break;
            case EXCEL:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_excel));
                break;
            case PDF:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_pdf));
                break;
            case PPT:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_ppt));
                break;
            case TXT:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_txt));
                break;
            case ZIP:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_zip));
                break;
            default:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_other));
                break;
        }
        localFile.setMimeType(item.getMime_type());
        return localFile;
    }

    /**
     * Unlike the FileItem overload, this one sets no URI. The icon comes from the suggestion
     * instead of the file type.
     */
    public static LocalFile classChangeLocalFile(TN_Suggestion suggestion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{suggestion}, (Object) null, changeQuickRedirect, true, 8326, new Class[]{TN_Suggestion.class}, LocalFile.class);
        if (proxy.isSupported) {
            return (LocalFile) proxy.result;
        }
        LocalFile localFile = new LocalFile();
        localFile.setFileName(suggestion.getShowTitle());
        localFile.setPath(suggestion.getPath());
        localFile.setIcon(suggestion.getDrawable());
        localFile.setMimeType(suggestion.getMimeType());
        return localFile;
    }

    /**
     * getPkg becomes the package name. The user id is copied along with it, so apps of different
     * users with the same package stay apart.
     */
    public static RecentApp classChangeRecentApp(TN_CommonBeanForO tn_commonBeanForO) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tn_commonBeanForO}, (Object) null, changeQuickRedirect, true, 8321, new Class[]{TN_CommonBeanForO.class}, RecentApp.class);
        if (proxy.isSupported) {
            return (RecentApp) proxy.result;
        }
        RecentApp recentApp = new RecentApp();
        recentApp.setName(tn_commonBeanForO.getName());
        recentApp.setPackageName(tn_commonBeanForO.getPkg());
        recentApp.setUserId(tn_commonBeanForO.getUserId());
        return recentApp;
    }

    /**
     * Besides the title and icon, the whole suggestion is kept in the Settings object through
     * setTn_suggestion.
     */
    public static Settings classChangeSettings(TN_Suggestion suggestion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{suggestion}, (Object) null, changeQuickRedirect, true, 8322, new Class[]{TN_Suggestion.class}, Settings.class);
        if (proxy.isSupported) {
            return (Settings) proxy.result;
        }
        Settings settings = new Settings();
        settings.setSettingName(suggestion.getShowTitle());
        settings.setTn_suggestion(suggestion);
        settings.setIcon(suggestion.getDrawable());
        return settings;
    }

    /**
     * The address becomes the phone number. A photo URI, when present, is opened and decoded the
     * same way as a contact icon, and an IOException there leaves the icon unset.
     */
    public static Sms classChangeSms(SmsItem smsItem, Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{smsItem, context}, (Object) null, changeQuickRedirect, true, 8328, new Class[]{SmsItem.class, Context.class}, Sms.class);
        if (proxy.isSupported) {
            return (Sms) proxy.result;
        }
        Sms sms = new Sms();
        sms.setPhoneNumber(smsItem.getAddress());
        sms.setBody(smsItem.getBody());
        if (smsItem.getPhoto() != null) {
            try (InputStream in = context.getContentResolver().openInputStream(smsItem.getPhoto())) {
                sms.setIcon(Drawable.createFromStream(in, null));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Exactly one source is kept: the suggestion is set to null and the SmsItem is stored, the
        // reverse of the TN_Suggestion overload below.
        sms.setTn_suggestion(null);
        sms.setSmsItem(smsItem);
        return sms;
    }

    /**
     * The show title is used as the phone number and getSummeray as the message body. The
     * suggestion is kept while smsItem is cleared, so each Sms holds only the source it was built
     * from.
     */
    public static Sms classChangeSms(TN_Suggestion suggestion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{suggestion}, (Object) null, changeQuickRedirect, true, 8327, new Class[]{TN_Suggestion.class}, Sms.class);
        if (proxy.isSupported) {
            return (Sms) proxy.result;
        }
        Sms sms = new Sms();
        sms.setPhoneNumber(suggestion.getShowTitle());
        sms.setBody(suggestion.getSummeray());
        sms.setIcon(suggestion.getDrawable());
        sms.setTn_suggestion(suggestion);
        sms.setSmsItem(null);
        return sms;
    }
}
