/*
 * Pager adapter holding exactly one comment page, a CircleEvaluatePageInfo built from the id,
 * type, comments and count given to the constructor. The page is created on instantiate, recorded
 * in pageList and registered as the scroll target of the enclosing ScrollableLayout. It is cleared
 * from pageList when destroyed.
 */
package com.selrirex.iart.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.view.CircleEvaluatePageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 圈子评论类型适配器
 */
public class CircleEvaluatePageAdapter extends PagerAdapter {

    /**
     * Public list with one slot that holds the live page, or null before it is instantiated and
     * after it is destroyed.
     */
    public List<CircleEvaluatePageInfo> pageList = null;
    private List<CommentInfo> commentInfos;
    private ScrollableLayout rootView = null;
    private String id = "";
    private int commentCount = 0;
    private String type = "";
    private Activity activity;


    public CircleEvaluatePageAdapter(Activity activity,ScrollableLayout rootView, String id, List<CommentInfo> commentInfos, int commentCount, String type) {
        this.rootView = rootView;
        this.id = id;
        this.type = type;
        this.commentCount = commentCount;
        this.commentInfos = commentInfos;
        pageList = new ArrayList<>();
        this.activity = activity;
        // The null placeholder lets instantiateItem call set at position 0; without it, set would
        // throw on the empty list.
        pageList.add(null);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CircleEvaluatePageInfo page = new CircleEvaluatePageInfo(activity, id, type, commentInfos, commentCount);
        pageList.set(position, page);
        // Only a page added to an empty container becomes the ScrollableLayout's current scroll
        // target.
        if (container.getChildCount() == 0) {
            rootView.getHelper().setCurrentScrollableContainer(page);//设置当前默认滑动
        }
        container.addView(page.getView());//将View添加进容器
        return page.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view){
        // The slot is cleared so pageList never points at a page whose view has left the
        // container.
        pageList.set(position, null);
        container.removeView((View) view);
    }
}
