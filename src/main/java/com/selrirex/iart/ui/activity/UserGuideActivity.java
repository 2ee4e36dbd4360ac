/*
 * First-launch guide screen that shows a paged banner with a jump action. onCreate checks the
 * stored is_first_start flag. If the flag is false it goes straight to MainActivity; otherwise it
 * asks the presenter for guide images, which report back through showSuccess or showFailedError.
 * Both callbacks end in sgb, which sets up the server-image banner when images arrived and a
 * banner of bundled guide pages otherwise. The jump action on either banner stores is_first_start
 * as false, opens MainActivity and finishes this screen.
 */
package com.selrirex.iart.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.banner.SimpleGuideBanner;
import com.selrirex.iart.banner.SimpleGuideResBanner;
import com.selrirex.iart.model.info.ImageInfo;
import com.selrirex.iart.present.CommonPresenter;
import com.selrirex.iart.receiver.NetBroadcastReceiver;
import com.selrirex.iart.ui.view.GuideView;
import com.selrirex.iart.utils.DataProvider;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.ViewFindUtils;
import com.flyco.banner.anim.select.ZoomInEnter;

import java.util.ArrayList;
import java.util.List;

public class UserGuideActivity extends Activity implements GuideView {

    private Context context = this;
    private CommonPresenter commonPresenter;
    private List<ImageInfo> imageInfos;
    private NetBroadcastReceiver receiver;
    private boolean isFromBannerHome;
    private View decorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        // A missing flag reads as true, so only a stored false skips the guide.
        isFromBannerHome = (boolean) SPUtils.get(this, "is_first_start", true);
        if (!isFromBannerHome) {
            Intent i = new Intent(context, MainActivity.class);
            startActivity(i);
            // On this path no request is made, and decorView, imageInfos and the presenter stay
            // null.
            this.finish();
        } else {
            // Kept for sgb, which finds the banner views through the window's decor view.
            decorView = getWindow().getDecorView();
            imageInfos = new ArrayList<>();
            commonPresenter = new CommonPresenter(this, this);
            commonPresenter.getGuideViewList();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showSuccess(List<ImageInfo> data) {
        // A null or empty result is handled like a failure and falls back to the bundled pages
        // from DataProvider.
        if (data == null || data.size() == 0) {
            sgb(false);
        } else {
            // Appended to the list created in onCreate, which then becomes the banner's source.
            imageInfos.addAll(data);
            sgb(true);
        }
    }

    @Override
    public void showFailedError() {
        sgb(false);
    }

    /**
     * Both branches set up their banner the same way: 6 by 6 indicators with a gap of 12 and a
     * corner radius of 3.5, a zoom-in selection animation, no page transformer, and 10 of padding
     * above and below. Only the view id and the data source differ.
     */
    private void sgb(boolean isServer) {
        if (isServer) {
            SimpleGuideBanner sgb = ViewFindUtils.find(decorView, R.id.sgb);
            sgb.setIndicatorWidth(6)
                    .setIndicatorHeight(6)
                    .setIndicatorGap(12)
                    .setIndicatorCornerRadius(3.5f)
                    .setSelectAnimClass(ZoomInEnter.class)
                    .setTransformerClass(null)
                    .barPadding(0, 10, 0, 10)
                    .setSource(imageInfos)
                    .startScroll();
            sgb.setOnJumpClickL(new SimpleGuideBanner.OnJumpClickL() {
                @Override
                public void onJumpClick() {
                    // Storing false here makes later launches of the splash and of this screen go
                    // straight to MainActivity.
                    SPUtils.put(UserGuideActivity.this, "is_first_start", false);
                    Intent i = new Intent(context, MainActivity.class);
                    startActivity(i);
                    UserGuideActivity.this.finish();
                }
            });
        } else {
            SimpleGuideResBanner sgb = ViewFindUtils.find(decorView, R.id.sgb_res);
            sgb.setIndicatorWidth(6)
                    .setIndicatorHeight(6)
                    .setIndicatorGap(12)
                    .setIndicatorCornerRadius(3.5f)
                    .setSelectAnimClass(ZoomInEnter.class)
                    .setTransformerClass(null)
                    .barPadding(0, 10, 0, 10)
                    .setSource(DataProvider.getUserGuides())
                    .startScroll();
            sgb.setOnJumpClickL(new SimpleGuideResBanner.OnJumpClickL() {
                @Override
                public void onJumpClick() {
                    SPUtils.put(UserGuideActivity.this, "is_first_start", false);
                    Intent i = new Intent(context, MainActivity.class);
                    startActivity(i);
                    UserGuideActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
