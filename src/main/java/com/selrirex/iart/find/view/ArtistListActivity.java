/*
 * Shows one paged, pull-to-refresh search result list that switches among agencies, courses and
 * artists according to comeWhere. initView builds three data lists with their adapters, three
 * filter popups, the presenter and a location helper. It then reads the launching intent to choose
 * the adapter and send the first request. Types 1, 2 and 4 first start a location fix, and
 * onLocationChanged sends the request; type 3 is requested directly. The presenter reports back
 * through the show and hide callbacks, which replace or append to the matching list depending on
 * isLoadMore, while curPage and maxInfoPage drive load-more paging.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.adapter.FindArtistListAdapter;
import com.selrirex.iart.find.adapter.FindCourseListAdapter;
import com.selrirex.iart.find.adapter.SeachAgencyAdapter;
import com.selrirex.iart.find.model.Artist;
import com.selrirex.iart.find.model.CourseInfo;
import com.selrirex.iart.find.model.SearchAgencyInfo;
import com.selrirex.iart.find.present.ArtistListPresent;
import com.selrirex.iart.ui.activity.SearchTypePopWindow;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.LocationUtil;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索结果列表展示
 */
public class ArtistListActivity extends BaseActivity implements IMyArtistView, XListView.IXListViewListener,AdapterView.OnItemClickListener,AMapLocationListener{

    //结果列表
    @Bind(R.id.listview)
    XListView listview;

    /**
     * Wrapped by progressActivityUtils in initView, which switches it between loading, content,
     * empty and error views.
     */
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;

    /**
     * 搜索框
     */
    @Bind(R.id.et_search)
    TextView etSearch;

    @Bind(R.id.img_back)
    ImageView imgBack;

    @Bind(R.id.cb_type)
    CheckBox cbType;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Visible only while the course list (comeWhere 2) is active, and hidden for every other type.
     */
    @Bind(R.id.bottom)
    LinearLayout bottomButton;


    @Bind(R.id.cb_price)
    CheckBox cbPrice;
    @Bind(R.id.cb_hot)
    CheckBox cbHot;
    @Bind(R.id.cb_distance)
    CheckBox cbDistance;

    //弹出popwindow
    private SearchTypePopWindow typePopWindow;//按类别
    private SearchTypePopWindow pricePopWindow;//按价格
    private SearchTypePopWindow disPopWindow;//按距离

    //结果展示的adapter
    private FindArtistListAdapter artistAdapter;
    private SeachAgencyAdapter agencyAdapter;
    private FindCourseListAdapter courseAdapter;


    //展示页面列表的源数据
    private ArrayList<Artist> artistInfos;
    /**
     * The show callbacks clear and refill these same instances in place and then call
     * notifyDataSetChanged on the adapter that was given the list in initView.
     */
    private ArrayList<SearchAgencyInfo> agencyInfos;
    private ArrayList<CourseInfo> classInfos;


    //是否加载更多或者刷新
    private boolean isLoadMore = false;
    /**
     * Last page number reported by the presenter, and 0 until a result arrives. onLoadMore refuses
     * to load once curPage exceeds it.
     */
    private int maxInfoPage = 0;
    /**
     * Next page to request on load-more. Every fresh request fetches page 1, so resets set it to
     * 2, and each appended page increments it.
     */
    private int curPage = 2;

    /**
     * Built with this activity as its view, so results come back through the IMyArtistView
     * callbacks below.
     */
    private ArtistListPresent present;


    //从那里过来的标志;1机构，2课程，3我的艺术家，4按专业
    private int comeWhere = 1;
    private ProgressActivityUtils progressActivityUtils;

    /**
     * Empty unless the intent carries majorid. When set, choosing the agency type switches to the
     * major-based search (4) instead of the plain agency search (1).
     */
    private String majorId = "";
    /**
     * Search text from the intent, echoed into etSearch and sent by the artist, agency and course
     * searches. The major search does not use it.
     */
    private String key = "";

