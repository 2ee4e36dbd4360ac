/*
 * Wraps an EvaluateDetailListPage for the given comment id, which starts loading right away, and
 * exposes its root view and list for scrolling through ScrollableHelper.
 */
package com.selrirex.iart.view;

import android.app.Activity;
import android.view.View;

import com.selrirex.iart.common.scroll.ScrollableHelper;
import com.selrirex.iart.common.xlistview.XListView;

/**
 * 评论列表
 */
public class EvaluateDetailPage implements ScrollableHelper.ScrollableContainer {

    private View view = null;
    private XListView xListView = null;
    private EvaluateDetailListPage evaluateListPage = null;


    public EvaluateDetailPage(Activity context, String type_id) {

        evaluateListPage = new EvaluateDetailListPage(context,type_id);
        view = evaluateListPage.getView();
        xListView = evaluateListPage.getListview();
    }

    public EvaluateDetailListPage getEvaluateListPage() {
        return evaluateListPage;
    }

    @Override
    public View getScrollableView() {
        // The list is the scrollable child this container reports to ScrollableHelper.
        return xListView;
    }

    public View getView() {
        return view;
    }

}
