/*
 * The observable data-binding model of the Migu card. Layouts bind to the three getters, and
 * addBigNewsItemMigus fills slots and raises one change per filled slot, so only those views
 * rebind.
 */
package com.tallalix.widget.newspage.v2.website.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallalix.widget.newspage.BR;

import java.util.List;

/** The Migu big-news card: up to three programmes (itemMigu1..3). */
public class BigNewsDataBeanMigu extends BaseObservable {
    @Bindable
    private BigNewsItemMigu itemMigu1;
    @Bindable
    private BigNewsItemMigu itemMigu2;
    @Bindable
    private BigNewsItemMigu itemMigu3;

    /** Takes the first three programmes of list in order; missing ones stay as they were. */
    public void addBigNewsItemMigus(List<BigNewsItemMigu> list) {
        // Each slot raises its own change, so a two-item list raises two changes and none for
        // itemMigu3. An empty list raises none, and a null list throws NullPointerException.
        if (list.size() > 0) {
            itemMigu1 = list.get(0);
            notifyPropertyChanged(BR.itemMigu1);
        }
        if (list.size() > 1) {
            itemMigu2 = list.get(1);
            notifyPropertyChanged(BR.itemMigu2);
        }
        if (list.size() > 2) {
            itemMigu3 = list.get(2);
            notifyPropertyChanged(BR.itemMigu3);
        }
    }

    public BigNewsItemMigu getItemMigu1() {
        return itemMigu1;
    }

    public BigNewsItemMigu getItemMigu2() {
        return itemMigu2;
    }

    public BigNewsItemMigu getItemMigu3() {
        return itemMigu3;
    }

    @Override
    public String toString() {
        return "BigNewsDataBeanMigu{" + itemMigu1 + ", " + itemMigu2 + ", " + itemMigu3 + "}";
    }
}
