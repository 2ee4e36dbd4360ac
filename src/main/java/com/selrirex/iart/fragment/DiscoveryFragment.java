/*
 * Shows a two-pane discovery screen: a left list of categories and a right list whose contents
 * depend on the chosen category. initData builds the shared lists and adapters, fills them from a
 * cached response string if one is stored, then calls CatePresent.getDiscoryAllCate. showSuccess
 * rebuilds the lists from a parsed response the same way as the cache path. Left position 0 is a
 * built-in recommended entry and position 1 a built-in nearby agencies entry, with server
 * categories after them, so the click handler branches on fixed positions.
 */
package com.selrirex.iart.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.find.adapter.MainMajorAdapter;
import com.selrirex.iart.find.adapter.MinorMajorAdapter;
import com.selrirex.iart.find.adapter.NearyAgencyAdapter;
import com.selrirex.iart.find.model.DisNearbyAgencyInfo;
import com.selrirex.iart.find.model.DsMajor;
import com.selrirex.iart.find.model.DsMajorInfo;
import com.selrirex.iart.find.model.DsRecommendMajor;
import com.selrirex.iart.find.model.SortMajor;
import com.selrirex.iart.find.model.TagList;
import com.selrirex.iart.find.present.CatePresent;
import com.selrirex.iart.home.model.ADInfo;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.MajorInfo;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DataProvider;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页面
 */
public class DiscoveryFragment extends BaseFragment implements CommonBeanView {

