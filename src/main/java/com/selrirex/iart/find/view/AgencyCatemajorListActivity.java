/*
 * Two-level picker for a major, with a sort option. initData asks CatePresent for all categories,
 * and showSuccess fills the left list with their names. Tapping a category copies its majors into
 * the right list and stores the category id in sortMajor. Tapping either sort label sets
 * sortMajor.sort and highlights that label. Tapping a major fills in its id and name, posts
 * sortMajor on EventBus's default bus and closes the screen, so a subscriber receives category,
 * major and sort in one object.
 */
package com.selrirex.iart.find.view;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.find.model.AllCateMajorBean;
import com.selrirex.iart.find.model.SortMajor;
import com.selrirex.iart.find.present.CatePresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.MajorInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AgencyCatemajorListActivity extends BaseActivity implements CommonBeanView{

    @Bind(R.id.main_major_listview)
    ListView mainMajorListview;
    @Bind(R.id.minor_major_listview)
    ListView minorMajorListview;
    @Bind(R.id.man_attention)
    TextView manAttention;
    @Bind(R.id.man_distance)
    TextView manDistance;

    private ImageView left_res = null;
    private CommonAdapter mainAdapter = null;           // 主专业
    private List<AllCateMajorBean> mainList = null;
    private CommonAdapter minorAdapter = null;          // 次专业
    private List<MajorInfo> majorInfoList = null;
    private CatePresent present = null;
    /**
     * Collects the choice across several taps: the category id from the left list, the sort from
     * the labels, and the major id and name from the right list. Any field never chosen keeps the
     * value it had when the SortMajor was created.
     */
    private SortMajor sortMajor = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_teacher_cate_list_activity;
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        manDistance.setOnClickListener(this);
        manAttention.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        sortMajor = new SortMajor();
        present = new CatePresent(context, this);
        mainList = new ArrayList<>();
        majorInfoList = new ArrayList<>();
        // The adapter field is assigned inside the setAdapter call. mainList is always refilled in
        // place, so the adapter keeps working over this same list object.
        mainMajorListview.setAdapter(mainAdapter = new CommonAdapter<AllCateMajorBean>(context, R.layout.cate_main_major_list_item, mainList) {
            @Override
            public void convert(ViewHolder holder, AllCateMajorBean bean) {
                holder.setText(R.id.find_cate_main_major_name, bean.major_cate_name);
            }
        });
        mainMajorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllCateMajorBean allCateMajorBean = (AllCateMajorBean) parent.getAdapter().getItem(position);
                if (allCateMajorBean != null){
                    // majorInfoList is cleared and refilled in place because minorAdapter was
                    // built over this same list object. The old category's majors are dropped
                    // before the new ones are added.
                    majorInfoList.clear();
                    majorInfoList.addAll(allCateMajorBean.major_list);
                    minorAdapter.notifyDataSetChanged();
                    sortMajor.majorCateId = allCateMajorBean.major_cate_id;
                }
            }
        });
        // minorAdapter is created only after the main list's click listener that uses it. That
        // listener runs only on a tap, and by then this adapter exists.
        minorMajorListview.setAdapter(minorAdapter = new CommonAdapter<MajorInfo>(context, R.layout.cate_major_list_item, majorInfoList) {
            @Override
            public void convert(ViewHolder holder, MajorInfo majorInfo) {
                holder.setText(R.id.find_cate_major_name, majorInfo.getMajorName());
            }
        });
        minorMajorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MajorInfo info = (MajorInfo)parent.getAdapter().getItem(position);
                if (info != null){
                    sortMajor.majorId = info.getMajorId();
                    sortMajor.majorName = info.getMajorName();
                    // 通过EventBus回传所选专业
                    EventBus.getDefault().post(sortMajor);
                    finish();
                }
            }
        });
        present.getAllCate();
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.left_res){
            finish();
        } else if (v.getId() == R.id.man_attention){
            // The tapped label gets the highlight color and the other goes back to the plain
            // color. man_attention sets sort "1" and man_distance sets sort "2".
            manAttention.setTextColor(Color.parseColor("#FB9F15"));
            manDistance.setTextColor(Color.parseColor("#575757"));
            sortMajor.sort = "1";
        } else if (v.getId() == R.id.man_distance){
            manAttention.setTextColor(Color.parseColor("#575757"));
            manDistance.setTextColor(Color.parseColor("#FB9F15"));
            sortMajor.sort = "2";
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
        List<AllCateMajorBean> list = bean.parseList(AllCateMajorBean.class);
        // A null or empty list leaves the current categories in place and only shows a toast.
        if (list != null && list.size() > 0){
            mainList.clear();
            mainList.addAll(list);
            mainAdapter.notifyDataSetChanged();
        } else {
            T.showShort(context, "数据异常");
        }
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }
}
