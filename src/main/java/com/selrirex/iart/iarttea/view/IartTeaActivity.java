/*
 * Shows the afternoon-tea list with pull-to-refresh and load-more, and opens a detail screen when
 * a row is tapped. On start it fills the list from the response the list presenter cached,
 * attaches the adapter and at once requests page 1. showInformationSuccess then replaces or
 * appends rows depending on isLoadMore, and curPage and maxPage gate further page requests. The
 * last tapped row is kept so that EventBus events for view and comment counts can update it in
 * place.
 */
package com.selrirex.iart.iarttea.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.iarttea.model.IartTeaBean;
import com.selrirex.iart.iarttea.model.IartTeaInfo;
import com.selrirex.iart.iarttea.present.IartTeaListPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.CommentDelBeen;
import com.selrirex.iart.model.bean.ViewNumEventBean;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class IartTeaActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener, IartTeaListView {

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_title;
    }

    @Bind(R.id.listview)
    XListView listView;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    private IartTeaListPresent present;

    /**
     * 标记是刷新还是加载更多
     */
    private boolean isLoadMore = false;
    /**是否有新数据**/
    private String oldData = "olddata";

    private IartTeaAdapter mAdapter;
    private ArrayList<IartTeaInfo> infos;

    @Override
    public void initView() {
        actionBar.setCenterText("iArt下午茶");
        // onClickListener closes the screen without checking which view was clicked; the left
        // title button is the only view this class registers.
        actionBar.getLeftRes().setOnClickListener(this);

        infos = new ArrayList<>();
        present = new IartTeaListPresent(this, this);
        initListView();
        // getOldData must run after infos exists and the list view is set up, because it adds
        // cached rows to infos, creates the adapter and starts the first request.
        getOldData();
    }

    private void initAdapter(){
        mAdapter = new IartTeaAdapter(this,infos);
        listView.setAdapter(mAdapter);
    }

    /**
     * 展示以前缓存的数据，以前缓存的数据
     */
    private void getOldData(){
        if (SPUtils.contains(this, "iart_tea_sp")){
            oldData = (String) SPUtils.get(this, "iart_tea_sp", "");
            if (!StringUtils.isEmpty(oldData)){
                // The top entry goes in first so it lands at position 0, the adapter's header
                // slot, just as the presenter orders a fresh first page.
                infos.add((BaseResponseBean.parseObj(oldData,IartTeaBean.class)).getTopList());
                infos.addAll((BaseResponseBean.parseObj(oldData,IartTeaBean.class)).getList());
            }
        }
        initAdapter();
        getServerData();
    }

    private int maxPage = 0;
    /**
     * Page 1 comes from getServerData, so load-more starts at page 2; curPage grows by one after
     * each appended page and resets to 2 on refresh.
     */
    private int curPage = 2;
    /**
     * 初始化listView
     */
    private void initListView(){
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.stopLoadMore();
        listView.stopRefresh();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        finish();
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        curPage = 2;
        listView.setPullLoadEnable(true);
        getServerData();
    }

    private void getServerData(){
        present.getIartTeaList("1", isLoadMore, oldData);
    }

    @Override
    public void onLoadMore() {
        // Before any response maxPage is 0, so load-more is refused at once. With maxPage 3, pages
        // 2 and 3 load; at curPage 4 a toast shows and pull-to-load stays off until the next
        // refresh.
        if (curPage > maxPage) {
            T.showShort(this, "已经没有更多信息了");
            listView.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getIartTeaList(curPage + "", isLoadMore, oldData);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!CommonUtil.isFastClick()){
            info = (IartTeaInfo) parent.getAdapter().getItem(position);

            if (info!=null){
                Intent intent = new Intent(this, IartTeaDetailActivity.class);
                intent.putExtra("id", info.getCeoId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (listView != null) {
            listView.stopLoadMore();
            listView.stopRefresh();
        }
    }

    @Override
    public void showInformationSuccess(List<IartTeaInfo> data, int pageNum) {
        // Results that arrive after finish() are dropped. curPage advances only here, on success,
        // so a page that failed is requested again on the next pull.
        if (!isFinishing()){
            maxPage = pageNum;
            if (isLoadMore) {
                curPage++;
                infos.addAll(data);
            } else {
                infos.clear();
                infos.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailedError(String error) {

    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(ViewNumEventBean numEventBean) {
        // info is set only by a row tap; events that arrive while no row is open are ignored.
        if (info == null) {
            return;
        }
        info.setViewNum(numEventBean.getViewNum());
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(CommentDelBeen commentDelBeen){
        if (info == null) {
            return;
        }
        // The comment count arrives as a string and goes through Integer.valueOf, so a non-numeric
        // value throws NumberFormatException.
        info.setCommentNum(Integer.valueOf(commentDelBeen.getCommentNum()));
        mAdapter.notifyDataSetChanged();
    }

    private IartTeaInfo info;

}
