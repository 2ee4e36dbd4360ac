/*
 * Lets the user pick a course category and a major, plus sort and class-type filters, and collects
 * them in one SortMajor object that is posted on the default EventBus before the screen closes.
 * initData builds two list adapters and asks CatePresent for all categories; the result comes back
 * through showSuccess, which fills the left list. Tapping a category copies its majors into the
 * right list and records the category id; tapping a major records its id and name, posts and
 * finishes. The sort and type buttons only update SortMajor and their colors, while the all-course
 * button clears filters, posts and finishes.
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

/**
 * @function:课程列表分类选项卡
 */
public class CourseCateNajorListActivity extends BaseActivity implements CommonBeanView{
    @Bind(R.id.main_major_listview)
    ListView mainMajorListview;
    @Bind(R.id.minor_major_listview)
    ListView minorMajorListview;
    @Bind(R.id.all_course)
    TextView allCourse;
    @Bind(R.id.one_by_one_course)
    TextView oneByOneCourse;
    @Bind(R.id.big_course)
    TextView bigCourse;
    @Bind(R.id.by_attention)
    TextView byAttention;
    @Bind(R.id.by_distance)
    TextView byDistance;
    /**
     * Back button found by plain lookup rather than annotation binding; its id is handled by the
     * first branch of onClickListener.
     */
    private ImageView left_res = null;
    private CommonAdapter mainAdapter = null;
    private List<AllCateMajorBean> mainList = null;
    private CommonAdapter minorAdapter = null;
    private List<MajorInfo> majorInfoList = null;
    private CatePresent present = null;
    /**
     * The one filter instance every click writes into; each post sends this same object, so values
     * set earlier, such as the sort, travel with a later major choice.
     */
    private SortMajor sortMajor = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_course_cate_list;
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        //排序
        byAttention.setOnClickListener(this);
        byDistance.setOnClickListener(this);
        //分类
        oneByOneCourse.setOnClickListener(this);
        bigCourse.setOnClickListener(this);
        allCourse.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        sortMajor = new SortMajor();
        present = new CatePresent(context, this);
        mainList = new ArrayList<AllCateMajorBean>();
        majorInfoList = new ArrayList<MajorInfo>();
        mainAdapter = new CommonAdapter<AllCateMajorBean>(context, R.layout.cate_main_major_list_item, mainList) {
            @Override
            public void convert(final ViewHolder holder, final AllCateMajorBean bean) {
                holder.setText(R.id.find_cate_main_major_name, bean.major_cate_name);
            }
        };
        mainMajorListview.setAdapter(mainAdapter);
        // minorAdapter is only assigned below, but this listener reads it on a tap, after initData
        // has finished.
        mainMajorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllCateMajorBean bean = (AllCateMajorBean) parent.getAdapter().getItem(position);
                if (bean != null) {
                    // Replaces rather than appends, so the right list shows only the tapped
                    // category's majors.
                    majorInfoList.clear();
                    majorInfoList.addAll(bean.major_list);
                    minorAdapter.notifyDataSetChanged();
                    // Only recorded here; nothing is posted until a major or the all-course button
                    // is tapped.
                    sortMajor.majorCateId = bean.major_cate_id;
                }
            }
        });
        minorAdapter = new CommonAdapter<MajorInfo>(context, R.layout.cate_major_list_item, majorInfoList) {
            @Override
            public void convert(final ViewHolder holder, final MajorInfo bean) {
                holder.setText(R.id.find_cate_major_name, bean.getMajorName());
            }
        };
        minorMajorListview.setAdapter(minorAdapter);
        minorMajorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MajorInfo bean = (MajorInfo) parent.getAdapter().getItem(position);
                if (bean != null) {
                    sortMajor.majorId = bean.getMajorId();
                    sortMajor.majorName = bean.getMajorName();
                    // Example: after tapping by_distance and then a major, the posted object
                    // carries sort "2" together with the category id, major id and name.
                    EventBus.getDefault().post(sortMajor);
                    finish();
                }
            }
        });
        // Issued after both adapters exist, since showSuccess writes into mainAdapter.
        present.getAllCate();
    }

    /**
     * The two sort buttons and the two type buttons each act as a pair: the tapped one turns
     * orange, its partner grey, and a code "1" or "2" is stored.
     */
    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.left_res) {
            finish();
        } else if (v.getId() == R.id.by_attention) {
            byAttention.setTextColor(Color.parseColor("#FB9F15"));
            byDistance.setTextColor(Color.parseColor("#575757"));
            sortMajor.sort = "1";
        } else if (v.getId() == R.id.by_distance) {
            byAttention.setTextColor(Color.parseColor("#575757"));
            byDistance.setTextColor(Color.parseColor("#FB9F15"));
            sortMajor.sort = "2";
        } else if (v.getId() == R.id.one_by_one_course) {
            oneByOneCourse.setTextColor(Color.parseColor("#FB9F15"));
            bigCourse.setTextColor(Color.parseColor("#575757"));
            sortMajor.type = "1";
        } else if (v.getId() == R.id.big_course) {
            oneByOneCourse.setTextColor(Color.parseColor("#575757"));
            bigCourse.setTextColor(Color.parseColor("#FB9F15"));
            sortMajor.type = "2";
        } else if (v.getId() == R.id.all_course) {
            // Resets type, majorId and sort to empty strings; majorCateId and majorName keep
            // whatever earlier taps set.
            sortMajor.type = "";
            sortMajor.majorId = "";
            sortMajor.sort = "";
            EventBus.getDefault().post(sortMajor);
            finish();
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
    public void showSuccess(BaseResponseBean baseResponseBean) {
        List<AllCateMajorBean> list = baseResponseBean.parseList(AllCateMajorBean.class);
        // A null or empty result leaves the current categories in place and only shows a toast.
        if (list != null && list.size() > 0) {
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
