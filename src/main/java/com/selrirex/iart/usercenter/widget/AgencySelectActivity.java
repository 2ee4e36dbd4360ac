/*
 * Shows a pageable list of agencies with checkboxes, where the user can tick several, search by
 * keyword and then confirm. On start it fills the list from the JSON cached under
 * "sp_agency_select", then asks AgencyListPresent for page 1. The presenter answers through
 * showSuccess, showSearchSuccess and hideLoading. The paging state isLoadMore, curPage and
 * maxInfoPage is shared between onRefresh and onLoadMore, which set it, and showSuccess, which
 * reads it. Confirming posts a TeacherEditEBBean of type 4 holding the ticked agencies over
 * EventBus and closes the screen.
 */
package com.selrirex.iart.usercenter.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.AgencyBean;
import com.selrirex.iart.find.model.AgencyListBean;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.TeacherEditEBBean;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.adapter.AgencySelectAdapter;
import com.selrirex.iart.usercenter.present.AgencyListPresent;
import com.selrirex.iart.usercenter.view.IAgencySelcetView;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AgencySelectActivity extends BaseActivity implements IAgencySelcetView, XListView.IXListViewListener {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    private AgencySelectAdapter mAdapter;
    private AgencyListPresent present;
    private ArrayList<AgencyBean> agencyInfos;

    //是否是上拉加载
    private boolean isLoadMore = false;
    /**
     * The presenter is constructed with this initial value; the later reassignment in getOldData
     * does not change the reference the presenter already holds.
     */
    private String oldData = "olddata";
    //最大页数
    private int maxInfoPage = 0;
    //当前页
    private int curPage = 2;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_agency_select_recycleview;
    }

    @Override
    public void initView() {
        // Both title-bar clicks go to onClickListener, where the left icon closes the screen and
        // the right text confirms the selection.
        actionBar.getLeftRes().setOnClickListener(this);
        actionBar.getRightTxt().setOnClickListener(this);
        agencyInfos = new ArrayList<AgencyBean>();
        // The presenter must exist before getOldData, because that method ends by calling
        // getServerData.
        present = new AgencyListPresent(this, this,oldData);
        initListView();
        mAdapter = new AgencySelectAdapter(this);
        mAdapter.setList(agencyInfos);
        listview.setAdapter(mAdapter);
        // This runs after the adapter is attached, since a cache hit calls setAdapter on mAdapter.
        getOldData();
        editTextChangeLisenter();
    }

    private void getOldData() {
        // When a non-empty cache exists, its parsed list is shown first; the server request below
        // runs whether or not the cache was used.
        if (SPUtils.contains(this, "sp_agency_select")) {
            oldData = (String) SPUtils.get(this, "sp_agency_select", "");
            if (!StringUtils.isEmpty(oldData)) {
                agencyInfos.addAll(BaseResponseBean.parseObj(oldData, AgencyListBean.class).list);
                setAdapter();
            }
        }
        getServerData();
    }

    private void setAdapter() {
        mAdapter.setList(agencyInfos);
        mAdapter.notifyDataSetChanged();
    }

    private void initListView() {
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setScrollEnable(false);
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's ViewHolder comes from the view tag, and its checkbox is toggled
                // directly so the change shows at once.
                AgencySelectAdapter.ViewHolder holder = (AgencySelectAdapter.ViewHolder) view.getTag();
                holder.cb.toggle();
                // List positions run one ahead of agencyInfos (the XListView header): position 1 is agencyInfos[0],
                // position 4 is agencyInfos[3].
                agencyInfos.get(position - 1).setSelect(!agencyInfos.get(position - 1).isSelect());
                // The bean's select flag is what the confirm button reads; the adapter's map
                // receives the checkbox's new state under the same zero-based index.
                AgencySelectAdapter.getIsSelected().put(position - 1, holder.cb.isChecked());
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state hides the keyboard of the search box.
                listview.setFocusable(true);
                hideSoftInput(editSearch);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
            case R.id.right_txt:
                // Ticked agencies are collected in list order. With none ticked, a toast is shown
                // and the screen stays open.
                ArrayList<AgencyBean> selectAgency = new ArrayList<AgencyBean>();
                if (agencyInfos != null) {
                    for (AgencyBean agency : agencyInfos) {
                        if (agency.isSelect()) {
                            selectAgency.add(agency);
                        }
                    }
                    if (selectAgency.size() == 0) {
                        T.showShort(this, "您还没有选择任何机构");
                        return;
                    }
                    TeacherEditEBBean bean = new TeacherEditEBBean();
                    bean.setType(4);
                    bean.setAgencyInfos(selectAgency);
                    EventBus.getDefault().post(bean);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void editTextChangeLisenter() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, using the trimmed text. Other
                // actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(editSearch);
                    present.searchAgency(editSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The txtSearch label is visible only while the box is empty.
                if (s.length() > 0) {
                    txtSearch.setVisibility(View.GONE);
                } else if (s.length() == 0) {
                    txtSearch.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        if (listview != null) {
            // This stops both the refresh and the load-more indicators, whichever one started the
            // request.
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess(List<AgencyBean> infos, int maxInfoPage) {
        this.maxInfoPage = maxInfoPage;
        // A total of one page turns load-more off right away.
        if (maxInfoPage == 1 && listview != null) {
            listview.setPullLoadEnable(false);
        }
        // A refresh replaces the list, while load-more appends and advances curPage. For example,
        // with maxInfoPage 3, pages "2" and "3" are requested and curPage ends at 4. The next
        // onLoadMore then sees 4 > 3 and stops.
        if (!isLoadMore) {
            agencyInfos.clear();
            agencyInfos.addAll(infos);
        } else {
            curPage++;
            agencyInfos.addAll(infos);
        }
        setAdapter();
    }

    @Override
    public void showSearchSuccess(List<AgencyBean> infos) {
        if (listview != null) {
            // Search results replace the list and turn load-more off, because the page counters
            // belong to the full list; onRefresh turns it back on and reloads page 1.
            listview.setPullLoadEnable(false);
        }
        agencyInfos.clear();
        agencyInfos.addAll(infos);
        setAdapter();
    }

    private void getServerData() {
        // This always asks for page "1"; later pages go through onLoadMore with curPage.
        present.getAgencyList("1", isLoadMore);
    }

    @Override
    public void onRefresh() {
        // This resets the paging state so the next showSuccess replaces the list instead of
        // appending to it.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getAgencyList(curPage + "", isLoadMore);
        }
    }

}
