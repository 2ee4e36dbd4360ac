/*
 * Shows a one-page list of agency types, posts the tapped one on the event bus and closes.
 * initView builds the presenter, list and adapter, then loads data. A cached JSON array under the
 * shared-preferences key sp_agency_type_select is parsed into the list. Only when that key is
 * absent does the presenter fetch from the server, whose result arrives in showSuccess. Both paths
 * fill the same agencyInfos list that the adapter wraps.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.bean.AgencyTypeBean;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.present.AgencyTypeListPresent;
import com.selrirex.iart.usercenter.view.IAgencyTypeView;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 机构类型选择
 */
public class AgencyTypeSelectActivity extends BaseActivity implements IAgencyTypeView{
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    /**
     * Shared with the adapter, so it is changed in place and only ever assigned once, in initView.
     */
    private ArrayList<AgencyTypeBean> agencyInfos;
    private CommonAdapter adapter;
    private boolean isLoadMore=false;
    private String oldData="olddata";
    private int maxInfoPage=0;
    private int curPage=2;
    private AgencyTypeListPresent present;

    @Override
    public void initLayoutResID() {
        layoutResID=R.layout.xlistview_title;
    }

    @Override
    public void initView() {
        actionBar.setCenterText("机构类型");
        actionBar.getLeftRes().setOnClickListener(this);
        agencyInfos=new ArrayList<>();
        present = new AgencyTypeListPresent(this, this);
        initListView();
        initAdapter();
        listview.setAdapter(adapter);
        // Must come after initAdapter and setAdapter, because getOldData calls
        // adapter.notifyDataSetChanged.
        getOldData();
    }

    /**
     * 函数功能:获取保存的机构类型数据
     */
    private void getOldData() {
        if(SPUtils.contains(this, "sp_agency_type_select")){
            oldData= (String) SPUtils.get(this,"sp_agency_type_select","");
            // A stored but empty string leaves the list empty, and because the key exists no
            // server request is made.
            if(!StringUtils.isEmpty(oldData)){
                agencyInfos.addAll(BaseResponseBean.parseArray(oldData, AgencyTypeBean.class));
                adapter.notifyDataSetChanged();
            }
        }else{
            getServerData();
        }

    }

    /**
     * 函数功能:初始化Adapter
     */
    private void initAdapter() {
        adapter = new CommonAdapter<AgencyTypeBean>(this, R.layout.item_agency_select,agencyInfos) {
            @Override
            public void convert(ViewHolder holder, AgencyTypeBean agencyTypeBeen) {
                // Hides the row's check box, so tapping the row is the only way to choose.
                holder.setVisible(R.id.cb_agency,false);
                holder.setText(R.id.txt_agency_name,agencyTypeBeen.name);
            }
        };
    }

    /**
     * 函数功能:对ListView进行初始化工作
     */
    private void initListView() {
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(false);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setScrollEnable(false);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posts the tapped bean as the result, then closes the screen.
                EventBus.getDefault().post((AgencyTypeBean)parent.getAdapter().getItem(position));
                finish();
            }
        });
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()){
            case R.id.left_res:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSuccess(List<AgencyTypeBean> infos) {
        // Replaces the list rather than appending, since paging is turned off here.
        agencyInfos.clear();
        agencyInfos.addAll(infos);
        adapter.notifyDataSetChanged();
    }

    /**
     * 函数功能从网络上获取数据
     */
    private void getServerData() {
        present.getAgencyTypeList();
    }
}
