/*
 * Shows the message-notification settings screen and keeps its switches in step with two stores.
 * The receive switch mirrors a server setting: NewsSettingPresent loads it into getSettingSuccess
 * and changes it through setSwitch, and setSwitchSuccess or setSwitchFaile reports the result
 * back. The content, sound and vibration switches are kept only in local preferences through
 * SPUtils, and each defaults to true. The isFirst flag links the two halves, so that changing the
 * receive switch from code does not send a request.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.model.NewSettingInfo;
import com.selrirex.iart.usercenter.present.NewsSettingPresent;
import com.selrirex.iart.usercenter.view.INewSettingView;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 消息设置界面
 */
public class ActivityNewsSetting extends BaseActivity implements INewSettingView{
    private NewsSettingPresent present ;

    @Bind(R.id.sb_is_receive) SwitchButton sb_is_receive ;
    @Bind(R.id.sb_show_content) SwitchButton sb_show_content ;
    @Bind(R.id.sb_voice)SwitchButton sb_voice ;
    @Bind(R.id.sb_verib)SwitchButton sb_verib ;
    @Bind(R.id.action_bar) CommonTitle actionBar ;

    @Bind(R.id.ll_is_open) View ll_is_open ;
    /**
     * Last value of the receive switch seen by its listener; this is what gets written to
     * preferences once the server answers.
     */
    private boolean isOpenNotification = true ;
    /**
     * While true, changes to the receive switch are not sent to the server. It starts true so that
     * filling the switch in getSettingSuccess stays silent. It is set true again as soon as a
     * request goes out, and each server callback sets it back to false.
     */
    private boolean isFirst = true ;
    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_news_setting ;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        present = new NewsSettingPresent(this,this) ;
        // The server value is requested before the listeners are attached; only the three local
        // switches are filled from preferences here.
        present.getSwitch();
        sb_show_content.setChecked((Boolean) SPUtils.get(this, "setting_sp_show_info_detail", true));
        sb_voice.setChecked((Boolean) SPUtils.get(this, "setting_sp_voice", true));
        sb_verib.setChecked((Boolean) SPUtils.get(this, "setting_sp_vib", true));
        setListener();
    }

    private void setListener() {
        sb_is_receive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //开启相应的通知
                isOpenNotification = isChecked ;
                // A user toggle while isFirst is false sends "1" for on or "2" for off. It then
                // blocks further requests until setSwitchSuccess or setSwitchFaile clears the
                // flag.
                if(isChecked&&!isFirst){
                    isFirst = true ;
                    //请求网路数据
                    present.setSwitch("1");
                }else if(!isFirst){
                    isFirst = true ;
                    //关闭网路数据
                    present.setSwitch("2");
                }
                if(isChecked){
                    ll_is_open.setVisibility(View.VISIBLE);
                }else{
                    ll_is_open.setVisibility(View.GONE);
                }
            }
        });
        sb_show_content.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.
                put(ActivityNewsSetting.this, "setting_sp_show_info_detail",isChecked);
            }
        });
        sb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.
                        put(ActivityNewsSetting.this, "setting_sp_voice",isChecked);
            }
        });
        sb_verib.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.
                        put(ActivityNewsSetting.this, "setting_sp_vib",isChecked);
            }
        });
    }

    @Override
    public void onClickListener(View v) {
        finish();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void getSettingSuccess(NewSettingInfo infos) {
        sb_is_receive.setChecked(infos.receive_switch==1?
                true:false);
        if(infos.receive_switch==1?
                true:false){
            ll_is_open.setVisibility(View.VISIBLE);
        }else{
            ll_is_open.setVisibility(View.GONE);
        }
        isFirst = false ;
    }

    @Override
    public void setSwitchSuccess() {
        isFirst = false ;
        SPUtils.put(this,"setting_sp_receiver_info",isOpenNotification);
    }

    @Override
    public void setSwitchFaile() {
        // Flips the switch back to its previous state. If that fires the listener, isFirst is
        // still true, so no new request goes out, and isOpenNotification takes the restored value
        // before it is saved and used for the container's visibility.
        sb_is_receive.setChecked(!isOpenNotification);
        SPUtils.put(this,"setting_sp_receiver_info",isOpenNotification);
        if(!isOpenNotification){
            ll_is_open.setVisibility(View.GONE);
        }else{
            ll_is_open.setVisibility(View.VISIBLE);
        }
        isFirst = false ;
    }
}