    /**
     * Has this activity as its AMapLocationListener, so each fix it delivers is what triggers the
     * request for location-based types.
     */
    private LocationUtil locationUtil;
    // 纬度
    private String Latitude = "";
    // 经度
    private String Longitude = "";

    /**
     * Sort label sent by the agency, course and major searches. It is set from the price or
     * distance popup, or from cbHot's text while that box is checked, and cleared when cbHot is
     * unchecked.
     */
    private String sort = "";

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_artist_list;
    }


    /**
     * Order matters: each list exists before the adapter that wraps it, and the adapters and
     * progressActivityUtils exist before getDateToIntent picks an adapter and starts a request.
     * Listeners are wired last.
     */
    @Override
    public void initView() {
        //初始化列表源数据
        artistInfos =new ArrayList<>();
        agencyInfos =new ArrayList<>();
        classInfos =new  ArrayList<>();

        typePopWindow=new SearchTypePopWindow(this, R.array.search_type);
        pricePopWindow=new SearchTypePopWindow(this, R.array.price_type);
        disPopWindow=new SearchTypePopWindow(this, R.array.dis_type);

        //初始化列表adapter
        artistAdapter =new FindArtistListAdapter(this,R.layout.item_ds_arter,artistInfos);
        agencyAdapter =new SeachAgencyAdapter(this,R.layout.item_ds_agency,agencyInfos);
        courseAdapter =new FindCourseListAdapter(this,R.layout.item_ds_course, classInfos);

        progressActivityUtils =new ProgressActivityUtils(this, progressLayout, errorClickListener);

        present = new ArtistListPresent(ArtistListActivity.this, this);
        locationUtil=new LocationUtil(this,this);

        initListView();
        //开启等待动画
        progressActivityUtils.showLoading();
        //请求网络
        getDateToIntent();

        setClick();
    }

    /**
     * Sets type, key and adapter and requests page 1 only when the intent has a comewhere extra.
     * Because of that check, getIntExtra's fallback of 2 is never used, and without the extra no
     * request is sent here.
     */
    private void getDateToIntent() {
        /**
         * 查看是来自于那个fragment
         */
        Intent intent = getIntent();
        if (intent!=null&&intent.hasExtra("comewhere")) {
            this.comeWhere = intent.getIntExtra("comewhere", 2);

            // The bottom bar is hidden first and shown again only in the course branch.
            bottomButton.setVisibility(View.GONE);

            // Types 4 and 1 both use the agency adapter, and only 4 also reads majorid.
            if (comeWhere == 4) {
                key = intent.getStringExtra("key");
                majorId = intent.getStringExtra("majorid");
                listview.setAdapter(agencyAdapter);
            } else if(comeWhere == 3) {
                cbType.setText("艺术家");
                key = intent.getStringExtra("key");
                listview.setAdapter(artistAdapter);
            }else if(comeWhere == 2){
                bottomButton.setVisibility(View.VISIBLE);
                cbType.setText("课程");
                key = intent.getStringExtra("key");
                listview.setAdapter(courseAdapter);
            }else if(comeWhere==1){
                key = intent.getStringExtra("key");
                listview.setAdapter(agencyAdapter);
            }

            etSearch.setText(key);
            getServerData("1");
        }


    }

    /**
     * 设置点击事件
     */
    private void setClick() {
        // Row index maps to type as position+1: row 0 is agency (1), row 1 is course (2) and row 2
        // is artist (3). For example, picking row 0 with a non-empty majorId ends with comeWhere
        // 4. The page is then reloaded from page 1 and the current sort is kept.
        typePopWindow.setOnSearchTypeClickListenerr(new SearchTypePopWindow.OnSearchTypeClickListener() {
            @Override
            public void onTypeClick(String typeName, int position) {
                progressActivityUtils.showLoading();
                // Unchecking cbType fires its listener, which hides the type popup.
                setCbNoCheck();
                cbType.setText(typeName);
                comeWhere =position+1;
                bottomButton.setVisibility(View.GONE);
                if(comeWhere==3){
                    listview.setAdapter(artistAdapter);
                }else if(comeWhere==2) {
                    bottomButton.setVisibility(View.VISIBLE);
                    listview.setAdapter(courseAdapter);
                }else if(comeWhere==1){
                    listview.setAdapter(agencyAdapter);
                    // When arrived by major, picking agency reloads that major's agencies.
                    if (!TextUtils.isEmpty(majorId)) {
                        comeWhere = 4;
                    }
                }
                getServerData("1");

            }
        });


        // Price and distance both write into the single sort field, so the latest pick replaces
        // any earlier one, including hot.
        pricePopWindow.setOnSearchTypeClickListenerr(new SearchTypePopWindow.OnSearchTypeClickListener() {
            @Override
            public void onTypeClick(String typeName, int position) {
                progressActivityUtils.showLoading();
                sort=typeName;
                getServerData("1");
            }
        });

        disPopWindow.setOnSearchTypeClickListenerr(new SearchTypePopWindow.OnSearchTypeClickListener() {
            @Override
            public void onTypeClick(String typeName, int position) {
                progressActivityUtils.showLoading();
                sort=typeName;
                getServerData("1");
            }
        });

        // The type popup follows cbType's checked state and is anchored to llSearch.
        cbType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if(isChecked){
                   typePopWindow.showPopupWindow(llSearch);
               }else{
                   typePopWindow.hidePopupWindow();
               }

            }
        });

        // Any change, on or off, shows the price popup above cbPrice; the box state is not read.
        // The distance box below works the same way.
        cbPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pricePopWindow.showPopupWindowTop(cbPrice);
            }
        });
        cbDistance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                disPopWindow.showPopupWindowTop(cbDistance);
            }
        });
        // Checking sorts by the box's own label and unchecking clears sort. Both reload from page
        // 1.
        cbHot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                progressActivityUtils.showLoading();
                if(isChecked){
                    sort =cbHot.getText().toString();
                }else{
                    sort="";
                }


                getServerData("1");
            }
        });

    }

    private void setCbNoCheck() {
        if(cbType.isChecked()){cbType.setChecked(false);}
    }

    private void stateLocation() {
        locationUtil.stateLocation();
    }
    private void cancleLocation(){
        locationUtil.clearLocation();
    }


    /**
     * 列表布局相关
     */
    private void initListView() {
        // Load-more is turned off by the show callbacks after a short page and turned back on by
        // onRefresh.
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
        switch (v.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            // Opens the search screen and finishes this one, so a new search never returns to
            // these results.
            case R.id.et_search:
                Goto.toSearchActivity(this);
                finish();
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Also ends any running pull animation. The null check covers calls that arrive after
        // unbind has cleared the views.
        progressActivityUtils.showContent();

        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess(ArrayList<Artist> infos,int maxPage) {
        if (listview == null || artistInfos == null || artistAdapter == null) {
            return;
        }
        this.maxInfoPage = maxPage;

        if (infos.size() < 20) {
            listview.setPullLoadEnable(false);
        }

        if (!isLoadMore) {
            artistInfos.clear();
            artistInfos.addAll(infos);
        } else {
            curPage++;
            artistInfos.addAll(infos);
        }

        artistAdapter.notifyDataSetChanged();

    }

    @Override
    public void showAgency(List<SearchAgencyInfo> infos, int maxPage) {
        if (listview == null || artistInfos == null || agencyAdapter == null) {
            return;
        }
        this.maxInfoPage = maxPage;

        if (infos.size() < 20) {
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

    @Override
    public void showCourse(List<CourseInfo> infos, int maxPage) {
        if (listview == null || classInfos == null || courseAdapter == null) {
            return;
        }
        this.maxInfoPage = maxPage;

        if (infos.size() < 20) {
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

    @Override
    public void showFailed(String error) {
        // Messages containing 网络 get the no-network view, and every other error gets the generic
        // error view.
        if(error.contains("网络")){
            progressActivityUtils.showNoWifiError(error);
        }else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无内容","");
    }


    /**
     * 请求网络相关
     */
    private void getMyArtistList(String page) {
        // The artist search sends only page, key and isLoadMore, with no sort or location.
        present.getMyArtistList(page, key, isLoadMore);
    }

    private void getAgencyList(String page){
        // The coordinates stay empty strings until a location fix succeeds.
        present.searchAgency(key, "", sort, page,Longitude,Latitude,isLoadMore);
    }

    private void getServerDataFromMajot(String page) {
        // The major search sends majorId in place of key.
        present.findClassList(majorId, sort, page, Longitude, Latitude,isLoadMore);
    }

    private void getMyCourseList(String page) {
        present.findCourseList(key, "", sort, page, Longitude, Latitude, isLoadMore);
    }

    // 需要位置的类型先定位，定位回调后再请求数据
    private void getServerData(String page){
        isLoadMore = false;
        curPage = 2;
        if(comeWhere==4||comeWhere==1||comeWhere==2){
            stateLocation();
        }else if(comeWhere==3) {
            getMyArtistList("1");
        }
    }

    /**
     * Sends the given page for the current type directly, with no new location fix, reusing the
     * last stored coordinates.
     */
    private void getLoadMore(String page) {
        if(comeWhere==4){
            getServerDataFromMajot(page);
        }else if(comeWhere==1){
            getAgencyList(page);
        }else if(comeWhere==3){
            getMyArtistList(page);
        }else if(comeWhere==2){
            getMyCourseList(page);
        }

    }


    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // retry
            getServerData("1");
            // Retry reloads page 1 and switches back to the content view straight away.
            progressActivityUtils.showContent();
        }
    };

    /**
     * 上下拉刷新相关
     */
    @Override
    public void onRefresh() {
        // Turns load-more back on, since a short page may have turned it off.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData("1");
    }

    @Override
    public void onLoadMore() {
        // With maxInfoPage 3, curPage 2 requests page 2, and success makes it 3. The next call
        // requests page 3 and success makes it 4. Then 4 > 3 shows the no-more toast and turns
        // load-more off.
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            getLoadMore(curPage + "");
        }
    }


    /**
     * 列表item点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item cast relies on comeWhere matching the adapter currently set. Course and agency
        // items open detail screens by id, and artist items open home_url in a web view titled
        // with realname unless home_url is empty.
        if(comeWhere==2){
            String class_id=((CourseInfo)parent.getAdapter().getItem(position)).class_id;
            Goto.toCourseDetail(this, class_id);
        }else if(comeWhere==1||comeWhere==4){
            Goto.toAgencyDetail(this, ((SearchAgencyInfo)parent.getAdapter().getItem(position)).agency_id);
        }else{
            String artist_home_url = ((Artist) parent.getAdapter().getItem(position)).home_url;
            String artist_name  = ((Artist) parent.getAdapter().getItem(position)).realname;
            if(!"".equals(artist_home_url)){
                Goto.toWebView(this, artist_home_url, artist_name);
            }
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // On success the coordinates are stored as strings. On failure the error is logged, the
        // previous coordinates are kept and the request is still sent. Location is cleared after
        // each fix, so one fix yields one request.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                Latitude = String.valueOf(aMapLocation.getLatitude());
                Longitude = String.valueOf(aMapLocation.getLongitude());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
            cancleLocation();
            // The else branch serves type 2, since getServerData starts location only for 1, 2 and
            // 4.
            if(comeWhere==4){
                getServerDataFromMajot("1");
            }else if(comeWhere==1){
                getAgencyList("1");
            }else{
                getMyCourseList("1");
            }
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down unchecks cbType, closing the type popup before the event is dispatched as
        // usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            setCbNoCheck();
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onBackPressed() {
        // Posts the plain string "search_success" on the default EventBus before the normal back
        // handling runs.
        EventBus.getDefault().post("search_success");
        super.onBackPressed();
    }
}
