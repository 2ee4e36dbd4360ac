/*
 * Screen for choosing a city from a grid. On setup it shows the current city name passed in the
 * intent and fills the grid at once from the list cached under home_city. It then always asks
 * HomePresent for the server list, which replaces the grid contents through showCityList. Tapping
 * a cell posts that HomeCityInfo on the default EventBus and closes the screen, so the chosen city
 * reaches whichever subscriber listens for it.
 */
package com.selrirex.iart.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.home.adapter.HomeCityAdapter;
import com.selrirex.iart.home.model.HomeCityInfo;
import com.selrirex.iart.home.present.HomePresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeCitySelectActivity extends BaseActivity implements IHomeCityView {


    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.gv_city_list)
    GridView gvCityList;
    @Bind(R.id.tv_cur_city)
    TextView tvCurCity;

    private HomePresent present;
    private List<HomeCityInfo> cityInfos;
    private HomeCityAdapter adapter;
    /**
     * Starts as "olddata" and is replaced by the cached JSON in getOldData when the key exists.
     */
    private String oldData = "olddata";

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.home_fragment_city;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        // The presenter receives oldData's value at this moment; reassigning the field later in
        // getOldData does not change what the presenter compares against.
        present = new HomePresent(this, this, oldData);
        cityInfos = new ArrayList<>();
        // The adapter shares cityInfos, so the list is cleared and refilled in place and then
        // notifyDataSetChanged is called, rather than the list being reassigned.
        adapter = new HomeCityAdapter(cityInfos, this);
        gvCityList.setAdapter(adapter);
        gvCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeCityInfo cityInfo = cityInfos.get(position);
                EventBus.getDefault().post(cityInfo);
                finish();
            }
        });
        getDataToIntent();
        // Runs after the adapter and presenter exist, because it fills the adapter and starts the
        // city request.
        getOldData();
    }

    private void getDataToIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("city_name")) {
            String cityName = intent.getStringExtra("city_name");
            tvCurCity.setText(cityName);
        }
    }

    private void getOldData() {
        if (SPUtils.contains(context, "home_city")) {
            oldData = (String) SPUtils.get(context, "home_city", "");
            List<HomeCityInfo> list = BaseResponseBean.parseArray(oldData, HomeCityInfo.class);
            // A cached string that parses to null leaves the grid empty until the request returns.
            if (list != null) {
                cityInfos.clear();
                cityInfos.addAll(BaseResponseBean.parseArray(oldData, HomeCityInfo.class));
                adapter.notifyDataSetChanged();
            }
        }
        // The request is sent whether or not a cache was found.
        present.getMainCity();
    }

    @Override
    public void onClickListener(View v) {
        // Only the action bar's left view is registered with this listener, so any click that
        // arrives here closes the screen.
        finish();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showCityList(List<HomeCityInfo> list) {
        cityInfos.clear();
        cityInfos.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
