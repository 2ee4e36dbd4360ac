/*
 * Lets an agency add a new teacher or edit an existing one. getDataToIntent picks the mode: with a
 * "teacher_id" extra, the details are fetched through the getTeacherDetail presenter and shown by
 * showSuccess(BaseResponseBean); otherwise the form starts empty. The brief, the full introduction
 * and the majors come back as TeacherEditEBBean events, while the avatar and photos come from
 * GalleryFinal callbacks. Submitting checks the fields with AccountManager and sends them through
 * the addTeacher presenter. That presenter's showSuccess() broadcasts "add_success" and closes the
 * screen.
 */
package com.selrirex.iart.usercenter.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.R;
import com.selrirex.iart.dialog.InfoEditDialog;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.TeacherEditEBBean;
import com.selrirex.iart.model.info.MajorInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.adapter.AddTeacherAdapter;
import com.selrirex.iart.usercenter.model.AgencyTeacherInfo;
import com.selrirex.iart.usercenter.present.AgencyTeacherListPresent;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.GalleryUtils;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.PickerUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.CustomerGridView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 机构添加老师
 */

public class AddTeacherActivity extends BaseActivity implements CommonBeanView, CommonView {

    @Bind(R.id.txt_teacher_name)
    EditText txtTeacherName;
    @Bind(R.id.img_user_hp)
    ImageView imgUserHp;
    @Bind(R.id.rl_user_header)
    RelativeLayout rlUserHeader;
    @Bind(R.id.txt_teacher_major)
    TextView txtTeacherMajor;
    @Bind(R.id.et_teacher_old)
    EditText etTeacherOld;
    @Bind(R.id.txt_birf)
    TextView txtBirf;
    @Bind(R.id.tv_teacher_introduce)
    TextView tvTeacherIntroduce;

