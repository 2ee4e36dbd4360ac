/*
 * Lets the user pick a nearby place and sends it back as an Address over EventBus. initView sets
 * up the list and starts a single AMap location fix. A successful fix stores the coordinates and
 * city data, then calls onRefresh. onRefresh and onLoadMore drive search(), which asks for 20 POIs
 * per page within 6000 m of the fix. onPoiSearched fills the shared list, placing two fixed rows
 * on top after each refresh, and onItemClick turns the tapped row into an Address, posts it and
 * closes the screen.
 */
package com.selrirex.iart.artcircle.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.model.Address;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.T;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private ImageView left_res = null;
    @Bind(R.id.art_circle_address_list_view)
    XListView listview;

    /**
     * Both coordinates stay 0 until a successful fix, and search() treats 0 in either one as
     * having no position.
     */
    private double Latitude;//纬度
    private double Longitude;//经度
    private AMapLocationClient aMapLocationClient = null;
    private AMapLocationClientOption aMapLocationClientOption = null;
    private PoiSearch.Query query;
    private String cityCode = null;
    private String cityName = null;
    /**
     * Holds province, city and district joined together, and is used as the prefix of every POI
     * address that is shown or returned.
     */
    private String provinceName = null;
    /**
     * page is the last page received, and isLoadMore decides whether the next result is appended
     * as page + 1 or replaces the list.
     */
    private boolean isLoadMore = false;
    private int page = 1;
    private CommonAdapter adapter = null;
    /**
     * Filled in place by onPoiSearched so the adapter, built around this same list in initData,
     * sees every change.
     */
    private List<PoiItem> list = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.art_address_list_activity;
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        initXListView();
        initLocation();
    }

    private void initLocation() {
        aMapLocationClient = new AMapLocationClient(this.getApplicationContext());
        aMapLocationClient.setLocationListener(mLocationListener);
        aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        aMapLocationClientOption.setNeedAddress(true);
        // One fix only: it calls onRefresh once, so the list loads page 1 and is not reset to it
        // while the user pages.
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setWifiActiveScan(true);
        aMapLocationClientOption.setMockEnable(false);
        aMapLocationClientOption.setInterval(2000);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.startLocation();
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Only error code 0 stores data and starts a search; any other code just logs, and
                // the list stays empty.
                if (amapLocation.getErrorCode() == 0) {
                    Latitude = amapLocation.getLatitude();
                    Longitude = amapLocation.getLongitude();
                    cityCode = amapLocation.getCityCode();
                    cityName = amapLocation.getCity();
                    provinceName = amapLocation.getProvince() + cityName + amapLocation.getDistrict();
                    onRefresh();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null list view means the views are gone, so the asynchronous result is dropped.
        if (listview == null)
            return;
        listview.stopRefresh();
        listview.stopLoadMore();
        // After a refresh the list restarts with the hide-location row and the city row, which
        // onItemClick recognizes by title; a load-more keeps the existing rows and appends.
        if (!isLoadMore) {
            list.clear();
            PoiItem hideLocationItem = new PoiItem("", null, "不显示位置", "");
            PoiItem cityItem = new PoiItem("", null, cityName, "");
            list.add(hideLocationItem);
            list.add(cityItem);
        }

        // a failed search delivers no result
        if (poiResult != null) {
            if (isLoadMore) {
                // Example: page 1 is shown, a load-more asks for page 2, and page becomes 2 when
                // it arrives, so the next load-more asks for 3.
                page++;
            }
            list.addAll(poiResult.getPois());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void search() {
        showProgress();
        // An empty keyword and type with the city code limit results only by area; the SearchBound
        // below narrows them to 6000 m around the fix.
        query = new PoiSearch.Query(
                "", "", cityCode);//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(Integer.parseInt("20"));// 设置每页最多返回多少条poiitem
        query.setPageNum(isLoadMore ? page + 1 : page);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Without a fix there is no centre for the bound, so the pull indicators are stopped and a
        // toast asks the user to retry instead of searching.
        if (Latitude != 0 && Longitude != 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Latitude, Longitude), 6000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } else {
            listview.stopRefresh();
            listview.stopLoadMore();
            T.showShort(context, "无法获取位置信息，请重试。");
        }
        hideProgress();
    }

    private void initXListView() {
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        // Each row shows its title, plus provinceName and the snippet when a snippet exists; rows
        // without one, such as the two fixed rows, hide the address line.
        adapter = new CommonAdapter<PoiItem>(context, R.layout.address_list_item, list) {
            @Override
            public void convert(ViewHolder viewHolder, PoiItem item) {
                viewHolder.setText(R.id.address_item_tiitle, item.getTitle());
                if (!TextUtils.isEmpty(item.getSnippet())) {
                    viewHolder.setVisible(R.id.address_item_address, true);
                    viewHolder.setText(R.id.address_item_address, provinceName + item.getSnippet());
                } else {
                    viewHolder.setVisible(R.id.address_item_address, false);

                }

            }
        };
        listview.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and re-enables both pull directions.
        isLoadMore = false;
        page = 1;
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(true);
        search();
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // search() asks for the next page; page is advanced only when that page arrives in
        // onPoiSearched.
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(true);
        search();
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PoiItem poiItem = (PoiItem) parent.getAdapter().getItem(position);
        if (poiItem == null)
            return;
        Address ad = new Address();
        // The fixed rows are told apart by title. The hide-location row gives an empty address,
        // and the city row gives just the city name. Any other POI gives provinceName plus its
        // snippet, and a POI titled exactly like the city is taken as the city row.
        if (poiItem.getTitle().equals("不显示位置")) {
            ad.address = "";
        } else if (poiItem.getTitle().equals(cityName)) {
            ad.address = cityName;
        } else {
            ad.address = provinceName + poiItem.getSnippet();
        }
        ad.city = cityName;
        ad.cityCode = cityCode;
        ad.lat = Latitude;
        ad.lon = Longitude;
        // Every Address subscriber receives the choice, and the screen closes right away.
        EventBus.getDefault().post(ad);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client; nulling it means a second pass skips this block.
        if (null != aMapLocationClient) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
    }
}
