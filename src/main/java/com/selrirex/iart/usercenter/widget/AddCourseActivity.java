/*
 * Runs a form that either creates a course or edits an existing one and submits it through a
 * CourseEditPresent. initView wires the toolbar, builds two presenters and the type and phase
 * pickers, then reads the intent. With a course_id it fetches the details and attaches the field
 * listeners only once showSuccess(bean) has filled the form; without one it attaches them at once.
 * Address, range text, introduction, teacher and majors arrive from other screens or dialogs as
 * EventBus events that update shared fields. The right toolbar button validates those fields and
 * the views' trimmed text, then submits them.
 */
package com.selrirex.iart.usercenter.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.selrirex.iart.usercenter.model.AddressBean;
import com.selrirex.iart.usercenter.model.AgencyCourseInfo;
import com.selrirex.iart.usercenter.model.AgencyTeacherInfo;
import com.selrirex.iart.usercenter.present.CourseEditPresent;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.GalleryUtils;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.PickerUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.smoothcheckbox.SmoothCheckBox;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Use: 开课
 */

public class AddCourseActivity extends BaseActivity implements CommonBeanView , CommonView,SmoothCheckBox.OnCheckedChangeListener {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.et_course_name)
    EditText etCourseName;
    @Bind(R.id.txt_course_type)
    TextView txtCourseType;
    @Bind(R.id.txt_course_major)
    TextView txtCourseMajor;
    @Bind(R.id.txt_course_level)
    TextView txtCourseLevel;
    @Bind(R.id.et_course_user_num)
    EditText etCourseUserNum;
    @Bind(R.id.et_course_num)
    EditText etCourseNum;
    @Bind(R.id.et_course_long)
    EditText etCourseLong;
    @Bind(R.id.et_course_price)
    EditText etCoursePrice;
    @Bind(R.id.txt_course_pos)
    TextView txtCoursePos;
    @Bind(R.id.et_course_time)
    EditText etCourseTime;
    @Bind(R.id.txt_course_teacher)
    TextView txtCourseTeacher;
    @Bind(R.id.cb_try)
    SmoothCheckBox cbTry;
    @Bind(R.id.et_course_try_num)
    EditText etCourseTryNum;
    @Bind(R.id.img_course_icon)
    ImageView imgCourseIcon;
    @Bind(R.id.tv_course_introduce)
    TextView tvCourseIntroduce;
    @Bind(R.id.ll_try_num)
    LinearLayout llTryNum;
    @Bind(R.id.line_model)
    View line_model;
    @Bind(R.id.line_try)
    View line;
    @Bind(R.id.rg_course_model)
    RadioGroup rgCourseModel;
    @Bind(R.id.ll_course_model)
    LinearLayout llCourseModel;
    @Bind(R.id.rb_student_out)
    RadioButton rbStudentOut;
    @Bind(R.id.rb_teacher_out)
    RadioButton rbTeacherOut;
    @Bind(R.id.txt_pos)
    TextView txtPos;
    @Bind(R.id.ll_user_num)
    LinearLayout llUserNum;
    @Bind(R.id.ll_try)
    LinearLayout llTry;

    /**
     * Each picker is created once in initView and reused on every click; onDestroy dismisses any
     * dialog still showing.
     */
    private OptionsPickerView phasePvDialog;
    private Dialog editDialog, noteDialog;
    private OptionsPickerView courseTypeDialog;
    //上课形式 1学生上门  2老师上门
    private String student_out="1", teacher_out;
    /**
     * Codes and label for the teaching form: student_out "1" with teacher_out "2" means the
     * student travels, and the codes swap when the teacher travels. model holds the matching
     * label, which the location click and the type picker compare against.
     */
    private String model = "学生上门";

    /**
     * Address and area text plus the province, city and district IDs make up the location sent on
     * save; they come from the address-screen event or from a loaded course.
     */
    private String address, area;
    /**
     * IDs chosen in pickers or other screens; course_id is set only in edit mode and is passed as
     * is to both the check and the save.
     */
    private String course_id, course_type_id, major_id, phase_id, teacher_id;
    /**
     * Two presenters of one class: the constructor cast picks the callback interface, so this one
     * reports course details through showSuccess(bean) and the next reports the save result
     * through showSuccess().
     */
    private CourseEditPresent courseDetailPresent;
    private CourseEditPresent courseEditPresent;
    private String provice_id, city_id, dist_id;
    private AddressBean addressBean;
    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.add_course_agency_activity;
    }

    @Override
    public void initView() {
        // The activity is the single click listener; onClickListener dispatches on the view ID.
        actionBar.getLeftRes().setOnClickListener(this);
        actionBar.getRightTxt().setOnClickListener(this);
        addressBean = new AddressBean();
        courseDetailPresent = new CourseEditPresent((CommonBeanView) this, (Activity) this);
        courseEditPresent = new CourseEditPresent((CommonView) this, (Activity) this);
        // The pickers are built before the intent is read, because setClick in add mode enables
        // clicks that show them.
        initTypeDialog();
        initPhaseDialog();
        getDataToIntent();
    }

    private void getDataToIntent() {
        // The trial box is cleared here, before setClick attaches its listener.
        cbTry.setChecked(false);
        Intent intent = getIntent();
        // Edit mode defers setClick until the detail request answers, so the form cannot be
        // changed before it is filled.
        if (intent != null && intent.hasExtra("course_id")) {//表示已经有了course_id
            course_id = intent.getStringExtra("course_id");
            courseDetailPresent.getCourseDetail(course_id);
            actionBar.setCenterText("课程编辑");
        } else {//添加课程
            actionBar.setCenterText("开课");
            setClick();
        }
    }

    private void initPhaseDialog() {
        // The picker writes the chosen name into txtCourseLevel; the callback only keeps the
        // matching ID for the save.
        phasePvDialog = PickerUtils.initCoursePhase(this, txtCourseLevel, new PickerUtils.GetIdClickListener() {
            @Override
            public void getIdClick(String id) {
                phase_id = id;
            }
        });
    }

    private void initTypeDialog() {
        courseTypeDialog = PickerUtils.initCourseType(this, txtCourseType, new PickerUtils.GetTypeIdClickListener() {
            @Override
            public void getIdClick(String id) {
                course_type_id = id;
                // Type "1" is one-to-one: the class-size and trial rows are hidden and the
                // teaching-form row appears, reset to student-travels. Any other ID is a group
                // class, which hides the form row and always uses student-travels.
                if (id.equals("1")){
                    //一对一
                    llTry.setVisibility(View.GONE);
                    llUserNum.setVisibility(View.GONE);
                    rbStudentOut.setChecked(true);
                    llCourseModel.setVisibility(View.VISIBLE);
                    line_model.setVisibility(View.VISIBLE);
                    model = "学生上门";
                    student_out = "1";
                    teacher_out = "2";
                    txtPos.setText("上课地址");

                }else{//班课
                    // Leaving teacher-travels for a group class clears the range text shown in the
                    // location field and drops address.
                    if (model.equals("老师上门")) {
                        txtCoursePos.setText("");
                        address = null;
                    }
                    rbStudentOut.setChecked(true);
                    model = "学生上门";
                    txtPos.setText("上课地址");
                    txtCoursePos.setHint("请填写地址");
                    llTry.setVisibility(View.VISIBLE);
                    llUserNum.setVisibility(View.VISIBLE);
                    student_out = "1";
                    teacher_out = "2";
                    llCourseModel.setVisibility(View.GONE);
                    line_model.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setRedioButtonCheck(){
        // Choosing a teaching form swaps the codes and the location row's label and hint but keeps
        // the text already in txtCoursePos; for example, the teacher button sets student_out "2"
        // and teacher_out "1".
        rgCourseModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_student_out){
                    model = "学生上门";
                    txtCoursePos.setHint("请填写地址");
                    student_out = "1";
                    teacher_out = "2";
                    txtPos.setText("上课地址");
                }else{
                    txtPos.setText("范围说明");
                    txtCoursePos.setHint("请输入范围说明");
                    model = "老师上门";
                    student_out = "2";
                    teacher_out = "1";
                }
            }
        });
    }
    /**
     * Attaches every picker, editor and check-box listener; it runs once in add mode, or once
     * after the details load in edit mode.
     */
    private void setClick() {
        txtCourseLevel.setOnClickListener(this);
        txtCourseMajor.setOnClickListener(this);
        txtCoursePos.setOnClickListener(this);
        txtCourseTeacher.setOnClickListener(this);
        txtCourseType.setOnClickListener(this);
        imgCourseIcon.setOnClickListener(this);
        tvCourseIntroduce.setOnClickListener(this);
        cbTry.setOnCheckedChangeListener(this);
       setRedioButtonCheck();
    }

    @Override
    public void onClickListener(View v) {
        hideSoftInput(etCourseName);
        switch (v.getId()) {
            case R.id.txt_course_type:
                courseTypeDialog.show();
                break;
            case R.id.txt_course_major:
                Goto.toMajorSelect(this,true);
                break;
            case R.id.txt_course_level:
                phasePvDialog.show();
                break;
            // Student-travels opens the address screen seeded with the current location, and the
            // result comes back as an AddressBean event. Teacher-travels opens a text dialog
            // limited to 50, whose last argument 1 matches the event type that writes into
            // txtCoursePos.
            case R.id.txt_course_pos:
                //上课地点
                if (model.equals("学生上门")) {
                    addressBean.area = area;
                    addressBean.address = address;
                    addressBean.provice_id = provice_id;
                    addressBean.city_id = city_id;
                    addressBean.dist_id = dist_id;
                    Goto.toAddressEditActivity(this, addressBean);
                } else {
                    noteDialog = InfoEditDialog.getInstance(this).builder(txtCoursePos.getText().toString(), "请输入范围说明", 50,1);
                    noteDialog.show();
                }
                break;
            case R.id.txt_course_teacher:
                Goto.toAgencyTeacherList(this,2);
                break;
            case R.id.img_course_icon:
                // The gallery opens only when the camera-permission check passes; the picked photo
                // comes back through mHeaderCallback under request code 1001.
                if (PermissUtil.checkCamerPermission(this)) {
                    GalleryFinal.openGalleryMuti(1001, GalleryUtils.initSingleGallery(this), mHeaderCallback);
                }
                break;
            case R.id.tv_course_introduce:
                // The limit here is 500, and the last argument 2 matches the event type that fills
                // tvCourseIntroduce.
                editDialog = InfoEditDialog.getInstance(this).builder(tvCourseIntroduce.getText().toString(), tvCourseIntroduce.getHint().toString(), 500,2);
                editDialog.show();
                break;
            case R.id.left_res:
                finish();
                break;
            case R.id.right_txt:
                // The check receives course_id, the view texts, the icon path and the form label;
                // nothing is sent unless it returns true.
                if (AccountManager.checkCourseInfo(this, course_id, getTxtCourseType(), getEtCourseName(),
                        getTxtCourseMajor(), getTxtCourseLevel(), getEtCourseUserNum(),
                        getEtCourseNum(), courseIconPath, getTvCourseIntroduce(), getTxtCoursePos(),model)) {

                    // The location argument depends on who travels. When teacher_out is "1", the
                    // range text from txtCoursePos is sent; otherwise the address field is sent.
                    // For example, one-to-one with the teacher button chosen sends student_out
                    // "2", teacher_out "1" and the range text.
                    courseEditPresent.editCourseInfo(course_id, course_type_id, getEtCourseName(),
                            major_id, phase_id, getEtCourseUserNum(), getEtCourseNum(),
                            getEtCourseLong(), student_out,teacher_out.equals("1")?getTxtCoursePos():address, teacher_out,
                            teacher_id, getEtCourseTryNum(), courseIconPath,
                            getTvCourseIntroduce(),provice_id,city_id,dist_id,getEtCoursePrice(),getEtCourseTime());
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // The trial-count row and its divider appear or disappear with the check box.
        if (isChecked) {
            llTryNum.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            llTryNum.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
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
    public void showSuccess() {
        // Save result: posts a plain string event for any subscriber, then closes the screen.
        EventBus.getDefault().post("add_course_success");
        finish();
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        //课程编辑回调
        setClick();
        // Detail result: setClick has just run, so the values set below also fire the check-box
        // listener.
        AgencyCourseInfo.courseInfo courseInfo = bean.parseObject(AgencyCourseInfo.class).info;
        setViewToData(courseInfo);
    }

    private void setViewToData(AgencyCourseInfo.courseInfo info) {
        course_type_id = info.type;
        etCourseName.setText(info.title);
        major_id = info.type;
        phase_id = info.study_period;
        major_id = info.class_major_id;
        // Only type "1" shows the one-to-one label; any other type shows the group-class label.
        txtCourseType.setText(info.type.equals("1") ? "一对一" : "班课");

        //一对一时上课形式为学生上门和老师上门之一
        if (info.type.equals("1")){
            // For one-to-one, student_out "1" puts the address in the location field. Otherwise
            // the range note is shown there and is also kept in address.
            llUserNum.setVisibility(View.GONE);
            llTry.setVisibility(View.GONE);
            llCourseModel.setVisibility(View.VISIBLE);
            line_model.setVisibility(View.VISIBLE);

            if (info.student_out.equals("1")){
                rbStudentOut.setChecked(true);
                model = "学生上门";
                student_out = "1";
                teacher_out = "2";
                txtPos.setText("上课地址");
                txtCoursePos.setText(info.address);
                address = info.address;
            }else{
                rbTeacherOut.setChecked(true);
                txtPos.setText("范围说明");
                model = "老师上门";
                teacher_out = "1";
                student_out = "2";
                txtCoursePos.setText(info.note);
                address = info.note;
            }
        }else{//班课

            llUserNum.setVisibility(View.VISIBLE);
            llTry.setVisibility(View.VISIBLE);
            txtCoursePos.setText(info.address);
            address = info.address;
        }

        txtCourseMajor.setText(info.major_name);
        // Converts the stored period ID to its display name through getPeriodId.
        txtCourseLevel.setText(getPeriodId(info.study_period));
        etCourseUserNum.setText(info.user_num);
        etCourseNum.setText(info.class_num);
        etCourseLong.setText(info.class_time);
        etCoursePrice.setText(info.price);

        area = info.area;
        provice_id = info.province_id;
        city_id = info.city_id;
        dist_id = info.district_id;
        etCourseTime.setText(info.teach_time);
        txtCourseTeacher.setText(info.teacher_name);
        teacher_id = info.teacher_id;
        // Any try_num other than "0" checks the trial box, so "3" checks it and "0" clears it.
        // Because setClick ran first, this also shows or hides the trial-count row. The count text
        // is filled in either case.
        cbTry.setChecked(!info.try_num.equals("0") ? true : false);
        etCourseTryNum.setText(info.try_num);
        ImageLoaderUtil.displayImageEmptyBg(null, imgCourseIcon, info.cover_url);
        tvCourseIntroduce.setText(info.intro);
        llCourseModel.setVisibility(info.type.equals("1") ? View.VISIBLE : View.GONE);
        line_model.setVisibility(info.type.equals("1") ? View.VISIBLE : View.GONE);
        // The codes are finally taken straight from the server fields, replacing the values set in
        // the branch above; for a group class this is the only place they are set.
        teacher_out = info.teacher_out;
        student_out = info.student_out;
    }

    @Override
    public void showFailedError(String error) {

    }

    //获取上传的图片地址
    private String courseIconPath;
    //上传照片回调
    private GalleryFinal.OnHanlderResultCallback mHeaderCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used: its local path is kept as courseIconPath for the save
            // call and is shown as a circular image.
            if (resultList != null) {
                courseIconPath = resultList.get(0).getPhotoPath();
                ImageLoaderUtil.displayImageCircle(AddCourseActivity.this, imgCourseIcon, courseIconPath);

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            T.showShort(AddCourseActivity.this, errorMsg);

        }
    };

    /**
     * 根据学段ID获取学段名称
     */
    private String getPeriodId(String period) {
        // Period IDs are 1-based positions in the perish_type array: "1" gives the first entry and
        // "3" the third. period must parse as an integer within that range.
        String[] phases = getResources().getStringArray(R.array.perish_type);

        return phases[Integer.parseInt(period) - 1];
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true for the base activity's EventBus flag, which the @Subscribe methods below
        // rely on.
        return true;
    }
    /**
     * Address-screen result: address and area are always taken, but the region IDs are replaced
     * only when the event carries a non-empty province ID; otherwise the earlier IDs stay.
     */
    @Subscribe
    public void onEventMainThread(AddressBean bean) {
        address = bean.address;
        area = bean.area;
        txtCoursePos.setText(address);
        if (!TextUtils.isEmpty(bean.provice_id)){
            provice_id = bean.provice_id;
            city_id = bean.city_id;
            dist_id = bean.dist_id;
        }
    }
    @Subscribe
    public void onEventMainThread(TeacherEditEBBean info) {
        // Type 1 fills the location text, 2 the introduction and 3 the selected majors; any other
        // type is ignored.
        if (info.getType() == 1) {
            txtCoursePos.setText(info.getEditContent());
        } else if (info.getType() == 2) {
            tvCourseIntroduce.setText(info.getEditContent());
        }else if (info.getType() ==3){
            mosaicMajor(info.getMajorInfos());
        }

    }
    /**
     * Teacher picked on the teacher list screen: the name is shown and the ID is kept for the
     * save.
     */
    @Subscribe
    public void onEventMainThread(AgencyTeacherInfo teacherInfo){
        txtCourseTeacher.setText(teacherInfo.realname);
        teacher_id = teacherInfo.teacher_id;
    }

    /**
     * 获取选择的专业
     * @param majorInfos
     */
    private void mosaicMajor(ArrayList<MajorInfo> majorInfos) {
        // Builds a comma-joined ID list and a 、-joined name list, then cuts the trailing separator
        // from each; for example, IDs 4 and 9 give major_id "4,9". It expects at least one major,
        // since it always cuts one character.
        StringBuilder majorIdsb = new StringBuilder();
        StringBuilder majorsb = new StringBuilder();
        for (MajorInfo major : majorInfos) {
            majorIdsb.append(major.getMajorId());
            majorIdsb.append(",");
            majorsb.append(major.getMajorName());
            majorsb.append("、");
        }
        major_id = majorIdsb.toString().substring(0, majorIdsb.toString().length()-1);
        String major = majorsb.toString();
        txtCourseMajor.setText(major.substring(0,major.length()-1));
    }
    /**
     * Each getter returns the trimmed view text, so input made only of spaces reaches the check as
     * an empty string.
     */
    private String getEtCourseName() {
        return etCourseName.getText().toString().trim();
    }
    private String getEtCourseUserNum() {
        return etCourseUserNum.getText().toString().trim();
    }
    private String getEtCourseNum() {
        return etCourseNum.getText().toString().trim();
    }
    private String getEtCourseLong() {
        return etCourseLong.getText().toString().trim();
    }
    private String getEtCoursePrice() {
        return etCoursePrice.getText().toString().trim();
    }
    private String getEtCourseTime() {
        return etCourseTime.getText().toString().trim();
    }
    private String getTxtCourseType() {
        return txtCourseType.getText().toString().trim();
    }
    private String getTxtCourseMajor() {
        return txtCourseMajor.getText().toString().trim();
    }
    private String getTxtCourseLevel() {
        return txtCourseLevel.getText().toString().trim();
    }
    private String getTxtCoursePos() {
        return txtCoursePos.getText().toString().trim();
    }
    private String getTxtCourseTeacher() {
        return txtCourseTeacher.getText().toString().trim();
    }
    private String getTvCourseIntroduce() {
        return tvCourseIntroduce.getText().toString().trim();
    }
    private String getEtCourseTryNum() {
        return etCourseTryNum.getText().toString().trim();
    }
    @Override
    protected void onDestroy() {
        // Any picker or edit dialog still showing is dismissed before the activity is torn down.
        if (phasePvDialog != null && phasePvDialog.isShowing()) {
            phasePvDialog.dismiss();
        }
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
        if (noteDialog != null && noteDialog.isShowing()) {
            noteDialog.dismiss();
        }
        if (courseTypeDialog != null && courseTypeDialog.isShowing()) {
            courseTypeDialog.dismiss();

        }
        super.onDestroy();
    }


}
