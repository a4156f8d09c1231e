/*
 * Holds one message record's text fields (address, body, date, creator, sent date, person and
 * thread id) plus a photo Uri as an observable data-binding model. address, body, date and photo
 * are @Bindable. Their setters call notifyPropertyChanged with the matching BR constant so that
 * bound views refresh. The other four setters only store the value and fire no event. Each
 * notifying setter and toString first offers the call to PatchProxy and returns early when a hot
 * patch handles it.
 */
package com.tallalix.widget.newspage.entities.data.item;

import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallalix.widget.newspage.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SmsItem extends BaseObservable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every String field starts as a literal equal to its own name, so an unset field reads back
     * as that text rather than null. Only photo starts null.
     */
    @Bindable
    private String address = "address";
    @Bindable
    private String body = "body";
    private String creator = "creator";
    @Bindable
    private String date = "date";
    private String date_sent = "date_sent";
    @Bindable
    private Uri photo;
    private String person = "person";
    private String thread_id = "thread_id";

    public String getAddress() {
        return this.address;
    }

    public String getBody() {
        return this.body;
    }

    public String getCreator() {
        return this.creator;
    }

    public String getDate() {
        return this.date;
    }

    public String getDate_sent() {
        return this.date_sent;
    }

    public String getPerson() {
        return this.person;
    }

    public Uri getPhoto() {
        return this.photo;
    }

    public String getThread_id() {
        return this.thread_id;
    }

    public void setAddress(String address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 11608, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.address = address;
        // BR.address is generated from the @Bindable mark on the field. Without this call, bound
        // views keep the old address.
        notifyPropertyChanged(BR.address);
    }

    public void setBody(String body) {
        if (PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 11609, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.body = body;
        // Same pattern as setAddress: store first, then notify, so listeners that read getBody see
        // the new value.
        notifyPropertyChanged(BR.body);
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDate(String date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 11610, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.date = date;
        notifyPropertyChanged(BR.date);
    }

    public void setDate_sent(String dateSent) {
        this.date_sent = dateSent;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPhoto(Uri photo) {
        // A patched call returns before the assignment, leaving the previous Uri and firing no
        // BR.photo event.
        if (PatchProxy.proxy(new Object[]{photo}, this, changeQuickRedirect, false, 11611, new Class[]{Uri.class}, Void.TYPE).isSupported) {
            return;
        }
        this.photo = photo;
        notifyPropertyChanged(BR.photo);
    }

    public void setThread_id(String threadId) {
        this.thread_id = threadId;
    }

    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11612, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // photo is concatenated through Uri.toString and prints as null when unset.
        return "SmsItem{person='" + this.person + "', address='" + this.address + "', body='" + this.body + "', date='" + this.date + "', creator='" + this.creator + "', date_sent='" + this.date_sent + "', thread_id='" + this.thread_id + "', photo=" + this.photo + '}';
    }
}
