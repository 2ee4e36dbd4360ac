/*
 * Drives the forgot-password screen: getCodeNum checks the phone and requests a code with type
 * "3", and resetPsd checks phone, code and both password entries before sending them through
 * UserModel.resetPsd. A successful reset is treated as a login: the parsed user is stored,
 * AccountManager.getUserInfo runs, the app navigates by LoginActivity.key, and the login and
 * current screens close. Failed or null responses call showCodeFiald and pass a message to
 * T.showShort.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.UserBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.view.ResetPassWordView;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;

import org.greenrobot.eventbus.EventBus;

public class ResetPassWordPresent {

    private UserModel model = new UserModel();
    private ResetPassWordView view;
    private Activity activity;

    public ResetPassWordPresent(ResetPassWordView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void getCodeNum(){
        // No request and no view call happen when the phone fails checkMobile.
        if(AccountManager.checkMobile(activity,view.getPhone())){
            model.getCode(activity,view.getPhone(),"3", new OnRequestListener() {
                @Override
                public void requestSuccess(BaseResponseBean user) {
                    if(user!=null){
                        // A successful code request is not parsed and no view method is called;
                        // only a fixed message is passed on.
                        if(user.isSuccess()){
                            T.showShort(activity,"请注意查收验证码!");
                        }else{
                            view.showCodeFiald();
                            T.showShort(activity,user.getMessage());
                        }
                    }else{
                        view.showCodeFiald();
                        T.showShort(activity, "验证码发送失败");
                    }
                }

                @Override
                public void requestFailed(String error) {
                    T.showShort(activity,error);
                    view.showCodeFiald();
                }

                @Override
                public void requestFinish() {

                }
            });
        }
    }

    public void resetPsd(){
        // Both new-password entries go to the check and again to the request.
        if(AccountManager.checkResetPsd(activity,view.getPhone(),view.getCodeNum(),view.getNewPsd(),view.getAgainPsd())){
            view.showLoading();
            // The argument order differs from the check above: new password and repeat come before
            // the code.
            model.resetPsd(activity, view.getPhone(), view.getNewPsd(), view.getAgainPsd(), view.getCodeNum(), new OnRequestListener() {
                @Override
                public void requestSuccess(BaseResponseBean bean) {
                    if(bean!=null){
                        if(bean.isSuccess()){
                            T.showShort(activity,"重置密码成功");
                            // loginSuccessBack finishes this activity, so the message is passed on
                            // first.
                            loginSuccessBack(bean);
                        }else{
                            view.showCodeFiald();
                            T.showShort(activity,bean.getMessage());
                        }
                    }else{
                        view.showCodeFiald();
                        T.showShort(activity,"重置密码失败");
                    }
                }

                @Override
                public void requestFailed(String error) {
                    view.showCodeFiald();
                    T.showShort(activity,error);
                }

                @Override
                public void requestFinish() {
                    view.hideLoading();
                }
            });
        }
    }

    /*登录成功*/
    private void loginSuccessBack(BaseResponseBean bean){
        // "login_success" is posted once user_info is saved and getUserInfo has run, so
        // subscribers reload as the new user. Only "user_info" is written here, not "user_account".
        SPUtils.saveObject(activity,"user_info",bean.parseObject(UserBean.class));
        AccountManager.getUserInfo(activity);
        EventBus.getDefault().post("login_success");
        // LoginActivity.key picks the next screen: 2 the consult detail for LoginActivity.id, 3
        // the user center, 4 the new settings screen; other values navigate nowhere.
        if (LoginActivity.key == 2) {
            Goto.toMyConsultDetailActivity(activity, "5", "", LoginActivity.id);
        } else if (LoginActivity.key == 3) {
            Goto.toUserCenter(activity);
        } else if (LoginActivity.key == 4) {
            Goto.toNewSetting(activity);
        }
        // The static login screen reference is checked for null before it is finished.
        if (LoginActivity.activity != null) {
            LoginActivity.activity.finish();
        }
        // Finishing comes last, after the navigation calls above have used this activity as their
        // context.
        activity.finish();
    }
}
