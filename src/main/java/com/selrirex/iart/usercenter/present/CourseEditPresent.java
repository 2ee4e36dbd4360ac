/*
 * Presenter that runs three course-editing requests through UserModel and sends each outcome to a
 * view interface. getPhare loads the phase list into an IGetPhaseView, getCourseDetail loads one
 * course into a CommonBeanView, and editCourseInfo submits an edit and reports to a CommonView.
 * Each constructor sets only one of the three view fields, so a caller must use the method that
 * matches the view it passed in. Each method shows loading before its request, and the listener's
 * requestFinish hides it. Server errors and transport failures become short toasts on the
 * activity.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.PharseInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.model.AgencyTeacherInfo;
import com.selrirex.iart.usercenter.view.IGetPhaseView;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;

import java.util.List;

public class CourseEditPresent {
    private IGetPhaseView phaseView;
    private CommonBeanView commonBeanView;
    private CommonView commonView;
    private Activity activity;
    /**
     * One UserModel per presenter instance, shared by all three request methods.
     */
    private UserModel model = new UserModel();

    public CourseEditPresent(IGetPhaseView phaseView, Activity activity) {
        this.phaseView = phaseView;
        this.activity = activity;
    }

    public CourseEditPresent(CommonBeanView commonBeanView, Activity activity) {
        this.commonBeanView = commonBeanView;
        this.activity = activity;
    }

    public CourseEditPresent(CommonView commonView, Activity activity) {
        this.commonView = commonView;
        this.activity = activity;
    }

    /**
     * Shows loading and requests the period list. When the parse succeeds and the list is not
     * empty, it stores the raw data string and hands the parsed list to the view.
     */
    public void getPhare() {
        phaseView.showLoading();
        model.getPeriodList(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    List<PharseInfo> phaseList = response.parseList(PharseInfo.class);
                    int size = phaseList.size();
                    // An empty parsed list counts as a failure: nothing is stored, and the fixed
                    // failure toast is shown instead of calling showPhase.
                    if (size != 0) {
                        //保存 phase 到本地
                        SPUtils.put(activity, "sp_phase", response.getData());
                        phaseView.showPhase(phaseList);
                    } else {
                        T.showShort(activity, "获取课程阶段失败");
                    }
                } else {
                    T.showShort(activity, response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
            }

            @Override
            public void requestFinish() {
                // hideLoading sits here, so neither the success branch nor the failure branch
                // calls it.
                phaseView.hideLoading();
            }
        });
    }

    /**
     * Fetches one course by id. The parsed AgencyTeacherInfo is used only as a null check, and the
     * view receives the whole response object, not the parsed course.
     */
    public void getCourseDetail(String courseId) {
        commonBeanView.showLoading();
        model.getCourseDetail(activity, courseId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    AgencyTeacherInfo course = response.parseObject(AgencyTeacherInfo.class);
                    if (course != null) {
                        commonBeanView.showSuccess(response);
                    } else {
                        T.showShort(activity, "获取信息失败");
                    }
                } else {
                    T.showShort(activity, response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }

    /**
     * Passes all twenty string fields to the model unchanged and in the same order. The presenter
     * does no validation, so empty or null values reach the model as given. On success it calls
     * showSuccess with no payload.
     */
    public void editCourseInfo(String id, String type, String title, String class_major_id, String study_period, String user_num, String class_num,
                               String class_time, String student_out, String address, String teacher_out, String teacher_id, String try_num, String cover, String intro, String province_id,
                               String city_id, String district_id, String price, String teacher_time) {
        commonView.showLoading();
        model.editCourseInfo(activity, id, type, title, class_major_id, study_period, user_num, class_num, class_time, student_out, address,
                teacher_out, teacher_id, try_num, cover, intro, province_id, city_id, district_id, price, teacher_time, new OnRequestListener() {
                    @Override
                    public void requestSuccess(BaseResponseBean response) {
                        if (response.isSuccess()) {
                            commonView.showSuccess();
                        } else {
                            T.showShort(activity, response.getMessage());
                        }
                    }

                    @Override
                    public void requestFailed(String errorMsg) {
                        T.showShort(activity, errorMsg);
                    }

                    @Override
                    public void requestFinish() {
                        commonView.hideLoading();
                    }
                });
    }

}
