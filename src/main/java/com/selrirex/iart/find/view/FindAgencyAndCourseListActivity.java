/*
 * Shows one searchable, filterable and paged list that switches among agencies (mode 1), courses
 * (mode 2) and artists (mode 3), held in comeWhere. The mode, set by the launching intent or the
 * type pop-up, picks the list adapter, the drop-down filter tabs and which presenter request
 * getServerData or getLoadMore sends. Filter clicks record a district id or a key=value sort term,
 * then onRefresh reloads page one. The presenter answers through showSuccess, showAgency,
 * showCourse, showEmpty or showFailed, which replace or append the backing list depending on
 * isLoadMore. curPage and maxInfoPage are shared by onLoadMore and those callbacks and decide when
 * paging stops.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.ListDropDownAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.find.adapter.FindArtistListAdapter;
import com.selrirex.iart.find.adapter.FindCourseListAdapter;
import com.selrirex.iart.find.adapter.SeachAgencyAdapter;
import com.selrirex.iart.find.model.Artist;
import com.selrirex.iart.find.model.CourseInfo;
import com.selrirex.iart.find.model.SearchAgencyInfo;
import com.selrirex.iart.find.present.ArtistListPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.LocalCityBean;
import com.selrirex.iart.model.bean.LocalDistrictBean;
import com.selrirex.iart.model.bean.LocalProvinceBean;
import com.selrirex.iart.ui.activity.SearchTypePopWindow;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;
import com.yyydjk.library.DropDownMenu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindAgencyAndCourseListActivity extends BaseActivity implements IMyArtistView, XListView.IXListViewListener,AdapterView.OnItemClickListener {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.cb_type)
    CheckBox cbType;
    @Bind(R.id.et_search)
    TextView etSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.top)
    LinearLayout top;
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Backing lists handed to the three adapters in initView; the show callbacks edit them in
     * place and then notify the adapter.
     */
    private ArrayList<Artist> artistInfos;
    private ArrayList<SearchAgencyInfo> agencyInfos;
    private ArrayList<CourseInfo> classInfos;

    private String[] agencyDropDownMenu;
    private String[] courseDropDownMenu;

    private View contentView;
    private ProgressActivity progressLayout;
    private XListView listview;
    private ProgressActivityUtils progressActivityUtils;
    private SeachAgencyAdapter agencyAdapter;
    private FindCourseListAdapter courseAdapter;
    private FindArtistListAdapter artistAdapter;

    private ArtistListPresent present;
    private SearchTypePopWindow typePopWindow;
    /**
     * Set by onRefresh and onLoadMore before a request, and read by the show callbacks to choose
     * between replacing and appending results.
     */
    private boolean isLoadMore = false;
    /**
     * Last page number reported by the most recent response; onLoadMore stops once curPage passes
     * it.
     */
    private int maxInfoPage = 0;
    /**
     * Next page onLoadMore asks for. It starts at 2 because a refresh loads page 1, and only an
     * appended response advances it.
     */
    private int curPage = 2;
    //为1精锐机构列表，为2的时候是课程列表,为3的是艺术家
    private int comeWhere = 1;
    private String majorId = "";
    /**
     * Search text from the launching intent, sent with every list request.
     */
    private String key = "";

    //区县ID
    private String district_id;

    //机构筛选项目
    private String[] regions, prices, diss, hots;
    /**
     * District beans of the current city, in the order their names appear in regions after its
     * leading entry, so region position n maps to index n - 1.
     */
    private List<LocalDistrictBean> localDistrict;

    /**
     * Ordered sort terms such as "v=2" or "d=1", one per key, newest first; they are joined with &
     * into the sort parameter of the agency and course requests.
     */
    private List<String> agencyRequests,courseRequests;
    /**
     * Filter panels in the same order as the header array passed with them to the DropDownMenu, so
     * tab i opens panel i.
     */
    private List<View> popupViews = new ArrayList<>();
    private ListView regionView, priceView, hotView, disView;
    private ListDropDownAdapter regionAdapter, priceAdapter, hotAdapter, disAdapter;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_agency_and_course_list;
    }

    @Override
    public void initView() {
        artistInfos = new ArrayList<>();
        agencyInfos = new ArrayList<>();
        classInfos = new ArrayList<>();
        localDistrict = new ArrayList<>();
        agencyRequests = new ArrayList<>();
        courseRequests = new ArrayList<>();
        contentView = LayoutInflater.from(this).inflate(R.layout.xlistview_notitle_progressactivity, null);
        progressLayout = (ProgressActivity) contentView.findViewById(R.id.progress_layout);
        listview = (XListView) contentView.findViewById(R.id.listview);

        agencyDropDownMenu = this.getResources().getStringArray(R.array.find_agency_header);
        courseDropDownMenu = this.getResources().getStringArray(R.array.find_course_header);
        typePopWindow = new SearchTypePopWindow(this, R.array.search_type, 3);
        // Must run before initDropMenu, which getDateToIntent calls below, because the region
        // panel is built from regions.
        getProviceList();
        prices = this.getResources().getStringArray(R.array.price_type);
        hots = this.getResources().getStringArray(R.array.price_type);
        diss = this.getResources().getStringArray(R.array.dis_type);

        artistAdapter = new FindArtistListAdapter(this, R.layout.item_ds_arter, artistInfos);
        agencyAdapter = new SeachAgencyAdapter(this, R.layout.item_ds_agency, agencyInfos);
        courseAdapter = new FindCourseListAdapter(this, R.layout.item_ds_course, classInfos);

        // Created before showLoading below and before any request, since every show callback goes
        // through it.
        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, errorClickListener);
        present = new ArtistListPresent(this, this);

        initListView();
        progressActivityUtils.showLoading();
        // Starts a load only when the intent carries a mode; otherwise the loading view stays
        // until the user picks a type.
        getDateToIntent();
        setClick();
    }


    private void setClick() {
        // Checking the type box opens the type pop-up under the search bar and unchecking hides
        // it; setCbNoCheck and dispatchTouchEvent rely on this to close it.
        cbType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    typePopWindow.showPopupWindow(llSearch);
                } else {
                    typePopWindow.hidePopupWindow();
                }
            }
        });

        typePopWindow.setOnSearchTypeClickListenerr(new SearchTypePopWindow.OnSearchTypeClickListener() {
            @Override
            public void onTypeClick(String typeName, int position) {
                progressActivityUtils.showLoading();
                setCbNoCheck();
                cbType.setText(typeName);
                // Pop-up positions are zero-based, so the first entry gives mode 1 (agency), the
                // second 2 (course) and the third 3 (artist).
                comeWhere = position + 1;
                etSearch.setHint("搜索" + typeName);
                // The filter panels and tabs are rebuilt for the new mode, with the old ones
                // removed first, before refreshing from page one.
                initDropMenu();
                setPopupViews(true);
                if (comeWhere == 3) {
                    listview.setAdapter(artistAdapter);
                } else if (comeWhere == 2) {
                    listview.setAdapter(courseAdapter);
                }else if (comeWhere == 1) {
                    listview.setAdapter(agencyAdapter);
                }
                onRefresh();
            }
        });
    }
    /**
     * Builds fresh list panels for region, price, popularity and distance from the option arrays.
     * Each click marks the chosen row, relabels its tab, records the filter and reloads page one.
     * Row 0 of a panel restores the tab's default header instead of showing the option text.
     */
    private void initDropMenu() {
        regionView = new ListView(this);
        regionAdapter = new ListDropDownAdapter(this, Arrays.asList(regions));
        regionView.setDividerHeight(0);
        regionView.setAdapter(regionAdapter);
        //初始化筛选值
        priceView = new ListView(this);
        priceView.setDividerHeight(0);
        priceAdapter = new ListDropDownAdapter(this, Arrays.asList(prices));
        priceView.setAdapter(priceAdapter);
        hotView = new ListView(this);
        hotView.setDividerHeight(0);
        hotAdapter = new ListDropDownAdapter(this, Arrays.asList(hots));
        hotView.setAdapter(hotAdapter);
        disView = new ListView(this);
        disView.setDividerHeight(0);
        disAdapter = new ListDropDownAdapter(this, Arrays.asList(diss));
        disView.setAdapter(disAdapter);

        //点击事件
        regionView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                progressActivityUtils.showLoading();
                regionAdapter.setCheckItem(position);
                //更换MenuTab的显示标题
                if (comeWhere==2) {
                    // Course and agency headers sit at different indexes because the agency menu
                    // has no price tab: region is 0 in both, popularity is 2 for courses and 1 for
                    // agencies, distance 3 and 2.
                    dropDownMenu.setTabText(position == 0 ? courseDropDownMenu[0] : regions[position]);
                }else{
                    dropDownMenu.setTabText(position == 0 ? agencyDropDownMenu[0] : regions[position]);
                }
                //区县id
                if (position == 0) {
                    district_id = "";
                } else {
                    // regions has the all-entry at index 0, so position 3, for example, reads
                    // localDistrict.get(2), the district whose name is regions[3].
                    district_id = localDistrict.get(position - 1).district_id;
                }
                onRefresh();
                dropDownMenu.closeMenu();
            }
        });
        priceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                progressActivityUtils.showLoading();
                priceAdapter.setCheckItem(position);
                if (comeWhere==2) {
                    dropDownMenu.setTabText(position == 0 ? courseDropDownMenu[1] : prices[position]);
                }
                // The price panel is placed only in the course menu, so its term goes to the
                // course sort list. The row position itself is the sort value, e.g. row 2 gives
                // "p=2".
                String price_sort = "p="+position;
                setCourseStort(price_sort);
                onRefresh();
                dropDownMenu.closeMenu();
            }
        });
        hotView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                progressActivityUtils.showLoading();
                hotAdapter.setCheckItem(position);
                // The same term goes to the course or agency list depending on the mode, with the
                // tab index chosen to match that mode's headers.
                String view_sort = "v="+position;
                if (comeWhere==2) {
                    dropDownMenu.setTabText(position == 0 ? courseDropDownMenu[2] : hots[position]);
                    setCourseStort(view_sort);
                }else{
                    dropDownMenu.setTabText(position == 0 ? agencyDropDownMenu[1] : hots[position]);
                    setAgencyStort(view_sort);
                }
                onRefresh();
                dropDownMenu.closeMenu();
            }
        });
        disView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                progressActivityUtils.showLoading();
                disAdapter.setCheckItem(position);
                String distance_sort = "d="+position;
                if (comeWhere==2) {
                    dropDownMenu.setTabText(position == 0 ? courseDropDownMenu[3] : diss[position]);
                    setCourseStort(distance_sort);
                }else{
                    dropDownMenu.setTabText(position == 0 ? agencyDropDownMenu[2] : diss[position]);
                    setAgencyStort(distance_sort);
                }
                onRefresh();
                dropDownMenu.closeMenu();
            }
        });
    }

    /**
     * With isClear, detaches contentView and each old panel from its current parent first, since
     * the same views are handed to setDropDownMenu again and an Android view can have only one
     * parent. Initial setup passes false because nothing is attached yet.
     */
    private void setPopupViews(boolean isClear) {
        if(isClear){
            ViewGroup p = (ViewGroup) contentView.getParent();
            if (p != null) {
                p.removeView(contentView);
            }
            for(View view:popupViews){
                ViewGroup pv = (ViewGroup) view.getParent();
                if (pv != null) {
                    pv.removeView(view);
                }
            }
            popupViews.clear();
        }
        // Course mode gets four tabs including price; every other mode, artist included, gets the
        // three agency tabs.
        if(comeWhere==2) {
            popupViews.add(regionView);
            popupViews.add(priceView);
            popupViews.add(hotView);
            popupViews.add(disView);
            dropDownMenu.setDropDownMenu(Arrays.asList(courseDropDownMenu), popupViews, contentView);
        }else{
            popupViews.add(regionView);
            popupViews.add(hotView);
            popupViews.add(disView);
            dropDownMenu.setDropDownMenu(Arrays.asList(agencyDropDownMenu), popupViews, contentView);
        }
    }

    /**
     * Reads the mode and search key from the launching intent, sets the adapter and labels for
     * that mode, builds the filter menu and requests page one. Artist mode hides the filter menu
     * entirely. Nothing happens when the intent has no comewhere extra.
     */
    private void getDateToIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("comewhere")) {
            comeWhere = intent.getIntExtra("comewhere", 2);
            if (comeWhere == 3) {
                dropDownMenu.setVisibility(View.GONE);
                cbType.setText("艺术家");
                etSearch.setHint("搜索艺术家");
                key = intent.getStringExtra("key");
                listview.setAdapter(artistAdapter);

            } else if (comeWhere == 2) {
                dropDownMenu.setVisibility(View.VISIBLE);
                cbType.setText("课程");
                etSearch.setHint("搜索课程");
                key = intent.getStringExtra("key");
                listview.setAdapter(courseAdapter);
            }else if(comeWhere == 1) {
                dropDownMenu.setVisibility(View.VISIBLE);
                key = intent.getStringExtra("key");
                listview.setAdapter(agencyAdapter);
            }
            etSearch.setText(key);
            initDropMenu();
            setPopupViews(false);
            getServerData("1");
        }
    }

    /**
     * Unchecking triggers the listener set in setClick, which hides the type pop-up.
     */
    private void setCbNoCheck() {
        if (cbType.isChecked()) {
            cbType.setChecked(false);
        }
    }

    /**
     * Enables pull-to-refresh and load-more, routes them to onRefresh and onLoadMore, and sends
     * row taps to onItemClick.
     */
    private void initListView() {
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
        imgBack.setOnClickListener(this);
        etSearch.setOnClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.et_search:
                // Tapping the search text opens the separate search screen and closes this one
                // instead of editing in place.
                Goto.toSearchActivity(this);
                FindAgencyAndCourseListActivity.this.finish();
                break;
        }

    }

    @Override
    public void hideLoading() {
        // Also ends any running refresh or load-more animation of the list, whichever one started
        // the request.
        progressActivityUtils.showContent();
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess(ArrayList<Artist> infos, int maxPage) {
        // Ignores a result that arrives while the activity is finishing or before its views and
        // lists exist.
        if (listview != null && artistInfos != null && artistAdapter != null && !isFinishing()) {
            maxInfoPage = maxPage;
            // A single-page result has nothing more to load, so pull-up loading is turned off;
            // onRefresh turns it back on.
            if (maxPage == 1) {
                listview.setPullLoadEnable(false);
            }
            // A refresh replaces the list, while a load-more appends and advances curPage.
            // Example: with maxPage 3, a refresh loads page 1 (curPage 2), two load-mores fetch
            // pages 2 and 3 (curPage 4), and the next onLoadMore finds 4 > 3 and stops.
            if (!isLoadMore) {
                artistInfos.clear();
                artistInfos.addAll(infos);
            } else {
                curPage++;
                artistInfos.addAll(infos);
            }
            artistAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAgency(List<SearchAgencyInfo> infos, int maxPage) {
        // Same replace-or-append rule as showSuccess, applied to the agency list and adapter.
        if (listview != null && artistInfos != null && agencyAdapter != null && !isFinishing()) {
            maxInfoPage = maxPage;
            if (maxPage == 1) {
                listview.setPullLoadEnable(false);
            }
            if (!isLoadMore) {
                agencyInfos.clear();
                agencyInfos.addAll(infos);
            } else {
                curPage++;
                agencyInfos.addAll(infos);
            }
            agencyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCourse(List<CourseInfo> infos, int maxPage) {
        if (listview != null && classInfos != null && courseAdapter != null && !isFinishing()) {
            maxInfoPage = maxPage;
            if (maxPage == 1) {
                listview.setPullLoadEnable(false);
            }
            if (!isLoadMore) {
                classInfos.clear();
                classInfos.addAll(infos);
            } else {
                curPage++;
                classInfos.addAll(infos);
            }
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailed(String error) {
        // Messages that mention the network get the no-connection screen; all others get the
        // generic error screen.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        // A filter with no match must not leave the previous results listed.
        agencyInfos.clear();
        classInfos.clear();
        artistInfos.clear();
        agencyAdapter.notifyDataSetChanged();
        courseAdapter.notifyDataSetChanged();
        artistAdapter.notifyDataSetChanged();
        progressActivityUtils.showEmptry("暂无内容", "");
    }

    /**
     * Retry action of the error screens: reloads page one and puts the content view back while the
     * request runs.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            onRefresh();
            progressActivityUtils.showContent();
        }
    };

    private void getMyArtistList(String page) {
        present.getMyArtistList(page,key, isLoadMore);

    }
    private void getAgencyList(String page) {
        // Joins the sort terms with & and drops the trailing one, so ["d=1", "v=2"] becomes
        // "d=1&v=2"; with no terms the sort is empty. The current district, key and the
        // coordinates in Constants go along.
        String sort = "";
        if (agencyRequests.size()!=0){
            StringBuilder sb = new StringBuilder();
            for (String agencyRequest : agencyRequests) {
                sb.append(agencyRequest).append("&");
            }
            sort = sb.toString().substring(0,sb.toString().length()-1);
        }
        present.searchAgency(key, district_id,sort, page, Constants.lng, Constants.lat, isLoadMore);
    }

    private void getMyCourseList(String page) {
        // Builds the sort string the same way as getAgencyList but from the course terms, which
        // can include a price term.
        String sort = "";
        if (courseRequests.size()!=0){
            StringBuilder sb = new StringBuilder();
            for (String course : courseRequests) {
                sb.append(course).append("&");
            }
            sort = sb.toString().substring(0,sb.toString().length()-1);
        }
        present.findCourseList(key,district_id,sort, page, Constants.lng, Constants.lat, isLoadMore);
    }

    /**
     * Always requests the first page. Mode 1 gets the agency list, mode 3 the artist list and every
     * other mode the course list.
     */
    private void getServerData(String page){
        if (comeWhere == 1){
            getAgencyList("1");
        }else if (comeWhere == 3){
            getMyArtistList("1");
        }else{
            getMyCourseList("1");
        }
    }

    /**
     * Unlike getServerData, passes the requested page through to the list request for the current
     * mode.
     */
    private void getLoadMore(String page){
        if (comeWhere == 4){
            getAgencyList(page);
        }else
        if (comeWhere == 1){
            getAgencyList(page);
        }else if(comeWhere == 3){
            getMyArtistList(page);
        }else if(comeWhere == 2){
            getMyCourseList(page);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging: re-enables load-more, marks the next result as a replacement and sets
        // page 2 as the next page before asking for page 1.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData("1");
    }

    @Override
    public void onLoadMore() {
        // When curPage is past the last reported page, warns the user and turns off load-more;
        // otherwise asks for curPage as an append.
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            getLoadMore(curPage+"");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row is read from the list's own adapter and cast to the current mode's item
        // type. Artist rows open the artist's home page in a web view, but only when its address
        // is not the empty string.
        if (comeWhere == 2) {
            String class_id = ((CourseInfo) parent.getAdapter().getItem(position)).class_id;
            Goto.toCourseDetail(this, class_id);
        }else if (comeWhere == 1) {
            Goto.toAgencyDetail(this, ((SearchAgencyInfo) parent.getAdapter().getItem(position)).agency_id);
        }else{
            String artist_home_url = ((Artist) parent.getAdapter().getItem(position)).home_url;
            String artist_name = ((Artist) parent.getAdapter().getItem(position)).realname;
            if (!("").equals(artist_home_url)) {
                Goto.toWebView(this, artist_home_url, artist_name);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down anywhere on the screen unchecks the type box, which closes the type pop-up
        // before the touch is handled normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            setCbNoCheck();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open filter panel; otherwise a "search_success"
        // string event is posted on the default EventBus before the screen closes.
        if (dropDownMenu.isShowing()){
            dropDownMenu.closeMenu();
        }else{
            EventBus.getDefault().post("search_success");
            super.onBackPressed();
        }

    }


    /**
     * Reads the bundled city.json asset into one string and parses it into provinces. For the
     * province and city ids in Constants it fills regions with an all-entry at index 0 followed by
     * the district names in file order. A read failure is only printed, leaving regions unset.
     */
    private void getProviceList() {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(getAssets().open("city.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            List<LocalProvinceBean> provinceBeans = BaseResponseBean.parseArray(stringBuilder.toString(), LocalProvinceBean.class);
            for (LocalProvinceBean provinceBean : provinceBeans) {
                if (Constants.provice_id.equals(provinceBean.province_id)) {
                    for (LocalCityBean cityBean : provinceBean.city_list) {
                        if (Constants.city_id.equals(cityBean.city_id)) {
                            regions = new String[cityBean.district_list.size() + 1];
                            regions[0] = "全部";
                            for (int i = 0; i < cityBean.district_list.size(); i++) {
                                regions[i + 1] = cityBean.district_list.get(i).district_name;
                                localDistrict.addAll(cityBean.district_list);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps one term per key, most recent first: a term whose key is already present replaces it
     * at the front, and a new key is inserted at the front. Example: ["v=1"] plus "d=2" gives
     * ["d=2", "v=1"]; then "v=3" gives ["v=3", "d=2"].
     */
    private void setAgencyStort(String request){
        boolean isAdd = true;
        if (agencyRequests.size()!=0) {
            for (String agency : agencyRequests) {
                if (strEquals(agency, request)) {
                    // The return right after the removal ends the loop before the iterator moves
                    // on, which would otherwise throw ConcurrentModificationException.
                    agencyRequests.remove(agency);
                    agencyRequests.add(0, request);
                    return;
                }
            }
            if (isAdd) agencyRequests.add(0, request);
        }else{
            agencyRequests.add(request);
        }
    }

    /**
     * Same one-term-per-key, newest-first rule as setAgencyStort, applied to the course sort
     * terms.
     */
    private void setCourseStort(String request){
        boolean isAdd = true;
        if (courseRequests.size()!=0) {
            for (String course : courseRequests) {
                if (strEquals(course, request)) {
                    courseRequests.remove(course);
                    courseRequests.add(0, request);
                    return;
                }
            }
            if (isAdd) courseRequests.add(0, request);
        }else{
            courseRequests.add(request);
        }
    }

    /**
     * Compares only the text before the first "=", so "v=1" and "v=3" match as the same key while
     * "v=1" and "d=1" do not.
     */
    private boolean strEquals(String s1, String s2) {
        String[] s_1 = s1.split("=");
        String[] s_2 = s2.split("=");
        return s_1[0].equals(s_2[0]);
    }
}
