/*
 * Drives the contact screen through ContactModel and relays each result to IContactView. It
 * fetches the invitation, registration and follow status of a batch of contacts, fetches
 * invitation text, and sends invite, follow and unfollow requests. getInvitationInfo stores the
 * caller's list in a field and writes server values into its entries in place, so the view
 * receives the same objects it passed in, now updated. Every request ends in hideLoading from
 * requestFinish, and network failures go to showFailed.
 */
package com.selrirex.iart.artcircle.present;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.selrirex.iart.artcircle.model.ContactBean;
import com.selrirex.iart.artcircle.model.ContactModel;
import com.selrirex.iart.artcircle.model.InvationBean;
import com.selrirex.iart.artcircle.view.IContactView;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactPresent {

    private Activity activity;

    private ContactModel model;

    private IContactView view;

    /**
     * Holds the list from the latest getInvitationInfo call, and the callback writes into this
     * field rather than its own argument. A second call made before the first response arrives
     * therefore replaces the list that the first callback updates.
     */
    private List<ContactBean> list;

    public ContactPresent(Activity activity,IContactView view) {
        this.activity = activity;
        model = new ContactModel();
        this.view = view;
    }

    public void getInvitationInfo(String type, String[] type_ids, List<ContactBean> ls) {
        list = ls;

        Log.d("tag", "list的长度" +list);

        model.getInvitationInfo(activity, type, type_ids, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                if (baseBean.isSuccess()) {
                    String data = baseBean.getData();
                    try {
                        JSONArray arr = new JSONArray(data);

                        Log.d("tag","返回的数字长度" + arr.length());

                        // Entries are matched by position: response element i updates list entry
                        // i, and the loop length comes from the caller's list, not the array. If
                        // the array is shorter, arr.get throws JSONException, the loop stops, and
                        // entries already updated keep their new values.
                        for (int i = 0; i < ls.size(); i++) {

                            JSONObject temp = (JSONObject) arr.get(i);

                            // getString throws JSONException when a key is missing, which also
                            // ends the loop at that entry.
                            String is_invited = temp.getString("is_invited");
                            String is_registered = temp.getString("is_registered");
                            String is_followed = temp.getString("is_followed");
                            String user_id = temp.getString("user_id");

                            list.get(i).setIs_invited(is_invited);
                            list.get(i).setIs_registered(is_registered);
                            list.get(i).setIs_followed(is_followed);
                            list.get(i).setUser_id(user_id);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {

                        // This runs in finally, so the view gets the list whether parsing finished
                        // or stopped part way; entries that were not reached keep their old status
                        // fields.
                        view.ShowSuccess(list);
                    }
                } else {
                    view.showFailed(baseBean.getMessage());
                }
            }

            @Override
            public void requestFailed(String message) {
                view.showFailed(message);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    public void getInvitationMsg(final String type){
        model.getInvitationMsg(activity, type, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                if (baseBean.isSuccess()){
                    InvationBean invationBean = baseBean.parseObject(InvationBean.class);
                    // The requested type is passed back with the parsed bean, so one view callback
                    // handles every type.
                    view.ShowMsgSuccess(invationBean,type);
                }else {
                    view.showFailed(baseBean.getMessage());
                }
            }

            @Override
            public void requestFailed(String message) {
                view.showFailed(message);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }



    public void invite(String type, String type_id) {
        model.invite(activity, type, type_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                // The success flag is passed straight to show, without a showFailed branch; invite
                // passes true as the second argument, while follow and unFollow pass false.
                view.show(baseBean.isSuccess(), true);
            }

            @Override
            public void requestFailed(String message) {
                view.showFailed(message);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    public void follow(String follow_user_id) {
        model.follow(activity, follow_user_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                view.show(baseBean.isSuccess(), false);
                // The server message is shown as a toast whether the response reports success or
                // not.
                Toast.makeText(activity,baseBean.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void requestFailed(String message) {
                view.showFailed(message);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    public void unFollow(String follow_user_id) {
        model.unFollow(activity, follow_user_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                view.show(baseBean.isSuccess(), false);
                Toast.makeText(activity,baseBean.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void requestFailed(String message) {
                view.showFailed(message);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}
