/*
 * Fetches the tag list through TagModel and hands the list field of the parsed SelectTagBean to
 * the view, with showLoading before the request and hideLoading in requestFinish.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.artcircle.bean.SelectTagBean;
import com.selrirex.iart.model.TagModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.TagListView;
import com.selrirex.iart.utils.T;

public class TagListPresent {

    private TagModel model = null;
    private TagListView view = null;
    private Activity activity = null;

    public TagListPresent(TagListView view, Activity activity) {
        model = new TagModel();
        this.view = view;
        this.activity = activity;
    }

    public void getTagList() {
        view.showLoading();
        model.getTagList(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // A server failure only passes the server message to T.showShort; the view's list
                // is left as it is.
                if (bean.isSuccess()) {
                    SelectTagBean infos = bean.parseObject(SelectTagBean.class);
                    // Only the list field of the parsed bean reaches the view.
                    view.showInformationSuccess(infos.list);
                } else {
                    T.showShort(activity, bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                // Transport errors are reported the same way as server failures; the loading state
                // is cleared only in requestFinish.
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

}
