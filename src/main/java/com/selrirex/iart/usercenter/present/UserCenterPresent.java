/*
 * Submits profile edits for ordinary users, agencies and teachers through UserModel and reports to
 * a CommonView. Every edit shows loading first and hides it in its listener's requestFinish. User
 * edits have their own listener, which also refreshes app context from the returned
 * UserInfoEditCommer. Agency and teacher edits share editListener, which only toasts and signals
 * success.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.UserInfoEditCommer;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.view.IStudentCenterView;
import com.selrirex.iart.utils.DynamicViewUtil;
import com.selrirex.iart.utils.T;

public class UserCenterPresent {

    private UserModel model = new UserModel();

    private CommonView view;
    private Activity activity;
    private IStudentCenterView studentCenterView;

    /**
     * Only view and activity are set; studentCenterView is left null.
     */
    public UserCenterPresent(CommonView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    //修改个人资料
    public void editUserInfo(
            String icon_img,
            String sfId,
            String nickname,
            String realname,
            String sex,
            String birthday,
            String province_id,
            String city_id,
            String district_id,
            String address) {
        // The ten fields go to UserModel.editUserInfo by position, so their order here must match
        // that method's parameter order.
        view.showLoading();
        model.editUserInfo(activity, icon_img, sfId, nickname, realname, sex, birthday, province_id, city_id, district_id, address, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The response is parsed before its success flag is checked.
                UserInfoEditCommer commerBean = bean.parseObject(UserInfoEditCommer.class);
                if(bean.isSuccess()){
                    T.showShort(activity, "修改资料成功");
                    // showSuccess needs both a non-null parse and a true context refresh.
                    // Otherwise a failure toast follows the success toast shown just above.
                    if (commerBean != null&&DynamicViewUtil.refrushCommerContextValue(activity,commerBean)) {
                        view.showSuccess();
                    }else{
                        T.showShort(activity,"修改资料失败");
                    }
                } else{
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

    //修改机构资料
    public void editAgencyInfo(String province_id, String city_id, String district_id, String address, String agencyname, String shortName, String contact, String agency_type, String major_id, String card_type, String card_num, String cart_image, String icon_img, String intro, String is_verify) {
        view.showLoading();
        // The fifteen agency fields go through by position, in the same order as
        // UserModel.editAgencyInfo.
        model.editAgencyInfo(activity, province_id, city_id, district_id, address, agencyname, shortName, contact, agency_type, major_id, card_type, card_num, cart_image, icon_img, intro, is_verify, editListener());
    }

    //修改老师资料
    public void editTeacherInfo(String icon_img, String realname, String sex, String agency_id, String major_id, String old, String province_id, String city_id, String district_id, String address, String one_intro, String intro, boolean isBingding) {
        view.showLoading();
        // isBingding goes to the model unchanged with the other teacher fields.
        model.editTeacherInfo(activity, icon_img, realname, sex, agency_id, major_id, old, province_id, city_id, district_id, address, one_intro, intro, isBingding, editListener());
    }

    /**
     * Builds a new listener for each agency or teacher edit. Unlike editUserInfo, it does not
     * parse the response or refresh app context.
     */
    private OnRequestListener editListener() {
        return new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The server's message is toasted on both success and failure, and showSuccess
                // follows only on success.
                T.showShort(activity, bean.getMessage());
                if (bean.isSuccess()) {
                    view.showSuccess();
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
        };
    }

}
