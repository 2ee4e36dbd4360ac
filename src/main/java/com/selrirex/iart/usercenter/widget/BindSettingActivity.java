/*
 * Shows which third-party accounts the user has linked and lets them link or unlink each one. The
 * presenter loads the current link record, and once it arrives the switches are marked and made
 * clickable. Tapping an unlinked switch runs the Umeng auth flow and sends the returned id and
 * token to the presenter. Tapping a linked one asks for confirmation, removes the local auth, then
 * asks the presenter to unlink by the stored id. Each tap sets bindType, and every later callback
 * reads it to know which switch to update.
 */
package com.selrirex.iart.usercenter.widget;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.dialog.DialogUtils;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.model.BindSettingInfo;
import com.selrirex.iart.usercenter.present.BindSettingPresent;
import com.selrirex.iart.usercenter.view.IBindSettingView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class BindSettingActivity extends BaseActivity implements IBindSettingView {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.sb_wx)
    ImageView sbWx;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_wb)
    TextView tvWb;
    @Bind(R.id.sb_qq)
    ImageView sbQq;
    @Bind(R.id.sb_wb)
    ImageView sbWb;
    private BindSettingPresent present;
    /**
     * Which account the current action targets: 1 pairs with sbWx and SHARE_MEDIA.WEIXIN, 2 with
     * sbQq and QQ, 3 with sbWb and SINA. Callbacks read it when they run, not when the action
     * began.
     */
    private int bindType = 1;
    private UMShareAPI mShareAPI = null;
    /**
     * Last known third ids per platform. It is set only in getBindInfoSuccess, which is also where
     * the switches get their listeners, so every tap-driven path runs after it is filled.
     */
    private BindSettingInfo bindSettingInfo;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_third_bind;
    }

    @Override
    public void initView() {
        // The switches stay inert here; they get listeners only after getBindInfo succeeds.
        present = new BindSettingPresent(this, this);
        present.getBindInfo();
        mShareAPI = UMShareAPI.get(this);
        actionBar.getLeftRes().setOnClickListener(this);
    }

    /**
     * A selected switch means linked, so tapping it asks to unlink, while an unselected one starts
     * a link. Each handler sets bindType first because the dialog text and every later callback
     * depend on it.
     */
    private void setChangeListener() {
        sbWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindType = 1;
                if (sbWx.isSelected()) {
                    showThirdDialog(sbWx);
                } else {
                    onClickAuth(sbWx, false);
                }
            }
        });

        sbQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindType = 2;
                if (sbQq.isSelected()) {
                    showThirdDialog(sbQq);
                } else {
                    onClickAuth(sbQq, false);
                }
            }
        });

        sbWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindType = 3;
                if (sbWb.isSelected()) {
                    showThirdDialog(sbWb);
                } else {
                    onClickAuth(sbWb, false);
                }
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
    public void getBindInfoSuccess(BindSettingInfo infos) {
        if (null != infos) {
            setChangeListener();
            bindSettingInfo = infos;
            // A third id of 0 means not linked. For example, qq_third_id 0 and weixin_third_id 57
            // leave sbQq unselected and sbWx selected.
            boolean isBindQQ = !(infos.qq_third_id == 0);
            boolean isBindWX = !(infos.weixin_third_id == 0);
            boolean isBindWB = !(infos.weibo_third_id == 0);
            sbQq.setSelected(isBindQQ);
            sbWx.setSelected(isBindWX);
            sbWb.setSelected(isBindWB);

            tvQq.setSelected(isBindQQ);
            tvWx.setSelected(isBindWX);
            tvWb.setSelected(isBindWB);

        }
    }


    @Override
    public void setBindSuccess(BindSettingInfo infos) {
        // Stores the new id under infos.third_type so a later unlink sends it. The switch to turn
        // on is chosen by bindType, not by third_type.
        if (infos.third_type == 1) {
            bindSettingInfo.weixin_third_id = infos.third_id;
        } else if (infos.third_type == 2) {
            bindSettingInfo.qq_third_id = infos.third_id;
        } else if (infos.third_type == 3) {
            bindSettingInfo.weibo_third_id = infos.third_id;
        }
        setSwitch(true);
    }

    @Override
    public void setBindFaile() {
        setSwitch(false);
    }

    @Override
    public void setUnBindSuccess() {
        setSwitch(false);
    }

    @Override
    public void setUnBindFaile() {
        setSwitch(true);
    }

    /**
     * Turns the switch and its label for bindType on or off. Results pass the state the account is
     * now in: true after a link or a failed unlink, false after an unlink or a failed link. A
     * bindType outside 1 to 3 changes nothing.
     */
    private void setSwitch(boolean state) {
        if (bindType == 1) {
            sbWx.setSelected(state);
            tvWx.setSelected(state);
        } else if (bindType == 2) {
            sbQq.setSelected(state);
            tvQq.setSelected(state);
        } else if (bindType == 3) {
            sbWb.setSelected(state);
            tvWb.setSelected(state);
        }
    }


    /**
     * Maps the tapped view's id to a platform, leaving it null for any other view. It then either
     * deletes the stored auth, reported to umdelAuthListener, or starts a fresh auth, reported to
     * umAuthListener.
     */
    public void onClickAuth(View view, boolean isDelAuth) {
        SHARE_MEDIA platform = null;
        if (view.getId() == R.id.sb_wb) {
            platform = SHARE_MEDIA.SINA;
        } else if (view.getId() == R.id.sb_qq) {
            platform = SHARE_MEDIA.QQ;
        } else if (view.getId() == R.id.sb_wx) {
            platform = SHARE_MEDIA.WEIXIN;
        }
        if (isDelAuth) {
            mShareAPI.deleteOauth(this, platform, umdelAuthListener);
        } else {
            mShareAPI.doOauthVerify(this, platform, umAuthListener);
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String accessToken = data.get("access_token");
            String uuid = "";
            // The account id comes from the "unionid" entry for WEIXIN and from "uid" otherwise.
            // bindType is sent as text, so 2 becomes "2".
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                uuid = data.get("unionid");
            } else if (platform.equals(SHARE_MEDIA.QQ)) {
                uuid = data.get("uid");
            } else {
                uuid = data.get("uid");
            }
            present.bindThreeAccount(String.valueOf(bindType), uuid, accessToken);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * 解除授权回调接口
     */
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String id = "";
            // Sends the stored third id for the current platform; for example, bindType 3 with
            // weibo_third_id 88 sends "88". The switch changes only when the presenter reports
            // back.
            if(bindType==1){
                id = String.valueOf(bindSettingInfo.weixin_third_id);
            }else if(bindType==2){
                id = String.valueOf(bindSettingInfo.qq_third_id);
            }else if(bindType==3){
                id = String.valueOf(bindSettingInfo.weibo_third_id);
            }
            present.unBindThreeAccount(id);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "解除绑定失败", Toast.LENGTH_SHORT).show();
        }

        // Cancelling leaves the switch as it was, still selected.
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng SDK so auth flows that return through an activity
        // result can reach the listeners.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the unlink prompt from bindType; for example, 2 appends "QQ". Confirming starts the
     * auth deletion for the same view before dismissing, and cancelling only dismisses.
     */
    private void showThirdDialog(final View view) {
        final Dialog dialog = DialogUtils.getCenterDialog(this, R.layout.dialog_unbind_three_accoutn);
        TextView dgTv = (TextView) dialog.findViewById(R.id.dialog_content);
        StringBuilder sb = new StringBuilder();
        sb.append("是否解除绑定");
        if (bindType == 1) {
            sb.append("微信");
        } else if (bindType == 2) {
            sb.append("QQ");
        } else if (bindType == 3) {
            sb.append("新浪微博");
        }
        dgTv.setText(sb.toString());
        dialog.findViewById(R.id.txt_bind_mobile_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.txt_bind_mobile_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAuth(view, true);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
