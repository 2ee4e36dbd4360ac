/*
 * Hosts five tab fragments in R.id.main_content and switches between them with hide and show, so
 * each fragment is made once and keeps its state. A tap on a radio button goes through
 * onCheckedChanged to showTab. The home fragment's "more" links go through onMoreClick to showTab
 * too, and may also select a page inside the find tab. On start it asks UpdateVersionPresent for
 * version info. The result comes back through showUpdate or showForceUpdate, and isForeground
 * follows onResume and onPause.
 */
package com.selrirex.iart.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.view.FragmentArtCircleHome;
import com.selrirex.iart.campaign.view.ActivityHomeFragment;
import com.selrirex.iart.dialog.CommonDialog;
import com.selrirex.iart.fragment.DiscoveryFragment;
import com.selrirex.iart.fragment.FragmentFind;
import com.selrirex.iart.home.view.HomeFragment;
import com.selrirex.iart.model.info.VersionInfo;
import com.selrirex.iart.present.UpdateVersionPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.UpdateVersionView;
import com.selrirex.iart.utils.SPUtils;

/**
 * The main screen: the tabs home, campaigns, find, art circle and discovery, each a fragment made
 * when its tab is first shown; it also checks for a newer version.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, UpdateVersionView,
        HomeFragment.OnMoreClickListener {
    public static final int TAB_HOME = 0;
    public static final int TAB_CAMPAIGN = 1;
    public static final int TAB_FIND = 2;
    public static final int TAB_CIRCLE = 3;
    public static final int TAB_DISCOVERY = 4;
    /** True while the main screen is in the foreground; screens opened from a notification read it. */
    public static boolean isForeground = false;

    private RadioGroup mainTabs;
    /**
     * Indexed by the TAB_ constants; an entry is null until its tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_main;
    }

    @Override
    public void initView() {
        mainTabs = (RadioGroup) findViewById(R.id.main_tabs);
        // The listener is set before the home button is checked, so that check fires
        // onCheckedChanged and shows the home tab.
        mainTabs.setOnCheckedChangeListener(this);
        ((RadioButton) mainTabs.getChildAt(TAB_HOME)).setChecked(true);
    }

    @Override
    protected void initData() {
        // The presenter gets this activity as its UpdateVersionView.
        new UpdateVersionPresent(this, this).getVersionInfo();
    }

    /**
     * Returns null for an index outside the TAB_ constants; showTab then adds nothing. Only the
     * home fragment gets this activity as its more-click listener.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case TAB_HOME:
                HomeFragment home = HomeFragment.getInstance();
                home.setOnMoreClickLitener(this);
                return home;
            case TAB_CAMPAIGN:
                return ActivityHomeFragment.getInstance();
            case TAB_FIND:
                return FragmentFind.getInstance();
            case TAB_CIRCLE:
                return FragmentArtCircleHome.getInstance();
            case TAB_DISCOVERY:
                return DiscoveryFragment.getInstance();
            default:
                return null;
        }
    }

    /**
     * The home page's "more" entries: 1 campaigns, 2 hot courses and 3 new agencies (pages 3 and 1
     * of the find tab), 5 all majors (discovery).
     */
    @Override
    public void onMoreClick(int selectIndex) {
        // Other values, such as 4, do nothing.
        if (selectIndex == 1) {
            showTab(TAB_CAMPAIGN);
        } else if (selectIndex == 2 || selectIndex == 3) {
            // showTab runs first, so fragments[TAB_FIND] exists before it is cast below. For
            // example, selectIndex 2 gives page 3 and selectIndex 3 gives page 1.
            showTab(TAB_FIND);
            ((FragmentFind) fragments[TAB_FIND]).setCurrentItem(selectIndex == 2 ? 3 : 1);
        } else if (selectIndex == 5) {
            showTab(TAB_DISCOVERY);
        }
    }

    /** Shows tab index, making its fragment the first time. */
    public void showTab(int index) {
        // This return also ends the loop that setChecked at the bottom can start through
        // onCheckedChanged.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        // On first show the fragment is added; later it is only shown, so its views and state
        // survive tab switches.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            if (fragments[index] != null) {
                transaction.add(R.id.main_content, fragments[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        // The commit runs at once, so a caller such as onMoreClick can use the fragment right
        // after this returns.
        transaction.commitNowAllowingStateLoss();
        // currentTab is updated before setChecked, so the onCheckedChanged that setChecked may
        // fire finds the same index and returns early.
        currentTab = index;
        ((RadioButton) mainTabs.getChildAt(index)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The child's position in the RadioGroup is used as the tab index, so the button order in
        // the layout must match the TAB_ constants.
        showTab(group.indexOfChild(group.findViewById(checkedId)));
    }

    @Override
    public void onClickListener(View v) {
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void showUpdate(VersionInfo versionInfo) {
        // A closed optional update is offered again only after time_interval days ("version_time").
        long closedAt = (Long) SPUtils.get(this, "version_time", 0L);
        // With the default 0 for a dialog never closed, the dialog always shows. For example,
        // time_interval 3 gives 3*24*3600*1000 = 259,200,000 ms. The 24L makes the product long so
        // it cannot overflow an int.
        if (System.currentTimeMillis() - closedAt >= versionInfo.time_interval * 24L * 3600 * 1000) {
            CommonDialog.versionUpdateDilog(this, versionInfo);
        }
    }

    @Override
    public void showForceUpdate(VersionInfo versionInfo) {
        // A forced update skips the interval check.
        CommonDialog.versionUpdateForceDilog(this, versionInfo);
    }
}
