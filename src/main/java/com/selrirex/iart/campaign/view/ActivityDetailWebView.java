/*
 * Shows one activity's detail page in a web view, with collect, rate, call and enroll actions and
 * a paged comment list underneath. initView reads the type and id from the Intent and asks
 * InformationDetailPresent for the detail. showDetailSuccess stores the result, and setView picks
 * one of two bottom bars, wires their clicks and loads detail_url. When the web view reports a
 * finished load, loadState builds the comment pager once and takes the evaluate presenter from its
 * current page, which the rate buttons depend on. EventBus events then update reply counts, drop
 * deleted comments and redraw the list after login or logout.
 */
package com.selrirex.iart.campaign.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.EvaluatePageAdapter;
import com.selrirex.iart.campaign.model.ActivityDetailInfo;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.dialog.InformationEvaluateDialog;
import com.selrirex.iart.model.bean.ReplyEventBusBeen;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.CollectPresent;
import com.selrirex.iart.present.EvaluatePresent;
import com.selrirex.iart.present.InformationDetailPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CollectView;
import com.selrirex.iart.utils.CollectUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.view.EvaluateListPage;
import com.selrirex.iart.view.EvaluatePage;
import com.selrirex.iart.widget.CustomWebView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * [活动 活动详情 Html5展示]
 */
public class ActivityDetailWebView extends BaseActivity implements IActivityDetailView, CollectView, CustomWebView.WebViewLoadStateListener, EvaluateListPage.EvaluatePageProgressListener {
    /**
     * Static handle to the most recently created instance. onDestroy clears it only when it still
     * points at this instance, so destroying an older screen does not wipe a newer one.
     */
    public static ActivityDetailWebView instener;

    @Bind(R.id.action_bar)
    CommonTitle                           actionBar;

    @Bind(R.id.activity_evaluate)
    FrameLayout                           activityEvaluate;
    @Bind(R.id.activity_collect_img)
    ImageView                             activityCollectImg;
    @Bind(R.id.activity_collect)
    LinearLayout                          activityCollect;
    @Bind(R.id.activity_tel)
    RelativeLayout                        activityTel;
    @Bind(R.id.btn_enroll)
    Button btnEnroll;
    @Bind(R.id.enroll_layout)
    LinearLayout enroll_layout;

    @Bind(R.id.loc_activity_layout)
    LinearLayout loc_activity_layout;
    @Bind(R.id.activity_loc_evaluate)
    FrameLayout activityLocEvaluate;
    @Bind(R.id.activity_loc_collect_img)
    ImageView activityLocCollectImg;
    @Bind(R.id.activity_loc_collect)
    LinearLayout activityLocCollect;
    @Bind(R.id.activity_loc_tel)
    RelativeLayout activityLocTel;

    @Bind(R.id.webview)                   CustomWebView         webview;
    @Bind(R.id.scrollable_layout)
    ScrollableLayout                      scrollableLayout;
    /**展示评论ViewPager*/
    @Bind(R.id.evaluate_viewpager)
    ViewPager evaluateViewpager;
    /**View分页适配器*/
    private EvaluatePageAdapter evaluatePageAdapter;

    /**
     * mTypeId and type hold the Intent's int extras as strings. Both default to "1" when the extra
     * is missing.
     */
    private String                mTypeId;
    private boolean isCollect = false;
    private CollectPresent commonPresenter;
    private String type;
    private ActivityDetailInfo info;

    /**
     * Stays null until loadState takes it from the first comment page. Until then, taps on either
     * evaluate button do nothing.
     */
    private EvaluatePresent evaluatePresent = null;

    private Dialog           evaluateDilog;
    /**
     * Only ever 0 here, matching the setCurrentItem(0) call in initEvaluateList.
     */
    private int current_page = 0;
    private EvaluatePage page;
    /**
     * Makes sure loadState builds the comment pager only once, even if the web view reports a
     * successful load several times.
     */
    private boolean loadFinish = false;
    private InformationDetailPresent present;

    @Override
    public void initLayoutResID()
    {
        layoutResID = R.layout.activity_detail_web_view;
    }

    @Override
    public void initView()
    {
        instener = this;
        // Must run before getActivityDetail, because it fills mTypeId and type for the request.
        getDataToIntent();
        setBackClick();
        present = new InformationDetailPresent(this,this);
        commonPresenter = new CollectPresent(this, this);
        present.getActivityDetail(mTypeId,type);
        registerForContextMenu(webview);

        // Both bottom bars start hidden. setView reveals one of them once the detail arrives.
        loc_activity_layout.setVisibility(View.GONE);
        enroll_layout.setVisibility(View.GONE);
        // Replaces the finish-only listener that setBackClick just set, because a view keeps only
        // its last click listener. The left button is then handled by the activity's own click
        // routing.
        actionBar.getLeftRes().setOnClickListener(this);
    }

