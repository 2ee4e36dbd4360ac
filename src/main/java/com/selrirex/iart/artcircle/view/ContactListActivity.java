/*
 * Lists the device's phone contacts, each row with an action button. initView reads the contacts,
 * sorts them by index letter, then calls ContactPresent.getInvitationInfo with all their numbers
 * and the contact list itself. ShowSuccess ignores its argument and only redraws from that list. A
 * tap on a row's button stores the contact in pending and asks the presenter to invite, follow or
 * unfollow; show then updates that contact's flags and clears pending. ContactAdapter rebuilds its
 * letter sections on every notifyDataSetChanged, so an index bar that uses SectionIndexer, such as
 * QuickAlphabeticBar, can jump to a letter.
 */
package com.selrirex.iart.artcircle.view;

import android.database.Cursor;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.model.ContactBean;
import com.selrirex.iart.artcircle.model.InvationBean;
import com.selrirex.iart.artcircle.present.ContactPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.StringUtil;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 通讯录好友: the phone's contacts grouped by initial; other/getInvitationInfo (type "2", phone)
 * tells which are registered (follow / unfollow) and which were invited (invite).
 */
public class ContactListActivity extends BaseActivity implements IContactView {
    /**
     * Passed as the type argument to getInvitationInfo and invite.
     */
    private static final String TYPE_PHONE = "2";
    private final List<ContactBean> contacts = new ArrayList<>();
    private ContactAdapter adapter;
    private ContactPresent contactPresent;
    /**
     * The contact whose action is waiting for a reply; show applies the result to it and then
     * resets it to null.
     */
    private ContactBean pending;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.wb_list_view;
    }

    @Override
    public void initView() {
        // The adapter must exist before readContacts runs, because readContacts calls
        // notifyDataSetChanged on it.
        adapter = new ContactAdapter();
        ((ListView) findViewById(R.id.contact_list)).setAdapter(adapter);
        contactPresent = new ContactPresent(this, this);
        readContacts();
        // With no contacts nothing is sent to the server and no progress indicator is shown.
        if (contacts.isEmpty()) {
            showEmpty();
            return;
        }
        // The numbers keep the same order as contacts, index for index.
        String[] phones = new String[contacts.size()];
        for (int i = 0; i < phones.length; i++) {
            phones[i] = contacts.get(i).getPhoneNum();
        }
        showProgress();
        contactPresent.getInvitationInfo(TYPE_PHONE, phones, contacts);
    }

    /** One row per contact (its first phone number), ordered by initial, '#' last. */
    private void readContacts() {
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                    ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " asc");
            Set<Long> seen = new HashSet<>();
            // A contact with several numbers appears once per number; the set of seen contact ids
            // keeps only the first row with a non-empty number.
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number) || !seen.add(cursor.getLong(3))) {
                    continue;
                }
                ContactBean contact = new ContactBean();
                contact.setDesplayName(cursor.getString(0));
                // Spaces are stripped, so a number such as 123 456 is stored as 123456.
                contact.setPhoneNum(number.replace(" ", ""));
                contact.setSortKey(cursor.getString(2));
                contact.setPhotoId(cursor.getLong(4));
                contact.setLookUpKey(cursor.getString(5));
                contacts.add(contact);
            }
        } catch (SecurityException e) {
            // Querying without the contacts permission throws SecurityException; the user is asked
            // to enable it, and any rows read before the exception remain.
            T.showShort(context, "请开启读取通讯录权限");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Replacing '#' by '~' makes '#' sort after 'Z', because '~' has a higher character code
        // than any letter. Collections.sort is stable, so within one letter the cursor's sort-key
        // order is kept.
        Collections.sort(contacts, new Comparator<ContactBean>() {
            @Override
            public int compare(ContactBean a, ContactBean b) {
                return letter(a).replace("#", "~").compareTo(letter(b).replace("#", "~"));
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * The section letter is the first character of StringUtil.getFirstSpell applied to the display
     * name, but only if it is an uppercase A to Z. An empty spelling, a lowercase letter or any
     * other character gives '#'.
     */
    private static String letter(ContactBean contact) {
        String spell = StringUtil.getFirstSpell(contact.getDesplayName());
        char c = spell.isEmpty() ? '#' : spell.charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public void onClickListener(View v) {
        // Within this class only the row action buttons register this activity as their click
        // listener, and each one carries its contact as a tag.
        ContactBean contact = (ContactBean) v.getTag();
        pending = contact;
        showProgress();
        // Unregistered contacts can only be invited; for registered ones, is_followed decides
        // between unfollow and follow.
        if (!"1".equals(contact.getIs_registered())) {
            contactPresent.invite(TYPE_PHONE, contact.getPhoneNum());
        } else if ("1".equals(contact.getIs_followed())) {
            contactPresent.unFollow(contact.getUser_id());
        } else {
            contactPresent.follow(contact.getUser_id());
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showEmpty() {
        T.showShort(context, "通讯录暂无联系人");
    }

    @Override
    public void showFailed(String error) {
        T.showShort(context, error);
    }

    @Override
    public void ShowSuccess(List<ContactBean> contactBeenList) {
        // The list argument is not used; rows are redrawn from contacts.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void ShowMsgSuccess(InvationBean invationBean, String phone) {
    }

    /** The presenter passes (success, isInvite). */
    @Override
    public void show(boolean success, boolean isInvite) {
        // On success the flag is changed locally, so the button label updates without asking the
        // server again; a failure leaves the flags unchanged. Either way pending is cleared.
        if (success && pending != null) {
            if (isInvite) {
                pending.setIs_invited("1");
                T.showShort(context, "邀请成功");
            } else {
                // Follow and unfollow share this branch, so the flag is toggled: "1" becomes "0",
                // and anything else becomes "1".
                pending.setIs_followed("1".equals(pending.getIs_followed()) ? "0" : "1");
            }
            adapter.notifyDataSetChanged();
        }
        pending = null;
    }

    /**
     * Parallel lists rebuilt from contacts: sections holds each distinct letter in list order, and
     * starts holds the index of that letter's first contact.
     */
    private class ContactAdapter extends BaseAdapter implements SectionIndexer {
        private final List<String> sections = new ArrayList<>();
        private final List<Integer> starts = new ArrayList<>();

        @Override
        public void notifyDataSetChanged() {
            // Rebuilding here keeps the index in step with contacts after every data change.
            // Example: letters A, A, B, # give sections [A, B, #] and starts [0, 2, 3].
            sections.clear();
            starts.clear();
            for (int i = 0; i < contacts.size(); i++) {
                String l = letter(contacts.get(i));
                if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(l)) {
                    sections.add(l);
                    starts.add(i);
                }
            }
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row is built in code: a name column weighted to fill the space, and an action
            // TextView on the right. Reused rows are only rebound.
            if (convertView == null) {
                // 12 dp converted to pixels.
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                LinearLayout row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                TextView name = new TextView(context);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView action = new TextView(context);
                action.setPadding(pad, pad / 2, pad, pad / 2);
                action.setOnClickListener(ContactListActivity.this);
                row.addView(action);
                convertView = row;
            }
            ContactBean contact = contacts.get(position);
            ViewGroup row = (ViewGroup) convertView;
            ((TextView) row.getChildAt(0)).setText(contact.getDesplayName() + "\n" + contact.getPhoneNum());
            TextView action = (TextView) row.getChildAt(1);
            boolean registered = "1".equals(contact.getIs_registered());
            // done means followed for a registered contact and invited for any other; done buttons
            // are drawn grey.
            boolean done = registered ? "1".equals(contact.getIs_followed()) : "1".equals(contact.getIs_invited());
            action.setText(registered ? (done ? "已关注" : "关注") : (done ? "已邀请" : "邀请"));
            action.setTextColor(done ? Color.GRAY : Color.rgb(0xFB, 0x9F, 0x16));
            // The button of an invited, unregistered contact is disabled so no second invite is
            // sent; follow buttons stay enabled so they can unfollow.
            action.setEnabled(registered || !done);
            action.setTag(contact);
            return convertView;
        }

        @Override
        public Object[] getSections() {
            return sections.toArray();
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Out-of-range indices are clamped to the first or last section, and an empty list
            // gives 0.
            return starts.isEmpty() ? 0 : starts.get(Math.max(0, Math.min(sectionIndex, starts.size() - 1)));
        }

        @Override
        public int getSectionForPosition(int position) {
            int section = 0;
            // Finds the last section whose start is at or before position; for example, starts [0,
            // 2, 3] and position 2 give section 1.
            for (int i = 0; i < starts.size() && starts.get(i) <= position; i++) {
                section = i;
            }
            return section;
        }
    }
}
