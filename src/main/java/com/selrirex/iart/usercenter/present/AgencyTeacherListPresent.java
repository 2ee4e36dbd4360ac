/*
 * Loads teacher lists and sends teacher and agency actions through UserModel, reporting each
 * result to one of three view interfaces. Each constructor sets exactly one of view,
 * commonBeanView or commonView, and the others stay null. The four list methods use view,
 * getTeacherDetail uses commonBeanView, and the add, delete, agree and refuse methods use
 * commonView. A presenter must therefore be built with the constructor matching the methods it
 * will call. The list methods share one pattern: parse an AgencyTeacherBean, derive the page limit
 * from count and perpage, then show rows or an empty state.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.model.AgencyTeacherBean;
import com.selrirex.iart.usercenter.model.AgencyTeacherInfo;
import com.selrirex.iart.usercenter.view.IAgencyTeacherView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;

public class AgencyTeacherListPresent {
    /**
     * Target of the four list methods; set only by the IAgencyTeacherView constructor.
     */
    private IAgencyTeacherView view;
    private UserModel model = new UserModel();
    private Activity activity;
    /**
     * Target of getTeacherDetail; set only by the CommonBeanView constructor.
     */
    private CommonBeanView commonBeanView;
    /**
     * Target of the add, delete, agree and refuse actions; set only by the CommonView constructor.
     */
    private CommonView commonView;
    public AgencyTeacherListPresent(IAgencyTeacherView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }
    public AgencyTeacherListPresent(CommonBeanView commonBeanView, Activity activity) {
        this.commonBeanView = commonBeanView;
        this.activity = activity;
    }
    public AgencyTeacherListPresent(CommonView commonView, Activity activity) {
        this.commonView = commonView;
        this.activity = activity;
    }
    /**
     * 获取老师列表 所有老师
     *
     */
    public void getTeacherList(String page,final boolean isLoadMore) {
        view.showLoading();
        model.getTeacherList(activity,page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    // count drives the branches below. list is handed to the view as is, and
                    // perpage only feeds the page limit.
                    AgencyTeacherBean courseBean = bean.parseObject(AgencyTeacherBean.class);
                    ArrayList<AgencyTeacherInfo> messageInfos = courseBean.list;
                    int size = courseBean.count;
                    int maxActivityPage= DensityUtil.getMaxPage(courseBean.count,courseBean.perpage);
                    // Refresh and load-more with a nonzero count both call showSuccess the same
                    // way. A zero count on refresh calls showEmpty. A zero count while loading
                    // more matches no branch, so the view is left unchanged.
                    if (size!=0&&!isLoadMore){
                        //刷新
                        view.showSuccess(messageInfos, maxActivityPage);
                    }
                    else if (size!=0&&isLoadMore){
                        //加载更多
                        view.showSuccess(messageInfos, maxActivityPage);
                    }else if (size==0&&!isLoadMore){
                        //刷新数据为空
                        view.showEmpty();
                    }

                } else {
                    T.showShort(activity, bean.getMessage());
                    // Server-side failure both toasts the message and passes it to showFailed, so
                    // the view can leave its loading or list state.
                    view.showFailed(bean.getMessage());
                }

            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity, error);
                view.showFailed(error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }

        });

    }
    /**
     * 获取老师列表 某一机构的老师
     *
     */
    public void getAgencyTeacherList(String page,String agency_id,final boolean isLoadMore) {
        view.showLoading();
        // The model takes agency_id before page, the reverse of this method's own parameter order.
        model.getAgencyTeacherList(activity,agency_id,page,new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    AgencyTeacherBean courseBean = bean.parseObject(AgencyTeacherBean.class);
                    ArrayList<AgencyTeacherInfo> messageInfos = courseBean.list;
                    int size = courseBean.count;
                    int maxActivityPage= DensityUtil.getMaxPage(courseBean.count,courseBean.perpage);
                    if (size!=0&&!isLoadMore){
                        //刷新
                        view.showSuccess(messageInfos, maxActivityPage);
                    }
                    else if (size!=0&&isLoadMore){
                        //加载更多
                        view.showSuccess(messageInfos, maxActivityPage);
                    }else if (size==0&&!isLoadMore){
                        //刷新数据为空
                        view.showEmpty();
                    }

                } else {
                    T.showShort(activity, bean.getMessage());
                    view.showFailed(bean.getMessage());
                }

            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity, error);
                view.showFailed(error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }

        });

    }
    /**
     * 老师被机构申请列表
     *
     */
    public void getAgencyApplyList(String page,final boolean isLoadMore) {
        // Unlike the two methods above, no showLoading is called before this request, yet
        // requestFinish still calls hideLoading.
        model.getAgencyApplyList(activity,page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    AgencyTeacherBean courseBean = bean.parseObject(AgencyTeacherBean.class);
                    ArrayList<AgencyTeacherInfo> messageInfos = courseBean.list;
                    int size = courseBean.count;
                    int maxActivityPage= DensityUtil.getMaxPage(courseBean.count,courseBean.perpage);
                    if (size!=0&&!isLoadMore){
                        //刷新
                        view.showSuccess(messageInfos, maxActivityPage);
                    }
                    else if (size!=0&&isLoadMore){
                        //加载更多
                        view.showSuccess(messageInfos, maxActivityPage);
                    }else if (size==0&&!isLoadMore){
                        //刷新数据为空
                        view.showEmpty();
                    }

                } else {
                    T.showShort(activity, bean.getMessage());
                    view.showFailed(bean.getMessage());
                }

            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity, error);
                view.showFailed(error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }

        });

    }
    /**
     * 已绑定的老师列表
     *
     */
    public void getBingdingTeacherList(String page,final boolean isLoadMore) {
        // Same shape as getAgencyApplyList, including hideLoading on finish without a matching
        // showLoading, but against the bound-teacher endpoint.
        model.getBingdingTeacherList(activity,page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    AgencyTeacherBean courseBean = bean.parseObject(AgencyTeacherBean.class);
                    ArrayList<AgencyTeacherInfo> messageInfos = courseBean.list;
                    int size = courseBean.count;
                    int maxActivityPage= DensityUtil.getMaxPage(courseBean.count,courseBean.perpage);
                    if (size!=0&&!isLoadMore){
                        //刷新
                        view.showSuccess(messageInfos, maxActivityPage);
                    }
                    else if (size!=0&&isLoadMore){
                        //加载更多
                        view.showSuccess(messageInfos, maxActivityPage);
                    }else if (size==0&&!isLoadMore){
                        //刷新数据为空
                        view.showEmpty();
                    }

                } else {
                    T.showShort(activity, bean.getMessage());
                    view.showFailed(bean.getMessage());
                }

            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity, error);
                view.showFailed(error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }

        });

    }
    /**
     * 老师列表 - 详情
     */
    public void getTeacherDetail(String teacherId) {
        commonBeanView.showLoading();
        model.getAgencyTeacherDetail(activity,teacherId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    // The parsed object is used only for a null check. The view receives the whole
                    // response bean, not the parsed AgencyTeacherInfo.
                    AgencyTeacherInfo courseBean = bean.parseObject(AgencyTeacherInfo.class);
                    if (courseBean!=null){
                        commonBeanView.showSuccess(bean);
                    }else {
                        T.showShort(activity,"获取信息失败");
                    }
                } else {
                    T.showShort(activity, bean.getMessage());
                }

            }

            @Override
            public void requestFailed(String error) {
                // Failures here only toast; commonBeanView gets no failure callback, so
                // hideLoading is the only view call after an error.
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }

        });
    }
    /**
     * 添加老师
     */
    public void addTeacher(String realname, String photo, String major_id, String phone
    , String teach_age, String intro, String ont_intro, String sex, String teacher_id) {
        commonView.showLoading();
        // All nine strings go to the model in the same order they arrive, with no checks in this
        // presenter, so callers must pass them in that order.
        model.addTeacher(activity,realname,photo,major_id,phone,teach_age,intro,ont_intro,sex,teacher_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    // Success carries no data back; the view only learns that the add succeeded.
                    commonView.showSuccess();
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
                commonView.hideLoading();
            }

        });

    }

    /**
     * 删除老师
     *
     */
    public void deleteTeacher(String teacherId) {
        commonView.showLoading();
        // Same flow as addTeacher: loading, model call, showSuccess on success, toast otherwise,
        // then hideLoading on finish.
        model.deleteTeacher(activity,teacherId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    commonView.showSuccess();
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
                commonView.hideLoading();
            }

        });
    }
    /**
     * 机构同意老师的申请
     *
     */
    public void agencyAgreeApply(String teacherId,String agencyId) {
        // The four approval methods below differ only in the model call. Each passes teacherId
        // then agencyId, shows a fixed success toast before commonView.showSuccess, and toasts the
        // server message on failure.
        commonView.showLoading();
        model.agencyAgreeApply(activity,teacherId,agencyId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    T.showShort(activity,"操作成功");
                    commonView.showSuccess();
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
                commonView.hideLoading();
            }

        });
    }
    /**
     * 机构拒绝老师的申请
     */
    public void agencyRefuseTeacher(String teacherId,String agencyId) {
        commonView.showLoading();
        // Agency side refusing a teacher's application; same flow as agencyAgreeApply.
        model.agencyRefuseTeacher(activity,teacherId,agencyId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    T.showShort(activity,"操作成功");
                    commonView.showSuccess();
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
                commonView.hideLoading();
            }

        });
    }
    /**
     * 老师同意机构的申请
     */
    public void teacherAgreeApply(String teacherId,String agencyId) {
        commonView.showLoading();
        // Teacher side accepting an agency's application; same arguments and flow as the agency
        // methods above.
        model.teacherAgreeApply(activity,teacherId,agencyId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    T.showShort(activity,"操作成功");
                    commonView.showSuccess();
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
                commonView.hideLoading();
            }

        });
    }
    /**
     * 老师拒绝机构的申请
     */
    public void teacherRefuseAgency(String teacherId,String agencyId) {
        commonView.showLoading();
        // Teacher side refusing an agency's application; same arguments and flow as
        // teacherAgreeApply.
        model.teacherRefuseAgency(activity,teacherId,agencyId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    T.showShort(activity,"操作成功");
                    commonView.showSuccess();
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
                commonView.hideLoading();
            }

        });
    }
}
