/*
 * Drives the registration screen: it reads phone, password, code and user type from RegisterView,
 * checks them through AccountManager, and sends them through UserModel, whose OnRequestListener
 * callbacks report back to the view. getCodeNum asks for a verification code with type "1". When
 * register succeeds, the phone and parsed user are saved, AccountManager.getUserInfo runs, the app
 * navigates by LoginActivity.key, the login and current screens close and "login_success" is
 * posted on the default EventBus. Failed or null responses from either request call showCodeFiald
 * and pass a message to T.showShort.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.UserBean;
import com.selrirex.iart.model.info.CodeNumInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.view.RegisterView;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresent {

    /**
     * Both requests of this presenter go through this single UserModel.
     */
    private UserModel model = new UserModel();
    private RegisterView view;
    private Activity activity;

    public RegisterPresent(RegisterView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void getCodeNum(){
        // Nothing is sent and the view is not touched when checkMobile returns false.
        if(AccountManager.checkMobile(activity,view.getPhone())){
            model.getCode(activity, view.getPhone(), "1", new OnRequestListener() {
                @Override
                public void requestSuccess(BaseResponseBean user) {
                    // A null response is handled like a server failure, but with a fixed message
                    // instead of the server's.
                    if(user!=null){
                        if(user.isSuccess()){
                            CodeNumInfo info = user.parseObject(CodeNumInfo.class);
                            // A successful response whose data does not parse to CodeNumInfo
                            // reaches no view method.
                            if(info!=null){
                                view.showGetCodeSuccess(info);
                            }
                        }else{
                            view.showCodeFiald();
                            T.showShort(activity,user.getMessage());
                        }
                    }else{
                        view.showCodeFiald();
                        T.showShort(activity,"验证码发送失败");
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

    public void register(){
        // showLoading runs only after checkRegister passes, and hideLoading in requestFinish is
        // the only place the loading state is cleared.
        if(AccountManager.checkRegister(activity,view.getPhone(),view.getPsd(),view.getCodeNum())){
            view.showLoading();
            model.register(activity, view.getPhone(), view.getPsd(), view.getCodeNum(), view.getUserType(), new OnRequestListener() {
                @Override
                public void requestSuccess(BaseResponseBean bean) {
                    if(bean!=null){
                        if(bean.isSuccess()){
                            T.showShort(activity,"注册成功");
                            // The message is passed on before loginSuccessBack finishes this
                            // activity.
                            loginSuccessBack(bean);
                        }else{
                            view.showCodeFiald();
                            T.showShort(activity, bean.getMessage());
                        }
                    }else{
                        view.showCodeFiald();
                        T.showShort(activity,"注册失败，请重试");
                    }
                }

                @Override
                public void requestFailed(String error) {
                    view.showCodeFiald();
                    T.showShort(activity, error);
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
        // The account entry stores the phone currently in the view, not a value taken from the
        // response.
        SPUtils.saveObject(activity, "user_account", view.getPhone());
        SPUtils.saveObject(activity, "user_info", bean.parseObject(UserBean.class));
        // Runs only after both values above are saved.
        AccountManager.getUserInfo(activity);
        // LoginActivity.key picks the next screen: 2 opens the consult detail for
        // LoginActivity.id, 3 the user center, 4 the new settings screen; any other value
        // navigates nowhere and only the screens are closed.
        if (LoginActivity.key == 2) {
            Goto.toMyConsultDetailActivity(activity, "5", "", LoginActivity.id);
        } else if (LoginActivity.key == 3) {
            Goto.toUserCenter(activity);
        } else if (LoginActivity.key == 4) {
            Goto.toNewSetting(activity);
        }
        // The static login screen reference is checked for null before finish is called on it.
        if (LoginActivity.activity != null) {
            LoginActivity.activity.finish();
        }
        // The event is posted before this activity finishes.
        EventBus.getDefault().post("login_success");
        activity.finish();
    }
}
