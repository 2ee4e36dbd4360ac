/*
 * Builds the requests for the dynamic feed, favourites, evaluations and deletion. Every method
 * follows one pattern: a new map holds an app/act pair naming the server action, API_VERSION and
 * the method's own fields. The map is serialized with fastjson, encoded by DesUtil, added as the
 * single APIDATA field of a POST to Constants.SERVICE_LOCAL, and handed with the listener to
 * BeanJsonResult.execute. Identity comes from the static UserInfo in two ways: some methods add
 * user_id and token together only when userId is set, while others test each field on its own.
 * Nothing is stored between calls.
 */
package com.selrirex.iart.model;

import android.app.Activity;
import android.text.TextUtils;

import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.BeanJsonResult;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.DesUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

/*
* 圈子主页
* */
public class CircleModel {
    
    //获取圈子列表
    public void getCircleList(Activity context, String page, String tag_id, String is_hot, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        // A new Request and a new map are built on every call, so concurrent calls share no
        // parameters.
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        parameter.put("act", "getDynamicList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        // Page size is fixed at 20, and tag_id and is_hot pass through as given; a null value is
        // still put into the map.
        parameter.put("perpage", "20");
        parameter.put("tag_id",tag_id);
        parameter.put("is_hot",is_hot);
        // TextUtils.isEmpty treats null and "" alike, so an unset userId sends neither user_id nor
        // token.
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    //圈子广场
    public void getCircleSquareList(Activity context, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        // Uses a different app, dynamicRecommend, and sends no paging fields at all.
        parameter.put("app", "dynamicRecommend");
        parameter.put("act", "getDynamicRecommend");
        parameter.put("version", AppConfig.API_VERSION);

        // Identity is added as a pair only when userId is set, as in getCircleList.
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, requestListener);
    }
    //获取我的圈子列表
    public void getMyDyanmic(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamic");
        parameter.put("act", "getMyDynamic");
        parameter.put("version", AppConfig.API_VERSION);
        // Here user_id and token are checked separately. With userId empty and token "abc", only
        // token is sent; with both set, both are sent.
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)) {
            parameter.put("token", UserInfo.token);
        }
        // Unlike getCircleList, this request sends no perpage key.
        parameter.put("page", page);
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    //获取帖子详情
    public void getCircleDetails(Activity context,String dynamic_id, String page,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        // The detail request is paged too, with page and a fixed perpage of 20 sent alongside
        // dynamic_id.
        parameter.put("act", "dynamicDetail");
        parameter.put("page", page);
        parameter.put("perpage", "20");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("dynamic_id", dynamic_id);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    //发起收藏
    public void sendCollect(Activity context,String type, String type_id,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        // Favourite actions use the app named other, and type and type_id together name the
        // object. sendCancelCollect sends the same keys under act cancelCollect.
        parameter.put("app", "other");
        parameter.put("act", "collect");
        parameter.put("version", AppConfig.API_VERSION);
        // Identity fields are checked one at a time here, like in getMyDyanmic.
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)) {
            parameter.put("token", UserInfo.token);
        }
        // type and type_id are added last and without checks; a null value is still put into the
        // map.
        parameter.put("type",type);
        parameter.put("type_id",type_id);
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    //取消收藏
    public void sendCancelCollect(Activity context,String type, String type_id,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        // Only act differs from sendCollect: cancelCollect instead of collect, with the
        // type/type_id pair built the same way.
        parameter.put("act", "cancelCollect");
        parameter.put("version", AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)) {
            parameter.put("token", UserInfo.token);
        }
        parameter.put("type",type);
        parameter.put("type_id",type_id);
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    //发布评价 
    public void releaseComment(Activity context,String type, String type_id,String content ,OnRequestListener onRequestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        // act evaluate carries only text content; releaseCommentNew uses evaluateTwo with four
        // extra star fields.
        parameter.put("act", "evaluate");
        parameter.put("version", AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)) {
            parameter.put("token", UserInfo.token);
        }
        parameter.put("type",type);
        parameter.put("type_id",type_id);
        parameter.put("content",content);
        // source is hard-coded to "2" for every evaluation sent from this client, and
        // releaseCommentNew sends the same value.
        parameter.put("source","2");
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, onRequestListener);
    }

    //新发布评价
    public void releaseCommentNew(Activity context,String type, String type_id,String content,String service_star,String environment_star,
                                  String level_star,String content_star,OnRequestListener onRequestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        // evaluateTwo adds four ratings, each passed through as the string the caller gives, for
        // example "5". No range check happens here.
        parameter.put("act", "evaluateTwo");
        parameter.put("version", AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)) {
            parameter.put("token", UserInfo.token);
        }
        // Same base fields as releaseComment; content stays as plain text inside the map until the
        // whole map is encoded.
        parameter.put("type",type);
        parameter.put("type_id",type_id);
        parameter.put("content",content);
        parameter.put("source","2");
        parameter.put("service_star",service_star);
        parameter.put("environment_star",environment_star);
        parameter.put("level_star",level_star);
        parameter.put("content_star",content_star);
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, onRequestListener);
    }

    //删除帖子
    public void deleteDynamic(Activity context,String dynamic_id,OnRequestListener  onRequestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        // Deletion goes to the userDynamic app, the same one getMyDyanmic uses, while the list and
        // detail calls use userDynamicNew.
        parameter.put("app", "userDynamic");
        parameter.put("act", "deleteDynamic");
        parameter.put("version", AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)) {
            parameter.put("token", UserInfo.token);
        }
        // dynamic_id is the only target field.
        parameter.put("dynamic_id",dynamic_id);
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, onRequestListener);
    }


    //获取点赞用户列表
    public void getPraiseList(Activity context, String dynamic_id,String page,OnRequestListener onRequestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        // Paged like the other lists but with no perpage key; a null page is still put into the
        // map.
        parameter.put("act", "getPraiseUserList");
        parameter.put("version", AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)) {
            parameter.put("token", UserInfo.token);
        }
        // Identity is optional here, as in the other list calls, and the dynamic whose likes are
        // listed goes under dynamic_id.
        parameter.put("dynamic_id",dynamic_id);
        parameter.put("page",page);

        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, onRequestListener);
    }
}
