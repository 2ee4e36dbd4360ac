/*
 * Presenter that sends agency, teacher, school, post and media requests through one
 * AgencyDetailModel and routes each reply to a view. Each method passes an anonymous
 * OnRequestListener to the model. When a bean reports isSuccess, the whole BaseResponseBean goes
 * to a view, mostly commonBeanView.showSuccess. Otherwise the bean's message or the error text is
 * toasted with T.showShort, and requestFinish hides the loading state. Each constructor fills only
 * some of the views, so a caller may invoke only those methods whose views were set.
 */
package com.selrirex.iart.find.present;

import android.app.Activity;

import com.selrirex.iart.find.model.AgencyDetailModel;
import com.selrirex.iart.find.view.FindView;
import com.selrirex.iart.find.view.IMyInfoView;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.usercenter.view.IDeleteDynamicView;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class AgencyDetailPresent {
    /**
     * Created in every constructor, and every request method goes through it.
     */
    private AgencyDetailModel agencyDetailModel = null;
    /**
     * Used for toasts and isFinishing checks, and passed to every model call.
     */
    private Activity context = null;
    /**
     * Left null by the (Activity, IDeleteDynamicView) constructor. Every method except
     * deleteDynamic needs it set, and only getAgencyDetail checks it for null.
     */
    private CommonBeanView commonBeanView = null;
    /**
     * Set only by the three- and five-argument constructors; getTeacherArtList sends its
     * successful result here.
     */
    private FindView findView = null;
    private IMyInfoView myInfoView;
    /**
     * Set by the five-argument constructor and the (Activity, IDeleteDynamicView) constructor.
     * deleteDynamic uses it for both loading and result, and the three-argument constructor leaves
     * it null.
     */
    private IDeleteDynamicView deleteDynamicView;

    /**
     * For screens that use only commonBeanView; findView, myInfoView and deleteDynamicView stay
     * null.
     */
    public AgencyDetailPresent(Activity context, CommonBeanView commonBeanView) {
        this.commonBeanView = commonBeanView;
        this.context = context;
        agencyDetailModel = new AgencyDetailModel();
    }

    public AgencyDetailPresent(Activity context, CommonBeanView commonBeanView, FindView findView) {
        // Delegates with null myInfoView and deleteDynamicView, so deleteDynamic cannot be used on
        // an instance built this way.
        this(context, commonBeanView, findView, null, null);
    }

    public AgencyDetailPresent(Activity context, CommonBeanView commonBeanView, FindView findView, IMyInfoView myInfoView, IDeleteDynamicView deleteDynamicView) {
        this.commonBeanView = commonBeanView;
        this.findView = findView;
        this.deleteDynamicView = deleteDynamicView;
        this.context = context;
        agencyDetailModel = new AgencyDetailModel();
        this.myInfoView = myInfoView;
    }

    /**
     * For delete-only use: commonBeanView stays null, so deleteDynamic is the only method that
     * works on such an instance.
     */
    public AgencyDetailPresent(Activity context , IDeleteDynamicView deleteDynamicView) {
        this.deleteDynamicView = deleteDynamicView;
        this.context = context;
        agencyDetailModel = new AgencyDetailModel();
    }

    public void getTeacherDetail(String type, String type_id) {
        // Loading is shown before the request goes out; requestFinish hides it.
        commonBeanView.showLoading();
        // Asks for the detail of type_id under the given type and hands the successful bean to
        // commonBeanView unchanged.
        agencyDetailModel.getTeacherDetail(context, type, type_id , new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                Logger.d("tag"+baseResponseBean.toString());
                // A bean whose isSuccess is false ends in a toast of its message and an immediate
                // hideLoading; requestFinish also calls hideLoading.
                if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                    commonBeanView.showSuccess(baseResponseBean);
                } else {
                    T.showShort(context, baseResponseBean.getMessage());
                    commonBeanView.hideLoading();
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                // A failure only shows the error text and does not touch the view.
                T.showShort(context, errorMsg);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }
    /**
     * Same flow as getTeacherDetail, but the teacher is looked up by teacher_id alone.
     */
    public void getAgencyTeacherDetail(String teacher_id) {
        commonBeanView.showLoading();
        agencyDetailModel.getAgencyTeacherDetail(context, teacher_id , new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                Logger.d("tag"+baseResponseBean.toString());
                if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                    commonBeanView.showSuccess(baseResponseBean);
                } else {
                    T.showShort(context, baseResponseBean.getMessage());
                    commonBeanView.hideLoading();
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(context, errorMsg);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }


    public void getAgencyDetail(String id) {
        commonBeanView.showLoading();
        // Loads the agency header for id. Unlike the other methods, success and finish both check
        // commonBeanView for null before using it.
        agencyDetailModel.getAgencyDetailHeader(context, id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Logger.d("agencyDetailNew"+bean.toString());
                if (commonBeanView != null) {
                    if (bean != null && bean.isSuccess()) {
                        commonBeanView.showSuccess(bean);
                    } else {
                        T.showShort(context, bean.getMessage());
                        commonBeanView.hideLoading();
                    }
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(context, errorMsg);
            }

            @Override
            public void requestFinish() {
                if (commonBeanView != null) {
                    commonBeanView.hideLoading();
                }
            }
        });
    }

    public void getAgencyTeacherList(String agency_id , String page) {
        // No showLoading is called first, so the caller decides whether a spinner shows;
        // hideLoading still runs on finish.
        agencyDetailModel.getAgencyTeacherList(context, agency_id , page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                Logger.d("tag"+baseResponseBean.toString());
                if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                    commonBeanView.showSuccess(baseResponseBean);
                } else {
                    T.showShort(context, baseResponseBean.getMessage());
                    commonBeanView.hideLoading();
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(context, errorMsg);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }


    public void getAgencyArtList(String tag_id, String page, String type, String type_id) {
        // Fetches a page of posts filtered by tag_id for type and type_id, and delivers the result
        // to commonBeanView.
        agencyDetailModel.getArtCircleList(context, tag_id, page, type, type_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                Logger.d("tag"+baseResponseBean.toString());
                if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                    commonBeanView.showSuccess(baseResponseBean);
                } else {
                    T.showShort(context, baseResponseBean.getMessage());
                    commonBeanView.hideLoading();
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(context, errorMsg);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }

    /**
     * Same request as getAgencyArtList; the page of posts goes to findView.showAdsSuccess.
     */
    public void getTeacherArtList(String tag_id, String page, String type, String type_id) {
        agencyDetailModel.getArtCircleList(context, tag_id, page, type, type_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The result goes to findView, so this method needs a constructor that set it. A
                // failed bean only toasts, with no hideLoading in this branch.
                if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                    findView.showAdsSuccess(baseResponseBean);
                } else {
                    T.showShort(context, baseResponseBean.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(context, errorMsg);
            }

            @Override
            public void requestFinish() {
                // The spinner still belongs to commonBeanView, so both findView and commonBeanView
                // must be set.
                commonBeanView.hideLoading();
            }
        });
    }

    public void getAgencyPhotoList(String type_id, String page, String type) {
        // The model takes page before type_id, the reverse of this method's own parameter order,
        // so callers pass type_id first here.
        agencyDetailModel.getAgencyPhotoList(context, page, type_id, type, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                Logger.d("tag"+baseResponseBean.toString());
                if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                    commonBeanView.showSuccess(baseResponseBean);
                } else {
                    T.showShort(context, baseResponseBean.getMessage());
                    commonBeanView.hideLoading();
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(context, errorMsg);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }

    public void getAgencyEvaluateList(String page, String type, String type_id) {
        agencyDetailModel.getAgencyEvaluateList(context, page, type, type_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Skips the view update and the toast once the Activity is finishing, so a late
                // reply leaves a closing screen alone. requestFinish still calls hideLoading
                // without this check.
                if (!context.isFinishing()){
                    Logger.d("tag"+baseResponseBean.toString());
                    if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                        commonBeanView.showSuccess(baseResponseBean);
                    } else {
                        T.showShort(context, baseResponseBean.getMessage());
                        commonBeanView.hideLoading();
                    }
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                if (!context.isFinishing()){
                    T.showShort(context, errorMsg);
                }

            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }

    public void getAgencyActivityList(String page, String agency_id) {
        agencyDetailModel.getAgencyActivityList(context, page, agency_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Same finishing guard as getAgencyEvaluateList, applied to a page of an agency's
                // activities.
                if (!context.isFinishing()){
                    Logger.d("tag"+baseResponseBean.toString());
                    if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                        commonBeanView.showSuccess(baseResponseBean);
                    } else {
                        T.showShort(context, baseResponseBean.getMessage());
                        commonBeanView.hideLoading();
                    }
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                if (!context.isFinishing()){
                    T.showShort(context, errorMsg);
                }

            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }

    public void getAgencyActivityDetail(String activity_id) {
        // Loads one activity by activity_id, with no showLoading beforehand and no finishing
        // check.
        agencyDetailModel.getAgencyActivityDetail(context, activity_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                Logger.d("tag"+baseResponseBean.toString());
                if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                    commonBeanView.showSuccess(baseResponseBean);
                } else {
                    T.showShort(context, baseResponseBean.getMessage());
                    commonBeanView.hideLoading();
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(context, errorMsg);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }

    public void getAgencyVideoList(String page, String type, String type_id) {
        // Fetches a page of videos for type and type_id, passed to the model in the same order as
        // declared here.
        agencyDetailModel.getAgencyVideoList(context, page, type,type_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                Logger.d("tag"+baseResponseBean.toString());
                if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                    commonBeanView.showSuccess(baseResponseBean);
                } else {
                    T.showShort(context, baseResponseBean.getMessage());
                    commonBeanView.hideLoading();
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(context, errorMsg);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }

    public void getSchoolHeaderInfo(String type_id) {
        // Shows loading, then fetches a school's header info by type_id; the reply goes to
        // commonBeanView.
        commonBeanView.showLoading();

        agencyDetailModel.getSchoolHeadInfo(context, type_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                Logger.d("tag"+baseResponseBean.toString());
                if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                    commonBeanView.showSuccess(baseResponseBean);
                } else {
                    T.showShort(context, baseResponseBean.getMessage());
                    commonBeanView.hideLoading();
                }
            }
            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(context, errorMsg);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }

    public void deleteDynamic(String id) {
        // Loading and result both go to deleteDynamicView rather than commonBeanView.
        deleteDynamicView.showLoading();
        agencyDetailModel.deleteDynamic(context, id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                Logger.d("tag"+baseResponseBean.toString());
                // A successful delete carries no data onward and only triggers showDeleteSuccess;
                // a failed bean just toasts its message.
                if (baseResponseBean != null && baseResponseBean.isSuccess()) {
                    deleteDynamicView.showDeleteSuccess();
                } else {
                    T.showShort(context, baseResponseBean.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(context, errorMsg);
            }

            @Override
            public void requestFinish() {
                deleteDynamicView.hideLoading();
            }
        });
    }
}
