/*
 * Builds POST requests that publish dynamics and that move video files to cloud storage. Server
 * calls share one shape. A HashMap holding app, act, version and usually the static
 * UserInfo.userId and UserInfo.token is turned into JSON text, passed through DesUtil.encode, and
 * sent as the single APIDATA field to Constants.SERVICE_LOCAL. Images and covers ride alongside as
 * separate file parts outside APIDATA. Storage uploads instead post plain policy, signature and
 * file fields to fixed storage endpoints. Every method is void, so results come back only through
 * the listener handed to BeanJsonResult.
 */
package com.selrirex.iart.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.artcircle.model.Address;
import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.BeanJsonResult;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.nohttp.OnRequestQpListener;
import com.selrirex.iart.utils.DesUtil;
import com.selrirex.iart.utils.scanner.VideoUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.ByteArrayBinary;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so one instance can serve any number of calls. All per-user state is read from
 * UserInfo at the moment each request is built.
 */
public class IntroduceMode {

    /**
     * 发布图片
     * @param pickname 筛选
     * @param localPath 本地视频文件地址
     * @param thumbnail 图片的缩略图
     * @param activity
     * @param contv
     * @param userIds
     * @param tagids
     * @param thumbnailList
     * @param videoUrl
     * @param address
     * @param onRequestListener
     */
    public void uploadImage(Activity activity, String contv, String userIds, String tagids , List<PhotoInfo> thumbnailList, String videoUrl, Address address, String localPath, String thumbnail, String pickname, OnRequestListener onRequestListener)  {
        // Combines the image, video and text publish paths into one publishDynamic request.
        // Photos, a remote video URL, a cover rendered from a local video and a cover file are
        // each included only when their argument is non-empty.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("app", "userDynamicNew");
        params.put("act", "publishDynamic");
        params.put("version", AppConfig.API_VERSION);
        // user_id and token are added only when a user id is set, so a call without a logged-in
        // user still goes out, just without credentials.
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            params.put("user_id", UserInfo.userId);
            params.put("token", UserInfo.token);
        }

        params.put("content", contv);
        params.put("remind_user_ids", userIds);
        params.put("dynamic_tags", tagids);
        // Location is sent only with a non-empty address text. Longitude and latitude are
        // converted with String.valueOf, and the lon value goes out under the key lng.
        if (address != null && !TextUtils.isEmpty(address.address)){
            params.put("address",address.address);
            params.put("lng",String.valueOf(address.lon));
            params.put("lat",String.valueOf(address.lat));
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            params.put("dynamic_vedio", videoUrl);
        }
        // Each photo becomes its own file part named by its list position, so three photos are
        // sent as dynamic_image[0], dynamic_image[1] and dynamic_image[2]. These parts sit outside
        // APIDATA.
        if (thumbnailList != null && thumbnailList.size() > 0) {
            for (int i = 0; i < thumbnailList.size(); i++) {
                request.add("dynamic_image["+i+"]", new FileBinary(new File(thumbnailList.get(i).getPhotoPath())));
            }
        }

