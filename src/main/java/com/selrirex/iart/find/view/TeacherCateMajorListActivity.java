/*
 * Lets the user pick a major in two steps and sends the choice back over EventBus. initData builds
 * both adapters over lists this activity owns and asks CatePresent for all categories, and
 * showSuccess fills the left list. Picking a category copies its majors into the right list and
 * records the category id in sortMajor. Picking a major adds the major id, posts sortMajor and
 * closes the screen.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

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

public class TeacherCateMajorListActivity extends BaseActivity  implements CommonBeanView {

    /**
     * Back button, found by id rather than bound and handled in onClickListener.
     */
    private ImageView left_res = null;

    @Bind(R.id.main_major_listview)
    ListView mainMajorListview;
    @Bind(R.id.minor_major_listview)
    ListView minorMajorListview;

    //主要专业List
    private CommonAdapter mainAdapter = null;
    /**
     * Backing list of mainAdapter. It is refilled in place, never reassigned, so the adapter keeps
     * seeing the same list.
     */
    private List<AllCateMajorBean> mainList = null ;
    //次要专业
    private CommonAdapter minorAdapter = null;
    /**
     * Majors of the chosen category. Only a category click fills it, so it stays empty until one
     * is picked.
     */
    private List<MajorInfo> majorInfoList = null;
    //处理逻辑层
    private CatePresent present = null;

    //创建 分类 专业 实体
    private SortMajor sortMajor = null ;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_cate_major_list_activity;
    }

    @Override
    public void initView() {

        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        //创建对象
        sortMajor = new SortMajor();
        //逻辑处理层
        present = new CatePresent(context,this);

        //初始化List
        mainList = new ArrayList<>();
        majorInfoList = new ArrayList<>();

        //初始化主要专业
        mainAdapter = new CommonAdapter<AllCateMajorBean>(context,R.layout.cate_main_major_list_item,mainList) {
            @Override
            public void convert(ViewHolder holder, AllCateMajorBean majorInfo) {
                holder.setText(R.id.find_cate_main_major_name,majorInfo.major_cate_name);
            }
        };
        mainMajorListview.setAdapter(mainAdapter);
        //主类监听
        mainMajorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllCateMajorBean allCateMajorBean = (AllCateMajorBean) parent.getAdapter().getItem(position);
                if (allCateMajorBean != null) {
                    // Clears and refills the list that minorAdapter holds, then notifies it.
                    // minorAdapter is assigned further down in initData, before any click can
                    // arrive.
                    majorInfoList.clear();
                    majorInfoList.addAll(allCateMajorBean.major_list);
                    minorAdapter.notifyDataSetChanged();

                    // The right list is empty until a category is clicked, so majorCateId is
                    // always set before a major can be chosen.
                    sortMajor.majorCateId = allCateMajorBean.major_cate_id ;
                }
            }
        });

        //初始化 次要专业
        minorAdapter = new CommonAdapter<MajorInfo>(context,R.layout.cate_major_list_item,majorInfoList) {
            @Override
            public void convert(ViewHolder holder, MajorInfo majorInfo) {
                holder.setText(R.id.find_cate_major_name,majorInfo.getMajorName());
            }
        };
        minorMajorListview.setAdapter(minorAdapter);
        //次类监听
        minorMajorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获得专业详情
               MajorInfo info = (MajorInfo) parent.getAdapter().getItem(position);
                if (info != null) {
                    //发送所选专业
                    sortMajor.majorId = info.getMajorId();
                    // The same sortMajor object carries both ids each time it is posted, and the
                    // screen closes right after.
                    EventBus.getDefault().post(sortMajor);

                    finish();
                }
            }
        });

        //获取全部专业
        present.getAllCate();

    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()){
            case R.id.left_res:
                finish();
                break;
        }
    }

    //Start--------  显示专业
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
        // A null or empty result keeps what the left list already shows and only shows a toast.
        if((list!=null) && (list.size()>0)) {
            mainList.clear();
            mainList.addAll(list);
            mainAdapter.notifyDataSetChanged();
        }else {
            T.showShort(context,"数据异常");
        }
    }
    //End--------  显示专业

    @Override
    public void showFailedError(String error) {
        T.showShort(context,error);
    }
}
