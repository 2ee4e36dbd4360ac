/*
 * Pages through teacher groups with TeacherListPresent and flattens each SelectTeacherInfo into
 * rows: its tag name as a String, followed by its member TeacherInfo objects. TeacherAdapter picks
 * one of two view types from each row's class. Header rows are disabled, so only teachers respond
 * to taps and open a teacher page. Paging state lives in curPage, maxPage and isLoadMore.
 * onLoadMore advances curPage before it asks for a page, showFailedError undoes that, and
 * onRefresh starts again from page 1.
 */
package com.selrirex.iart.artcircle;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.SelectTeacherInfo;
import com.selrirex.iart.model.info.TeacherInfo;
import com.selrirex.iart.present.TeacherListPresent;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.ui.view.TeacherListView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师 tab of the circle filter: famous teachers grouped under their tag (userTag/getUserTagList),
 * 20 tags a page; a tap opens the teacher's page.
 */
public class FamousTeacherScreenListFragment extends BaseFragment implements TeacherListView,
        XListView.IXListViewListener, AdapterView.OnItemClickListener {

    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;

    /** Tag names (String) followed by their teachers (TeacherInfo). */
    private List<Object> rows = new ArrayList<>();
    private TeacherAdapter adapter;
    private TeacherListPresent present;
    private ProgressActivityUtils progressActivityUtils;
    /**
     * Tells showInformationSuccess whether to append or replace rows, and tells showFailedError
     * whether to roll back curPage.
     */
    private boolean isLoadMore = false;
    private int curPage = 1;
    /**
     * Stays 0 until the first response, so onLoadMore returns at once before then.
     */
    private int maxPage = 0;

    public static FamousTeacherScreenListFragment getInstance() {
        return new FamousTeacherScreenListFragment();
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_notitle_progressactivity;
    }

    @Override
    public void initView() {
        present = new TeacherListPresent(this, getActivity());
        // A tap on the error view shows loading and reloads page 1.
        progressActivityUtils = new ProgressActivityUtils(getActivity(), progressLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressActivityUtils.showLoading();
                onRefresh();
            }
        });
        listview.setAdapter(adapter = new TeacherAdapter());
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(false);
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
        progressActivityUtils.showLoading();
        present.getTeacherList("1", false);
    }

    @Override
    public void onClickListener(View v) {
    }

    @Override
    public void showInformationSuccess(ArrayList<SelectTeacherInfo> teacherList, int maxPage, int total) {
        // Ignores a response that arrives after the view has been unbound.
        if (listview == null) {
            return;
        }
        this.maxPage = maxPage;
        // On a refresh, or the first load, the rows are replaced and the page count starts again
        // at 1.
        if (!isLoadMore) {
            rows.clear();
            curPage = 1;
        }
        // A tag with members t1 and t2 followed by an empty tag B gives rows [A, t1, t2, B]; the
        // header is added even when member_list is null.
        for (SelectTeacherInfo info : teacherList) {
            rows.add(info.tag_name);
            if (info.member_list != null) {
                rows.addAll(info.member_list);
            }
        }
        // With curPage 1 and maxPage 3 load-more is on; after two loads curPage is 3 and load-more
        // turns off.
        listview.setPullLoadEnable(curPage < maxPage);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailedError(String message) {
        // A failed load-more steps curPage back, so the next try asks for the same page: 2 becomes
        // 3 on request and returns to 2 on failure.
        if (isLoadMore) {
            curPage--;
            isLoadMore = false;
        }
        // A failed refresh only shows a toast and keeps the rows already shown.
        T.showShort(context, message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        if (listview != null) {
            progressActivityUtils.showContent();
            listview.stopRefresh();
            listview.stopLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无名师");
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        present.getTeacherList("1", false);
    }

    @Override
    public void onLoadMore() {
        // At the last page the footer is switched off and no request is made.
        if (curPage >= maxPage) {
            listview.setPullLoadEnable(false);
            listview.stopLoadMore();
            return;
        }
        isLoadMore = true;
        // curPage is advanced before the request and rolled back in showFailedError if the request
        // fails.
        curPage++;
        present.getTeacherList(String.valueOf(curPage), true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only TeacherInfo rows navigate; String header rows, and anything else the list returns,
        // are ignored.
        Object row = parent.getItemAtPosition(position);
        if (row instanceof TeacherInfo) {
            Goto.toTeacherDetail(context, String.valueOf(((TeacherInfo) row).teacher_id));
        }
    }

    private class TeacherAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Type 0 is a tag header and type 1 a teacher. The ListView then passes getView only a
            // convertView of the same type, which keeps the casts in getView valid.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header rows cannot be tapped or selected.
            return getItemViewType(position) == 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = rows.get(position);
            if (row instanceof String) {
                TextView header = (TextView) convertView;
                if (header == null) {
                    // 8dp of padding on each side of the header, in pixels.
                    int pad = (int) (8 * getResources().getDisplayMetrics().density);
                    header = new TextView(context);
                    header.setPadding(pad, pad, pad, pad);
                    header.setBackgroundColor(Color.parseColor("#F1F1F1"));
                }
                header.setText((String) row);
                return header;
            }
            // Teacher rows are inflated from a layout and look up their child views on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_famous_teacher_screen, parent, false);
            }
            TeacherInfo teacher = (TeacherInfo) row;
            ImageLoaderUtil.displayImageCircle(context, (ImageView) convertView.findViewById(R.id.image_teacher_icon), teacher.face);
            ((TextView) convertView.findViewById(R.id.tv_teacher_name)).setText(teacher.teacher_name);
            return convertView;
        }
    }
}
