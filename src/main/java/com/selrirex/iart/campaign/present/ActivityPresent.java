/*
 * Fetches the activity category list through ActivityModel and passes the parsed list to the view
 * only when the response succeeds and is non-empty. Before that, it caches the raw response data
 * in shared preferences under "activity_cate_sp". The failure and finish callbacks are empty, so
 * the view gets no signal when the request fails or returns no categories.
 */
package com.selrirex.iart.campaign.present;

import android.app.Activity;

import com.selrirex.iart.campaign.model.ActivityCateInfo;
import com.selrirex.iart.campaign.model.ActivityModel;
import com.selrirex.iart.campaign.view.IActivityHomeView;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.SPUtils;

import java.util.List;

public class ActivityPresent
{
    private ActivityModel model = new ActivityModel();
    private IActivityHomeView         view;
    private Activity     activity;

    public ActivityPresent(Activity activity, IActivityHomeView view)
    {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 获取活动分类列表
     * */
    public void getArticleCateList()
    {
        model.getArticleCateList(activity, new OnRequestListener() {
            @Override
            public void requestFinish(){}

            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if(bean.isSuccess())
                {
                    List<ActivityCateInfo> list = bean.parseList(ActivityCateInfo.class);
                    // Null data or an empty list skips both the cache write and showSuccess, so
                    // whatever was cached under this key before stays in place.
                    if(bean.getData() != null && list.size() != 0)
                    {
                        SPUtils.put(activity,"activity_cate_sp",bean.getData());
                        view.showSuccess(list);
                    }
                }
            }

            @Override
            public void requestFailed(String failed) {}
        });
    }
}
