/*
 * Screen with four share targets, a phone-contacts entry and a back button. A share click asks
 * ContactPresent for invitation content with a type code. The presenter answers through
 * ShowMsgSuccess, which hands the title, text, download URL and an image to ShareUtilInvitation
 * for the platform chosen by that code. The contacts entry starts an asynchronous query on phone
 * rows. Its handler builds a map of contacts keyed by contact id and an array of numbers, then
 * opens the contact list screen, or shows a settings dialog when no rows come back. A third-party
 * auth listener fills thirdLoginInfo, which getInvate posts to a Weibo endpoint.
 */
package com.selrirex.iart.artcircle.view;

import android.app.Dialog;
import android.content.AsyncQueryHandler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.bean.WBFriendInfo;
import com.selrirex.iart.artcircle.model.ContactBean;
import com.selrirex.iart.artcircle.model.InvationBean;
import com.selrirex.iart.artcircle.present.ContactPresent;
import com.selrirex.iart.dialog.DialogUtils;
import com.selrirex.iart.model.info.ThirdLoginInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ShareUtilInvitation;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.rest.RequestQueue;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请界面
 */
public class InvitationActivity extends BaseActivity implements IContactView {
    /**
     * Holds one phone number per cursor row, including rows whose contact id was already seen, so
     * its length equals the row count, not the contact count.
     */
    private String[] arr;
    @Bind(R.id.ll_to_contact)
    LinearLayout ll_to_contact;
    @Bind(R.id.ll_to_share_qq)
    LinearLayout ll_to_share_qq;
    @Bind(R.id.ll_to_share_wx)
    LinearLayout ll_to_share_wx;
    @Bind(R.id.ll_to_share_qone)
    LinearLayout ll_to_share_qone;
    @Bind(R.id.ll_to_xlwb)
    LinearLayout ll_to_xlwb;
    @Bind(R.id.left_res)
    ImageView left_res;
    /**
     * The app icon used as the share image for QQ and both WeChat targets. It is decoded in
     * initView only while still null.
     */
    private Bitmap bitmap;
    private AsyncQueryHandler asyncQueryHandler;
    /**
     * Stays null until a query returns rows. After that, a new map replaces it on every non-empty
     * result.
     */
    private Map<Integer, ContactBean> contactIdMap = null;
    private ContactPresent contactPresent;
    /**
     * Set to true after a non-empty contacts query and to false after an empty or null one.
     */
    private boolean isFlag;
    private GoogleApiClient client;
    private RequestQueue requestQueue;
    private List<WBFriendInfo> users;
    /**
     * Shared by umAuthListener, which overwrites its fields on each successful auth, and
     * getInvate, which reads them.
     */
    private ThirdLoginInfo thirdLoginInfo = new ThirdLoginInfo();
    private String uuid = "", accessToken = "";
    private String userName = "", userIcon = "";
    private int third_type = 0;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_invitation;
    }

    @Override
    public void initView() {
        // initContact uses this handler, so it must exist before the contacts entry can be
        // clicked.
        asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver());
        ll_to_contact.setOnClickListener(this);
        ll_to_share_qq.setOnClickListener(this);
        ll_to_share_wx.setOnClickListener(this);
        ll_to_share_qone.setOnClickListener(this);
        ll_to_xlwb.setOnClickListener(this);
        left_res.setOnClickListener(this);
        // The activity serves as both the context and the IContactView that receives the
        // presenter's callbacks.
        contactPresent = new ContactPresent(this, this);
        if (bitmap == null)
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_72);
        // onActivityResult forwards results to this instance, so it must be assigned before any
        // share or auth flow returns.
        mShareAPI = UMShareAPI.get(this);

    }

    @Override
    public void onClickListener(View v) {
        // The string code sent to the presenter comes back as the type argument of ShowMsgSuccess,
        // and that method picks the share platform from it.
        switch (v.getId()) {
            case R.id.ll_to_share_wx://微信好友
                contactPresent.getInvitationMsg("4");
                break;
            case R.id.ll_to_share_qone://微信朋友圈
                contactPresent.getInvitationMsg("5");
                break;
            case R.id.ll_to_share_qq://Qq好友
                contactPresent.getInvitationMsg("1");
                break;
            case R.id.ll_to_xlwb://新浪微博
                contactPresent.getInvitationMsg("3");
                break;
            case R.id.ll_to_contact://通讯录
                initContact();
                break;
            case R.id.left_res:
                finish();
                break;
        }

    }

    @Override
    public void ShowSuccess(List<ContactBean> info) {
    }

    @Override
    public void ShowMsgSuccess(InvationBean msg, String type) {
        // Type is compared as a string. Every branch uses the same title and the same msg text and
        // URL. Only the Sina branch passes msg.qrcode_url as the image; the others pass the local
        // bitmap.
        if (type.equals("1")) {//QQ
            ShareUtilInvitation.getInstance(this).init("i艺术邀请函", msg.content, msg.download_url, bitmap).toShare(SHARE_MEDIA.QQ);
        } else if (type.equals("2")) {

        } else if (type.equals("3")) {//新浪微博
            ShareUtilInvitation.getInstance(this).init("i艺术邀请函", msg.content, msg.download_url, msg.qrcode_url).toShare(SHARE_MEDIA.SINA);
        } else if (type.equals("4")) {//微信好友
            ShareUtilInvitation.getInstance(this).init("i艺术邀请函", msg.content, msg.download_url, bitmap).toShare(SHARE_MEDIA.WEIXIN);
        } else if (type.equals("5")) {//微信朋友圈
            ShareUtilInvitation.getInstance(this).init("i艺术邀请函", msg.content, msg.download_url, bitmap).toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showFailed(String error) {

    }

    @Override
    public void show(boolean isSuccess, boolean isInvation) {
    }

    /**
     * Receives the cursor from the query started in initContact and turns its rows into contact
     * data.
     */
    private class MyAsyncQueryHandler extends AsyncQueryHandler {
        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // A null or empty cursor is treated as a failed read. That path shows the dialog
            // pointing the user to system settings.
            if ((cursor != null) && (cursor.getCount() > 0)) {
                contactIdMap = new HashMap<>();
                cursor.moveToFirst();
                arr = new String[cursor.getCount()];
                // The column indexes follow the projection order in initContact: 1 name, 2 number,
                // 3 sort key, 4 contact id, 5 photo id, 6 lookup key. Reordering the projection
                // changes what each getter reads.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    String sortKey = cursor.getString(3);
                    int contactId = cursor.getInt(4);
                    Long photoId = cursor.getLong(5);
                    String lookUpKey = cursor.getString(6);
                    // A contact with several numbers gives several rows with the same contact id,
                    // and only the first row is kept. For example, rows (id 7, "138 0000") and (id
                    // 7, "139 1111") store one ContactBean holding "1380000".
                    if (contactIdMap.containsKey(contactId)) {
                        // do nothing
                    } else {
                        // 创建联系人对象
                        ContactBean contact = new ContactBean();
                        contact.setDesplayName(name);
                        // Spaces are stripped only in this branch. So "138 0013 8000" is stored as
                        // "13800138000", but a repeated contact id puts its raw number, spaces
                        // included, into arr.
                        number = number.replace(" ", "");
                        contact.setPhoneNum(number);
                        contact.setSortKey(sortKey);
                        contact.setPhotoId(photoId);
                        contact.setLookUpKey(lookUpKey);
                        contactIdMap.put(contactId, contact);
                    }
                    arr[i] = number;
                }
                Log.d("tag", "电话的长度" + arr.length);
                isFlag = true;
                Goto.toContactListActivity(context);
            } else {
                Log.d("tag", "是不是没有权限啊");
                isFlag = false;
                showPhoneFaileDialog();
            }
            // The cursor is closed once its rows are copied, releasing it. The null check matters
            // because the query can deliver null.
            super.onQueryComplete(token, cookie, cursor);
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds a centered dialog. OK opens the system Settings app through an explicit component and
     * closes the dialog; Cancel only closes it.
     */
    private void showPhoneFaileDialog() {
        Dialog dialog = DialogUtils.getCenterDialog(this, R.layout.dialog_perssion_contact_faile);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mIntent = new Intent();
                ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings");
                mIntent.setComponent(comp);
                mIntent.setAction("android.intent.action.VIEW");
                startActivity(mIntent);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sorts rows by their sort key with locale-aware collation, ascending, so the handler receives
     * contacts already in display order.
     */
    private static final String ORDER_BY = "sort_key COLLATE LOCALIZED asc";

    /**
     * Queries every phone data row, since there is no selection. Token 0 and the null cookie are
     * passed back unchanged to onQueryComplete.
     */
    private void initContact() {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY
        };
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null,
                ORDER_BY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is built with the App Indexing API.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    private UMShareAPI mShareAPI;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that its share and auth callbacks can
        // complete.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends a blocking POST with a form-encoded body of access_token and uid from thirdLoginInfo.
     * On HTTP 200 it reads the body line by line, adds a newline after each line and prints it.
     * Other status codes are ignored, and exceptions are only printed. Because this is network
     * I/O, Android forbids calling it on the main thread.
     */
    private void getInvate() {
        try {
            String urlPath = new String("https://m.api.weibo.com/2/messages/invite.json");
            String param = "access_token=" + thirdLoginInfo.accessToken + "&uid=" + thirdLoginInfo.uuid;
            URL url = new URL(urlPath);
            HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setDoOutput(true);
            httpConn.setDoInput(true);
            httpConn.setUseCaches(false);
            httpConn.setRequestMethod("POST");
            httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpConn.setRequestProperty("Connection", "Keep-Alive");
            httpConn.setRequestProperty("Charset", "UTF-8");
            httpConn.connect();
            DataOutputStream dos = new DataOutputStream(httpConn.getOutputStream());
            dos.writeBytes(param);
            dos.flush();
            dos.close();
            int resultCode = httpConn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == resultCode) {
                StringBuffer sb = new StringBuffer();
                String readLine = new String();
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
                while ((readLine = responseReader.readLine()) != null) {
                    sb.append(readLine).append("\n");
                }
                responseReader.close();
                System.out.println(sb.toString());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success it copies the access token and a platform-specific id into thirdLoginInfo, then
     * opens the Weibo list screen. The type is 1 for WeChat with unionid, 2 for QQ with uid, and 3
     * for any other platform with uid.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
            accessToken = data.get("access_token");
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                third_type = 1;
                uuid = data.get("unionid");
                accessToken = data.get("access_token");

            } else if (platform.equals(SHARE_MEDIA.QQ)) {
                third_type = 2;
                uuid = data.get("uid");
                accessToken = data.get("access_token");
            } else {
                third_type = 3;
                uuid = data.get("uid");
                accessToken = data.get("access_token");
            }
            // The same thirdLoginInfo instance is reused, so each successful auth overwrites the
            // values from the previous one.
            thirdLoginInfo.type = third_type;
            thirdLoginInfo.accessToken = accessToken;
            thirdLoginInfo.uuid = uuid;
            Goto.toWBListActivity(context, thirdLoginInfo);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors and cancels only show a toast and leave thirdLoginInfo unchanged.
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };
}
