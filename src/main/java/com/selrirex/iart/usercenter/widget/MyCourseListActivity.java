/*
 * Shows the user's courses in a paged pull-to-refresh list fed by CourseListPresent, which answers
 * through the ICourseView callbacks. initView builds the adapter, progress helper and presenter,
 * shows the loading state and requests page 1. onRefresh reloads page 1 and onLoadMore requests
 * curPage, with isLoadMore telling showSuccess whether to replace or append. coursesInfos is the
 * same list the adapter draws from, so each change is followed by notifyDataSetChanged. A
 * confirmed cancel stores the course in delInfo so showDeleteSuccess can mark it closed, and some
 * EventBus strings trigger a refresh.
 */
package com.selrirex.iart.usercenter.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.dialog.DialogUtils;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.adapter.CourseListNewAdapter;
import com.selrirex.iart.usercenter.present.CourseListPresent;
import com.selrirex.iart.usercenter.view.ICourseView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyCourseListActivity extends BaseActivity implements ICourseView,
        XListView.IXListViewListener, AdapterView.OnItemClickListener, CourseListNewAdapter.DeleteCourseOrderClick, CourseListNewAdapter.DialogShow {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.txt_enroll_course)
    TextView txtEnrollCourse;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;

    private CourseListPresent present;
    private ProgressActivityUtils progressActivityUtils;
    /**
     * Chooses replace (false) or append (true) in showSuccess; onRefresh and onLoadMore set it
     * before each request.
     */
    private boolean isLoadMore = false;
    /**
     * Page count from the last response; onLoadMore refuses once curPage exceeds it, so before any
     * response (0) load-more is refused.
     */
    private int maxInfoPage = 0;
    /**
     * Next page for load-more; starts at 2 because refresh always asks for page 1, and rises only
     * in showSuccess when an appended page arrives.
     */
    private int curPage = 2;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<Course> coursesInfos;
    private CourseListNewAdapter mAdapter;
    /**
     * Course whose cancel was last confirmed; showDeleteSuccess finds it with contains and
     * indexOf, which compare through Course's equals.
     */
    private Course delInfo = new Course();

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.course_list_activivty;
    }

    @Override
    public void initView() {
        actionBar.setCenterText("我的课程");
        actionBar.getLeftRes().setOnClickListener(this);
        txtEnrollCourse.setOnClickListener(this);
        coursesInfos = new ArrayList<>();
        mAdapter = new CourseListNewAdapter(this, coursesInfos, this, this);
        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, errorClickListener);
        present = new CourseListPresent(this, this);
        initListView();
        listview.setAdapter(mAdapter);
        progressActivityUtils.showLoading();
        getServerData();
    }

    private void initListView() {
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_enroll_course:
                Goto.toDistoryList(this, 2, "", "");
                break;
            case R.id.left_res:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        progressActivityUtils.showContent();
        // listview is null once the binder's unbind has run, so a response arriving after that
        // would crash without this check.
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess(ArrayList<Course> infos, int maxPage) {
        // A single page leaves nothing to load, so pull-up is switched off; onRefresh switches it
        // back on.
        if (maxPage == 1) {
            listview.setPullLoadEnable(false);
        }

        maxInfoPage = maxPage;
        // Example: after page 1 (curPage 2), a load-more appends page 2 and curPage becomes 3;
        // with maxPage 3 the next pull asks for page 3, after which curPage 4 > 3 stops further
        // loads.
        if (!isLoadMore) {
            coursesInfos.clear();
            coursesInfos.addAll(infos);
        } else {
            curPage++;
            coursesInfos.addAll(infos);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOverSuccess() {

    }

    @Override
    public void showActivationSuccess() {

    }

    @Override
    public void showDeleteSuccess() {
        // Only a course still in the list is touched; its row stays but is shown with state 2 and
        // the closed label.
        if (coursesInfos.contains(delInfo)) {
            coursesInfos.get(coursesInfos.indexOf(delInfo)).state = 2;
            coursesInfos.get(coursesInfos.indexOf(delInfo)).state_name = "已关闭";
            mAdapter.notifyDataSetChanged();
        }

        // Nothing is removed above, so this shows the empty view only when the list already held
        // no courses.
        if(coursesInfos.size() == 0){
            progressActivityUtils.showEmptry("暂无课程", "");
        }
    }

    @Override
    public void showFailed(String error) {
        // Error texts containing "网络" get the no-connection view; every other error gets the
        // generic error view.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无课程", "");
    }


    /**
     * Retry handler for the error views: reloads page 1 and switches to the content view at once.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh();
            progressActivityUtils.showContent();
        }
    };

    private void getServerData() {
        // Always requests page 1; later pages are requested only from onLoadMore.
        present.getCourseList("1", isLoadMore);
    }

    @Override
    public void onRefresh() {
        // Re-enables pull-up in case a single-page result or reaching the last page had disabled
        // it.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        // curPage is not advanced here; showSuccess increments it only when the page arrives, so a
        // failed request leaves the same page to be asked again.
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getCourseList(curPage + "", isLoadMore);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String state) {
        // An enrollment success or a posted course comment elsewhere reloads the list from page 1.
        if (state.equals("enroll_course_success")) {
            onRefresh();
        }else if("course_comment_ok".equals(state)) {
            onRefresh();
        }
    }

    @Override
    public void deleteClick(Course course) {
        initDelDialog(course);
    }

    @Override
    public void dialogShow() {
        initDialogShow();
    }

    /**
     * Asks for confirmation first; only on confirm is the course remembered in delInfo and its
     * order_id sent to cancelOrder, so showDeleteSuccess can find the row.
     */
    private void initDelDialog(final Course circleInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否确认取消?");
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                delInfo = circleInfo;
                present.cancelOrder(circleInfo.order_id);
            }
        });
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a course in state 1 opens the payment screen for its order; taps on other states do
        // nothing.
        final int state = ((Course)parent.getAdapter().getItem(position)).state;
        final String orderId = ((Course)parent.getAdapter().getItem(position)).order_id;
        if(state == 1){
            Goto.toCoursePay(this, orderId, 2);
        }
    }

    /**
     * Notice dialog shown when the adapter calls dialogShow, telling the user the order was
     * already reviewed; its OK button only dismisses it.
     */
    private void initDialogShow() {
        String content = "一个课程订单只能评价一次，您已作过评价。";
        final Dialog dialog = DialogUtils.getCenterDialog(this, R.layout.dialog_comment__show);
        TextView contents = (TextView) dialog.findViewById(R.id.txt_dialog_content);
        contents.setText(content);
        dialog.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
