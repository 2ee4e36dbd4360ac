/*
 * Builds and sends POST requests for agency, teacher, school, user home, dynamic, photo, video,
 * evaluation and activity data, one public method per server action. Each method fills a String
 * map with app and act, which select the action, plus version and its own arguments. It then turns
 * the map into JSON text with fastjson, passes that text through DesUtil.encode and adds the
 * result as the APIDATA parameter of a request to Constants.SERVICE_LOCAL. BeanJsonResult.execute
 * sends the request with the calling Activity, and since every method returns void, the outcome
 * reaches the caller only through the OnRequestListener it passed. The methods share no instance
 * state; login data is read from the static UserInfo.userId and UserInfo.token at the moment of
 * each call, so no call order is required.
 */
package com.selrirex.iart.find.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.BeanJsonResult;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.DesUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields or constructor of its own, so every instance behaves alike; string arguments go
 * into the map exactly as given, with no checks for null or format.
 */
public class AgencyDetailModel {
    //获取详情数据
    public void getAgencyDetailHeader(Activity context,String agency_id,OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "agencyDetailNew");
        // htmlV from AppConfig.HTML_LV is sent only here and in getAgencyTeacherDetail; the other
        // methods leave it out.
        parameter.put("htmlV", AppConfig.HTML_LV);
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("agency_id",agency_id);
        // user_id and token are tested one at a time with TextUtils.isEmpty, which is true for
        // null or "". With a stored id but an empty token the map gets user_id and no token key,
        // and a logged-out user sends neither.
        if (!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)){
            parameter.put("token",UserInfo.token);
        }

        // The whole map becomes one JSON object, such as
        // {"app":"agency","act":"agencyDetailNew",...}, and only its encoded text is added, so
        // none of these values travel as separate request fields.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        // Nothing is returned here; success or failure is seen only through requestListener, which
        // BeanJsonResult receives along with the Activity and the URL.
        BeanJsonResult.execute(context, request, url,requestListener);
    }


    //获取机构老师
    public void getAgencyTeacherList(Activity context,String agency_id,String page,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "agencyTeacherList");
        // Unlike the detail call, this sends neither user_id nor token, whatever UserInfo holds.
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        // Page size is fixed at "20" here and in every other paged method; only page, a
        // caller-supplied string, changes from one call to the next.
        parameter.put("perpage", "20");
        parameter.put("agency_id", agency_id);
        // As in every method here, the map is encoded once, after all keys are in, so a key put
        // after this line would not be sent.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * 获取机构教师详情
     * @param context
     * @param requestListener
     */
    public void getAgencyTeacherDetail(Activity context,String teacher_id,OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "getAgencyTeacherDetailNew");
        parameter.put("htmlV", AppConfig.HTML_LV);
        parameter.put("version", AppConfig.API_VERSION);
        // Same map shape and login rule as getAgencyDetailHeader, but keyed by teacher_id instead
        // of agency_id.
        parameter.put("teacher_id",teacher_id);
        if (!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)){
            parameter.put("token",UserInfo.token);
        }

        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url,requestListener);
    }

    /**
     * 获取动态列表
     * @param context
     * @param requestListener
     */
    public void getArtCircleList(Activity context, String tag_id, String page, String type, String type_id, OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","userDynamic");
        // Uses the userDynamic getMyDynamic action; the login keys are checked separately, as in
        // getAgencyDetailHeader.
        parameter.put("act","getMyDynamic");
        parameter.put("version",AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)){
            parameter.put("token",UserInfo.token);
        }
        // tag_id is added only when non-empty, so null or "" sends the request with no tag_id key
        // at all.
        if (!TextUtils.isEmpty(tag_id)){
            parameter.put("tag_id",tag_id);
        }
        parameter.put("page",page);
        parameter.put("perpage","20");
        // type and type_id are put unconditionally, even when null, and page goes in the same way.
        parameter.put("type",type);
        parameter.put("type_id",type_id);
        request.add("APIDATA",DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }

    /**
     * Requests a user's main page data through ucenter getUserMainInfo; isfirst and page are
     * passed through unchanged, and isMyCollect only decides which key carries uid.
     */
    public void getPeoplePageInfo(Activity context, String uid, String page, String isfirst,String isMyCollect, OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","ucenter");
        parameter.put("act","getUserMainInfo");
        parameter.put("version",AppConfig.API_VERSION);
        // Here token is put together with user_id whenever userId is non-empty, without a separate
        // check of token itself.
        if (!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
            parameter.put("token",UserInfo.token);
        }
        // With isMyCollect null or "" the id goes under uid; any other value, even "0", sends it
        // under member_id instead, so the map never holds both keys.
        if (TextUtils.isEmpty(isMyCollect)){
            parameter.put("uid",uid);
        }else {
            parameter.put("member_id",uid);
        }
        parameter.put("page",page);
        parameter.put("perpage","20");
        parameter.put("isfirst",isfirst);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }

    /**
     * 获取图片列表
     * @param context
     * @param page
     * @param requestListener
     */
    public void getAgencyPhotoList(Activity context, String page, String type_id,String type,OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","other");
        parameter.put("act","getAlbumList");
        parameter.put("version",AppConfig.API_VERSION);
        // type and type_id go in as given; getVideoList below builds an identical map and differs
        // only in its act value.
        parameter.put("type_id",type_id);
        parameter.put("type",type);
        parameter.put("page",page);
        parameter.put("perpage","20");
        if (TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
        }
        if (TextUtils.isEmpty(UserInfo.token)){
            parameter.put("token",UserInfo.token);
        }
        parameter.put("user_id",UserInfo.userId);
        parameter.put("token",UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }

    /**
     * 获取视频列表
     * @param context
     * @param page
     * @param type_id
     * @param type
     * @param requestListener
     */
    public void getVideoList(Activity context, String page, String type_id,String type,OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","other");
        // Uses the same act as getAgencyVideoList; the two differ in that this map also carries
        // user_id and token.
        parameter.put("act","getVideoList");
        parameter.put("version",AppConfig.API_VERSION);
        parameter.put("type_id",type_id);
        parameter.put("type",type);
        parameter.put("page",page);
        parameter.put("perpage","20");
        if (TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
        }
        if (TextUtils.isEmpty(UserInfo.token)){
            parameter.put("token",UserInfo.token);
        }
        parameter.put("user_id",UserInfo.userId);
        parameter.put("token",UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }

    /**
     * 获取机构评论列表
     * @param context
     * @param page
     * @param requestListener
     */
    public void getAgencyEvaluateList(Activity context, String page, String type, String type_id,OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","other");
        parameter.put("act","getEvaluationList");
        parameter.put("version",AppConfig.API_VERSION);
        parameter.put("type_id",type_id);
        parameter.put("type",type);
        // Login fields are added only when userId is non-empty, and then token is put even if it
        // is empty.
        if (!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
            parameter.put("token",UserInfo.token);
        }
        parameter.put("page",page);
        parameter.put("perpage","20");
        request.add("APIDATA",DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }

    /**
     * 获取机构视频列表
     * @param context
     * @param page
     * @param requestListener
     */
    public void getAgencyVideoList(Activity context,String page,String type,String type_id,OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","other");
        // Same act as getVideoList, but the map holds no login fields, only paging and the type
        // pair.
        parameter.put("act","getVideoList");
        parameter.put("version",AppConfig.API_VERSION);
        parameter.put("page",page);
        parameter.put("perpage","20");
        parameter.put("type",type);
        parameter.put("type_id",type_id);
        request.add("APIDATA",DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }


    /**
     * Fetches home data for the object identified by type and type_id through ucenter
     * getOtherHomeInfo; login data goes in only when UserInfo.userId is non-empty.
     */
    public void getTeacherDetail(Activity context,String type,String type_id,OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","ucenter");
        parameter.put("act","getOtherHomeInfo");
        parameter.put("version",AppConfig.API_VERSION);
        parameter.put("type",type);
        parameter.put("type_id",type_id);
        if (!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
            parameter.put("token",UserInfo.token);
        }
        request.add("APIDATA",DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }

    /**
     * Takes no id of its own: getUserHome receives only the stored user_id and token, each sent
     * only when non-empty, so a logged-out call carries just app, act and version.
     */
    public void getMyDetail(Activity context,OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","ucenter");
        parameter.put("act","getUserHome");
        parameter.put("version",AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);

        }
        if (!TextUtils.isEmpty(UserInfo.token)){
            parameter.put("token",UserInfo.token);
        }
        request.add("APIDATA",DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }

    /**
     * Sends userDynamic deleteDynamic for the given dynamic_id; credentials are added only when
     * userId is set, and whether the delete worked is known only through requestListener.
     */
    public void deleteDynamic(Activity context,String dynamic_id,OnRequestListener requestListener){
        String url =  Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","userDynamic");
        parameter.put("act","deleteDynamic");
        parameter.put("version",AppConfig.API_VERSION);
        parameter.put("dynamic_id",dynamic_id);
        if (!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
            parameter.put("token",UserInfo.token);
        }
        request.add("APIDATA",DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }


    /***获取学校顶部数据**/
    public void getSchoolHeadInfo(Activity context,String type_id,OnRequestListener requestListener){
        String url =  Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","school");
        parameter.put("act","schoolDetail");
        parameter.put("version",AppConfig.API_VERSION);
        // The caller's type_id is sent under the key school_id, and no login data is included.
        parameter.put("school_id",type_id);
        request.add("APIDATA",DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }


    /**
     * 上传图片
     */
    public void uploadImage(Activity context, String type, List<PhotoInfo> mPhotoList, String type_id, OnRequestListener requestListener){
        String url =  Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","other");
        parameter.put("act","uploadPhoto");
        parameter.put("version",AppConfig.API_VERSION);
        // Uses the toolsfinal StringUtils.isEmpty rather than TextUtils for the login check; token
        // is put whenever user_id is.
        if (!StringUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
            parameter.put("token",UserInfo.token);
        }
        parameter.put("type",type);
        parameter.put("type_id",type_id);
        // A null or empty list adds no file parts, so the request carries only APIDATA.
        if (mPhotoList != null && mPhotoList.size() > 0) {
            for (int i = 0; i < mPhotoList.size(); i++) {
                // Each photo becomes a file part named by its list index, so two photos give
                // photo_imgs[0] and photo_imgs[1]; the File is built from getPhotoPath with no
                // check that it exists.
                request.add("photo_imgs[" + i + "]", new FileBinary(new File(mPhotoList.get(i).getPhotoPath())));
            }
        }
        // APIDATA is added after the file parts; user, type and type_id travel inside it rather
        // than as parts of their own.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }

    /**
     * 删除图片
     */
    public void deleteImage(Activity context, String photo_ids, OnRequestListener requestListener){

        String url =  Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app","other");
        parameter.put("act","delPhoto");
        parameter.put("version",AppConfig.API_VERSION);
        if (!StringUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
            parameter.put("token",UserInfo.token);
        }
        // photo_ids is one string sent as given, with no splitting or validation here.
        parameter.put("photo_ids",photo_ids);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request,url,requestListener);
    }

    /**获取活动列表*/
    public void getAgencyActivityList(Activity context,String page,String agency_id,OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        // app is activity here, while the matching detail call below uses app agency with act
        // getDetailActivity.
        parameter.put("app", "activity");
        parameter.put("act", "getAgencyActivityList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("agency_id", agency_id);
        if (!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)){
            parameter.put("token",UserInfo.token);
        }
        parameter.put("page", page);
        parameter.put("perpage", "20");
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**获取活动详情*/
    public void getAgencyActivityDetail(Activity context, String activity_id, OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "getDetailActivity");
        parameter.put("version", AppConfig.API_VERSION);
        // Only activity_id names the target; user_id and token follow the same separate checks as
        // getAgencyDetailHeader.
        parameter.put("activity_id", activity_id);
        if (!TextUtils.isEmpty(UserInfo.userId)){
            parameter.put("user_id",UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)){
            parameter.put("token",UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }
}
