/*
 * Wraps a CircleEvaluateListPage built from the given comments and count, passing type_id on as
 * its dynamic id. Its root view and list are handed out for scroll coordination through
 * ScrollableHelper.
 */
package com.selrirex.iart.view;

import android.app.Activity;
import android.view.View;

import com.selrirex.iart.common.scroll.ScrollableHelper;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.info.CommentInfo;

import java.util.List;

/**
 * 评论列表
 */
public class CircleEvaluatePageInfo implements ScrollableHelper.ScrollableContainer {

    private View view = null;
    private XListView xListView = null;
    private CircleEvaluateListPage evaluateListPage = null;

    public CircleEvaluatePageInfo(Activity context, String type_id, String type, List<CommentInfo> commentInfos, int eveluateCount) {

        evaluateListPage = new CircleEvaluateListPage(context, commentInfos, eveluateCount, type_id, type);
        view = evaluateListPage.getView();
        xListView = evaluateListPage.getListview();
    }

    public CircleEvaluateListPage getEvaluateListPage() {
        return evaluateListPage;
    }

    @Override
    public View getScrollableView() {
        // The XListView is the view whose scrolling this container reports.
        return xListView;
    }

    public View getView() {
        return view;
    }

}
