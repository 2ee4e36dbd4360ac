/*
 * Hosts two child fragments in one container and switches between them with a radio group, adding
 * each on its first selection and afterwards only showing or hiding it. It also keeps an
 * unread-notice badge up to date: getNoReadNum asks TagModel for the counts, and showMsg writes
 * their total to the badge. The counts are fetched again in initData, when either child reports a
 * refresh, when this fragment becomes visible again, and on login or logout events. The header
 * buttons open the filter, invitation, notice and publish screens; the last three open only when
 * PermissUtil.isOperation allows.
 */
package com.selrirex.iart.artcircle.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.model.TagModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.CircleNoReadMsgInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.ui.view.GetNoReadMsgView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * Art-circle tab of the main screen: the square and the post feed, the filter, invitation and
 * publish entries, and the circle-notice badge.
 */
public class FragmentArtCircleHome extends BaseFragment implements RadioGroup.OnCheckedChangeListener, GetNoReadMsgView,
        CircleSquareFragment.ListViewRefreshListener, FragmentArtCircle.ListViewRefreshListener {
    /**
     * Created and added on the first onCheckedChanged; later tab changes only show or hide it.
     */
    private CircleSquareFragment squareFragment;
    private FragmentArtCircle circleFragment;
    private TextView noticeNum;
    /**
     * The last counts received, or null when signed out or not yet loaded; the notice button reads
     * other_num from it.
     */
    private CircleNoReadMsgInfo noReadMsgInfo;

    public static FragmentArtCircleHome getInstance() {
        return new FragmentArtCircleHome();
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fragment_art_circle_home;
    }

    @Override
    public void initView() {
        noticeNum = (TextView) rootView.findViewById(R.id.txt_circle_notice_num);
        rootView.findViewById(R.id.txt_circle_screen).setOnClickListener(this);
        rootView.findViewById(R.id.txt_circle_invitation).setOnClickListener(this);
        rootView.findViewById(R.id.txt_circle_notice).setOnClickListener(this);
        rootView.findViewById(R.id.img_circle_release).setOnClickListener(this);
        RadioGroup tabs = (RadioGroup) rootView.findViewById(R.id.rg_circle_home);
        tabs.setOnCheckedChangeListener(this);
        // Checking the square tab fires onCheckedChanged, which creates and shows the first child,
        // so the listener has to be set before this call.
        tabs.check(R.id.rb_circle_square);
    }

    @Override
    protected void initData() {
        getNoReadNum();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The square fragment is added on whichever selection comes first, so later show and hide
        // calls and the refresh event can find it.
        if (squareFragment == null) {
            squareFragment = CircleSquareFragment.getInstance(this);
            transaction.add(R.id.fl_circle_home, squareFragment);
        }
        // The list fragment is created only when its tab is first picked.
        if (checkedId == R.id.rb_circle_list && circleFragment == null) {
            circleFragment = FragmentArtCircle.getInstance("", this);
            transaction.add(R.id.fl_circle_home, circleFragment);
        }
        Fragment shown = checkedId == R.id.rb_circle_list ? circleFragment : squareFragment;
        // Hiding rather than replacing keeps each child's state and views across tab switches.
        for (Fragment f : new Fragment[]{squareFragment, circleFragment}) {
            if (f != null) {
                if (f == shown) {
                    transaction.show(f);
                } else {
                    transaction.hide(f);
                }
            }
        }
        // Committed at once so the fragments exist when the next change or event arrives; the
        // state-loss variant avoids an exception if this runs after the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_circle_screen:
                Goto.toCircleScreen(context);
                break;
            case R.id.txt_circle_invitation:
                if (PermissUtil.isOperation(context)) {
                    Goto.toInvitationActivity(context);
                }
                break;
            case R.id.txt_circle_notice:
                if (PermissUtil.isOperation(context)) {
                    // The notice screen receives other_num, or 0 when no counts are known; the
                    // badge is hidden right away rather than waiting for the next fetch.
                    Goto.toCirclePoints(context, noReadMsgInfo == null ? 0 : noReadMsgInfo.other_num);
                    noticeNum.setVisibility(View.GONE);
                }
                break;
            case R.id.img_circle_release:
                if (PermissUtil.isOperation(context)) {
                    Goto.toReleaseActivity(context);
                }
                break;
        }
    }

    private void getNoReadNum() {
        // For a signed-out user no request is sent; showMsg(null) clears the stored counts and
        // hides the badge.
        if (TextUtils.isEmpty(UserInfo.userId)) {
            showMsg(null);
            return;
        }
        new TagModel().getNoReadNum(context, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Only a successful response with data updates the badge; a failure leaves the
                // previous count in place.
                if (bean.isSuccess() && bean.getData() != null) {
                    showMsg(bean.parseObject(CircleNoReadMsgInfo.class));
                }
            }

            @Override
            public void requestFailed(String error) {
            }

            @Override
            public void requestFinish() {
            }
        });
    }

    @Override
    public void showMsg(CircleNoReadMsgInfo msgInfo) {
        noReadMsgInfo = msgInfo;
        // Counts that arrive before initView has found the badge view are still stored for the
        // notice button.
        if (noticeNum == null) {
            return;
        }
        // The badge shows follow plus other counts: 0 hides it, 5 shows "5", and 120 shows "99+".
        int num = msgInfo == null ? 0 : msgInfo.follow_num + msgInfo.other_num;
        noticeNum.setText(num > 99 ? "99+" : String.valueOf(num));
        noticeNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSquareRefresh() {
        getNoReadNum();
    }

    @Override
    public void onCircleRefresh() {
        getNoReadNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetches the counts again each time the fragment becomes visible.
        if (!hidden) {
            getNoReadNum();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String event) {
        // The refresh event reloads the square only if that fragment has already been created.
        if ("refer_fragment_art_circle_home".equals(event) && squareFragment != null) {
            squareFragment.onRefresh();
        } else if ("login_success".equals(event) || "user_logout".equals(event)) {
            getNoReadNum();
        }
    }
}
