/*
 * Shows the circle square screen: a pull-to-refresh list of tag groups, each holding a grid of
 * dynamics, with a header grid of top tags. initView builds the header, both adapters and the
 * presenter, then asks the presenter for data. The presenter reports back through the
 * CircleSquareListView methods, and showListSuccess refills the two backing lists in place.
 * Pull-to-refresh notifies an optional parent listener and reloads. EventBus delete events remove
 * the matching dynamic from its group.
 */
package com.selrirex.iart.artcircle.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.adapter.CircleTagAdapter;
import com.selrirex.iart.artcircle.bean.CircleSquareBean;
import com.selrirex.iart.artcircle.model.CircleSquareDynamicInfo;
import com.selrirex.iart.artcircle.model.CircleSquareTopTagInfo;
import com.selrirex.iart.artcircle.model.CircleSquarelistTagInfo;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.ArtCircleEventBusBean;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.present.CircleListPresent;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.widget.CustomerGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CircleSquareFragment extends BaseFragment implements CircleSquareListView, XListView.IXListViewListener {
    @Bind(R.id.listview)
    XListView         listView;
    /**
     * Backs circleTagAdapter; it is cleared and refilled in place, never replaced, so the adapter
     * keeps seeing the same list.
     */
    private List<CircleSquarelistTagInfo> tagInfoList;
    private ListViewRefreshListener listViewRefreshListener;
    private CommonAdapter circleTagAdapter;
    private CommonAdapter circleTopTagAdapter;
    /**
     * Backs circleTopTagAdapter in the header grid, refilled in place like tagInfoList.
     */
    private List<CircleSquareTopTagInfo>  headerTagList;
    private CustomerGridView gvCircleTag;
    private TextView  tv_recommend_topic; // 推荐话题
    private CircleListPresent present;

    /**
     * The listener is stored directly on the instance and may be null; onRefresh checks it before
     * use.
     */
    public static CircleSquareFragment getInstance(ListViewRefreshListener listViewRefreshListener) {
        CircleSquareFragment fragment = new CircleSquareFragment();
        fragment.listViewRefreshListener = listViewRefreshListener;
        return fragment;
    }
    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_no_title;
    }

    @Override
    public void initView() {
        // The lists must exist before the adapters that wrap them are created below.
        present = new CircleListPresent(this, context);
        tagInfoList = new ArrayList<>();
        headerTagList = new ArrayList<>();
        //初始化List View
        initListView();
        //列表Header
        setHeaderTag();
        // 标签列表
        listView.setAdapter(circleTagAdapter = new CommonAdapter<CircleSquarelistTagInfo>(context, R.layout.include_circle_square, tagInfoList) {
            @Override
            public void convert(ViewHolder holder, final CircleSquarelistTagInfo circleTagInfo) {
                holder.setGridViewMultiItemCommonAdapter(R.id.gv_circle_tag_list,
                        new CircleTagAdapter(CircleSquareFragment.this.context, circleTagInfo.data));

                // An empty group hides its tag row, so only the grid area remains for that row.
                if(circleTagInfo.data.size()>0) {
                    holder.setVisible(R.id.ll_tag, true);
                    holder.setText(R.id.txt_circle_tag_name, "#  " + circleTagInfo.tag);
                }else {
                    holder.setVisible(R.id.ll_tag, false);

                }

                holder.setOnClickListener(R.id.txt_circle_tag_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tag_id must parse as a decimal integer, or parseInt throws
                        // NumberFormatException inside the click.
                        Goto.toArtCircleList(CircleSquareFragment.this.context, Integer.parseInt(circleTagInfo.tag_id),circleTagInfo.tag,circleTagInfo.is_hot);
                    }
                });

                holder.setOnItemClickListener(R.id.gv_circle_tag_list, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Items in the inner grid are CircleSquareDynamicInfo objects, so the cast
                        // matches what CircleTagAdapter was given.
                        CircleSquareDynamicInfo circleSquareDynamicInfo = ((CircleSquareDynamicInfo) parent.getAdapter().getItem(position));
                        Goto.toArtCirclePicDetail(CircleSquareFragment.this.context,circleSquareDynamicInfo.dynamic_id);
                    }
                });
            }
        });



        // First load; results arrive later through showListSuccess.
        present.getCircleSquareList();
    }

    private void initListView() {
        // Pull-to-refresh is on; load-more is never handled, since onLoadMore is empty.
        listView.hideLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.stopLoadMore();
        listView.stopRefresh();
        listView.setXListViewListener(this);
        //添加Header
        addListviewHeader();
    }


    /**
     * 在listview添加header view
     */
    private void addListviewHeader() {
        // Inflated with no parent, so the header uses the list's default layout params.
        View headerView = LayoutInflater.from(context).inflate(R.layout.circle_square_fragment, null);
        gvCircleTag = (CustomerGridView) headerView.findViewById(R.id.gv_circle_tag);
        tv_recommend_topic = (TextView) headerView.findViewById(R.id.tv_recommend_topic);
        listView.addHeaderView(headerView);
    }

    /**
     * 分类列表
     */
    private void setHeaderTag() {
        gvCircleTag.setAdapter(circleTopTagAdapter = new CommonAdapter<CircleSquareTopTagInfo>(context, R.layout.item_circle_tag, headerTagList) {
            @Override
            public void convert(ViewHolder holder, final CircleSquareTopTagInfo circleTagInfo) {
                // Each cover gets a width of screen minus a 30dp margin and a quarter of that as
                // its height. For example, with a 1080 screen width and dip2px(30) returning 90,
                // the size is 990 by 247, since integer division drops the remainder.
                int itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(30);
                int itemHeight = (itemWidth / 4);
                holder.setRelativeLayoutParams(R.id.img_circle_tag, new RelativeLayout.LayoutParams(itemWidth, itemHeight));
                holder.setRelativeLayoutParams(R.id.img_circle_tag_gb, new RelativeLayout.LayoutParams(itemWidth, itemHeight));

                holder.displayNetBigPic(mContext, circleTagInfo.cover, R.id.img_circle_tag);
                holder.setText(R.id.txt_header_tag_name, "#" + circleTagInfo.tag_name);

                holder.setOnClickListener(R.id.img_circle_tag, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty string is passed in the slot that the list-group click fills
                        // with is_hot.
                        Goto.toArtCircleList(CircleSquareFragment.this.context, Integer.parseInt(circleTagInfo.tag_id), circleTagInfo.tag_name, "");
                    }
                });
            }
        });
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void onRefresh() {
        // The parent is told first, then this fragment reloads its own data.
        if(listViewRefreshListener!=null){
            listViewRefreshListener.onSquareRefresh();
        }
        present.getCircleSquareList();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showLoading() {
        // Loading state is shown with the list's own refresh indicator, not a dialog.
        listView.startRefresh();
    }

    @Override
    public void hideLoading() {
        listView.stopRefresh();

    }

    @Override
    public void showListSuccess(CircleSquareBean data) {
        // data must be non-null. A null toplist or list leaves that part's previous contents
        // untouched, so a partial response keeps old data.
        if(data.toplist!=null) {
            headerTagList.clear();
            headerTagList.addAll(data.toplist);
            circleTopTagAdapter.notifyDataSetChanged();
        }
        if(data.list!=null) {
            // The recommended-topic label is shown once a list arrives and is never hidden again
            // here.
            tv_recommend_topic.setVisibility(View.VISIBLE);
            tagInfoList.clear();
            tagInfoList.addAll(data.list);
            circleTagAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 监听器
     */
    public interface ListViewRefreshListener{
        void onSquareRefresh();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(ArtCircleEventBusBean busBean) {
        String tag = busBean.tag;
        CircleInfo circleInfo = busBean.circleInfo;
        String typeId = busBean.typeId;

        // The three delete tags are handled the same way: drop the dynamic whose id equals typeId.
        if ("del_circle_success".equals(tag)||"del_circle_tag_success".equals(tag)||"del_circle_detail_success".equals(tag)) {
            if(!TextUtils.isEmpty(typeId)) {
                for (CircleSquarelistTagInfo circle: tagInfoList) {
                    // At most one match is removed per group. The break stops the loop right after
                    // remove, before the iterator would throw ConcurrentModificationException.
                    for(CircleSquareDynamicInfo delCircle:circle.data){
                        if(delCircle.dynamic_id.equals(typeId)){
                            circle.data.remove(delCircle);
                            break;
                        }
                    }
                }
            }
            // The adapter is refreshed even when typeId is empty and nothing was removed.
            circleTagAdapter.notifyDataSetChanged();
        }
    }
}
