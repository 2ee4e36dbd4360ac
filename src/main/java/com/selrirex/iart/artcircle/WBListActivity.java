/*
 * Shows the signed-in user's mutual Weibo friends and sends an invite to whichever friend is
 * tapped. initView reads the login info passed as the "date" extra, builds the friends URL from
 * its access token and uid, and fires a GET. On success the JSON is parsed, each user gets a
 * sortKey from StringUtil.getFirstSpell of the name, and the list goes to WBListAdapter together
 * with the alphabetic bar. A tap posts an invite for that user's id on a second queue, and
 * onDestroy stops whichever queues exist.
 */
package com.selrirex.iart.artcircle;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.WBListAdapter;
import com.selrirex.iart.artcircle.bean.WBFriendInfo;
import com.selrirex.iart.artcircle.bean.WBUsersInfo;
import com.selrirex.iart.artcircle.view.QuickAlphabeticBar;
import com.selrirex.iart.model.info.ThirdLoginInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.StringUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.SimpleResponseListener;

import java.util.List;

public class WBListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.contact_list)
    ListView contact_list;
    private ListView contactList;
    private QuickAlphabeticBar alphabeticBar;
    private ThirdLoginInfo thirdLoginInfo;
    /**
     * This list is set only when the friends request succeeds; onItemClick indexes it by row
     * position, so a tap relies on the adapter listing users in this same order.
     */
    private List<WBFriendInfo> users;
    /**
     * requestQueue carries the single friends GET (what = 1); requestQueuePost is created on the
     * first invite and carries every POST (what = 2).
     */
    private RequestQueue requestQueue,requestQueuePost;
    private WBListAdapter wbListAdapter;
    private List<WBFriendInfo> list;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.wb_list_view;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            thirdLoginInfo = (ThirdLoginInfo) extras.get("date");
        }
        // thirdLoginInfo must already hold the token and uid from the extras when this URL is
        // built.
        String WB_LISTURL = "https://api.weibo.com/2/friendships/friends/bilateral.json?access_token=" + thirdLoginInfo.accessToken + "&uid=" + thirdLoginInfo.uuid;
        this.noHttpGetString(WB_LISTURL);
        alphabeticBar = (QuickAlphabeticBar) findViewById(R.id.fast_scroller);
        contact_list.setOnItemClickListener(this);
    }
    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void onDestroy() {
        // Each queue is stopped only if it was created, and requestQueuePost stays null until a
        // row is tapped.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (requestQueuePost != null) {
            requestQueuePost.stop();
        }
        super.onDestroy();
    }
    public void noHttpGetString(String date) {
        // A fresh queue is made on each call, and initView is the only caller, so the screen
        // issues one GET.
        requestQueue = NoHttp.newRequestQueue();
        Request<String> request = NoHttp.createStringRequest(date, RequestMethod.GET);
        requestQueue.add(1, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("tag", response.get());
                WBUsersInfo wbUsersInfo = JSON.parseObject(response.get(), WBUsersInfo.class);
                users = wbUsersInfo.users;
                // Every user carries its sortKey before the list reaches the adapter.
                for (int i = 0; i < users.size(); i++) {
                    String firstSpell = StringUtil.getFirstSpell(users.get(i).name);
                    users.get(i).sortKey = firstSpell;
                }
                wbListAdapter = new WBListAdapter(context, users, alphabeticBar);
                contact_list.setAdapter(wbListAdapter);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                Toast.makeText(context, "noHttpGetString请求失败" + exception, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The invitation JSON is built by hand and sent as the "data" form field, which the
        // request encodes.
        String date = "{\n" +
                "    \"text\": \"" + "这个游戏太好玩了，加入一起玩吧" + "\",\n" +
                "    \"url\": \"http://app.sina.com.cn/appdetail.php?appID=YOUR_APP_ID\",\n" +
                "    \"invite_logo\": \"http://hubimage.com2us.com/hubweb/contents/123_499.jpg\"\n" +
                "}";
        // Rows exist only after onSucceed sets the adapter, so users is filled by the time any tap
        // arrives here.
        WBFriendInfo wbFriendInfo = users.get(position);
        String s = wbFriendInfo.id;
        Log.d("tag",date+"  "+wbFriendInfo.name);
        noHttpPostString("https://m.api.weibo.com/2/messages/invite.json",s,date);
    }
    /**
     * The date parameter is the target URL; the token, the friend's uid and the invite JSON go as
     * form fields.
     */
    public void noHttpPostString(String date,String uid,String data) {
        // All invites share one queue, separate from the requestQueue field.
        if (requestQueuePost == null) {
            requestQueuePost = NoHttp.newRequestQueue();
        }
        RequestQueue requestQueue = requestQueuePost;
        Request<String> stringRequest = NoHttp.createStringRequest(date, RequestMethod.POST);
        stringRequest.add("access_token",thirdLoginInfo.accessToken);
        stringRequest.add("uid",uid);
        stringRequest.add("data",data);
        requestQueue.add(2, stringRequest, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("tag", "onSucceed: " + response);
                Toast.makeText(WBListActivity.this, "noHttpPostString请求成功"+response.get(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A failed invite is only logged and the user sees nothing, while a success shows
                // the response body in a long toast.
                Log.d("tag","邀请失败了");
            }
        });
    }
}
