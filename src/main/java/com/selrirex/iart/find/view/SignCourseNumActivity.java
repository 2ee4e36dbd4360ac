/*
 * Lets the user pick one course-hours package from a list handed over in the intent and returns
 * the choice over EventBus. initData reads the list under HOURS_LIST and pre-selects the entry
 * whose package_id matches the intent's package_id. It then shows the list through a CommonAdapter
 * whose row click flips the tapped entry and clears all others. Tapping the title's right text
 * runs selected(), which posts the selected entries and closes the screen. The CommonBeanView
 * callbacks have empty bodies, so presenter results have no effect here.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.find.model.GroupHours;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignCourseNumActivity extends BaseActivity implements CommonBeanView{
    private ImageView left_res = null;
    @Bind(R.id.course_hours_list)
    ListView courseHoursList;
    private List<GroupHours> list;
    private CommonAdapter adapter = null;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    /**课时数**/
    public static final String HOURS_LIST = "hours_list";
    /**
     * Stays 0 when the intent has no package_id. Since the list's package ids are compared with
     * it, that usually leaves no entry pre-selected.
     */
    private int package_id = 0;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.course_hours_list_activity;
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        actionBar.getRightTxt().setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("package_id")) {
            package_id = intent.getIntExtra("package_id", 1);
        }
        if (intent != null && intent.hasExtra(HOURS_LIST)) {
            list = (List<GroupHours>) intent.getSerializableExtra(HOURS_LIST);
            // When the key is present the list must be non-null. The entry of the given package
            // starts selected.
            for (GroupHours hours : list) {
                hours.setSelect(hours.package_id == package_id);
            }
        }
        // Without the HOURS_LIST extra no adapter is set, so the list stays empty and selected()
        // can only show its toast.
        if (list != null) {
            adapter = new CommonAdapter<GroupHours>(context, R.layout.item_course_hours_select, list) {
                @Override
                public void convert(ViewHolder holder, final GroupHours groupHours) {
                    // A null class_num is shown as "0节" instead of "null节".
                    if (groupHours.class_num != null) {
                        holder.setText(R.id.tv_name, groupHours.class_num + "节");
                    } else {
                        holder.setText(R.id.tv_name, "0节");
                    }
                    if (package_id==groupHours.package_id){
                        holder.setSelect(R.id.tv_name, true);
                    }
                    holder.setSelect(R.id.tv_name, groupHours.isSelect());
                    holder.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The entry equal to the tapped one flips its flag and every other
                            // entry is cleared. Tapping the selected row therefore deselects it,
                            // and tapping another row moves the selection there.
                            for (GroupHours c : list) {
                                if (c.equals(groupHours)) {
                                    groupHours.setSelect(!groupHours.isSelect());
                                } else {
                                    c.setSelect(false);
                                }
                            }
                            // Redraws the rows so that each row shows the new flags through
                            // setSelect in convert.
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            courseHoursList.setAdapter(adapter);
        }
    }


    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
            case R.id.right_txt:
                selected();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSuccess(BaseResponseBean bean) {

    }

    @Override
    public void showFailedError(String error) {

    }

    /**
     * Gathers every entry whose flag is set. The event is posted as a List<GroupHours>, so
     * subscribers must accept a List, even when it holds a single entry.
     */
    public void selected() {
        List<GroupHours> selectMajor = new ArrayList<>();
        if (list != null) {
            for (GroupHours info : list) {
                if (info.isSelect()) {
                    selectMajor.add(info);
                }
            }
        }
        // With nothing selected the screen stays open and shows a toast, so the user never leaves
        // without a choice this way.
        if (selectMajor.size() != 0) {
            EventBus.getDefault().post(selectMajor);
            finish();
        } else {
            T.showShort(this, "您还没有选择课时数");
        }

    }
}
