/*
 * Builds and sends POST requests to Constants.SERVICE_LOCAL for categories, collecting, comments
 * and replies, praise, follows, ads, guide and start images, and search records. Every method
 * takes the same path: fill a fresh HashMap whose "app" and "act" keys select the server action,
 * add "version" from AppConfig.API_VERSION, serialize the map to JSON with fastjson, pass that
 * text through DesUtil.encode, attach it as the single form field "APIDATA", then hand the
 * Activity, request, url and the caller's listener to BeanJsonResult.execute. The class keeps no
 * fields of its own. The state it shares is static and read at the moment of each call: the login
 * pair UserInfo.userId and UserInfo.token, plus Constants.city_id for search records. No call
 * order between the methods is required.
 */
package com.selrirex.iart.model;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.impl.CommonModelImpl;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.BeanJsonResult;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.AppUtils;
import com.selrirex.iart.utils.DesUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * description:公共接口数据请求
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class CommonModel implements CommonModelImpl {

    /**获取所有主分类*/
    @Override
    public void getMajorCate(Activity context,OnRequestListener requestListener) {
        // Each method builds its own request. The url is held in a local because the same value is
        // passed again to BeanJsonResult.execute together with the request.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        parameter.put("act", "getAllCateMajor");
        parameter.put("version", AppConfig.API_VERSION);
        // The map is not sent as separate form fields. Its whole JSON text is encoded and travels
        // as one "APIDATA" value, so a new key must be put into the map before this line or it
        // will not be part of the request.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        // This class does nothing with the response. The request, url and listener are all handed
        // to BeanJsonResult.execute, and what the caller receives depends on that call and on the
        // listener.
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**收藏*/
    @Override
    public void collect(Activity context,String type,String type_id,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        parameter.put("act", "collect");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("type", type);
        parameter.put("type_id", type_id);
        // Unlike getSearchRecords, there is no empty check before the login pair is added. HashMap
        // accepts null values, so a call made while UserInfo holds no user still puts those values
        // as they are, without throwing here.
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**是否完善信息*/
    public void isPerfectInfo(Activity context,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        // This is the one method here that addresses the "ucenter" app. All the others use "other"
        // or "userDynamicNew". Apart from version, it sends only the login pair.
        parameter.put("app", "ucenter");
        parameter.put("act", "isPerfectInfo");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**取消收藏*/
    @Override
    public void cancelCollect(Activity context,String type,String type_id,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        // cancelCollect sends the same keys as collect, and only the act value differs. Callers
        // pass the same type and type_id pair for both.
        parameter.put("act", "cancelCollect");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("type", type);
        parameter.put("type_id", type_id);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**评论*/
    @Override
    public void comment(Activity context,String type,String type_id,String content,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        parameter.put("act", "comment");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("content",content);
        parameter.put("type", type);
        parameter.put("type_id", type_id);
        // Here "source" is fixed at "2", while commentReplyt sends "3". Callers cannot choose it.
        parameter.put("source", "2");
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        // 日志中不输出 token
        Map<String, String> logged = new HashMap<>(parameter);
        // Only the copy loses "token". The parameter map was already serialized into APIDATA with
        // the token, so this removal changes nothing but the log text.
        logged.remove("token");
        // The log shows the remaining map through HashMap.toString, for example {act=comment,
        // content=..., type=...}. Key order is not guaranteed and need not match the put order.
        Logger.d("评论--------" + logged.toString());
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**评论回复*/
    public void commentReplyt(Activity context,String reply_level,String comment_id,String content,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        // Replies are aimed at a comment_id with a reply_level instead of type and type_id. The
        // log line reuses the prefix used by comment, so both kinds of entry look alike in the
        // log.
        parameter.put("act", "commentReply");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("content",content);
        parameter.put("reply_level", reply_level);
        parameter.put("comment_id", comment_id);
        parameter.put("source", "3");
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        // 日志中不输出 token
        Map<String, String> logged = new HashMap<>(parameter);
        logged.remove("token");
        Logger.d("评论--------" + logged.toString());
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**获取评论列表接口*/
    @Override
    public void getCommentList(Activity context,String type,String type_id,String page,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        parameter.put("act", "getCommentList");
        parameter.put("version", AppConfig.API_VERSION);
        // No user_id or token is sent, so the list request is the same whether or not UserInfo
        // holds a user. The page number is passed through as the caller's string.
        parameter.put("page", page);
        parameter.put("type", type);
        parameter.put("type_id", type_id);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**获取更多评论列表*/
    public void getDetailCommentList(Activity context,String comment_id,String page,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        parameter.put("act", "getDetailComment");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        // "is_more" is always "1" here. The comment_id selects the comment whose further comments
        // are paged.
        parameter.put("is_more", "1");
        parameter.put("comment_id", comment_id);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**删除评论*/
    public void dropComment(Activity context,String comment_id,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        // The act name "dropComment" is also used by dropCircleComment. Only the app key, "other"
        // here and "userDynamicNew" there, tells the two apart, so changing the app value changes
        // which server action runs.
        parameter.put("act", "dropComment");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("comment_id",comment_id);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**广告列表*/
    @Override
    public void getAdList(Activity context,String type,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        // The act is "getAdListTwo" and client_type is fixed at "2". Only type comes from the
        // caller.
        parameter.put("act", "getAdListTwo");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("type", type);
        parameter.put("client_type", "2");
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**引导页图片接口*/
    public void getGuideViewList(Activity context,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        parameter.put("act", "getGuideViewList");
        parameter.put("version", AppConfig.API_VERSION);
        // type is fixed at "2" rather than taken as an argument, so every caller gets the same
        // request.
        parameter.put("type", "2");
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**启动图接口*/
    public void getStartImg(Activity context,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        parameter.put("act", "getStartImg");
        // device_id and app_version are read from AppUtils on each call, while os_type and
        // app_type are fixed at "1". The "version" key being put after them has no effect, because
        // a HashMap keeps no insertion order.
        parameter.put("device_id", AppUtils.getAndroidId(context));
        parameter.put("os_type", "1");
        parameter.put("app_type", "1");
        parameter.put("app_version", AppUtils.getVersionName());
        parameter.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**搜索记录接口*/
    public void getSearchRecords(Activity context,String type,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        parameter.put("act", "getSearchRecords");
        parameter.put("version", AppConfig.API_VERSION);
        // Constants.city_id is static and read at call time. It is sent on every search-record
        // request whether or not a user is present.
        parameter.put("city_id", Constants.city_id);
        parameter.put("is_new", "1");
        parameter.put("type", type);
        // TextUtils.isEmpty is true for both null and "". When userId is either of those, the
        // request goes out without user_id and token. Otherwise both keys are added, and the token
        // itself is not checked.
        if(!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**搜索清空*/
    public void clearSearchRecord(Activity context,String type,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        parameter.put("act", "clearSearchRecord");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("type", type);
        // This uses the same guard as getSearchRecords. No city_id is sent here, so the clear
        // request carries only type and, when present, the login pair.
        if(!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**点赞*/
    public void praise(Activity context,String type,String type_id,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        parameter.put("act", "praise");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("type", type);
        parameter.put("type_id", type_id);
        // Like collect, praise adds the login pair without any empty check.
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**取消点赞*/
    public void cancelPraise(Activity context,String type,String type_id,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        // cancelPraise sends the same keys as praise, and only the act value differs.
        parameter.put("act", "cancelPraise");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("type", type);
        parameter.put("type_id", type_id);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**关注*/
    public void attention(Activity context,String user_id,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        parameter.put("act", "follow");
        parameter.put("version", AppConfig.API_VERSION);
        // The argument named user_id is the other user, and it goes out as "follow_user_id". The
        // "user_id" key always carries UserInfo.userId. Swapping the two would send the wrong user
        // on each side.
        parameter.put("follow_user_id",user_id);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**取消关注*/
    public void attentionCancle(Activity context,String user_id,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        // attentionCancle matches attention key for key, and only act changes from "follow" to
        // "unFollow".
        parameter.put("act", "unFollow");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("follow_user_id", user_id);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**获取评论回复列表*/
    public void getCircleReplyCommentList(Activity context, String  type_id,String page,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        parameter.put("act", "commentDetail");
        parameter.put("version", AppConfig.API_VERSION);
        // page must not be null, because page.equals runs here and would throw a
        // NullPointerException. For example, page "1" sends page=1 and perpage=20 with no "do"
        // key, while page "2" also adds do=page. The test compares exact strings, so "01" or " 1"
        // is treated as a later page.
        if(!page.equals("1")){
            parameter.put("do",  "page");
        }
        parameter.put("page",  page);
        // The page size is fixed at 20 and cannot be set by callers.
        parameter.put("perpage",  "20");
        // The argument named type_id is sent under the key "comment_id".
        parameter.put("comment_id", type_id);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**提交评论*/
    public void sumbitCircleReolyCommit(Activity context,String reply_level,String parent_id,String type,String content,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        // The act is "comment" under the "userDynamicNew" app. This is separate from comment(),
        // which uses the "other" app. parent_id, type, reply_level and content are passed through
        // unchecked.
        parameter.put("act", "comment");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("parent_id", parent_id);
        parameter.put("type", type);
        parameter.put("reply_level", reply_level);
        parameter.put("content", content);
        // The login pair is added only when StringUtils.isEmpty reports userId as not empty.
        // Otherwise the request goes out without user_id and token, the same rule getSearchRecords
        // applies with TextUtils.
        if(!StringUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Deletes a comment through the "userDynamicNew" app with act "dropComment". Unlike
     * dropComment, which always adds user_id and token, this method adds them only when userId is
     * not empty.
     */
    public void dropCircleComment(Activity context,String comment_id,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        parameter.put("act", "dropComment");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("comment_id",comment_id);
        // This is the same login guard as in sumbitCircleReolyCommit. When userId is empty, only
        // app, act, version and comment_id are encoded into APIDATA.
        if(!StringUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }
}