    @Bind(R.id.main_major_listview)
    ListView mainMajorListview;
    @Bind(R.id.minor_major_listview)
    ListView minorMajorListview;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.img_ds_ad)
    ImageView imgDsAd;
    @Bind(R.id.tv_neary_agency)
    TextView tvNearyAgency;
    //--------------------属性--------------------------------------
    private MainMajorAdapter mainAdapter = null;
    /**
     * The same list object is handed to both MainMajorAdapter and MinorMajorAdapter, so it is
     * always cleared and refilled in place, never replaced.
     */
    private List<DsMajor> mainList = null;

    private List<DisNearbyAgencyInfo> agencyInfoList = null;
    private MinorMajorAdapter minorAdapter = null;
    private NearyAgencyAdapter nearyAgencyAdapter = null;
    private List<TagList> majorInfoList = null;//次要的专业

    private CatePresent present = null;
    private SortMajor sortMajor = null;

    /**
     * Passed to the presenter as is when no cache key exists; otherwise it is replaced by the
     * cached string, which may be empty.
     */
    private String oldData = "olddata";

    public static DiscoveryFragment getInstance() {
        return new DiscoveryFragment();
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.discory_fragment;
    }

    @Override
    public void initView() {
        actionBar.getRightRes().setOnClickListener(this);
    }

    @Override
    protected void initData() {
        sortMajor = new SortMajor();
        present = new CatePresent(context, this);

        mainList = new ArrayList<DsMajor>();
        agencyInfoList = new ArrayList<DisNearbyAgencyInfo>();
        majorInfoList = new ArrayList<TagList>();

        // The adapters get the live lists, so later in-place edits followed by
        // notifyDataSetChanged refresh the panes without building new adapters.
        mainAdapter = new MainMajorAdapter(mainList, getActivity());
        minorAdapter = new MinorMajorAdapter(majorInfoList, getActivity(), mainList);
        nearyAgencyAdapter = new NearyAgencyAdapter(getActivity(), R.layout.item_discory_agency, agencyInfoList);

        mainMajorListview.setAdapter(mainAdapter);
        minorMajorListview.setAdapter(minorAdapter);

        mainMajorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final DsMajor allCateMajorBean = mainList.get(i);
                // Marks only the tapped entry: the entry equal to the one at i gets true and every
                // other entry gets false, then the adapter redraws to show the highlight.
                for (DsMajor c : mainList) {
                    if (c.equals(mainList.get(i))) {
                        mainList.get(i).setSelect(true);
                    } else {
                        c.setSelect(false);
                    }
                }
                mainAdapter.notifyDataSetChanged();
                if (i == 0) {
                    imgDsAd.setVisibility(View.VISIBLE);
                } else {
                    imgDsAd.setVisibility(View.GONE);
                }
                if (i == 1) {//附近机构
                    tvNearyAgency.setVisibility(View.VISIBLE);
                    // Position 1 swaps the right pane to the agency adapter, together with a
                    // listener that opens the tapped agency; for example, tapping row 2 passes
                    // agencyInfoList.get(2).agency_id to Goto.toAgencyDetail.
                    minorMajorListview.setAdapter(nearyAgencyAdapter);
                    nearyAgencyAdapter.notifyDataSetChanged();

                    minorMajorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String typeId = agencyInfoList.get(position).agency_id;
                            Goto.toAgencyDetail(context, typeId);
                        }
                    });
                } else {
                    tvNearyAgency.setVisibility(View.GONE);
                    setSelect(allCateMajorBean, i);
                }
            }
        });

        // getOldData runs after the adapters are attached because it fills the lists and calls
        // setSelect on position 0.
        mainMajorListview.setSelection(0);
        getOldData();
    }

    /**
     * Copies the entry's tag_list into majorInfoList and redraws the right pane with the tag
     * adapter. A null entry leaves the pane untouched, and tag_list must be non-null or addAll
     * throws.
     */
    private void setSelect(DsMajor allCateMajorBean, final int i) {
        if (allCateMajorBean != null) {
            majorInfoList.clear();
            majorInfoList.addAll(allCateMajorBean.tag_list);
            // Reattached on every call because position 1 may have swapped in the agency adapter
            // and its click listener.
            minorMajorListview.setAdapter(minorAdapter);
            minorMajorListview.setOnItemClickListener(null);
            minorAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Fills the screen from the cache without waiting for the presenter, then always requests
     * fresh data. The request carries the cached string, or the default olddata when the key is
     * absent.
     */
    private void getOldData() {
        if (SPUtils.contains(getActivity(), "discory_sp")) {
            oldData = (String) SPUtils.get(getActivity(), "discory_sp", "");
            if (!StringUtils.isEmpty(oldData)) {
                DsMajorInfo info = BaseResponseBean.parseObj(oldData, DsMajorInfo.class);
                if (info != null) {
                    notifyDataSetChanged(info);
                    // mainList is never empty here, because notifyDataSetChanged always adds the
                    // two built-in entries.
                    setSelect(mainList.get(0), 0);
                }
            }
        }
        present.getDiscoryAllCate(oldData);
    }

    /**
     * Rebuilds both data lists from a parsed response without touching the right pane; callers
     * follow up with setSelect for position 0. The ad image and its click target change only when
     * ad is present, so an absent ad keeps the previous image and listener.
     */
    private void notifyDataSetChanged(DsMajorInfo info) {
        if (info.ad != null) {
            ImageLoaderUtil.displayImageBigEmptyBg(getActivity(), imgDsAd, info.ad.img);
            setAdClicek(info.ad);
        }


        // The recommended entry is created already selected, so a full rebuild highlights position
        // 0. All majors of recommend_list go into one tag carrying its tag_name; for example, 3
        // majors give 1 tag holding 3 majors, and a missing recommend_list gives no tags.
        DsMajor majorBean = new DsMajor();
        majorBean.tag_list = new ArrayList<TagList>();
        majorBean.major_cate_name = "热门推荐";
        majorBean.setSelect(true);

        if (info.recommend_list != null) {
            DsRecommendMajor recommendMajor = info.recommend_list;
            TagList majorInfo = new TagList();
            majorInfo.major_list = new ArrayList<MajorInfo>();
            majorInfo.tag_name = recommendMajor.tag_name;
            if (recommendMajor.list != null) {
                for (MajorInfo infoMa : recommendMajor.list) {
                    majorInfo.major_list.add(infoMa);
                }
            }
            majorBean.tag_list.add(majorInfo);
        }
        // Recommended at 0 and agencies at 1 must come before the server categories, because the
        // click handler switches on those positions.
        mainList.clear();
        mainList.add(majorBean);

        //添加附近机构，本地写死
        DsMajor fjjg = new DsMajor();
        // Its empty tag list is never shown, because position 1 takes the agency branch in the
        // click handler.
        fjjg.tag_list = new ArrayList<TagList>();
        fjjg.major_cate_name = "附近机构";
        mainList.add(fjjg);

        agencyInfoList.clear();
        if (info.nearby_agency != null) {
            agencyInfoList.addAll(info.nearby_agency);
        }

        if (info.major_list != null) {
            mainList.addAll(info.major_list);
        }

        mainAdapter.notifyDataSetChanged();
    }

    //----------------点击事件监听------------------------------
    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.right_res) {
            Goto.toSearchActivity(getActivity());
        }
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
    public void showSuccess(BaseResponseBean bean) {
        // A null parse result leaves the current lists unchanged and only passes the data error
        // text to T.showShort.
        DsMajorInfo info = bean.parseObject(DsMajorInfo.class);
        if (info != null) {
            notifyDataSetChanged(info);
            setSelect(mainList.get(0), 0);
            // Resets the panes to the position 0 state, which matches the selection flag set on
            // the rebuilt recommended entry.
            imgDsAd.setVisibility(View.VISIBLE);
            tvNearyAgency.setVisibility(View.GONE);
        } else {
            com.selrirex.iart.utils.T.showShort(context, "数据异常");
        }
    }

    /**
     * Each call replaces the image's click listener with one that passes the captured ad to
     * DataProvider.adToInformation.
     */
    private void setAdClicek(final ADInfo adClicek) {
        imgDsAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataProvider.adToInformation(DiscoveryFragment.this.getActivity(), adClicek);
            }
        });
    }

    @Override
    public void showFailedError(String error) {
        com.selrirex.iart.utils.T.showShort(context, error);
    }

}
