/*
 * Shows a screen with two radio buttons that switch between two fragments placed in one container,
 * plus a title bar whose left view closes the screen. initData gets the support fragment manager
 * and shows the first fragment. After that, each checked change on the radio group calls showGroup
 * with 1 or 2. showGroup keeps each fragment once it is made and from then on only hides or shows
 * it, so switching back does not rebuild a fragment.
 */
package com.selrirex.iart.usercenter.widget;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.dialog.AutoBottomMenuDialog;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.widget.AutoRadioGroup;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class NotificationMessageActivity extends BaseActivity {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    @Bind(R.id.rb_first)
    RadioButton rbFirst;
    @Bind(R.id.rb_second)
    RadioButton rbSecond;

    @Bind(R.id.radio_group)
    AutoRadioGroup radioGroup;


    @Bind(R.id.lesson_container)
    FrameLayout lessonContainer;


    /**
     * Null until initData assigns it; showGroup dereferences it, so showGroup must not run before
     * that.
     */
    private FragmentManager fragmentManager = null;
    /**
     * Each fragment is created on its first display and then reused; null means it has not yet
     * been added to the container.
     */
    private SystemNotFragemtn systemFragment = null;
    private ClassNotFragemtn classFragment = null;

    private AutoBottomMenuDialog dialog;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.not_massage_activity;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        //给rg添加Checked改变事件
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {  //一样的switch case语句实现选择fragment
                // Ids other than the two buttons fall to default and leave the shown fragment
                // unchanged.
                switch (checkedId) {
                    case R.id.rb_first:
                        showGroup(1);
                        break;
                    case R.id.rb_second:
                        showGroup(2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClickListener(View v) {
        // Every click routed here closes the screen; in this code only the title bar's left view
        // is registered.
        finish();
    }

      @Override
    protected void initData() {
        super.initData();
        fragmentManager = getSupportFragmentManager();
        showGroup(1);//显示第一个fragment
    }
    //FragmentTransaction是用于对Fragment执行操作的事务, 类似Cursor与DB. 用FragmentManager获取
    private void showGroup(int group) {

        // Groups 1 and 2 run the same steps with the roles swapped, and any other value does
        // nothing. For example, showGroup(1) first adds and shows the system fragment;
        // showGroup(2) then adds the class fragment, hides the system one and shows the class one;
        // a second showGroup(1) only hides and shows, with no add.
        if (group == 1) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (systemFragment == null) {
                // 如果未被创建, 添加到Activity中.
                systemFragment = new SystemNotFragemtn();
                transaction.add(R.id.lesson_container, systemFragment);
            }
            // The other fragment may not exist yet, so it is hidden only when non-null.
            if (classFragment != null) {
                transaction.hide(classFragment);
            }
            transaction.show(systemFragment);
            // commit schedules the transaction on the main thread rather than applying it
            // immediately.
            transaction.commit();

        } else if (group == 2) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (classFragment == null) {
                // 如果未被创建, 添加到Activity中.
                classFragment = new ClassNotFragemtn();
                transaction.add(R.id.lesson_container, classFragment);
            }
            if (systemFragment != null) {
                transaction.hide(systemFragment);
            }
            transaction.show(classFragment);
            transaction.commit();
        }
    }

}
