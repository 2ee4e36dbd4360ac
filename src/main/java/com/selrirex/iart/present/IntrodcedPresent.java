/*
 * Handles the network side of publishing posts. Each public method shows a loading state on one of
 * three views, passes its arguments and the activity to one IntroduceMode, and reacts through an
 * OnRequestListener. The methods that publish images, videos, local video and text share one
 * pattern. On isSuccess the body is parsed into a CircleInfo for the UploadResultView; otherwise
 * the server message is toasted, and requestFinish hides the loading state. The signature,
 * video-upload and Upyun key requests report to the separate GetSignatureView and UpyunView
 * instead.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.artcircle.bean.UpyunKeyInfo;
import com.selrirex.iart.artcircle.model.Address;
import com.selrirex.iart.artcircle.model.SignatureVideo;
import com.selrirex.iart.artcircle.view.GetSignatureView;
import com.selrirex.iart.artcircle.view.UpyunView;
import com.selrirex.iart.model.IntroduceMode;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.UploadResultView;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

import java.util.List;

public class IntrodcedPresent  {
	/**
	 * Created once in the constructor and reused by every request in this class.
	 */
	private IntroduceMode model;
	private UploadResultView view;
	private GetSignatureView signatureView;
	private UpyunView upyunView;
	private Activity activity;
	/**
	 * The activity is kept both for the callbacks and as the context passed to every model call
	 * and toast.
	 */
	public IntrodcedPresent(UploadResultView view,GetSignatureView signatureView,UpyunView upyunView,Activity activity){
		this.view = view;
		this.signatureView = signatureView;
		this.upyunView = upyunView;
		this.activity = activity;
		model = new IntroduceMode();
	}

	/**
	 * Loading is shown before the request is queued and hidden only in requestFinish, not in the
	 * success or failure branches.
	 */
	public void Upload(List<PhotoInfo> mPhotoList, String contv, String userids, String tagids, String dynamic_vedio, Address address,String thumbPath,String fileName,String pickName){
		view.showLoading();
		model.uploadImage(activity,contv,userids,tagids, mPhotoList, dynamic_vedio, address, thumbPath,fileName,pickName,new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				Logger.d(baseResponseBean.toString());
				// isSuccess alone decides whether a parsed CircleInfo reaches the view or the
				// server message is toasted.
				if (baseResponseBean.isSuccess()){
					CircleInfo circleInfo = baseResponseBean.parseObject(CircleInfo.class);
					view.showInformationSuccess(circleInfo);
				}else{
					T.showShort(activity,baseResponseBean.getMessage());
				}
			}

			@Override
			public void requestFailed(String errorMsg) {
				T.showShort(activity,errorMsg);
			}

			@Override
			public void requestFinish() {
				view.hideLoading();
			}
		});
	}

	//获取视频上传的签名
	public void getSignature(String size,String ext) {
		// Uses the signature view's own loading calls rather than the main view's showLoading and
		// hideLoading.
		signatureView.showSignatureLoading();
		model.getSignature(activity,size,ext,new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				Logger.d(baseResponseBean.toString());
				if (baseResponseBean.isSuccess()){
					// The response body becomes a SignatureVideo for the signature view.
					SignatureVideo signatureVideo = baseResponseBean.parseObject(SignatureVideo.class);
					signatureView.showSignatureSuccess(signatureVideo);
				}else{
					T.showShort(activity,baseResponseBean.getMessage());
				}
			}

			@Override
			public void requestFailed(String errorMsg) {
				T.showShort(activity,errorMsg);
			}

			@Override
			public void requestFinish() {
				signatureView.hideSignatureLoading();
			}
		});
	}

	//上传视频
	public void uploadVideo(String policy, String signature, String videoPath) {
		upyunView.showUpyunLoading();
		model.uploadVideo(activity, policy, signature, videoPath, new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				Logger.d(baseResponseBean.toString());
				// Success here is judged by the msg field equalling "ok" exactly, not by isSuccess
				// as elsewhere. Any other msg, including "OK", falls through to a toast of
				// getMessage.
				if (baseResponseBean.getMsg().equals("ok")){
					upyunView.showUpyunSuccess(baseResponseBean);
				}else{
					T.showShort(activity,baseResponseBean.getMessage());
				}
			}

			@Override
			public void requestFailed(String errorMsg) {
				T.showShort(activity,errorMsg);
			}

			@Override
			public void requestFinish() {
				upyunView.hideUpyunLoading();
			}


		});
	}

	//获取又拍云上传的密钥信息
	public void getUpyunKey() {
		// Shows no loading state and leaves requestFinish empty. The body is parsed into
		// UpyunKeyInfo and passed on with no isSuccess branch, and a failure only toasts.
		model.getUpyunKey(activity, new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				UpyunKeyInfo upyunKeyInfo = baseResponseBean.parseObject(UpyunKeyInfo.class);
				upyunView.showKeySuccess(upyunKeyInfo);
			}

			@Override
			public void requestFailed(String errorMsg) {
				T.showShort(activity,errorMsg.toString());
			}

			@Override
			public void requestFinish() {

			}
		});
	}

	/**
	 * 发布图片
	 */
	public void  releasePicture(List<PhotoInfo> photoInfoList, String content, String user_ids, String tag_ids, Address address){
		view.showLoading();
		model.releasePicture(activity,photoInfoList,content,user_ids,tag_ids, address,new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				Logger.d(baseResponseBean.toString());
				if (baseResponseBean.isSuccess()){
					CircleInfo circleInfo = baseResponseBean.parseObject(CircleInfo.class);
					view.showInformationSuccess(circleInfo);
				}else{
					T.showShort(activity,baseResponseBean.getMessage());
				}
			}

			@Override
			public void requestFailed(String errorMsg) {
				T.showShort(activity,errorMsg);
			}

			@Override
			public void requestFinish() {
				view.hideLoading();
			}
		});
	}

    /**
     * 发布视频
     */
	public void releaseVideo(List<PhotoInfo> thumbnailList, String content, String user_ids, String tag_ids, String dynamic_vedio, Address address,String thumbnail){
		view.showLoading();
		// Passes both a thumbnail list and a single thumbnail string to the model; the result
		// handling matches the other publish methods.
		model.releaseVideo(activity, thumbnailList, content, user_ids, tag_ids, dynamic_vedio, address,thumbnail,new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				Logger.d(baseResponseBean.toString());
				if (baseResponseBean.isSuccess()){
					CircleInfo circleInfo = baseResponseBean.parseObject(CircleInfo.class);
					view.showInformationSuccess(circleInfo);
				}else{
					T.showShort(activity,baseResponseBean.getMessage());
				}
			}

			@Override
			public void requestFailed(String errorMsg) {
				T.showShort(activity,errorMsg);
			}

			@Override
			public void requestFinish() {
				view.hideLoading();
			}
		});
	}

    /**
     * 发布本地视频
     */
	public  void  relesaeLocalVideo(String content, String user_ids,String tag_ids,String localvideoUrl,Address address,String thumbnail_url,String vedio_name){
		view.showLoading();
		// This variant takes a local video path, a thumbnail URL and a video name instead of a
		// photo list.
		model.relesaeLocalVideo(activity,content,user_ids,tag_ids,localvideoUrl,address,thumbnail_url,vedio_name,new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				Logger.d(baseResponseBean.toString());
				if (baseResponseBean.isSuccess()){
					CircleInfo circleInfo = baseResponseBean.parseObject(CircleInfo.class);
					view.showInformationSuccess(circleInfo);
				}else{
					T.showShort(activity,baseResponseBean.getMessage());
				}
			}

			@Override
			public void requestFailed(String errorMsg) {
				T.showShort(activity,errorMsg);
			}

			@Override
			public void requestFinish() {
				view.hideLoading();
			}
		});
	}
	/**
	 * 发布文本
	 */
	public void  releaseText(String content, String user_ids, String tag_ids, Address address){
		view.showLoading();
		// Sends a text post with no media arguments; the result follows the same CircleInfo path.
		model.releaseText(activity,content,user_ids,tag_ids,address,new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				Logger.d(baseResponseBean.toString());
				if (baseResponseBean.isSuccess()){
					CircleInfo circleInfo = baseResponseBean.parseObject(CircleInfo.class);
					view.showInformationSuccess(circleInfo);
				}else{
					T.showShort(activity,baseResponseBean.getMessage());
				}
			}

			@Override
			public void requestFailed(String errorMsg) {
				T.showShort(activity,errorMsg);
			}

			@Override
			public void requestFinish() {
				view.hideLoading();
			}
		});
	}
}
