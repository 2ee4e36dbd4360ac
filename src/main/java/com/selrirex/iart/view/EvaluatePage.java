/*
 * Wraps an EvaluateListPage and offers its XListView to ScrollableHelper as the scrollable view.
 * The constructor builds the list page at once, and the view and list are read from it only that
 * one time.
 */
package com.selrirex.iart.view;

import android.app.Activity;
import android.view.View;

import com.selrirex.iart.common.scroll.ScrollableHelper;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.info.CommentInfo;

import java.util.List;

/**
* @Description: 评论页面
 */
public class EvaluatePage implements ScrollableHelper.ScrollableContainer{
    private  View view=null;
    private XListView xListView =null;
    private EvaluateListPage evaluateListPage=null;

    /**
     * The parameter order differs from EvaluateListPage's constructor, which takes the list and
     * count first and then type_id before type.
     */
    public EvaluatePage(Activity context, String type_id, String type,List<CommentInfo> commentInfos,int eveluateCount) {
        evaluateListPage =new EvaluateListPage(context,commentInfos,eveluateCount,type_id,type);
        view = evaluateListPage.getView();
        xListView = evaluateListPage.getListview();
    }

    public EvaluateListPage getEvaluateListPage() {
        return evaluateListPage;
    }


    @Override
    public View getScrollableView() {
        return xListView;
    }


    public View getView() {
        return view;
    }
}
