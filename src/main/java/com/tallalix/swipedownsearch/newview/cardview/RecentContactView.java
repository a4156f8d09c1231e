/*
 * Shows a row of up to five phone contacts, most recently contacted first, and opens the dialer on
 * a tap. requestData hides the card when the contacts switch is off or READ_CONTACTS is not
 * granted. Otherwise the query runs on a pool thread and show rebuilds the row on the UI thread.
 * Rows come from the phone-number data table, so a contact with two numbers can take two places in
 * the row.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.util.PermissionUtil;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.Contact;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.RecentContactItemViewBinding;
import com.tallalix.swipedownsearch.newview.SwitchSettingsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * "Recent contacts" card: up to five contacts with a number, most recently contacted first; a tap
 * opens the dialer on the number. It needs READ_CONTACTS and follows the contacts switch.
 */
public class RecentContactView {
    private static final int MAX = 5;
    private final BaseNewCardBinding cardBinding;
    private final Context context;

    public RecentContactView(BaseNewCardBinding cardBinding) {
        this.cardBinding = cardBinding;
        this.context = cardBinding.getRoot().getContext();
        cardBinding.baseCardTop.leftText.setText(context.getResources().getString(R.string.recent_contact_text));
        cardBinding.content.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void requestData() {
        // Both checks happen before any query; without the permission the provider query would
        // fail, so the card is hidden instead.
        if (!BaseSearchView.getBoolean(context, SwitchSettingsActivity.CONTACT_SWITCH, true)
                || !PermissionUtil.hasPermissions(context, Manifest.permission.READ_CONTACTS)) {
            cardBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        ThreadManager.getThreadManager().getFixedThreadPool().execute(() -> {
            List<Contact> contacts = loadContacts();
            AsyncHandler.runOnUiThread(() -> show(contacts));
        });
    }

    private List<Contact> loadContacts() {
        List<Contact> contacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, ContactsContract.CommonDataKinds.Phone.LAST_TIME_CONTACTED + " DESC")) {
            // The size test in the loop condition stops reading after MAX rows; a null cursor
            // yields an empty list.
            while (cursor != null && cursor.moveToNext() && contacts.size() < MAX) {
                // Columns are read by projection position: display name, number, contact id.
                contacts.add(new Contact(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contacts;
    }

    private void show(List<Contact> contacts) {
        cardBinding.content.removeAllViews();
        for (Contact contact : contacts) {
            RecentContactItemViewBinding item = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recent_contact_item_view, cardBinding.content, false);
            item.text.setText(contact.getContactName());
            item.getRoot().setOnClickListener(v -> {
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call
                // and needs no call permission. The stored number is appended to "tel:" as it is.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.getPhoneNumber()));
                context.startActivity(intent);
            });
            cardBinding.content.addView(item.getRoot());
        }
        // An empty list hides the card.
        cardBinding.getRoot().setVisibility(contacts.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
