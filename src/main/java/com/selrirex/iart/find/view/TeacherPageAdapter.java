/*
 * Supplies the teacher pager with one TeacherPage per title, creating each page only when the
 * pager asks for it. Each created page is stored in pageList at its position and cleared on
 * destroy, so pageList holds only the live pages. The page's root view itself serves as the
 * pager's key object.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.common.scroll.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

public class TeacherPageAdapter extends PagerAdapter {
    //创建的页面
    public List<TeacherPage> pageList = null ;
    //标题
    private List<String> titleList = null ;
    //根滑动视图
    private ScrollableLayout rootView = null ;

    private String teacher_id = null;

    private String agency_id = null;

    private Activity activity;


    public TeacherPageAdapter(Activity activity, ScrollableLayout rootView, List<String> list,String teacher_id,String agency_id) {
        this.activity = activity;
        this.titleList = list ;
        this.rootView = rootView;
        this.teacher_id = teacher_id;
        this.agency_id = agency_id;
        // The list gets one null per title because ArrayList.set needs an existing index. Capacity
        // alone would leave size 0 and make set in instantiateItem throw.
        this.pageList = new ArrayList<>(titleList.size());
        for (int i = titleList.size() - 1; i >= 0; --i) {
            pageList.add(null);
        }

    }

    /**
     * 返回页面消息
     *
     * @return 页面的总数
     */
    @Override
    public int getCount() {
        return titleList == null ? 0: titleList.size();
    }

    /**
     * 判断是否由组件产生对应对象
     *
     * @param view   组件对象
     * @param object 自定义对象
     * @return 是否由组件产生对应对象
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's view itself, so an identity check is enough.
        return view == object;
    }

    /**
     * 将页面填充到ViewPage容器
     *
     * @param container ViewPage容器
     * @param position  页面位置
     * @return 自定义对象
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // teacher_id is passed as the page's type_id.
        TeacherPage page = new TeacherPage(activity,position,teacher_id,agency_id);
        pageList.set(position, page);
        // Only a page added to an empty container becomes ScrollableLayout's scroll target; later
        // pages do not replace it here.
        if (container.getChildCount() == 0) {
            rootView.getHelper().setCurrentScrollableContainer(page);
        }
        container.addView(page.getView());
        return page.getView();
    }

    /**
     * 将当前页面删除
     *
     * @param container 当前页面对应的容器
     * @param position  页面位置
     * @param object    自定义对象
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clears the slot so pageList does not keep the removed page.
        pageList.set(position,null);
        container.removeView((View) object);
    }

    /**
     * 页面对应的标题
     *
     * @param position 页面位置
     * @return 标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null ? "" : titleList.get(position);
    }
}
