/*
 * Loads paged photo and video lists for one owner, and uploads or deletes that owner's photos. The
 * owner is the type and type_id given at construction, and each AgencyDetailModel callback is
 * forwarded to a view. Every request ends in requestFinish, which hides the view's loading state
 * after success or failure. The two constructors fill different view fields, so an instance built
 * with an IVedioView may only call getVideoList, and one built with an IAlbumView serves the photo
 * methods.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.find.model.AgencyDetailModel;
import com.selrirex.iart.find.model.AgencyPhotoBean;
import com.selrirex.iart.find.model.Photo;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.VedioBean;
import com.selrirex.iart.usercenter.model.VedioInfo;
import com.selrirex.iart.usercenter.view.IAlbumView;
import com.selrirex.iart.usercenter.view.IVedioView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.List;

public class AlbumPresent {

    /**
     * Set only by the IAlbumView constructor and left null otherwise, so the photo methods need
     * that constructor.
     */
    private IAlbumView view;
    private IVedioView vedioView;
    private Activity activity;
    private AgencyDetailModel model;
    /**
     * type and type_id are sent with every list and upload request to scope it; deletePhoto uses
     * only the photo id.
     */
    private String type;
    private String type_id;

    public AlbumPresent(IVedioView vedioView, Activity activity, String type, String type_id) {
        model = new AgencyDetailModel();
        this.vedioView = vedioView;
        this.activity = activity;
        this.type = type;
        this.type_id = type_id;
    }

    public AlbumPresent(IAlbumView view, Activity activity, String type, String type_id) {
        model = new AgencyDetailModel();
        this.view = view;
        this.activity = activity;
        this.type = type;
        this.type_id = type_id;
    }

    /**
     * Requests one page of photos; isLoadMore says whether the page extends an existing list, and
     * it only changes what happens on an empty result.
     */
    public void getAgencyPhotoList(String page, final boolean isLoadMore) {
        // 获取相册列表
        model.getAgencyPhotoList(activity, page, type_id, type, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    AgencyPhotoBean courseBean = bean.parseObject(AgencyPhotoBean.class);
                    List<Photo> messageInfos = courseBean.list;
                    // size is the total count reported by the server, not the length of list, so a
                    // short later page with a nonzero total still goes to showAgencySuccess.
                    int size = courseBean.count;
                    int maxActivityPage = DensityUtil.getMaxPage(courseBean.count, courseBean.perpage);
                    // Any nonzero total shows the page whatever isLoadMore is, and a zero total
                    // shows the empty state only on a first load. With count 0 and isLoadMore true
                    // no branch runs, so the view only gets hideLoading.
                    if (size != 0 && !isLoadMore) {
                        view.showAgencySuccess(messageInfos, maxActivityPage, size);
                    } else if (size != 0 && isLoadMore) {
                        view.showAgencySuccess(messageInfos, maxActivityPage, size);
                    } else if (size == 0 && !isLoadMore) {
                        view.showEmtry();
                    }
                } else {
                    // A refusal from the server is both toasted and handed to the view, the same
                    // as a transport failure in requestFailed.
                    T.showShort(activity, bean.getMessage());
                    view.showError(bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                view.showError(error);
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });

    }

    /**
     * Same flow as getAgencyPhotoList but through vedioView, whose success callback takes no total
     * count.
     */
    public void getVideoList(String page, final boolean isLoadMore) {
        // 获取视频列表
        model.getVideoList(activity, page, type_id, type, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    VedioBean courseBean = bean.parseObject(VedioBean.class);
                    List<VedioInfo> messageInfos = courseBean.list;
                    int size = courseBean.count;
                    int maxActivityPage = DensityUtil.getMaxPage(courseBean.count, courseBean.perpage);
                    if (size != 0 && !isLoadMore) {
                        vedioView.showAgencySuccess(messageInfos, maxActivityPage);
                    } else if (size != 0 && isLoadMore) {
                        vedioView.showAgencySuccess(messageInfos, maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {
                        vedioView.showEmtry();
                    }
                } else {
                    T.showShort(activity, bean.getMessage());
                    vedioView.showError(bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                vedioView.showError(error);
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                vedioView.hideLoading();
            }
        });

    }

    /**
     * Uploads the picked gallery images under this type and type_id; on success the view gets
     * showUpdateSuccess after a fixed toast.
     */
    public void updatePhoto(List<PhotoInfo> photoInfos) {
        view.showLoading();
        model.uploadImage(activity, type, photoInfos, type_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    T.showShort(activity, "添加照片成功");
                    view.showUpdateSuccess();
                } else {
                    // The view gets a fixed fallback text when the server message is empty, while
                    // the toast still shows the raw message.
                    view.showError(TextUtils.isEmpty(bean.getMessage()) ? "照片上传失败" : bean.getMessage());
                    T.showShort(activity, bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                view.showError(error);
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }


    /**
     * Deletes one photo by id and reuses showUpdateSuccess; failures here are only toasted and
     * never reach view.showError.
     */
    public void deletePhoto(String id) {
        view.showLoading();
        model.deleteImage(activity, id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    T.showShort(activity, "删除照片成功");
                    view.showUpdateSuccess();
                } else {
                    T.showShort(activity, bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}