    @Bind(R.id.gv_photo_list)
    CustomerGridView gvPhotoList;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.et_teacher_phone_number)
    EditText etTeacherPhoneNumber;
    @Bind(R.id.txt_teacher_gender)
    TextView txtTeacherGender;


    /**
     * Paths of the chosen photos shown by the grid adapter. mPhotoList holds the matching
     * PhotoInfo objects at the same indexes, so the two lists are added to and removed from
     * together.
     */
    private ArrayList<String> bitMaps;
    private String headerIconUrl;
    private List<PhotoInfo> mPhotoList;
    private AddTeacherAdapter mAdapter;
    private OptionsPickerView sexPicker;
    private Dialog editDialog;
    /**
     * Two presenters of the same class: getTeacherDetail reports to this activity as a
     * CommonBeanView and addTeacher as a CommonView. This is what separates the two showSuccess
     * overloads.
     */
    private AgencyTeacherListPresent addTeacher,getTeacherDetail;
    //专业id，逗号分隔
    private String major_id;
    //编辑时用的老师ID
    private String teacher_id = "";

    /**
     * Avatar callback: only the first picked photo is used. Its local path becomes headerIconUrl,
     * replacing any URL loaded in edit mode, and that path is what gets submitted.
     */
    private GalleryFinal.OnHanlderResultCallback mIconHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                headerIconUrl = resultList.get(0).getPhotoPath();
                ImageLoaderUtil.displayImageCircle(imgUserHp, headerIconUrl);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            T.showShort(AddTeacherActivity.this, errorMsg);
        }
    };

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                addPic(resultList);
                //将原图存起来
                for (PhotoInfo photoInfo : resultList) {
                    mPhotoList.add(photoInfo);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            T.showShort(AddTeacherActivity.this, errorMsg);
        }

    };

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(TeacherEditEBBean info) {
        // Type 1 carries the one-line brief, type 2 the full introduction and type 3 the selected
        // majors.
        if (info.getType() == 1) {
            txtBirf.setText(info.getEditContent());
        } else if (info.getType() == 2) {
            tvTeacherIntroduce.setText(info.getEditContent());
        }else if(info.getType()==3){
            mosaicMajor(info.getMajorInfos());
        }
    }

    /**
     * Joins the majors into major_id with commas and into the shown text with "、", then cuts the
     * trailing separator. For example, majors 3 "Piano" and 7 "Violin" give "3,7" and
     * "Piano、Violin". The list must not be empty, because the trim would then call substring(0,
     * -1).
     */
    private void mosaicMajor(ArrayList<MajorInfo> majorInfos){
        StringBuilder majorIdsb =new StringBuilder();
        StringBuilder majorsb =new StringBuilder();
        for(MajorInfo major:majorInfos){
            majorIdsb.append(major.getMajorId());
            majorIdsb.append(",");
            majorsb.append(major.getMajorName());
            majorsb.append("、");
        }
        major_id  = majorIdsb.toString().substring(0,majorIdsb.toString().length()-1);
        String major = majorsb.toString() ;
        txtTeacherMajor.setText(major.substring(0,major.length()-1));
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.add_teacher_activity;
    }

    @Override
    public void initView() {
        bitMaps = new ArrayList<>();
        // The casts choose which view interface each presenter calls back. Both presenters must
        // exist before getDataToIntent runs, since it may start the detail request.
        getTeacherDetail = new AgencyTeacherListPresent((CommonBeanView)this,(Activity)this);
        addTeacher = new AgencyTeacherListPresent((CommonView)this,(Activity)this);
        mPhotoList = new ArrayList<>();
        mAdapter = new AddTeacherAdapter(this, bitMaps);
        gvPhotoList.setAdapter(mAdapter);
        sexPicker = PickerUtils.initPickerSex(this, txtTeacherGender);
        getDataToIntent();
        actionBar.getLeftRes().setOnClickListener(this);
    }

    /**
     * 从intent 获取信息进行判断 传过来的类型，编辑/新增
     */
    private void getDataToIntent() {
        Intent intent  = getIntent();
        // In edit mode no click listeners are set yet. setClick and setOnItemClick run only after
        // the details arrive in showSuccess(BaseResponseBean), so the form cannot be changed
        // before it is filled.
        if(intent!=null&&intent.hasExtra("teacher_id")){
            //编辑老师
            teacher_id = intent.getStringExtra("teacher_id");
            actionBar.setCenterText("编辑老师");
            getTeacherDetail.getTeacherDetail(teacher_id);
        }else{
            actionBar.setCenterText("新增老师");
            setOnItemClick();
            setClick();
        }
    }

    /**
     * 设置数据显示在界面
     */
    private void setViewToData(AgencyTeacherInfo teacherInfo){
        headerIconUrl = teacherInfo.photo_url ;
        ImageLoaderUtil.displayImageCircle(imgUserHp,headerIconUrl);
        txtTeacherName.setText(teacherInfo.realname);
        // The phone number cannot be changed for an existing teacher.
        etTeacherPhoneNumber.setEnabled(false);
        etTeacherPhoneNumber.setText(teacherInfo.mobile);
        // The size check keeps the separator trim below from running on empty builders; with no
        // majors, major_id keeps its earlier value.
        if(teacherInfo.teach_major_list!=null&&teacherInfo.teach_major_list.size()!=0){
            StringBuilder majorsb = new StringBuilder();
            StringBuilder majorIdsb = new StringBuilder();
            for(MajorInfo major:teacherInfo.teach_major_list){
                majorsb.append(major.major);
                majorsb.append("、");
                majorIdsb.append(major.getMajorId());
                majorIdsb.append(",");
            }
            major_id  = majorIdsb.toString().substring(0,majorIdsb.toString().length()-1);
            String major = majorsb.toString() ;
            txtTeacherMajor.setText(major.substring(0,major.length()-1));
        }
        // sex 1 shows 男 and any other value shows 女; getSex maps the text back the same way.
        txtTeacherGender.setText(teacherInfo.sex==1?"男":"女");
        etTeacherOld.setText(teacherInfo.teach_age);
        txtBirf.setText(teacherInfo.one_intro);
        tvTeacherIntroduce.setText(teacherInfo.intro);

    }

    private void setClick() {
        imgUserHp.setOnClickListener(this);
        txtTeacherGender.setOnClickListener(this);
        actionBar.getRightTxt().setOnClickListener(this);
        txtTeacherMajor.setOnClickListener(this);
        txtBirf.setOnClickListener(this);
        tvTeacherIntroduce.setOnClickListener(this);
        //完善专业信息
        txtTeacherMajor.setOnClickListener(this);
    }

    /**
     * 设置 图片选择的item 的单击事件
     */
    private void setOnItemClick() {
        gvPhotoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to bitMaps.size() is treated as the add slot after the photos;
                // any other position removes that photo from both lists.
                if (position == bitMaps.size()) {
                    if (mPhotoList.size() == 9) {
                        T.showShort(AddTeacherActivity.this, "最多只能选9张照片！");
                    } else {
                        //进行权限判断
                        if (PermissUtil.checkCamerPermission(AddTeacherActivity.this)) {
                            // Only the free slots may be filled: with 4 photos chosen, 9 - 4 = 5
                            // more can be picked.
                            GalleryFinal.openGalleryMuti(1001, GalleryUtils.initNoEditGallery(AddTeacherActivity.this, mPhotoList, 9 - bitMaps.size()), mOnHanlderResultCallback);
                        }
                    }
                } else {
                    bitMaps.remove(position);
                    mPhotoList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 列表添加图片
     */
    void addPic(List<PhotoInfo> photos) {
        for (int i = 0; i < photos.size(); i++) {
            bitMaps.add(photos.get(i).getPhotoPath());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_teacher_gender:
                sexPicker.show();
                break;
            case R.id.img_user_hp:
                if (PermissUtil.checkCamerPermission(this)) {
                    GalleryFinal.openGalleryMuti(1001, GalleryUtils.initSingleGallery(this), mIconHanlderResultCallback);
                }
                break;
            //点击跳转完善专业信息
            case R.id.txt_teacher_major:
                Goto.toMajorSelect(this,getMjor());
                break;
            //简介编辑
            case R.id.txt_birf:
                editDialog = InfoEditDialog.getInstance(this).builder(txtBirf.getText().toString(),txtBirf.getHint().toString(),20,1);
                editDialog.show();
                break;
            //其他简介
            case R.id.tv_teacher_introduce:
                editDialog =  InfoEditDialog.getInstance(this).builder(tvTeacherIntroduce.getText().toString(),
                        tvTeacherIntroduce.getHint().toString(),500,2);
                editDialog.show();
                break;
            case R.id.left_res:
                back();
                break;
            case R.id.right_txt:
                // The check uses the shown major text, while the request sends major_id.
                // teacher_id is empty in add mode and holds the edited teacher's id otherwise.
                if (AccountManager.checkAgencyTeacherInfo(this, getTeacherName(), getMjor(), getTeacherAge(), getTeacherIntro(), headerIconUrl)) {
                    addTeacher.addTeacher(getTeacherName(),headerIconUrl,major_id,getMoblid(),getTeacherAge(),getTeacherIntro(),getTeacherOneIntro(),getSex(),teacher_id);
                }
                break;
        }
    }

    /**
     * 统一的返回逻辑
     * 主要关闭弹出的dialog
     */
    private void back(){
        if(editDialog!=null){
            editDialog.dismiss();
        }
        if(sexPicker!=null){
            sexPicker.dismiss();
        }
        finish();
    }

    private String getTeacherName() {
        return txtTeacherName.getText().toString().trim();
    }

    private String getTeacherIntro() {
        return tvTeacherIntroduce.getText().toString().trim();
    }

    private String getMjor() {
        return txtTeacherMajor.getText().toString().trim();
    }

    private String getTeacherOneIntro() {
        return txtBirf.getText().toString().trim();
    }

    private String getTeacherAge() {
        return etTeacherOld.getText().toString().trim();
    }

    private String getMoblid() {
        return etTeacherPhoneNumber.getText().toString().trim();
    }

    private String getSex(){
        // Any text other than 男, including an empty gender, is sent as "2".
        return txtTeacherGender.getText().toString().equals("男")?"1":"2";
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
    public void showSuccess() {
        // Subscribers on the default EventBus receive the plain string "add_success"; this is the
        // addTeacher presenter's success path.
        EventBus.getDefault().post("add_success");
        finish();
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        // The response is parsed into AgencyTeacherInfo and shown, and only then are the click
        // listeners attached.
        AgencyTeacherInfo teacherInfo = bean.parseObject(AgencyTeacherInfo.class);
        setViewToData(teacherInfo);
        setClick();
        setOnItemClick();
    }

    @Override
    public void showFailedError(String error) {

    }
}
