/*
 * Lets the user pay one activity's registration fee by Alipay or WeChat. The activity id from the
 * intent is checked with isCanPayRegister, and the first answer fills title, time and fee and only
 * then wires the pay buttons. A button press asks again; if payment is allowed the presenter
 * creates an Alipay or WeChat order and the matching SDK is started from shoAliPayInfo or
 * showWXPayInfo. Alipay results return through mHandler and WeChat results as an EventBus
 * BaseResp, each ending in a success or failure dialog.
 */
package com.selrirex.iart.campaign.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.model.ActivityEnrollInfo;
import com.selrirex.iart.campaign.model.PayStateInfo;
import com.selrirex.iart.dialog.ActivityEnrollFialDialog;
import com.selrirex.iart.dialog.ActivityEnrollSuccessDialog;
import com.selrirex.iart.model.info.AlipayInfo;
import com.selrirex.iart.model.info.WXPayInfo;
import com.selrirex.iart.present.ActivityEnrollDetailPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.ActivityEnrollDetailView;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.utils.alipay.AlipayUtil;
import com.selrirex.iart.utils.alipay.PayResult;
import com.selrirex.iart.utils.wxpay.WXPayUtils;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityPayModeActivity extends BaseActivity implements ActivityEnrollDetailView {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_examiation_cost)
    TextView txtExamiationCost;
    @Bind(R.id.txt_setting)
    TextView txtSetting;
    @Bind(R.id.btn_place_zfb)
    Button btnPlaceZfb;
    @Bind(R.id.btn_place_wx)
    Button btnPlaceWx;
    @Bind(R.id.btn_place_cancel)
    Button btnPlaceCancel;
    @Bind(R.id.txt_activity_time)
    TextView txtActivityTime;


    private String activityId;
    private String commodity; //商品名字
    private String commodityDetail;
    private static final int SDK_PAY_FLAG = 1;//支付宝支付
    private ActivityEnrollDetailPresent presenter;
    /**
     * Replaced by the register fee in setViewData, which runs before any pay button can be
     * pressed, and passed as the amount to AlipayUtil.
     */
    private String price = "0.01";
    private String outTradeNo;
    /**
     * Picks the order to create once payment is allowed: 1 for Alipay, 2 for WeChat.
     */
    private int payModel = 1;
    /**
     * 1 means the pay-state answer fills the screen; the buttons set 2 and nothing sets it back,
     * so every later answer leads to payment.
     */
    private int type = 1;
    /**
     * Set by the first pay-state answer and read by both result paths for the help phone number
     * and by the Alipay call for title, time and trade number.
     */
    private PayStateInfo enrollInfo;



    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_pay_mode;
    }

    @Override
    public void initView() {
        // The left title button reaches onClickListener as left_res and opens the same confirm
        // dialog as back.
        actionBar.getLeftRes().setOnClickListener(this);
        presenter = new ActivityEnrollDetailPresent(this, this);
        getDataToIntent();
    }

    private void getDataToIntent() {
        Intent intent = getIntent();
        // Without an activity id nothing is requested, so the pay buttons are never wired.
        if (intent.hasExtra("activity_id")) {
            activityId = intent.getStringExtra("activity_id");
            presenter.isCanPayRegister(activityId);
        } else {
            T.showShort(this, "获取订单失败");
        }

    }


    /**
     * Called only from setViewData, so the buttons do nothing until enrollInfo has been set.
     */
    private void setOnClickListener() {
        btnPlaceZfb.setOnClickListener(this);
        btnPlaceCancel.setOnClickListener(this);
        btnPlaceWx.setOnClickListener(this);
    }


    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.btn_place_zfb:
                type = 2;
                payModel = 1;
                // The answer returns to showPayStateSuccess, which now takes the payment branch.
                presenter.isCanPayRegister(""+activityId);

                break;
            case R.id.btn_place_wx:
                // Without the WeChat client the method returns before type and payModel change.
                if (!PermissUtil.isWeixinAvilible(this)) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }
                type = 2;
                payModel = 2;
                presenter.isCanPayRegister(""+activityId);

                break;
            case R.id.btn_place_cancel:
            case R.id.left_res:
                onBackPressed();
                break;
        }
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
    public void showSuccess(ActivityEnrollInfo info) {

    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    //接收微信支付的结果
    @Subscribe
    public void onEventMainThread(BaseResp resp) {
        // These four codes show the failure dialog with the SDK's error text; codes other than
        // these, OK and user cancel are ignored.
        if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED || resp.errCode == BaseResp.ErrCode.ERR_SENT_FAILED
                || resp.errCode == BaseResp.ErrCode.ERR_UNSUPPORT || resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            String errMsg = resp.errStr;
            ActivityEnrollFialDialog dialog = new ActivityEnrollFialDialog(this,enrollInfo.help_tel,errMsg);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Posted before the dialog so subscribers such as ActivityListFragment refresh their
            // lists.
            EventBus.getDefault().post("pay_success");
            ActivityEnrollSuccessDialog dialog = new ActivityEnrollSuccessDialog(this,enrollInfo.help_tel);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            T.showShort(ActivityPayModeActivity.this, "您已取消支付");
        }


    }

    @Override
    public void showPayStateSuccess(PayStateInfo info) {
        if(type==1) {
            enrollInfo =info;
            setViewData(info);
        }else{
            // Any value other than 1 shows nothing and creates no order.
            if(info.is_can_pay ==1){
                if(payModel ==1){
                    presenter.alipayUnifiedOrder();
                }else{
                    presenter.wxpayUnifiedOrder(outTradeNo);
                }
            }
        }
    }


    @Override
    public void showWXPayInfo(WXPayInfo info) {
        WXPayUtils wxPayUtils = new WXPayUtils(this);
        wxPayUtils.weixinPay(info);
    }

    /**
     * 拿到支付宝的返回信息
     */
    @Override
    public void shoAliPayInfo(AlipayInfo info) {
        // mHandler handles only messages whose what is SDK_PAY_FLAG, reading msg.obj as the raw
        // result string.
        AlipayUtil alipay = new AlipayUtil(this, mHandler, info.key);
        alipay.pay(enrollInfo.activity_title, enrollInfo.activity_time, price, enrollInfo.out_trade_no);
    }


    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    String errorinfo = payResult.getMemo();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post("pay_success");
                        ActivityEnrollSuccessDialog    dialog = new ActivityEnrollSuccessDialog(ActivityPayModeActivity.this,enrollInfo.help_tel);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            T.showShort(ActivityPayModeActivity.this, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ActivityEnrollFialDialog dialog = new ActivityEnrollFialDialog(ActivityPayModeActivity.this,enrollInfo.help_tel,errorinfo);
                            dialog.show();
                            dialog.setCanceledOnTouchOutside(false);
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    private void setViewData(PayStateInfo info) {
        this.outTradeNo = info.out_trade_no;
        this.commodity = info.activity_title;
        this.commodityDetail = info.activity_time+"";
        // The fee is turned into text by concatenation, so its own string form appears both in the
        // cost text and as the Alipay amount.
        this.price = info.register_fee + "";
        txtTitle.setText(commodity);
        txtActivityTime.setText("活动时间："+info.activity_time);
        txtExamiationCost.setText(price + "元");
        setOnClickListener();
    }

    /**
     * 放弃报名
     */
    private void renouncePlaceDialog() {
        //提示框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //显示dialog
        final AlertDialog alert = builder.create();
        alert.show();
        // The custom layout is set after show(), because showing an AlertDialog installs its own
        // content into the window, which would replace an earlier setContentView.
        alert.getWindow().setContentView(R.layout.dialog_notification);
        //标题
        TextView tv_title = (TextView) alert.getWindow().findViewById(R.id.tv_title);
        //文本内容
        TextView tv_content = (TextView) alert.getWindow().findViewById(R.id.tv_content);
        tv_title.setText("提示");
        tv_content.setText("如果您后悔了，可以在个人中心-我的活动里继续完成订单哦！^ ^");
        alert.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        alert.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击确定后返回
                alert.cancel();
                // When the detail screen's static reference is set, it is closed too, so
                // confirming leaves both screens.
                if(ActivityDetailWebView.instener!=null){
                    ActivityDetailWebView.instener.finish();
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only the dialog's OK button calls finish.
        renouncePlaceDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
