/*
 * Shows a teacher's details and a paged list of that teacher's posted works, and lets the user
 * collect, call or message the teacher. initView wires the views. initData then reads the intent
 * extras, builds the two presenters, and requests both the detail and page 1 of the works. The
 * detail result fills the list header and the collect icon in showSuccess, and each works page is
 * appended in showAdsSuccess to the shared list that backs the adapter. onLoadMore moves page
 * forward against maxPage, and showCommonSuccess flips the cached collect flag after a collect
 * request.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.view.ArtCircleListAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.AgencyMajor;
import com.selrirex.iart.find.model.TeacherAndStudent;
import com.selrirex.iart.find.model.TeacherResponse;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.find.present.CommonPresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.CircleBean;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师详情(没有被认证)
 */
public class TeacherNotCertifyActivity extends BaseActivity implements CommonBeanView, FindView, XListView.IXListViewListener, AdapterView.OnItemClickListener, CommonView {
    /**
     * Intent extra key holding the teacher id that is sent with the detail, works, collect and
     * message requests.
     */
    public static final String TEACHER_NOT_CERTIFY_ID = "teacher_not_certify_id";
    /**
     * Intent extra key; when it is true, the header's own-post entry is shown and the bottom
     * action bar is hidden.
     */
    public static final String IS_MY = "is_my";
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.find_main_collect)
    ImageView findMainCollect;
    @Bind(R.id.find_main_phone)
    ImageView findMainPhone;
    @Bind(R.id.find_main_msg)
    ImageView findMainMsg;
    @Bind(R.id.teacher_notcertify_main_bottom)
    LinearLayout teacher_notcertify_main_bottom;
    /**
     * Assigned only in initHeaderView, so it is still null if initData runs before initView.
     */
    private LinearLayout find_teacher_notcertify_my = null;
    //头部控件
    private ImageView teacherHeaderAvatar;
    private TextView teacherHeaderName;//名字，性别
    private TextView teacherHeaderAgency;
    private TextView teacherHeaderMajor;
    private TextView teacherHeaderTeachingTime;
    private TextView teacherHeaderAddress;
    private TextView teacherIntroNotCertify;
    private ImageView left_res = null;
    private TextView center_txt = null;
    private TextView detailMore;
    private AgencyDetailPresent agencyDetailPresent = null;
    /**
     * Stays null when the intent carries no id, and is then passed on unchanged to every request.
     */
    private String teacher_id = null;
    private boolean is_my = false;
    //始终为发表的话题
    private List<CircleInfo> list = null;
    private ArtCircleListAdapter artCircleListAdapter = null;
    /**
     * Number of the last works page requested, starting at 1; onLoadMore increments it before
     * comparing with maxPage.
     */
    private int page = 1;
    /**
     * Stays -1 until the first works response arrives; a pull before then only ends the spinner.
     */
    private int maxPage = -1;
    private boolean isLoadMore = false;
    /**
     * Detail from the latest successful detail response; it stays null until then, and the click
     * handlers check for that before acting.
     */
    private TeacherAndStudent teacherAndStudent = null;
    /**
     * Sends collect and cancel-collect requests and reports back through the CommonView callbacks
     * below.
     */
    private CommonPresent commonPresent = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_teacher_not_certify_activity;
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        center_txt = (TextView) findViewById(R.id.center_txt);
        findMainCollect.setOnClickListener(this);
        findMainMsg.setOnClickListener(this);
        findMainPhone.setOnClickListener(this);
        initXListView();
        // Adding the header here, before initData calls setAdapter, suits platforms that reject
        // list headers added after an adapter is set.
        initHeaderView();

    }

    @Override
    protected void initData() {
        //getData
        Intent intent = getIntent();
        // Both extras are optional: without the id teacher_id stays null, and without IS_MY the
        // default layout is kept.
        if (intent != null && intent.hasExtra(TEACHER_NOT_CERTIFY_ID)) {
            teacher_id = intent.getStringExtra(TEACHER_NOT_CERTIFY_ID);
        }
        if (intent != null && intent.hasExtra(IS_MY)) {
            is_my = intent.getBooleanExtra(IS_MY, false);
            if (is_my) {
                // Uses the header row built in initView, so this needs initView to have run first.
                find_teacher_notcertify_my.setVisibility(View.VISIBLE);
                teacher_notcertify_main_bottom.setVisibility(View.GONE);
            }
        }
        commonPresent = new CommonPresent(context, this);
        // The activity serves as the callback for both request kinds; the detail result arrives in
        // showSuccess and works pages arrive in showAdsSuccess.
        agencyDetailPresent = new AgencyDetailPresent(context, this, this);
        agencyDetailPresent.getTeacherDetail("2", teacher_id);
        // The adapter keeps this same list instance, so showAdsSuccess only has to append to it
        // and notify.
        list = new ArrayList<>();
        artCircleListAdapter = new ArtCircleListAdapter(context, list);
        listview.setAdapter(artCircleListAdapter);
        // page is still 1 here; later pages are requested only from onLoadMore.
        agencyDetailPresent.getTeacherArtList("", String.valueOf(page), "2", teacher_id);


    }

    private void initHeaderView() {
        View header = LayoutInflater.from(context).inflate(R.layout.find_teacher_not_certify_header, null);
        teacherHeaderAvatar = (ImageView) header.findViewById(R.id.teacher_header_avatar);
        teacherHeaderName = (TextView) header.findViewById(R.id.teacher_header_name);
        teacherHeaderAgency = (TextView) header.findViewById(R.id.teacher_header_agency);
        teacherHeaderMajor = (TextView) header.findViewById(R.id.teacher_header_major);
        teacherHeaderTeachingTime = (TextView) header.findViewById(R.id.teacher_header_teaching_time);
        teacherHeaderAddress = (TextView) header.findViewById(R.id.teacher_header_address);
        teacherIntroNotCertify = (TextView) header.findViewById(R.id.teacher_intro_not_certify);
        find_teacher_notcertify_my = (LinearLayout) header.findViewById(R.id.find_teacher_notcertify_my);
        find_teacher_notcertify_my.setOnClickListener(this);
        detailMore = (TextView) header.findViewById(R.id.detail_more);
        detailMore.setOnClickListener(this);
        listview.addHeaderView(header);
    }

    private void initXListView() {
        // Only pull-to-load-more is on, which is why onRefresh can stay empty.
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(false);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.find_teacher_notcertify_my:
                // Action buttons need the loaded detail; until showSuccess stores it, they only
                // show a toast.
                if (teacherAndStudent == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                // An empty or null UserInfo.userId counts as logged out and sends the user to the
                // login screen.
                if (TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                } else {
                    Goto.toReleaseActivity(context);
                }
                break;
            case R.id.detail_more://详细的信息
                if (teacherAndStudent == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                if (teacherAndStudent != null) {
                    Goto.toIntroDetail(context, teacherAndStudent.realname, teacherAndStudent.intro);
                }
                break;
            case R.id.left_res:
                finish();
                break;
            case R.id.find_main_collect:
                if (teacherAndStudent == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                if (TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                } else {
                    // The request follows the cached flag: 0 sends collect, 1 sends cancel, and
                    // any other value sends nothing.
                    if (teacherAndStudent.is_collect == 0) {
                        commonPresent.doCollect(String.valueOf(5), teacher_id);
                    } else if (teacherAndStudent.is_collect == 1) {
                        commonPresent.doCancelCollect(String.valueOf(5), teacher_id);
                    }
                }
                break;
            case R.id.find_main_phone:
                if (teacherAndStudent == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                if (TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                } else {
                    // The number comes from the cached detail, so it is whatever the last detail
                    // response held.
                    Goto.toDialMobile(context, teacherAndStudent.mobile);
                }
                break;
            case R.id.find_main_msg:
                if (teacherAndStudent == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                if (TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                } else {
                    Goto.toMyConsultDetailActivity(context, "2", teacherAndStudent.realname, String.valueOf(teacher_id));
                }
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
        listview.stopRefresh();
        listview.stopLoadMore();
    }

    //老师详情
    @Override
    public void showSuccess(BaseResponseBean bean) {
        // When parsing yields null, or the response has no info, the header keeps its previous
        // content.
        TeacherResponse teacherResponse = bean.parseObject(TeacherResponse.class);
        if (teacherResponse != null) {
            teacherAndStudent = teacherResponse.info;
            if (teacherAndStudent != null) {
                center_txt.setText(teacherAndStudent.realname);
                ImageLoaderUtil.displayImageCircle(teacherHeaderAvatar, teacherAndStudent.icon_src);
                // For example, realname "Wang" and sex "男" display as "Wang | 男".
                teacherHeaderName.setText(teacherAndStudent.realname + " | " + teacherAndStudent.sex);
                teacherHeaderAgency.setText(teacherAndStudent.agency_name);
                List<AgencyMajor> majorList = teacherAndStudent.teach_majors;
                // Each major is followed by a space: majors piano and violin give "piano violin ".
                // A null or empty list leaves the text empty.
                StringBuilder stringBuilder = new StringBuilder();
                if (majorList != null && majorList.size() > 0) {
                    for (AgencyMajor agencyMajor : majorList) {
                        stringBuilder.append(agencyMajor.major).append(" ");
                    }
                }
                teacherHeaderMajor.setText(stringBuilder.toString());
                // A teach_age of 3 displays as "3年".
                teacherHeaderTeachingTime.setText(teacherAndStudent.teach_age + "年");
                teacherHeaderAddress.setText(teacherAndStudent.address);
                teacherIntroNotCertify.setText(teacherAndStudent.intro);
                // A value other than 0 or 1 leaves the collect icon as it was.
                if (teacherAndStudent.is_collect == 0) {
                    findMainCollect.setImageResource(R.mipmap.zx_hd_sc);
                } else if (teacherAndStudent.is_collect == 1) {
                    findMainCollect.setImageResource(R.mipmap.zx_hd_sc_hover);
                }
            }

        }
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    //获取老师或者机构作品的展示
    @Override
    public void showAdsSuccess(BaseResponseBean bean) {
        // Pages are appended rather than replaced, so rows build up page by page, and maxPage is
        // recomputed from count and perpage on every page. A null bean or null list changes
        // neither.
        CircleBean circleBean = bean.parseObject(CircleBean.class);
        if (circleBean != null) {
            if (null != circleBean.getList()) {
                maxPage = DensityUtil.getMaxPage(circleBean.getCount(), circleBean.getPerpage());
                list.addAll(circleBean.getList());
                artCircleListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Until the first works page sets maxPage, a pull only stops the footer and page is not
        // advanced.
        if (maxPage < 0) {
            listview.stopLoadMore();
            return;
        }
        // page moves before the check. With maxPage 3, two pulls request pages 2 and 3; the next
        // pull makes page 4, shows the no-more toast and turns pull-to-load off.
        page++;
        if (page <= maxPage) {
            agencyDetailPresent.getTeacherArtList("", String.valueOf(page), "2", teacher_id);
        } else {
            T.showShort(context, "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        }
    }

    @Override
    public void showCommonSuccess(BaseResponseBean bean) {
        // The server message is shown as it is, whether collecting or cancelling.
        T.showShort(context, bean.getMessage());
        // No response data is read. The local flag is flipped because the successful request was
        // the one chosen from this same flag in onClickListener, and the icon is switched to
        // match.
        if (teacherAndStudent.is_collect == 0) {
            teacherAndStudent.is_collect = 1;
            findMainCollect.setImageResource(R.mipmap.zx_hd_sc_hover);
        } else if (teacherAndStudent.is_collect == 1) {
            teacherAndStudent.is_collect = 0;
            findMainCollect.setImageResource(R.mipmap.zx_hd_sc);
        }
    }

    @Override
    public void showCommonLoading() {
        showProgress();
    }

    @Override
    public void hideCommonLoading() {
        // Goes through hideLoading, so the list spinners are stopped here too.
        hideLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through parent.getAdapter() so that position counts header rows; the
        // header added in initHeaderView carries no data, and its null is skipped.
        CircleInfo info = (CircleInfo) parent.getAdapter().getItem(position);
        if (info != null) {
            // dynamic_type 1 opens the picture detail and 2 opens the video detail; other types do
            // nothing.
            if (info.getDynamic_type() == 1) {
                Goto.toArtCirclePicDetail(context, info.getDynamic_id());
            } else if (info.getDynamic_type() == 2) {
                Goto.toArtCircleVideoDetail(context, info.getDynamic_id());
            }
        }
    }
}
