/*
 * Wraps the comment list page for use in a scroll container. The constructor builds a
 * CircleEvaluateDetailListPage from the same arguments, then keeps its root view and its
 * XListView. getView returns that root view, while getScrollableView gives ScrollableHelper the
 * inner list.
 */
package com.selrirex.iart.view;

import android.app.Activity;
import android.view.View;

import com.selrirex.iart.common.scroll.ScrollableHelper;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.info.CircleEvaluateDetailListInfo;

public class CircleEvaluateDetailPage implements ScrollableHelper.ScrollableContainer{
	private View view = null;
	private XListView xListView = null;
	private CircleEvaluateDetailListPage evaluateListPage = null;

    public CircleEvaluateDetailPage(Activity context, String type_id, CircleEvaluateDetailListInfo commentInfo) {
	evaluateListPage = new CircleEvaluateDetailListPage(context, type_id, commentInfo);
	view = evaluateListPage.getView();
	xListView = evaluateListPage.getListview();
}

	public CircleEvaluateDetailListPage getEvaluateListPage() {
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
