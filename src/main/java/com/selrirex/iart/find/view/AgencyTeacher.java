/*
 * Lists an agency's teachers one per row with dividers, grows the list by pull-up paging, and
 * opens a teacher's detail page on tap. The constructor inflates the layout, then creates the
 * presenter and adapter and asks for page 1 of the agency's teachers. Replies return through the
 * CommonBeanView callbacks, where showSuccess appends the page to list and switches pull-up off
 * once the last page is reached. onLoadMore asks for the page held in page, which starts at 2 and
 * rises after each load-more that stays below maxpage. Pull-down is disabled and onRefresh is
 * empty.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.recyclerview.CommonAdapter;
import com.selrirex.iart.common.recyclerview.DividerItemDecoration;
import com.selrirex.iart.common.recyclerview.OnItemClickListener;
import com.selrirex.iart.find.model.AgencyMajor;
import com.selrirex.iart.find.model.AgencyTeacherBean;
import com.selrirex.iart.find.model.AgencyTeacherResponse;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AgencyTeacher implements CommonBeanView, PullToRefreshLayout.OnPullListener{
    private Activity context = null;
    private View view = null;
    private List<AgencyTeacherBean> list = null;
    private AgencyDetailPresent agencyDetailPresent = null;
    private CommonAdapter adapter = null;
    private PullToRefreshLayout pullToRefreshLayout = null;
    private WrapRecyclerView recyclerView = null;
    private String agency_id = null;
    private int page = 2;
    /**
     * Set by the first pull-up and never cleared; from then on it makes showSuccess compare page,
     * not 1, against maxpage.
     */
    private boolean isLoadMore = false;

    public AgencyTeacher(Activity context, String id) {
        this.context = context;
        this.agency_id = id;
        // Order matters: initData needs recyclerView, which initView finds in the inflated layout.
        initView();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        agencyDetailPresent = new AgencyDetailPresent(context,this);
        recyclerView.setAdapter(adapter = new CommonAdapter<AgencyTeacherBean>(context,R.layout.agency_teacher_tab_item,list) {
            @Override
            public void convert(ViewHolder holder, AgencyTeacherBean agencyTeacherBean) {
                holder.displayNetRoundPic(AysApplication.getInstance(),agencyTeacherBean.photo,R.id.agency_teacher_avatar);
                holder.setText(R.id.agency_teacher_name,agencyTeacherBean.teacher_name);
                holder.setText(R.id.agency_teaccing_time,"教龄：" + agencyTeacherBean.teach_age + "年");
                // When the major list is null or empty, this field is set to empty text.
                if(agencyTeacherBean.teach_major_list != null && agencyTeacherBean.teach_major_list.size() > 0) {
                    // Joins every major followed by a space, so majors A and B give "A B " with a
                    // trailing space.
                    StringBuilder sb = new StringBuilder();
                    for(AgencyMajor agencyMajor : agencyTeacherBean.teach_major_list) {
                        sb.append(agencyMajor.major).append(" ");
                    }
                    holder.setText(R.id.agency_teacher_major,sb.toString());
                } else {
                    holder.setText(R.id.agency_teacher_major,"");
                }
                holder.setText(R.id.agency_teacher_intro,agencyTeacherBean.one_intro);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // o is the clicked item cast to AgencyTeacherBean; if it is null, both the post
                // and the navigation are skipped.
                AgencyTeacherBean agencyTeacherBean = (AgencyTeacherBean) o;
                if(agencyTeacherBean != null) {
                    // The id goes onto the default EventBus as a String before navigating, so any
                    // subscriber for String events receives it; Goto then opens the detail page
                    // for the same id.
                    EventBus.getDefault().post(String.valueOf(agencyTeacherBean.teacher_id));
                    Goto.toTeacherDetail(context,String.valueOf(agencyTeacherBean.teacher_id));
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // Only the agency id and page are sent; page 1 opens the list.
        agencyDetailPresent.getAgencyTeacherList(agency_id,String.valueOf(1));
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.include_pulltorefresh_recyclerview,null);
        pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.agency_refresh_view);
        recyclerView = (WrapRecyclerView) view.findViewById(R.id.agency_recycle_view);
        // Single column laid out top to bottom, with a divider drawn between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.VERTICAL));
        pullToRefreshLayout.setPullUpEnable(true);
        pullToRefreshLayout.setPullDownEnable(false);
        pullToRefreshLayout.setOnPullListener(this);
    }

    public WrapRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getView() {
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Reports the pull-up load as finished to the layout, with result code 0.
        pullToRefreshLayout.loadmoreFinish(0);
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        AgencyTeacherResponse agencyTeacherResponse = bean.parseObject(AgencyTeacherResponse.class);
        if(agencyTeacherResponse != null && agencyTeacherResponse.list != null) {
            int maxpage = DensityUtil.getMaxPage(agencyTeacherResponse.count,agencyTeacherResponse.perpage);
            // With maxpage 2: page 1 arrives, 1 < 2, and page stays 2; the pull-up for 2 succeeds,
            // 2 >= 2, so pull-up is turned off and page stays 2.
            if((isLoadMore ? page : 1) >= maxpage) {
                pullToRefreshLayout.setPullUpEnable(false);
            } else {
                if(isLoadMore) page++;
            }
            // New rows are appended to those already shown; list is the object the adapter was
            // built with, so notifyDataSetChanged is enough to draw them.
            list.addAll(agencyTeacherResponse.list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On failure page is left as it was, so the next pull-up requests the same page.
     */
    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Marks later replies as load-more pages, then requests the current page for this agency.
        isLoadMore = true;
        agencyDetailPresent.getAgencyTeacherList(agency_id,String.valueOf(page));
    }
}
