/*
 * Lists the schools of one category with pull-to-refresh and load-more paging. initData takes the
 * category id and name from the intent, builds the School list shared with a CommonAdapter, and
 * starts the first load through onRefresh. FindHomePresent's results arrive in showSuccess. A
 * refresh replaces the list and a load-more appends to it. page advances only after a load-more
 * result, and load-more is switched off once page reaches the page count. Tapping a row opens that
 * school's detail screen.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.School;
import com.selrirex.iart.find.model.SchoolResponseBean;
import com.selrirex.iart.find.present.FindHomePresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多艺术院校
 */
public class SchoolListActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener, CommonBeanView {

    //导航标题栏
    private ImageView left_res = null;
    private TextView center_txt = null;
    /**
     * Backing list for the adapter; showSuccess changes it in place and then notifies the adapter.
     */
    private List<School> list = null;
    private CommonAdapter adapter = null;
    /**
     * page is 1-based. onRefresh resets it to 1; showSuccess advances it after a load-more.
     */
    private int page = 1;
    /**
     * Tells showSuccess whether the pending result is a next page or a first page. Only onRefresh
     * sets it back to false.
     */
    private boolean isLoadMore = false;

    @Bind(R.id.listview)
    XListView listview;

    private FindHomePresent findHomePresent = null;
    private int maxPage;

    /**
     * Stays null when either extra is missing, and is then passed as null to the list request.
     */
    private String tag_id = null;//分类ID
    private String tag_name = null;
    public static final String TAG_ID = "tag_id";
    public static final String TAG_NAME = "tag_name";

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_title;
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        center_txt = (TextView) findViewById(R.id.center_txt);

        initListView();
    }

    @Override
    protected void initData() {
        /**获取参数*/
        Intent intent = getIntent();
        // Both extras must be present; otherwise the title stays empty.
        if (null != intent && intent.hasExtra(TAG_ID) && intent.hasExtra(TAG_NAME)){
            tag_id = intent.getStringExtra(TAG_ID);
            tag_name = intent.getStringExtra(TAG_NAME);
            center_txt.setText(tag_name);
        }


        list = new ArrayList<>();
        findHomePresent = new FindHomePresent(context, this);
        // The assignment keeps the adapter in a field so showSuccess can call
        // notifyDataSetChanged.
        listview.setAdapter(adapter = new CommonAdapter<School>(context, R.layout.find_institutions_viewholder_item, list) {
            @Override
            public void convert(ViewHolder holder, School school) {
                holder.displayNetPic(AysApplication.getInstance(), school.school_logo, R.id.find_institutions_item_icon);
                holder.setText(R.id.find_institutions_item_name, school.school_name);
                holder.setText(R.id.find_institutions_item_place, "地址：" + school.school_address);
                // An intro longer than 50 characters is cut to its first 50; for example, an
                // 80-character intro shows characters 0 to 49 after the label.
                if (!TextUtils.isEmpty(school.school_intro) && school.school_intro.length() > 50) {//简介限制50字
                    String intro = school.school_intro.substring(0, 50);
                    holder.setText(R.id.find_institutions_item_introduce, "简介：" + intro);
                } else {
                    // 较短的简介完整显示,避免复用的条目残留旧内容
                    holder.setText(R.id.find_institutions_item_introduce,
                            TextUtils.isEmpty(school.school_intro) ? "" : "简介：" + school.school_intro);
                }
            }
        });

        // Requests page 1 right after the adapter is in place.
        onRefresh();
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
            default:
                break;
        }
    }

    private void initListView() {
        // Load-more starts disabled; onRefresh turns it on, and showSuccess decides it from the
        // page count.
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Resetting page and isLoadMore first makes showSuccess replace the list rather than
        // append to it.
        page = 1;
        isLoadMore = false;
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(true);
        findHomePresent.getFindSchoolList(String.valueOf(page),tag_id);
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(true);
        // Asks for page + 1 without changing page. page moves only when showSuccess handles the
        // result, so a failed request leaves it unchanged.
        findHomePresent.getFindSchoolList(String.valueOf(page + 1),tag_id);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the row through the list view's adapter rather than from list by index.
        School school = (School) adapterView.getAdapter().getItem(i);
        if (null != school) {
            Goto.toSchoolDetail(context, String.valueOf(school.school_id));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both indicators, whichever of refresh or load-more was running.
        listview.stopRefresh();
        listview.stopLoadMore();
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        SchoolResponseBean schoolResponseBean = bean.parseObject(SchoolResponseBean.class);
        // The result is accepted only when school_tags_list, school_list and its list are all
        // non-null. Otherwise the shown rows stay as they were and a toast appears.
        if (null != schoolResponseBean && null != schoolResponseBean.school_tags_list &&
                null != schoolResponseBean.school_list && null != schoolResponseBean.school_list.list) {// 服务器返回null
            List<School> tempList = schoolResponseBean.school_list.list;
            if (isLoadMore) {
                page = page + 1;
            }
            int size = schoolResponseBean.school_list.count;
            maxPage = DensityUtil.getMaxPage(size, schoolResponseBean.school_list.perpage);
            // Load-more stays enabled while page is below maxPage. For example, with page 2 and
            // maxPage 3 it stays on; once page is 3 it turns off.
            if (page < maxPage) {
                listview.setPullLoadEnable(true);
            } else {
                listview.setPullLoadEnable(false);
            }
            if (isLoadMore) {
                list.addAll(tempList);
                adapter.notifyDataSetChanged();
            } else {
                // A refresh clears the old rows before adding page 1, so rows are not duplicated.
                list.clear();
                list.addAll(tempList);
                adapter.notifyDataSetChanged();
            }
        } else {
            T.showShort(context, "数据解析或者返回失败");
        }
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }
}
