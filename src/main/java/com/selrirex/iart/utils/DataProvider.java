/*
 * Turns ad records or plain image URLs into BannerItem lists and starts a SimpleImageBanner on
 * them, routes a tapped ad to the screen its sub_type selects, and offers small view helpers.
 * adToInformation is the ad tap handler: it throttles through CommonUtil.isFastClick, sends the
 * user to login when the ad needs it, and otherwise opens either a web page whose URL carries an
 * encoded user id or a detail screen keyed by type_id.
 */
package com.selrirex.iart.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.RecyclerViewDivider;
import com.selrirex.iart.banner.SimpleImageBanner;
import com.selrirex.iart.home.model.ADInfo;
import com.selrirex.iart.iarttea.view.IartTeaDetailActivity;
import com.selrirex.iart.model.bean.BannerItem;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.activity.WebViewActivity;
import com.flyco.banner.anim.select.ZoomInEnter;

import java.util.ArrayList;
import java.util.List;

public class DataProvider {

    /**
     * 初始化广告图片，包含图片路径和图片标题
     */
    public static ArrayList<BannerItem> getList(List<ADInfo> imageInfos) {
        // One BannerItem per ad in input order, copying image URL and title; an empty input gives
        // an empty list.
        ArrayList<BannerItem> list = new ArrayList<>();
        for (int i = 0; i < imageInfos.size(); i++) {
            BannerItem item = new BannerItem();
            item.imgUrl = imageInfos.get(i).img;
            item.title = imageInfos.get(i).title;
            list.add(item);
        }
        return list;
    }

    /**
     * 初始化广告图片，只包含图片路径
     */
    public static ArrayList<BannerItem> getStrList(List<String> imageInfos) {
        // Like getList, but only the image URL is set, so the items have no title.
        ArrayList<BannerItem> list = new ArrayList<>();
        for (int i = 0; i < imageInfos.size(); i++) {
            BannerItem item = new BannerItem();
            item.imgUrl = imageInfos.get(i);
            list.add(item);
        }
        return list;
    }

    public static ArrayList<Integer> getUserGuides() {
        // Four guide images in display order.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.guide2);
        list.add(R.mipmap.guide3);
        list.add(R.mipmap.guide4);
        list.add(R.mipmap.guide5);
        return list;
    }

    /**
     * 处理广告的跳转
     */
    public static void adToInformation(Context mContext, ADInfo info) {
        // The click check runs before the null check, so even a tap on a null ad starts a new
        // one-second window.
        if (CommonUtil.isFastClick())
            return;
        if (info == null)
            return;
        // An ad with is_need_login == 1 always goes to the login screen, whatever its sub_type.
        if (info.is_need_login == 1) {
            Goto.toLoginActivity(mContext);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            String title = info.title;
            // sub_type -1 opens the URL in WebViewActivity; an empty URL does nothing.
            if (info.sub_type == -1) {
                //H5广告
                if (!TextUtils.isEmpty(info.url)) {
                    String url = "";
                    // With a logged-in user, the id is encoded through DesUtil and appended as a
                    // uid parameter after "&". Every space in the resulting URL is then changed to
                    // '+'.
                    if (!TextUtils.isEmpty(UserInfo.userId)) {
                        url = info.url + "&uid=" + DesUtil.encode(UserInfo.userId);
                        url = url.replace(" ", "+");
                    } else {
                        url = info.url;
                    }
                    intent.setClass(mContext, WebViewActivity.class);
                    bundle.putString("url", url);
                    bundle.putString("title", title);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            } else {
                // Each other listed sub_type opens a detail screen for type_id. Values 5 and 6
                // both use toActivityDetail and differ only in the 1 or 2 they pass. Any sub_type
                // not listed does nothing.
                if (info.sub_type == 1) {
                    //Artist
                    Goto.toPeopleDetail(mContext, String.valueOf(info.type_id), false);

                } else if (info.sub_type == 2) {
                    //Teacher
                    Goto.toTeacherDetail715(mContext, String.valueOf(info.type_id));
                } else if (info.sub_type == 3) {
                    //Agency
                    Goto.toAgencyDetail(mContext, String.valueOf(info.type_id));
                } else if (info.sub_type == 4) {
                    //School
                    Goto.toSchoolDetail(mContext, String.valueOf(info.type_id));
                } else if (info.sub_type == 5) {
                    Goto.toActivityDetail(mContext, 1, info.type_id);
                } else if (info.sub_type == 6) {
                    Goto.toActivityDetail(mContext, 2, info.type_id);
                } else if (info.sub_type == 10) {
                    //艺术课堂跳转
                    intent.setClass(mContext, IartTeaDetailActivity.class);
                    // type_id goes in as an extra under "id" in its own type, not turned into a
                    // String as in the other branches.
                    intent.putExtra("id", info.type_id);
                    mContext.startActivity(intent);
                } else if (info.sub_type == 12) {
                    //课程跳转
                    Goto.toCourseDetail(mContext, String.valueOf(info.type_id));
                }
            }
        }
    }

    public static void initAdvertisement(SimpleImageBanner sib, List<ADInfo> imageInfos, int height, int width) {
        // The items come from getList, so each banner page shows an ad's image and title;
        // scrolling starts as soon as the source is set.
        sib.setItemHeight(height);
        sib.setItemWidth(width);
        sib.setSelectAnimClass(ZoomInEnter.class).setSource(getList(imageInfos)).startScroll();
    }

    public static void initAdvertisementForStrings(SimpleImageBanner sib, List<String> imageInfos, int height, int width) {
        // Same setup as initAdvertisement, but the items come from getStrList and carry no title.
        sib.setItemHeight(height);
        sib.setItemWidth(width);
        sib.setSelectAnimClass(ZoomInEnter.class).setSource(getStrList(imageInfos)).startScroll();
    }


    /**
     * 获取自定义的布局
     */

    public static View getCustomHeaderView(Context context, int layoutID) {
        // Inflates with no parent, so layout params declared on the layout's root are not applied
        // until a caller adds the view to a container.
        return View.inflate(context, layoutID, null);
    }

    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter, Context context) {
        // Each call adds one more divider decoration to the RecyclerView, on top of any
        // decorations it already has.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL));
    }

}
