/*
 * Builds the comment requests for a dynamic: listing, posting, replying and deleting. Each method
 * fills a fresh map with an app/act pair that selects the server action, the API version and its
 * own fields. It adds user_id and token from the static UserInfo only when a user id is set. The
 * map is then serialized to JSON with fastjson, encoded through DesUtil and posted as one APIDATA
 * field to Constants.SERVICE_LOCAL. BeanJsonResult.execute carries the request and reports back
 * through the caller's listener, and the methods keep no state of their own.
 */
package com.selrirex.iart.model;

import android.app.Activity;

import cn.finalteam.toolsfinal.StringUtils;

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
* 圈子评论
* */
public class CircleCommitModel {
    //获取评论列表
    public void getCircleCommentList(Activity context, String type_id, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        parameter.put("act", "getCommentList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        // Page size is fixed at 20; the caller chooses only page.
        parameter.put("perpage", "20");
        // user_id and token travel together: with a null or empty userId neither one is sent.
        if (!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        // The dynamic comes in as type_id but is sent under the dynamic_id key.
        parameter.put("dynamic_id", type_id);

        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    //提交评论
    public void sumbitCircleCommit(Activity context, String dynamic_id, String type, String content, String reply_level, OnRequestListener requestListener) {
        // Key order does not matter: neither the HashMap nor its JSON has a guaranteed order.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        parameter.put("act", "comment");
        parameter.put("version", AppConfig.API_VERSION);
        // A top-level comment names its target under dynamic_id.
        parameter.put("dynamic_id", dynamic_id);
        parameter.put("type", type);
        parameter.put("reply_level", reply_level);
        parameter.put("content", content);
        if (!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    //回复评论
    public void replyCircleCommit(Activity context, String comment_id, String type, String content, String reply_level, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        parameter.put("act", "comment");
        parameter.put("version", AppConfig.API_VERSION);
        // Uses the same comment act as sumbitCircleCommit. The target id goes under parent_id
        // instead of dynamic_id, and that key is the only routing difference between the two
        // requests.
        parameter.put("parent_id", comment_id);
        parameter.put("type", type);
        parameter.put("reply_level", reply_level);
        parameter.put("content", content);
        if (!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    //删除评论或回复
    public void dropCircleComment(Activity context, String comment_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        parameter.put("act", "dropComment");
        parameter.put("version", AppConfig.API_VERSION);
        // Only comment_id and the identity fields describe what to delete.
        parameter.put("comment_id", comment_id);
        if (!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        // 加密参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        //添加到请求队列
        BeanJsonResult.execute(context, request, url, requestListener);
    }
}
