/*
 * Shows the paged evaluations for the item named by type and type_id, with four rating bars and a
 * total count, and lets a logged-in user go write one. initData reads the type, id and detail
 * object from the Intent and asks AgencyDetailPresent for page 1. The presenter answers through
 * the CommonBeanView callbacks, where showSuccess parses the response, fills the ratings and the
 * list, and decides whether more pages can be pulled. Refresh, load-more and event-bus messages
 * all reissue the same request, sharing page, isLoadMore and the list that backs the adapter.
 */
package com.selrirex.iart.find.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.dialog.DialogUtils;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.find.model.CourseDetailBean;
import com.selrirex.iart.find.model.EvaluateBean;
import com.selrirex.iart.find.model.EvaluateListResponse;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CommentListActivity extends BaseActivity implements XListView.IXListViewListener, CommonBeanView {

    public static final String COURSE_DETAIL = "course_detail";
    public static final String TYPE = "type";
    public static final String TYPE_ID = "type_id";
    @Bind(R.id.find_comment_count)
    TextView findCommentCount;
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.course_main_top)
    CommonTitle courseMainTop;
    @Bind(R.id.server_ratingbar)
    RatingBar serverRatingbar;
    @Bind(R.id.teacher_ratingbar)
    RatingBar teacherRatingbar;
    @Bind(R.id.major_ratingbar)
    RatingBar majorRatingbar;
    @Bind(R.id.class_ratingbar)
    RatingBar classRatingbar;
    /**
     * Last page already shown; it is reset to 1 on refresh and incremented only after a load-more
     * page arrives.
     */
    private int page = 1;

    /**
     * Page count from the latest response; pull-load stays enabled while page is below it.
     */
    private int maxPage = 0;
    /**
     * True while the pending request is a load-more, which tells showSuccess to append rows and
     * advance page instead of replacing the list.
     */
    private boolean isLoadMore = false;
    private String type = null;
    private String type_id = null;
    private String comment_type = "3";
    /**
     * Only one of the two detail objects is set: my_course_detail when type is "4", course_detail
     * otherwise.
     */
    private CourseDetailBean course_detail = null;
    private Course my_course_detail = null;
    private AgencyDetailPresent agencyDetailPresent = null;

    /**
     * The adapter reads this list, which is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<EvaluateBean> list = null;
    private CommonAdapter adapter = null;
    private View comment_star = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.comment_list_activity;
    }

    @Override
    public void initView() {
        courseMainTop.getLeftRes().setOnClickListener(this);//返回
        courseMainTop.getRightTxt().setOnClickListener(this);//写评论

        comment_star = findViewById(R.id.comment_star);
        // Both pull modes start disabled; a refresh or load-more turns them on, and showSuccess
        // then sets load-more by page count.
        initXListView();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both TYPE and TYPE_ID must be present before any extra, including COURSE_DETAIL, is
            // read.
            if (intent.hasExtra(TYPE)
                    && intent.hasExtra(TYPE_ID)) {
                type = intent.getStringExtra(TYPE);
                type_id = intent.getStringExtra(TYPE_ID);
                // The detail extra is cast to Course for type "4" and to CourseDetailBean for any
                // other type, so the caller must put the matching class.
                if ("4".equals(type) && intent.hasExtra(COURSE_DETAIL)) {
                    my_course_detail = (Course) intent.getSerializableExtra(COURSE_DETAIL);
                } else if (intent.hasExtra(COURSE_DETAIL)) {
                    course_detail = (CourseDetailBean) intent.getSerializableExtra(COURSE_DETAIL);
                }
            }
        }
        agencyDetailPresent = new AgencyDetailPresent(context, this);

        list = new ArrayList<>();
        listview.setAdapter(adapter = new CommonAdapter<EvaluateBean>
                (context, R.layout.agency_evaluate_tab_item, list) {
            @Override
            public void convert(ViewHolder holder, EvaluateBean evaluateBean) {
                holder.displayNetRoundPic(AysApplication.getInstance(), evaluateBean.icon_src, R.id.agency_evaluate_avatar);
                holder.setText(R.id.agency_evaluate_name, evaluateBean.user_name);
                holder.setText(R.id.agency_evaluate_time, evaluateBean.post_time);
                holder.setText(R.id.agency_evaluate_content, evaluateBean.content);
            }
        });
        // First-page request; its result reaches showSuccess with isLoadMore false, so the list is
        // filled from scratch.
        agencyDetailPresent.getAgencyEvaluateList(String.valueOf(page), comment_type, type_id);
    }

    private void initXListView() {
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(false);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
            case R.id.right_txt://写评论
                // An empty userId means no logged-in user, so the tap opens login instead.
                if (TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                } else {
                    // An is_evaluate value of 1 blocks a second evaluation with a dialog. Type "4"
                    // checks and passes my_course_detail, and other types use course_detail.
                    if ("4".equals(type)) {//课单
                        if (my_course_detail.is_evaluate == 1) {
                            showComment("一个课单只能评价一次，您已作过评价。");
                        } else {
                            Goto.toCommentClass(context, type, my_course_detail);
                        }
                    } else {
                        if (course_detail.is_evaluate == 1) {
                            showComment("一个课程只能评价一次，您已作过评价。");
                            return;
                        }
                        Goto.toReleaseCommentClass(context, type, course_detail);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page and isLoadMore makes showSuccess clear the list and show page 1 again.
        page = 1;
        isLoadMore = false;
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(true);
        agencyDetailPresent.getAgencyEvaluateList(String.valueOf(page), comment_type, type_id);
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // The next page is requested; page is advanced only when that page arrives in showSuccess.
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(true);
        agencyDetailPresent.getAgencyEvaluateList(String.valueOf(page + 1), comment_type, type_id);
    }


    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
        // Stops both the header and footer animations, because this one callback ends refreshes,
        // load-mores and the first request.
        listview.stopRefresh();
        listview.stopLoadMore();
    }

    @Override
    public void showSuccess(BaseResponseBean baseResponseBean) {
        EvaluateListResponse evaluateListResponse = baseResponseBean.parseObject(EvaluateListResponse.class);

        if (evaluateListResponse != null && evaluateListResponse.list != null) {
            findCommentCount.setText("共有" + evaluateListResponse.count + "条评价");
            // Example: page is 2 and a load-more fetched page 3, so page becomes 3 here before it
            // is compared with maxPage.
            if (isLoadMore) {
                page++;
            }

            maxPage = DensityUtil.getMaxPage(evaluateListResponse.count, evaluateListResponse.perpage);

            if (evaluateListResponse != null) {
                // Rating bars are only updated when the page has at least one item, so an empty
                // page keeps the previous ratings.
                if (evaluateListResponse.list.size() > 0) {
                    serverRatingbar.setRating(evaluateListResponse.service_star);
                    teacherRatingbar.setRating(evaluateListResponse.environment_star);
                    majorRatingbar.setRating(evaluateListResponse.level_star);
                    classRatingbar.setRating(evaluateListResponse.content_star);
                }
            }

            // Example: with page 2 and maxPage 3, pull-load stays on; once page 3 arrives, it is
            // turned off.
            if (page < maxPage) {
                listview.setPullLoadEnable(true);
            } else {
                listview.setPullLoadEnable(false);
            }
            // A refresh or the first load replaces the rows; a load-more appends after the
            // existing ones.
            if (!isLoadMore) {
                list.clear();
            }
            list.addAll(evaluateListResponse.list);
            adapter.notifyDataSetChanged();
        } else {
            // A response without a list turns off pull-load, so no further pages are requested.
            listview.setPullLoadEnable(false);
        }
    }

    @Override
    public void showFailedError(String error) {
        // Failures change no list state and page stays put, so a later load-more asks for the same
        // next page.
        T.showShort(context, error);
    }

    @Override
    protected boolean isUseEventBus() {
        // The @Subscribe handlers below depend on this screen being on the event bus.
        return true;
    }

    @Subscribe
    public void onEventMainThread(EvaluateBean bean) {
        onRefresh();
    }

    @Subscribe
    public void onEventMainThread(String flag) {
        // Only this flag is handled. Marking my_course_detail as evaluated makes the next write
        // tap show the already-evaluated dialog instead of opening the comment screen.
        if ("course_comment_ok".equals(flag)) {
            my_course_detail.is_evaluate = 1;
            onRefresh();
        }
    }

    private void showComment(String str) {
        // Builds a centered dialog with the given message; its OK button only dismisses it.
        final Dialog dialog = DialogUtils.getCenterDialog(this, R.layout.dialog_comment__show);
        TextView contents = (TextView) dialog.findViewById(R.id.txt_dialog_content);
        contents.setText(str);
        dialog.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated CommentListActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
