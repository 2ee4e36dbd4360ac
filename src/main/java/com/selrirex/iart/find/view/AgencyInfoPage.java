/*
 * Builds the basic-info tab of the detail screen from one AgencyHeadInfo. It inflates the layout,
 * fills the qualification, hotline and age/time text, loads intro_html into a WebView and shows at
 * most three major tags. When no head info is given, only the empty layout is built and a click on
 * the major row does nothing. getView supplies the content, and getScrollView supplies the
 * scrollable part for the enclosing pager.
 */
package com.selrirex.iart.find.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.AdapterUtils;
import com.selrirex.iart.find.model.AgencyHeadInfo;
import com.selrirex.iart.find.model.AgencyMajor;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.widget.tagview.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构首页-基本信息
 */
public class AgencyInfoPage {
    private Context context = null;
    private View view = null;
    private ScrollView scrollView = null;
    private TextView agency_license = null;//资质
    private TagView agency_basic_info_tag = null;
    private TextView agency_basic_info_time = null;
    private TextView agency_basic_info_phone = null;
    private RelativeLayout agency_basic_info_relative = null;
    private WebView webView = null;
    //头布数据
    private AgencyHeadInfo agencyHeadInfo = null;

    public AgencyInfoPage(Context context, AgencyHeadInfo agencyHeadInfo) {
        this.context = context;
        // Views are inflated before the null check, so getView and getScrollView return views even
        // when there is no data.
        initView();

        if (agencyHeadInfo != null) {
            this.agencyHeadInfo = agencyHeadInfo;
            initData();
        }
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.agency_basic_info_head, null);
        scrollView = (ScrollView) view.findViewById(R.id.agency_scroll_view);
        agency_license = (TextView) view.findViewById(R.id.agency_license);
        agency_basic_info_tag = (TagView) view.findViewById(R.id.agency_basic_info_tag);
        agency_basic_info_time = (TextView) view.findViewById(R.id.agency_basic_info_time);
        agency_basic_info_phone = (TextView) view.findViewById(R.id.agency_basic_info_phone);
        webView = (WebView) view.findViewById(R.id.agency_webview);
        agency_basic_info_relative = (RelativeLayout) view.findViewById(R.id.agency_basic_info_relative);
        agency_basic_info_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads the field at click time. With null head info or an empty
                // major_cate_list it does nothing.
                if (agencyHeadInfo != null && agencyHeadInfo.major_cate_list != null && agencyHeadInfo.major_cate_list.size() > 0) {
                    Goto.toTeachMajorList(context, agencyHeadInfo.major_cate_list);
                }
            }
        });
    }

    private void initWebview() {
        WebSettings webSettings = webView.getSettings();
        //表示支持js
        webSettings.setJavaScriptEnabled(true);
        // intro_html is passed to loadUrl, so it is treated as a URL, not inline HTML. JavaScript
        // is enabled before loading.
        webView.loadUrl(agencyHeadInfo.intro_html);
    }

    private void initData() {
        //机构/名师资质
        agency_license.setText(agencyHeadInfo.type_name);

        //设置机构电话
        agency_basic_info_phone.setText(agencyHeadInfo.hotline);
        //设置机构适合年龄和授课时间
        agency_basic_info_time.setText(agencyHeadInfo.age_period_title);
        //Webview
        initWebview();
        List<AgencyMajor> agencyMajorList = agencyHeadInfo.major_list;
        if (agencyMajorList != null && agencyMajorList.size() > 0) {
            List<String> list = new ArrayList<>();
            // Collects major names in list order and stops after three: five majors yield the
            // first three tags, and two majors yield two.
            for (AgencyMajor major : agencyMajorList) {
                list.add(major.major);
                if (list.size() == 3) {//最多显示三个
                    break;
                }
            }
            // With no majors the tag view is left untouched.
            AdapterUtils.setAgencyTagColor(context, list, agency_basic_info_tag);
        } else {
            return;
        }
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public View getView() {
        return view;
    }
}
