/*
 * Checks the invitation texts the server returns for several channel types, and the contact screen
 * built from the phone's address book. A test content provider, registered under the contacts
 * authority, serves three fixed contacts. The contact screen labels each one by whether its number
 * belongs to a user and whether that user is followed, and tapping an action updates both the list
 * and the store. The presenter is driven through a Recorder that keeps only the invitation
 * callback.
 */
package com.selrirex.iart.people;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.model.ContactBean;
import com.selrirex.iart.artcircle.model.InvationBean;
import com.selrirex.iart.artcircle.present.ContactPresent;
import com.selrirex.iart.artcircle.view.ContactListActivity;
import com.selrirex.iart.artcircle.view.IContactView;
import com.selrirex.iart.artcircle.view.InvitationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The invitation text of each channel comes from the server; the phone's contacts show who is a user. */
public class InvitationTest extends PeopleTestCase {

    /** The phone's contacts: name, number. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row is a display name and a number. The first number contains spaces, and the
         * screen is expected to show it without them.
         */
        static final String[][] ROWS = {{"李雷", "138 0000 0002"}, {"韩梅梅", "13900000009"}, {"王星", "13800000005"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < ROWS.length; i++) {
                Object[] row = new Object[projection.length];
                for (int j = 0; j < projection.length; j++) {
                    String col = projection[j];
                    row[j] = col.equals(Phone.DISPLAY_NAME) ? ROWS[i][0] : col.equals(Phone.NUMBER) ? ROWS[i][1]
                            : col.equals(Phone.SORT_KEY_PRIMARY) || col.equals(Phone.LOOKUP_KEY) ? ROWS[i][0] : (Object) (long) (i + 1);
                }
                c.addRow(row);
            }
            return c;
        }

        /**
         * Apart from query, the provider answers with fixed values and stores nothing.
         */
        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void invitationTextsAndContacts() {
        loginAs("1");
        click(openCircle(), R.id.txt_circle_invitation);
        InvitationActivity invite = next(InvitationActivity.class);
        final List<String> texts = new ArrayList<>();
        ContactPresent present = new ContactPresent(invite, new Recorder() {
            public void ShowMsgSuccess(InvationBean msg, String type) {
                texts.add(type + ":" + msg.content + "|" + msg.download_url);
            }
        });
        // Asks for four channel types. The answers may arrive in any order, so the texts are
        // sorted; sorted by their type prefix, index 2 is type 4.
        for (String type : new String[]{"1", "3", "4", "5"}) present.getInvitationMsg(type);
        settle();
        java.util.Collections.sort(texts);
        assertEquals(4, texts.size());
        assertTrue(texts.get(2), texts.get(2).startsWith("4:小明同学邀请你加入艺术圈"));
        assertTrue(texts.get(2).endsWith("/pages/download"));
        click(invite, R.id.ll_to_share_wx);

        // Registered before the contacts screen opens, so its queries to the com.android.contacts
        // authority reach this provider.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        click(invite, R.id.ll_to_contact);
        ContactListActivity contacts = next(ContactListActivity.class);
        View list = contacts.findViewById(R.id.contact_list);
        // 韩梅梅 comes first and the spaced number shows as 13800000002. The action labels separate a
        // number with no user (邀请) from a user not yet followed (关注) and one already followed
        // (已关注).
        assertEquals("[[韩梅梅\n13900000009, 邀请], [李雷\n13800000002, 关注], [王星\n13800000005, 已关注]]", rows(list).toString());

        // Inviting 韩梅梅 must store an invitation with her number as type_id, and following 李雷 must
        // turn his label into 已关注.
        tapAction(list, 0);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        tapAction(list, 1);
        assertEquals("[[韩梅梅\n13900000009, 已邀请], [李雷\n13800000002, 已关注], [王星\n13800000005, 已关注]]", rows(list).toString());
        assertEquals("13900000009", server.store().find("invitations", "user_id", "1").getString("type_id"));
    }

    /**
     * Taps the second child of a freshly built row view, which the lists above show as the action
     * label, not the row itself.
     */
    private static void tapAction(View list, int i) {
        android.widget.ListView l = (android.widget.ListView) list;
        ((android.view.ViewGroup) l.getAdapter().getView(i, null, l)).getChildAt(1).performClick();
        settle();
    }

    /**
     * Every IContactView callback is empty except ShowMsgSuccess, which is left abstract for the
     * test to supply.
     */
    private abstract static class Recorder implements IContactView {
        public void ShowSuccess(List<ContactBean> info) {
        }

        public void hideLoading() {
        }

        public void showEmpty() {
        }

        public void showFailed(String error) {
        }

        public void show(boolean isSuccess, boolean isInvation) {
        }
    }
}
