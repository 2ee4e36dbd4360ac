/*
 * Screen for one agency activity. It reads the activity id from the launching intent and asks
 * AgencyDetailPresent for the detail. When the presenter calls showSuccess, it fills the title,
 * post time, view count, cover image and rich-text body. info keeps the most recent parsed detail,
 * or null when parsing gave nothing.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.AgencyActivityInfo;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.zzhoujay.richtext.RichText;

public class AgencyActDetailActivity extends BaseActivity implements CommonBeanView {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.agency_activity_detail_title)
    TextView agencyActivityDetailTitle;
    @Bind(R.id.agency_activity_detail_post_time)
    TextView agencyActivityDetailPostTime;
    @Bind(R.id.agency_activity_detail_view_num)
    TextView agencyActivityDetailViewNum;
    @Bind(R.id.agency_activity_detail_content)
    TextView agencyActivityDetailContent;
    @Bind(R.id.img_icon)
    ImageView imgIcon;

    private XListView listView = null;
    private AgencyDetailPresent present = null;     // 请求接口
    private int activity_id;                     // 活动id
    private AgencyActivityInfo info = null;         // 活动详细信息

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.agency_activity_del;
    }

    @Override
    public void initView() {
        // If the intent has no "activity_id" extra, the default 1 is used, so the screen requests
        // activity 1 instead of failing.
        activity_id = getIntent().getIntExtra("activity_id", 1);
        actionBar.setCenterText("活动详情");
        // Clicks on the title bar's left view are sent to onClickListener, which closes the screen
        // only when the clicked view's id is left_res.
        actionBar.getLeftRes().setOnClickListener(this);
        present = new AgencyDetailPresent(this, this);
        // The id is sent as text, e.g. 42 becomes "42".
        present.getAgencyActivityDetail(activity_id+"");
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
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
        // A null parse result leaves every view untouched and only shows a short toast.
        info = bean.parseObject(AgencyActivityInfo.class);
        if (info != null) {
            setView(info);
        } else {
            T.showShort(this, "没有获取到相关内容");
        }
    }

    @Override
    public void showFailedError(String error) {

    }

    /**
     * 设置内容
     */
    private void setView(AgencyActivityInfo info) {
        agencyActivityDetailTitle.setText(info.getTitle());
        agencyActivityDetailPostTime.setText(info.getPost_time());
        // The count is shown after a fixed label, e.g. a view count of 120 appears as the label
        // followed by 120.
        agencyActivityDetailViewNum.setText("浏览量：" + info.getView_num());
        ImageLoaderUtil.displayImageBigEmptyBg(this, imgIcon, info.getCover_src());
        // The content goes through RichText instead of a plain setText, so markup in it is shown
        // as formatted text in the TextView.
        RichText.from(info.getContent()).into(agencyActivityDetailContent);
    }
}
