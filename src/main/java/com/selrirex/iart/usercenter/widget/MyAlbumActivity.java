/*
 * Shows an album of Photo entries in a pull-to-refresh grid, loaded page by page through
 * AlbumPresent, which reports back through IAlbumView. Refresh, retry and a finished upload all
 * reload page 1, while a pull-up asks for curPage. isLoadMore tells showAgencySuccess whether to
 * replace the list or add to it. Adding photos opens a multi-select gallery and compresses each
 * picked photo on its own thread into photoInfoList. A Handler then starts one upload once every
 * photo is collected. The title's right text switches the adapter's edit mode, and the adapter's
 * click callback deletes a photo by its position.
 */
package com.selrirex.iart.usercenter.widget;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.upload.TranslatePic;
import com.selrirex.iart.find.model.Photo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.adapter.AblumAdapter;
import com.selrirex.iart.usercenter.present.AlbumPresent;
import com.selrirex.iart.usercenter.view.IAlbumView;
import com.selrirex.iart.utils.GalleryUtils;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableGridView;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册
 */
public class MyAlbumActivity extends BaseActivity implements IAlbumView,
        AdapterView.OnItemClickListener,
        AblumAdapter.OnDelPic, PullToRefreshLayout.OnPullListener, GalleryFinal.OnHanlderResultCallback {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.txt_album_num)
    TextView txtAlbumNum;
    @Bind(R.id.agency_recycle_view)
    PullableGridView agencyRecycleView;
    @Bind(R.id.agency_refresh_view)
    PullToRefreshLayout agencyRefreshView;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    @Bind(R.id.txt_add_album)
    TextView txtAddAlbum;


    private AblumAdapter mAdapter;
    private ArrayList<Photo> photoInfos;

    private AlbumPresent present;
    private boolean isLoadMore = false;
    private int maxInfoPage = 0;// 一共有多少个页面
    /**
     * Next page a pull-up asks for. It starts at 2 because the first request always asks for "1",
     * and it goes up only after an appended page arrives.
     */
    private int curPage = 2;
    private ProgressActivityUtils progress;
    /**
     * Compressed photos from the worker threads, waiting to be uploaded. It is cleared after an
     * upload succeeds or any error is shown.
     */
    private List<PhotoInfo> photoInfoList = null;
    private boolean isEdit = false;
    /**
     * Number of photos picked in the latest gallery result. The handler sets it to -1 once the
     * upload starts, and a list size can never equal -1.
     */
    private int selectPhotoNum;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.album_activity;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        txtAddAlbum.setOnClickListener(this);
        photoInfoList = new ArrayList<>();
        // A UserInfo.type of "2" builds the presenter with ("3", teacher_id); any other type uses
        // ("1", agency_id).
        if (UserInfo.type.equals("2"))
            present = new AlbumPresent(this, this, "3", UserInfo.teacher_id);
        else {
            present = new AlbumPresent(this, this, "1", UserInfo.agency_id);
        }
        progress = new ProgressActivityUtils(this, progressLayout, errorClickListener);
        progress.showLoading();

        photoInfos = new ArrayList<>();
        mAdapter = new AblumAdapter(this, photoInfos, present, this);
        initListView();

        agencyRecycleView.setAdapter(mAdapter);
        getServerData();
    }

    private void initListView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both pull directions start enabled. Pull events and grid item clicks come back to this
        // activity.
        agencyRefreshView.setPullUpEnable(true);
        agencyRefreshView.setPullDownEnable(true);
        agencyRefreshView.setOnPullListener(this);
        agencyRecycleView.setOnItemClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_add_album:
                // Request code 1001. The picked photos arrive in onHanlderSuccess, and a failure
                // arrives in onHanlderFailure.
                GalleryFinal.openGalleryMuti(1001, GalleryUtils.initNoSelectGallery(context, 6), this);
                break;
            case R.id.left_res:
                finish();
                break;
            // Each tap flips isEdit, switches the right label between ok and edit, and sets the
            // adapter's edit flag before redrawing. This view only gets its listener once
            // showAgencySuccess sees a non-empty list.
            case R.id.right_txt:
                if (!isEdit) {
                    isEdit = true;
                    actionBar.setRightText(R.string.ok);
                    mAdapter.setEdit(true);
                    mAdapter.notifyDataSetChanged();

                } else {
                    isEdit = false;
                    actionBar.setRightText(R.string.edit);
                    mAdapter.setEdit(false);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        showProgress();

    }

    @Override
    public void hideLoading() {
        hideProgress();
        progress.showContent();
        // Ends the indicator that matches the last request, using the isLoadMore value that
        // request set.
        if (isLoadMore && agencyRefreshView != null) {
            agencyRefreshView.loadmoreFinish(0);
        } else if (agencyRefreshView != null) {
            agencyRefreshView.refreshFinish(0);
        }
    }

    @Override
    public void showAgencySuccess(List<Photo> info, int maxPage, int count) {
        // Returns early if any view or list has already been cleared.
        if (progress == null || agencyRefreshView == null || mAdapter == null || photoInfos == null || txtAlbumNum == null || mAdapter == null || actionBar == null)
            return;
        progress.showContent();
        // A maxPage of 1 turns pull-up off at once; for larger values onLoadMore compares curPage
        // against maxInfoPage.
        if (maxPage == 1) {
            agencyRefreshView.setPullUpEnable(false);
        }
        maxInfoPage = maxPage;
        if (!isLoadMore) {
            photoInfos.clear();
            photoInfos.addAll(info);
        } else {
            curPage++;
            photoInfos.addAll(info);
        }
        // The label shows the count the presenter reports, not the number of photos loaded so far.
        txtAlbumNum.setText("共有" + count + "张照片");
        if (photoInfos.size() != 0)
            actionBar.getRightTxt().setOnClickListener(this);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmtry() {
        if (txtAddAlbum == null)
            return;
        txtAlbumNum.setText("共有" + 0 + "张照片");
        progress.showEmptry("暂无照片", "");
    }

    @Override
    public void showError(String error) {
        // Clears the collected photos so that a failed upload's files are not sent again with the
        // next batch.
        photoInfoList.clear();
        if (error.contains("网络")) {
            progress.showNoWifiError(error);
        } else {
            progress.showiError(error);
        }
    }

    @Override
    public void showUpdateSuccess() {
        // Clears the uploaded batch and reloads page 1, so the new photos appear.
        photoInfoList.clear();
        onRefresh(agencyRefreshView);
    }

    /**
     * Index given to click, which showDeleteSuccess later removes. Only the latest click is
     * remembered.
     */
    private int delPosition = 0;

    @Override
    public void showDeleteSuccess() {
        // Removes by index, then counts the label from the local list. Example: 10 photos with
        // position 3 deleted leaves 9.
        photoInfos.remove(delPosition);
        mAdapter.notifyDataSetChanged();
        txtAlbumNum.setText("共有" + photoInfos.size() + "张照片");
    }

    private void getServerData() {
        // Always asks for page "1"; isLoadMore is false on every path that reaches this method.
        present.getAgencyPhotoList("1", isLoadMore);
    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh(agencyRefreshView);
            progress.showContent();
        }
    };

    // 所有选中的图片压缩完成后上传
    Handler handler = new Handler() {
        // Each compression thread posts one message. Upload starts once, at the first message
        // that finds the collected count equal to the selected count.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // new Handler() binds to the main looper here, so this check runs on the main thread.
            // Example: with 3 photos picked, the messages at sizes 1 and 2 do nothing. The third
            // sees 3 == 3, sets -1 and uploads, and any later message compares -1 and does
            // nothing.
            if (selectPhotoNum == photoInfoList.size()) {
                selectPhotoNum = -1;
                present.updatePhoto(photoInfoList);
            }
        }
    };

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Set before any thread starts, so the handler compares against the full number picked.
        selectPhotoNum = resultList.size();
        if (resultList != null && resultList.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {
                final int position = i;
                final int finalI = i;
                // Each thread compresses one photo, passing its index, and adds the result to
                // photoInfoList under a lock on that list. It then posts one message. The list
                // therefore ends up in the order the threads finish, not the order the photos were
                // picked.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PhotoInfo photoInfo = TranslatePic.copmpressPic(resultList.get(position), finalI);
                        Log.d("tag", photoInfo.getPhotoPath());
                        synchronized (photoInfoList) {
                            photoInfoList.add(photoInfo);
                        }
                        handler.sendMessage(handler.obtainMessage());
                    }
                }).start();
            }
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        T.showShort(context, errorMsg);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Ignores its parameter and acts on agencyRefreshView. It turns pull-up back on and resets
        // isLoadMore and curPage before asking for page 1.
        agencyRefreshView.setPullUpEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();


    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Example: with maxInfoPage 3 and three pages loaded, curPage is 4. The user gets a toast,
        // the indicator is finished and pull-up is turned off.
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            agencyRefreshView.loadmoreFinish(0);
            agencyRefreshView.setPullUpEnable(false);
        } else {
            isLoadMore = true;
            present.getAgencyPhotoList(curPage + "", isLoadMore);
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Builds one ImageInfo from each loaded photo's photo_src and opens the preview at the
        // tapped position.
        List<ImageInfo> list = new ArrayList<>();
        for (Photo info : photoInfos) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setBigImageUrl(info.photo_src);
            list.add(imageInfo);
        }
        Goto.toImagePreviewActivity(context, list, position);
    }

    @Override
    public void click(int position) {
        // The position is stored before the delete request for that photo's photo_id, so that
        // showDeleteSuccess removes the same index.
        delPosition = position;
        present.deletePhoto(photoInfos.get(position).photo_id + "");
    }
}
