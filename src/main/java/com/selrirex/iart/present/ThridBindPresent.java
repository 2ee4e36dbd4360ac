/*
 * Links a third-party login to a phone number: getCodeNum requests a bind code for the phone with
 * the given type and third_type, and bindAccount sends the ThirdLoginInfo with phone and code
 * through UserModel. Each requestSuccess and requestFailed first checks activity.isFinishing and
 * does nothing while the screen is closing. A successful bind is handled like a login: the parsed
 * user is saved, AccountManager.getUserInfo runs, the app navigates by LoginActivity.key, the
 * login and current screens close, and "login_success" is posted on the default EventBus.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.UserBean;
import com.selrirex.iart.model.info.CodeNumInfo;
import com.selrirex.iart.model.info.ThirdLoginInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.view.ThirdBindView;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;

import org.greenrobot.eventbus.EventBus;

public class ThridBindPresent {

    private UserModel model = new UserModel();
    private ThirdBindView thirdBindView;
    private Activity activity;

    /**
     * The argument order is activity first, then the view.
     */
    public ThridBindPresent(Activity activity, ThirdBindView thirdBindView) {
        this.thirdBindView = thirdBindView;
        this.activity = activity;
    }

    /**
     * type and third_type are passed unchanged to getBindCode.
     */
    public void getCodeNum(String type, String third_type) {
        if (AccountManager.checkMobile(activity, thirdBindView.getPhone())) {
            model.getBindCode(activity, thirdBindView.getPhone(), type, third_type, new OnRequestListener() {
                @Override
                public void requestSuccess(BaseResponseBean user) {
                    // Once the activity is finishing, the result is dropped, so no view update or
                    // message reaches a closing screen.
                    if (!activity.isFinishing()) {
                        if(user!=null){
                            if(user.isSuccess()){
                                // A successful response whose data does not parse to CodeNumInfo
                                // reaches no view method.
                                CodeNumInfo info = user.parseObject(CodeNumInfo.class);
                                if(info!=null){
                                    thirdBindView.showThirdSuccess(info);
                                }
                            }else{
                                thirdBindView.showCodeFiald();
                                T.showShort(activity,user.getMessage());
                            }
                        }else{
                            thirdBindView.showCodeFiald();
                            T.showShort(activity, "验证码发送失败");
                        }
                    }
                }

                @Override
                public void requestFailed(String error) {
                    if (!activity.isFinishing()) {
                        T.showShort(activity, error);
                        thirdBindView.showCodeFiald();
                    }
                }

                @Override
                public void requestFinish() {

                }
            });
        }
    }

    public void bindAccount(ThirdLoginInfo data) {
        // checkThridBind is given only the phone and the code; data is sent as it is.
        if (AccountManager.checkThridBind(activity, thirdBindView.getPhone(), thirdBindView.getCodeNum())) {
            thirdBindView.showLoading();
            model.bindAccount(activity, data, thirdBindView.getPhone(), thirdBindView.getCodeNum(), new OnRequestListener() {
                @Override
                public void requestSuccess(BaseResponseBean bean) {
                    if (!activity.isFinishing()) {
                        if (bean!=null) {
                            if (bean.isSuccess()) {
                                // The success message is passed on after loginSuccessBack has
                                // called finish; Android's finish only schedules the close, so the
                                // activity still serves as a context here.
                                loginSuccessBack(bean);
                                T.showShort(activity, "绑定成功");
                            } else {
                                thirdBindView.showCodeFiald();
                                T.showShort(activity, bean.getMessage());
                            }
                        } else {
                            thirdBindView.showCodeFiald();
                            T.showShort(activity, "绑定失败");
                        }
                    }
                }

                @Override
                public void requestFailed(String error) {
                    if (!activity.isFinishing()) {
                        thirdBindView.showCodeFiald();
                        T.showShort(activity, error);
                    }
                }

                @Override
                public void requestFinish() {
                    // hideLoading runs without the isFinishing check that guards the other
                    // callbacks.
                    thirdBindView.hideLoading();
                }
            });
        }
    }

    /*登录成功*/
    private void loginSuccessBack(BaseResponseBean bean) {
        // Only the parsed user is saved here; no "user_account" entry is written.
        SPUtils.saveObject(activity, "user_info", bean.parseObject(UserBean.class));
        AccountManager.getUserInfo(activity);
        // LoginActivity.key picks the next screen: 2 the consult detail for LoginActivity.id, 3
        // the user center, 4 the new settings screen; other values navigate nowhere.
        if (LoginActivity.key == 2) {
            Goto.toMyConsultDetailActivity(activity, "5", "", LoginActivity.id);
        } else if (LoginActivity.key == 3) {
            Goto.toUserCenter(activity);
        } else if (LoginActivity.key == 4) {
            Goto.toNewSetting(activity);
        }
        if (LoginActivity.activity != null) {
            LoginActivity.activity.finish();
        }
        // The event is posted after the navigation calls and the login screen's finish, but before
        // this activity finishes.
        EventBus.getDefault().post("login_success");
        activity.finish();
    }
}