        if (!TextUtils.isEmpty(localPath)){
            // Renders a 360 by 300 mini-kind frame from the local video through VideoUtil, passing
            // pickname along, and uploads the bitmap as the cover under a name built from the
            // current time in milliseconds plus .png.
            Bitmap bitmap = VideoUtil.createVideoThumbnail(localPath,360,300,MediaStore.Images.Thumbnails.MINI_KIND,pickname);
            String thunmname = System.currentTimeMillis() + ".png";
            request.add("cover", new BitmapBinary(bitmap, thunmname));
        }
        // If both localPath and thumbnail are given, a second part also named cover is added after
        // the generated frame, and both are sent.
        if (!TextUtils.isEmpty(thumbnail)){
            request.add("cover", new FileBinary(new File(thumbnail)));
        }
        // The map is serialized at this point, so a put placed after this line would not reach the
        // server.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, onRequestListener);
    }
    /**
     * Asks the server for a file upload signature for the given type and extension. Unlike the
     * publish calls, user_id and token are always put, even when no user is logged in.
     */
    public void getSignature(Activity activity,String type,String ext, OnRequestListener onRequestListener)  {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> params = new HashMap<>();
        params.put("app",  "userDynamic");
        params.put("act", "getFileSignature");
        params.put("version", AppConfig.API_VERSION);
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        params.put("type", type);
        params.put("ext", ext);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, onRequestListener);
    }
    /**
     * 上传视频
     * @param activity
     * @param policy
     * @param signature
     * @param path 本地视频路径
     * @param onRequestListener
     */
    public void uploadVideo(Activity activity, String policy, String signature, String path, OnRequestListener onRequestListener)  {
        // Posts a whole local file in one part to the video storage endpoint. This class does not
        // produce policy and signature, so the caller supplies them. The request goes out through
        // executeNoEncode and carries no APIDATA field.
        String url = "http://v0.api.upyun.com/iart-video";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("policy", policy);
        request.add("signature", signature);
        request.add("file", new FileBinary(new File(path)));
        BeanJsonResult.executeNoEncode(activity, request, url, onRequestListener);
    }

    /**
     * 获取云视频上传签名
     * @param activity
     * @param file_path
     * @param file_size
     * @param file_blocks
     * @param file_hash
     * @param onRequestListener
     */
    public void getVideoSignature(Activity activity, String file_path, long file_size, int file_blocks, String file_hash, OnRequestListener onRequestListener)  {
        // Requests the signature that starts a block upload, describing the file by path, size,
        // block count and hash, with the extension fixed to mp4. The numbers become text by
        // concatenation, so a size of 1048576 and 2 blocks go out as "1048576" and "2".
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> params = new HashMap<>();
        params.put("app",  "other");
        params.put("act", "getUploadInitSignature");
        params.put("version", AppConfig.API_VERSION);
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        params.put("ext" , "mp4");
        params.put("path", file_path);
        params.put("file_size", file_size+"");
        params.put("file_blocks", file_blocks+"");
        params.put("file_hash", file_hash);

        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, onRequestListener);
    }

    /**
     *
     * @param activity
     * @param policy
     * @param signature
     * @param videoPaht
     * @param ok
     */
    public void uploadLoaclVideo(Activity activity, String policy, String signature, String videoPaht, OnRequestListener ok) {
        // Same request as uploadVideo: policy, signature and the file at videoPaht are sent in one
        // multipart post to the same storage endpoint.
        String url = "http://v0.api.upyun.com/iart-video";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("policy", policy);
        request.add("signature", signature);
        request.add("file", new FileBinary(new File(videoPaht)));
        BeanJsonResult.executeNoEncode(activity, request, url, ok);
    }

    /**
     * 初始化 断点上传
     * @param activity
     * @param policy
     * @param signature
     * @param onRequestListener
     */
    public void initUpload(Activity activity, String policy, String signature, OnRequestQpListener  onRequestListener) {
        // Opens a block upload on the block-upload host, sending only policy and signature and no
        // file. It goes through executeInitLoadNoEncode and reports to an OnRequestQpListener
        // rather than an OnRequestListener.
        String url = "http://m0.api.upyun.com/iart-video";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("policy", policy);
        request.add("signature", signature);
        BeanJsonResult.executeInitLoadNoEncode(activity, request, url, onRequestListener);
    }

    /**
     *
     * @param activity
     * @param token_secret
     * @param save_token
     * @param fileHash
     * @param index
     * @param onRequestListener
     */
    public void getUploadSignature(Activity activity, String token_secret,String save_token, int index,String fileHash, OnRequestListener onRequestListener)  {
        // Gets the signature for one block. token_secret and save_token are passed through from
        // the caller, and block_index is the int index as text, so block 0 goes out as "0".
        // Arguments run token_secret, save_token, index, fileHash, which is not the order the doc
        // lists.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> params = new HashMap<>();
        params.put("app",  "other");
        params.put("act", "getUploadProcessSignature");
        params.put("version", AppConfig.API_VERSION);
        params.put("token", UserInfo.token);
        params.put("user_id", UserInfo.userId);
        params.put("token_secret", token_secret);
        params.put("save_token", save_token);
        params.put("block_index", index+"");
        params.put("file_hash", fileHash);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, onRequestListener);
    }

    /**
     *
     * @param activity
     * @param signature
     * @param policy
     * @param datas
     * @param onRequestListener
     */
    public void UploadFromUpyun(Activity activity, String signature ,String policy, byte[] datas, OnRequestListener onRequestListener) {
        // Sends one block's bytes as the file part to the block-upload host. Each part gets a name
        // from the current time in milliseconds plus .block.
        String url = "http://m0.api.upyun.com/iart-video";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("policy", policy);
        request.add("signature", signature);
        request.add("file", new ByteArrayBinary(datas, System.currentTimeMillis() + ".block"));
        BeanJsonResult.execute(activity, request, url, onRequestListener);
    }

    /**
     * 获取又拍云上传密钥
     * @param activity
     * @param onRequestListener
     */
    public void getUpyunKey(Activity activity, OnRequestListener onRequestListener)  {
        // Requests the storage upload key, sending only the common fields plus the current user's
        // id and token.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> params = new HashMap<>();
        params.put("app",  "other");
        params.put("act", "getUploadKey");
        params.put("version", AppConfig.API_VERSION);
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, onRequestListener);
    }

    /**
     * 发布图片
     * @param activity
     * @param contv
     * @param userIds
     * @param tagids
     * @param thumbnailList
     * @param address
     * @param onRequestListener
     */
    public void releasePicture(Activity activity, List<PhotoInfo> thumbnailList, String contv, String userIds, String tagids , Address address,OnRequestListener onRequestListener)  {
        // Publishes text with photos: the same fields and optional location as uploadImage, plus
        // one dynamic_image[i] file part per photo and no video or cover.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("app", "userDynamicNew");
        params.put("act", "publishDynamic");
        params.put("version", AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            params.put("user_id", UserInfo.userId);
            params.put("token", UserInfo.token);
        }

        params.put("content", contv);
        params.put("remind_user_ids", userIds);
        params.put("dynamic_tags", tagids);
        if (address != null && !TextUtils.isEmpty(address.address)){
            params.put("address",address.address);
            params.put("lng",String.valueOf(address.lon));
            params.put("lat",String.valueOf(address.lat));
        }

        // A null or empty list skips the loop, leaving a text-only publish.
        if (thumbnailList != null && thumbnailList.size() > 0) {
            for (int i = 0; i < thumbnailList.size(); i++) {
                request.add("dynamic_image["+i+"]", new FileBinary(new File(thumbnailList.get(i).getPhotoPath())));
            }
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, onRequestListener);
    }

    /**
     * 发布视频
     * @param activity
     * @param contv
     * @param userIds
     * @param tagids
     * @param videoUrl
     * @param address
     * @param thumbnail
     * @param onRequestListener
     */
    public void releaseVideo(Activity activity, List<PhotoInfo> thumbnailList, String contv, String userIds, String tagids,String videoUrl, Address address,String thumbnail, OnRequestListener onRequestListener)  {
        // Publishes a post that references an already uploaded video by videoUrl, with its cover
        // read from the image file at the thumbnail path.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("app", "userDynamicNew");
        params.put("act", "publishDynamic");
        params.put("version", AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            params.put("user_id", UserInfo.userId);
            params.put("token", UserInfo.token);
        }

        params.put("content", contv);
        params.put("remind_user_ids", userIds);
        params.put("dynamic_tags", tagids);
        if (address != null && !TextUtils.isEmpty(address.address)){
            params.put("address",address.address);
            params.put("lng",String.valueOf(address.lon));
            params.put("lat",String.valueOf(address.lat));
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            params.put("dynamic_vedio", videoUrl);
        }
        // An empty thumbnail path leaves the post without a cover part.
        if (!TextUtils.isEmpty(thumbnail)){
            request.add("cover", new FileBinary(new File(thumbnail)));
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, onRequestListener);
    }

    /**
     *
     * @param pickname 筛选
     * @param localPath 本地视频文件地址
     * @param activity
     * @param contv
     * @param userIds
     * @param tagids
     * @param localvideoUrl
     * @param address
     * @param onRequestListener
     */
    public void relesaeLocalVideo(Activity activity, String contv, String userIds, String tagids, String localvideoUrl, Address address, String localPath, String pickname, OnRequestListener onRequestListener)  {
        // Like releaseVideo, except that the cover is rendered from the local video file at
        // localPath instead of read from an image file, and localvideoUrl is what is sent as
        // dynamic_vedio.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("app", "userDynamicNew");
        params.put("act", "publishDynamic");
        params.put("version", AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            params.put("user_id", UserInfo.userId);
            params.put("token", UserInfo.token);
        }

        params.put("content", contv);
        params.put("remind_user_ids", userIds);
        params.put("dynamic_tags", tagids);
        if (address != null && !TextUtils.isEmpty(address.address)){
            params.put("address",address.address);
            params.put("lng",String.valueOf(address.lon));
            params.put("lat",String.valueOf(address.lat));
        }

        if (!TextUtils.isEmpty(localvideoUrl)) {
            params.put("dynamic_vedio", localvideoUrl);
        }
        if (!TextUtils.isEmpty(localPath)){
            // Uses the same 360 by 300 frame render as uploadImage. The bitmap is uploaded
            // directly rather than written to a file first.
            Bitmap bitmap = VideoUtil.createVideoThumbnail(localPath,360,300,MediaStore.Images.Thumbnails.MINI_KIND,pickname);
            String thunmname = System.currentTimeMillis() + ".png";
            request.add("cover", new BitmapBinary(bitmap, thunmname));
        }

        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, onRequestListener);
    }

    /**
     * 发布文本
     * @param activity
     * @param contv
     * @param userIds
     * @param tagids
     * @param address
     * @param onRequestListener
     */
    public void releaseText(Activity activity, String contv, String userIds, String tagids, Address address,OnRequestListener onRequestListener) {
        // Publishes text only: content, mentioned user ids, tags and optional location all go
        // inside APIDATA, with no file parts.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("app", "userDynamicNew");
        params.put("act", "publishDynamic");
        params.put("version", AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            params.put("user_id", UserInfo.userId);
            params.put("token", UserInfo.token);
        }
        params.put("content", contv);
        params.put("remind_user_ids", userIds);
        params.put("dynamic_tags", tagids);
        if (address != null && !TextUtils.isEmpty(address.address)){
            params.put("address",address.address);
            params.put("lng",String.valueOf(address.lon));
            params.put("lat",String.valueOf(address.lat));
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, onRequestListener);
    }
}
