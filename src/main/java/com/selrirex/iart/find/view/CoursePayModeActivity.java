/*
 * Shows the enrollment order for one class and lets the user pay for it with Alipay or WeChat Pay.
 * initView creates the presenter and, only when the intent carries class_id, requests the order;
 * showSuccess then stores the order fields and attaches the pay button listeners, so the buttons
 * do nothing before an order arrives. Alipay results reach mHandler, and WeChat results arrive as
 * BaseResp events on the event bus. Both paths open the success dialog with the hotline and
 * comeWhere, or the failure dialog. Back and cancel open a confirmation dialog instead of closing
 * at once.
 */
package com.selrirex.iart.find.view;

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
import com.selrirex.iart.dialog.CourseEnrollFialDialog;
import com.selrirex.iart.dialog.CourseEnrollSuccessDialog;
import com.selrirex.iart.find.model.CourseOrderInfo;
import com.selrirex.iart.find.present.CourseEnrollPresent;
import com.selrirex.iart.model.info.AlipayInfo;
import com.selrirex.iart.model.info.WXPayInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.utils.alipay.AlipayUtil;
import com.selrirex.iart.utils.alipay.PayResult;
import com.selrirex.iart.utils.wxpay.WXPayUtils;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.greenrobot.eventbus.Subscribe;

/**
 * Function：确认报名页面
 */

public class CoursePayModeActivity extends BaseActivity implements ICourseOrderView {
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
    private CourseEnrollPresent presenter;
    /**
     * Default amount, replaced by the order's price in setViewData.
     */
    private String price = "0.01";
    private String outTradeNo;
    private String commodity;
    private String commodityDetail;
    /**
     * The only message code mHandler acts on, so an Alipay result must arrive under this what
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Hotline handed to the success dialog; it stays empty until an order has loaded.
     */
    private String help_tel = "";
    /**
     * Passed to the success dialog. It keeps 1 unless the intent supplies come_where, whose own
     * default is also 1.
     */
    private int comeWhere = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * result dialogs are created on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be a String, or this cast throws ClassCastException.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    String errorinfo = payResult.getMemo();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CourseEnrollSuccessDialog dialog = new CourseEnrollSuccessDialog(CoursePayModeActivity.this, help_tel, comeWhere);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            T.showShort(CoursePayModeActivity.this, "支付结果确认中");

                        } else {
                            // Any status other than 9000 or 8000, including a null one, lands here
                            // and shows the memo text in the failure dialog.
                            CourseEnrollFialDialog dialog = new CourseEnrollFialDialog(CoursePayModeActivity.this, errorinfo);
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

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.course_pay_mode;
    }

    @Override
    public void initView() {
        // Only the back icon is wired at this point; the pay buttons wait for setViewData.
        actionBar.getLeftRes().setOnClickListener(this);
        presenter = new CourseEnrollPresent(this, this);
        getDataToIntent();
    }

    private void getDataToIntent() {
        Intent intent = getIntent();
        // Without class_id no request is made, so showSuccess never runs and the pay buttons never
        // get listeners.
        if (intent.hasExtra("class_id")) {
            String classId = intent.getStringExtra("class_id");
            comeWhere = intent.getIntExtra("come_where", 1);
            presenter.getPaymentInfo(classId);
        } else {
            T.showShort(this, "获取订单失败");
        }
    }

    /**
     * Called only from setViewData, once order data exists.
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
                // The Alipay key comes back through the shoAliPayInfo callback, which pays with
                // the fields stored by setViewData.
                presenter.alipayUnifiedOrder();
                break;
            case R.id.btn_place_wx:
                // Stops before any order request when WeChat is not installed.
                if (!PermissUtil.isWeixinAvilible(this)) {
                    T.showShort(this, "请安装微信客户端");
                    break;
                }
                presenter.wxpayUnifiedOrder(outTradeNo);
                break;
            // The back icon and the cancel button share one path, which shows the confirmation
            // dialog rather than finishing.
            case R.id.left_res:
            case R.id.btn_place_cancel:
                onBackPressed();
                break;
            default:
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
    public void showSuccess(CourseOrderInfo info) {
        setViewData(info);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Any BaseResp posted while this screen is subscribed reaches this handler. An errCode of -1,
     * -3, -4 or -5 shows the failure dialog with errStr, 0 shows success and -2 (user cancel)
     * shows a toast. Any other code is ignored.
     */
    @Subscribe
    public void onEventMainThread(BaseResp resp) {
        if (resp.errCode == -1 || resp.errCode == -3 || resp.errCode == -4 || resp.errCode == -5) {
            String errMsg = resp.errStr;
            CourseEnrollFialDialog dialog = new CourseEnrollFialDialog(CoursePayModeActivity.this, errMsg);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);

        } else if (resp.errCode == 0) {
            CourseEnrollSuccessDialog dialog = new CourseEnrollSuccessDialog(CoursePayModeActivity.this, help_tel, comeWhere);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
        } else if (resp.errCode == -2) {
            T.showShort(this, "您已取消支付");
        }
    }


    @Override
    public void showWXPayInfo(WXPayInfo info) {
        // A new WXPayUtils is made for each payment; no instance is kept.
        WXPayUtils wxPayUtils = new WXPayUtils(this);
        wxPayUtils.weixinPay(info);
    }


    @Override
    public void shoAliPayInfo(AlipayInfo info) {
        /***
         * 支付宝支付
         */

        AlipayUtil alipay = new AlipayUtil(this, mHandler, info.key);
        // All four values come from setViewData; before an order loads, price would still be
        // "0.01" and the other three null.
        alipay.pay(commodity, commodityDetail, price, outTradeNo);

    }

    private void setViewData(CourseOrderInfo info) {
        outTradeNo = info.out_trade_no;
        commodity = info.class_title;
        commodityDetail = "报课订单";
        // String concatenation turns the price into text whatever its numeric type; the same text
        // is shown with the 元 suffix.
        price = info.price + "";
        txtTitle.setText(commodity);
        help_tel = info.hotline;
        txtExamiationCost.setText(price + "元");
        // Attaching the listeners last means a pay tap always finds outTradeNo and the other
        // fields already set.
        setOnClickListener();
    }

    /*
     *取消报课
     */
    private void renouncePlaceDialog() {
        // The custom layout is set on the window of the already-shown dialog, so the view lookups
        // below must come after show().
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog alert = builder.create();
        alert.show();
        alert.getWindow().setContentView(R.layout.dialog_notification);
        TextView tvTitle = (TextView) alert.getWindow().findViewById(R.id.tv_title);
        TextView tvContent = (TextView) alert.getWindow().findViewById(R.id.tv_content);
        tvTitle.setText("提示");
        tvContent.setText("如果您后悔了，可以在个人中心-我的课程里继续完成订单哦！^ ^");
        alert.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        // OK closes the dialog and finishes the activity; the cancel button above only closes the
        // dialog.
        alert.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        renouncePlaceDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