    /**
     * Called only from setView, after info has been set. This keeps taps from reaching
     * onClickListener earlier, for example the tel case, which reads info.help_tel.
     */
    private void setClick()
    {
        activityEvaluate.setOnClickListener(this);
        activityCollect.setOnClickListener(this);
        activityLocEvaluate.setOnClickListener(this);
        activityLocCollect.setOnClickListener(this);
        activityLocTel.setOnClickListener(this);
        activityTel.setOnClickListener(this);
    }

    @Override
    protected boolean isUseEventBus()
    {
        return true;
    }

    private void setBackClick()
    {
        actionBar.getLeftRes().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        actionBar.getRightRes().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sharing is ignored until showDetailSuccess has stored the detail.
                if (info == null)
                {
                    return;
                }
                ShareUtil.getInstance(ActivityDetailWebView.this).
                        builder(1, info.title, info.sub_content, info.share_url, info.cover_src).show();
            }
        });
        // The web view's load result goes to loadState, which starts building the comment list.
        webview.setLoadStateListener(this);
    }

    /**
     * 获取传递的值
     * */
    private void getDataToIntent()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // Converts the int extra to a string. An id extra of 42 becomes "42", and a missing
            // extra becomes "1".
            type = "" + intent.getIntExtra("type", 1);
            mTypeId = "" + intent.getIntExtra("id", 1);
        }
    }

    @Override
    public void onClickListener(View v)
    {
        switch (v.getId())
        {
            case R.id.left_res:
                finish();
                break;
            case R.id.activity_evaluate:
            case R.id.activity_loc_evaluate:
                // Both checks must pass: PermissUtil.isOperation must allow it, and loadState must
                // already have set evaluatePresent.
                if(PermissUtil.isOperation(this) && evaluatePresent != null)
                {
                    evaluateDilog = InformationEvaluateDialog.getInstance(this).builder(evaluatePresent,mTypeId,"1");
                    evaluateDilog.show();
                }
                break;
            case R.id.activity_collect:
            case R.id.activity_loc_collect:
                // A user with an empty userId is sent to login instead of collecting. The enroll
                // case below applies the same rule.
                if (StringUtils.isEmpty(UserInfo.userId))
                {
                    Goto.toLoginActivity(context);
                } else
                {
                    CollectUtil.getInstance(this, 1, mTypeId,isCollect,commonPresenter).collect();
                }
                break;
            case R.id.activity_tel:
            case R.id.activity_loc_tel:
                // info is non-null here, because these tel listeners are attached only in
                // setClick, which runs after info is stored.
                Goto.toDialMobile(context, info.help_tel);
                break;
            case R.id.btn_enroll:
                if (StringUtils.isEmpty(UserInfo.userId))
                {
                    Goto.toLoginActivity(context);
                } else
                {
                    Intent intent = new Intent(this,ActivityEnrollActivity.class);
                    intent.putExtra("id", mTypeId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showDetailSuccess(ActivityDetailInfo bean, boolean isHasNext)
    {
        this.info = bean;
        setView(info);
    }

    @Override
    public void showCollectLoading()
    {
        showProgress();
    }

    @Override
    public void hideCollectLoading()
    {
        hideProgress();
    }

    /**
     * The enroll bar is shown unless is_online is 2 or state is 5; otherwise the loc bar is shown.
     * For example, is_online 1 with state 2 shows the enroll bar, while state 5 shows the loc bar.
     * The collect image in whichever bar is visible is marked from is_collect == 1.
     */
    private void setView(ActivityDetailInfo info)
    {
        int isCanSign = info.state;
        isCollect = (info.is_collect == 1);
        if(info.is_online != 2 && isCanSign != 5)
        {
            loc_activity_layout.setVisibility(View.GONE);
            enroll_layout.setVisibility(View.VISIBLE);
            activityCollectImg.setSelected(isCollect);
        }
        else
        {
            loc_activity_layout.setVisibility(View.VISIBLE);
            activityLocCollectImg.setSelected(isCollect);
            enroll_layout.setVisibility(View.GONE);
        }
        setClick();
        // loadUrl runs only here, after info is set. loadState can therefore rely on info when it
        // builds the comment list.
        webview.loadUrl(info.detail_url);

        // Button state by value: state 1 disables it with "报名即将开始", and 3 or 4 disables it with
        // "报名已结束". Any other value except 5 enables it, for example 2 gives "立即报名". State 5 leaves
        // the button untouched, since its bar is hidden anyway.
        if(isCanSign == 1)
        {
            btnEnroll.setBackgroundResource(R.color.gray_c8);
            btnEnroll.setEnabled(false);
            btnEnroll.setText("报名即将开始");
        } else if (isCanSign == 3 || isCanSign == 4)
        {
            btnEnroll.setBackgroundResource(R.color.gray_c8);
            btnEnroll.setEnabled(false);
            btnEnroll.setText("报名已结束");
        }else if(isCanSign != 5)
        {
            btnEnroll.setEnabled(true);
            btnEnroll.setBackgroundResource(R.color.orange_fb9f16);
            btnEnroll.setText("立即报名");
            // Only the enabled branch attaches the click listener to the enroll button.
            btnEnroll.setOnClickListener(this);
        }
    }

    @Override
    public void showCollectSuccess(boolean s)
    {
        this.isCollect = s;
        // Repeats setView's bar test, so the collect image in the visible bar is the one updated.
        if(info.is_online != 2 && info.state != 5)
        {
            activityCollectImg.setSelected(s);
        }
        else
        {
            activityLocCollectImg.setSelected(s);
        }

    }

    @Override
    public void showCollectCancelSuccess(boolean s)
    {
        this.isCollect = s;
        // Uses the same bar test as showCollectSuccess and setView.
        if(info.is_online != 2 && info.state != 5)
        {
            activityCollectImg.setSelected(s);
        }
        else
        {
            activityLocCollectImg.setSelected(s);
        }
    }

    @Override
    public void loadState(boolean s)
    {
        // Runs at most once per instance, and only for a successful load while the activity is not
        // finishing.
        if(s && !loadFinish && !isFinishing())
        {
            // The adapter must exist before pageList is read below.
            initEvaluateList();
            loadFinish = s;
            // Takes the page at index 0. If that page is present, its presenter becomes the one
            // the evaluate dialog uses, and this activity listens to its progress.
            page = evaluatePageAdapter.pageList.get(current_page);
            if(page != null)
            {
                evaluatePresent = page.getEvaluateListPage().getEvaluatePresent();
                page.getEvaluateListPage().setListener(this);
            }
        }
    }

    private void initEvaluateList()
    {
        if ((evaluateViewpager != null))
        {
            // Builds the pages from the detail's comment_list and comment_num. The last argument
            // "1" matches the value passed to the evaluate dialog.
            evaluatePageAdapter = new EvaluatePageAdapter(this,
                    scrollableLayout, mTypeId, info.comment_list, info.comment_num,"1");
            evaluateViewpager.setAdapter(evaluatePageAdapter);
            evaluateViewpager.setCurrentItem(0);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Dismisses an open evaluate dialog before the activity goes away.
        if(evaluateDilog != null)
        {
            evaluateDilog.dismiss();
        }
        // Clears the static handle only if no newer instance has replaced it.
        if (instener == this)
        {
            instener = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading()
    {
        showProgress();
    }

    @Override
    public void hideLoading()
    {
        hideProgress();
        // hideLoading also closes the evaluate dialog, so the dialog closes whenever a load this
        // view reports finishes.
        if(evaluateDilog != null)
        {
            evaluateDilog.dismiss();
        }
    }

    @Subscribe
    public void onEventMainThread(ReplyEventBusBeen eventBusBeen)
    {
        // page stays null until loadState runs, so reply events before the comment list exists are
        // ignored.
        if(page != null)
        {
            // Writes the new reply count into the comment currently selected on the page, then
            // redraws the list.
            page.getEvaluateListPage().getCurCommentInfo().reply_num = eventBusBeen.getCommentNum();
            page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
        }

    }

    @Subscribe
    public void onEventMainThread(String str)
    {
        // On "del_comment_success", the current comment is removed only if the list still holds
        // it. The count then drops by one and the label is redrawn, for example 8 becomes 7 and
        // the label shows "(7条)".
        if (page != null && str.equals("del_comment_success"))
        {
            CommentInfo bean = page.getEvaluateListPage().getCurCommentInfo();
            List<CommentInfo> lists = page.getEvaluateListPage().getCommentInfos();
            if (lists.contains(bean))
            {
                lists.remove(bean);
                int eveluateCount = page.getEvaluateListPage().getEveluateCount() - 1;
                page.getEvaluateListPage().setEveluateCount(eveluateCount);
                page.getEvaluateListPage().getTvCommentNum().setText(new StringBuilder().append("(").append(eveluateCount).append("条)"));
                page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
            }
        }
        // Login and logout only redraw the list, so per-user parts of each row can refresh.
        if (page != null && (str.equals("login_success") || str.equals("user_logout")))
        {
            page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // WebView.onPause and onResume are available from API level 11 (HONEYCOMB), so older
        // platforms skip them. Pausing stops the page's processing while the screen is not in
        // front.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            webview.onPause();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Resumes the web view processing that onPause stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            webview.onResume();
        }
    }
}
