/*
 * Screen for composing and publishing a post made of text plus either photos or one video, with
 * tags, mentioned users, a location and two share toggles. Photos from the gallery or camera are
 * compressed on worker threads and handed back through a main-thread Handler, with pendingPhotos
 * counting what is still outstanding. A recorded video goes from onActivityResult to a signature
 * request, then to an upload whose URL lands in showUpyunSuccess; a picked local video goes from a
 * MediaBean event to a key request, then a block upload whose completion sets localvideoUrl. Tags,
 * mentioned users and location come back from other screens as EventBus events. Tapping right_txt
 * validates, joins ids, picks a release type and calls the presenter, and on success optional
 * sharing runs before the screen closes.
 */
package com.selrirex.iart.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.NoticeAdapter;
import com.selrirex.iart.artcircle.LocalVideoAcitivity;
import com.selrirex.iart.artcircle.adapter.ImageAdapter;
import com.selrirex.iart.artcircle.bean.SelectTagCateInfo;
import com.selrirex.iart.artcircle.bean.UpyunKeyInfo;
import com.selrirex.iart.artcircle.bean.UpyunVideoInfo;
import com.selrirex.iart.artcircle.model.Address;
import com.selrirex.iart.artcircle.model.ContactBean;
import com.selrirex.iart.artcircle.model.EventUserListBean;
import com.selrirex.iart.artcircle.model.InvationBean;
import com.selrirex.iart.artcircle.model.MediaBean;
import com.selrirex.iart.artcircle.model.NoticeUserBean;
import com.selrirex.iart.artcircle.model.SignatureVideo;
import com.selrirex.iart.artcircle.present.ContactPresent;
import com.selrirex.iart.artcircle.tag.TagCloudLayout;
import com.selrirex.iart.artcircle.upload.TranslatePic;
import com.selrirex.iart.artcircle.view.AddressListActivity;
import com.selrirex.iart.artcircle.view.GetSignatureView;
import com.selrirex.iart.artcircle.view.IContactView;
import com.selrirex.iart.artcircle.view.NoticelistActivity;
import com.selrirex.iart.artcircle.view.TaglistActivity;
import com.selrirex.iart.artcircle.view.UpyunView;
import com.selrirex.iart.dialog.ActionSheetDialog;
import com.selrirex.iart.find.model.ArtCircleEventBusBean;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.model.info.SelectTagInfo;
import com.selrirex.iart.present.IntrodcedPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.UploadResultView;
import com.selrirex.iart.utils.GalleryUtils;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.QuPaiVideo;
import com.selrirex.iart.utils.ShareUtilInvitation;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.CustomerGridView;
import com.alibaba.fastjson.JSON;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.ninegrid.ImageInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.upyun.library.common.UploadManager;
import com.upyun.library.listener.SignatureListener;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Besides the view callbacks from the two presenters and GalleryFinal's result callback, the class
 * handles ImageAdapter's delete callback through click.
 */
public class IntroducedActivity extends BaseActivity implements AdapterView.OnItemClickListener, UploadResultView, GalleryFinal.OnHanlderResultCallback, UpyunView, GetSignatureView, ImageAdapter.OnDelPic, IContactView {

    private ImageView left_res = null;
    private TextView right_txt = null;
    @Bind(R.id.et_release_content)
    EditText limitedEditText;
    @Bind(R.id.gv_photo_list)
    GridView gridView;
    @Bind(R.id.grid_notice)
    CustomerGridView noticeGridView;
    @Bind(R.id.rl_art_circle_tag)
    RelativeLayout tagLayout;
    @Bind(R.id.tag_container)
    TagCloudLayout introduceTag;
    @Bind(R.id.art_circle_tag_tv)
    TextView tagTv;
    @Bind(R.id.art_circle_share_wenxin_img)
    ImageView wx;
    @Bind(R.id.art_circle_share_xinlang_img)
    ImageView xl;
    @Bind(R.id.art_circle_release_address)
    TextView artCircleReleaseAddress;
    @Bind(R.id.rl_circle_notice)
    RelativeLayout noticeViews;
    private ImageAdapter imageAdapter = null;
    /**
     * Holds the photos shown in the grid; after a recording it holds only the video's thumbnail,
     * which is how one cell shows the recorded video.
     */
    private List<PhotoInfo> photoInfoList = null;
    /**
     * Holds at most the single local video chosen through LocalVideoAcitivity; it is cleared
     * before each add.
     */
    private List<MediaBean> mediaInfos = null;
    private String tagids = null;
    private String userIds = null;
    private IntrodcedPresent introdcedPresent = null;
    /**
     * Path of the recorded video; videoUrl stays null until its upload answers, and the release
     * check uses that gap to spot an unfinished upload.
     */
    private String videoPath = null;
    /**
     * These three values are passed to imageAdapter.setType and also select the presenter call in
     * releaseArtCircle.
     */
    private static final int PICTURE_TYPE = 1;
    private static final int VIDEO_TYPE = 2;
    private static final int VIDEO_LOCAL_TYPE = 3;
    /**
     * Defaults to 0, which matches none of the three types, so a first release with no media falls
     * to releaseText.
     */
    private int releaseType;
    private String localPath = "";
    private String pickName = "";
    /**
     * Set only from the block upload's result; an empty value with localPath set means that upload
     * has not finished or failed.
     */
    private String localvideoUrl = "";
    private static final int REQUEST_CODE_CAMERA = 1002;
    private QuPaiVideo quPaiVideo = null;
    private String videoUrl = null;
    private String thumbnail = null;
    private List<String> dynamic_imgs;
    /**
     * Fallback image for shares that have no picture of their own.
     */
    private Bitmap bitmap;
    private com.selrirex.iart.artcircle.model.Address address = null;
    private KProgressHUD hud;
    private List<NoticeUserBean> noticelist = new ArrayList<>();
    private List<SelectTagInfo> tagInfos = new ArrayList<>();
    /**
     * Replaced with a fresh bean on each successful publish so ShowMsgSuccess reads the newly
     * returned circleInfo.
     */
    ArtCircleEventBusBean busBean = new ArtCircleEventBusBean();
    private NoticeAdapter noticeAdapter;
    private ContactPresent contactPresent;
    boolean isWxChecked = false;
    boolean isXlChecked = false;
    /**
     * Count of compressed photos still to arrive on handler; the loading indicator is hidden only
     * when it reaches zero.
     */
    private int pendingPhotos = 0;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_release_theme;
    }

    @Override
    public void initView() {
        // Created up front because showKeySuccess switches it to a determinate style and the
        // upload listeners update and dismiss it.
        hud = KProgressHUD.create(this);
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        right_txt = (TextView) findViewById(R.id.right_txt);
        right_txt.setOnClickListener(this);
        noticeViews.setOnClickListener(this);
        tagLayout.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        artCircleReleaseAddress.setOnClickListener(this);
        wx.setOnClickListener(this);
        xl.setOnClickListener(this);
        contactPresent = new ContactPresent(this, this);

        // Loaded once and reused as the share image in ShowMsgSuccess.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(IntroducedActivity.this.context.getResources(), R.mipmap.icon_72);
        }

        noticeGridView.setOnTouchInvalidPositionListener(new CustomerGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                return false;
            }
        });

        // Any cell opens the full mentioned-user list, including users beyond the ten shown in the
        // grid.
        noticeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(IntroducedActivity.this.context, NoticelistActivity.class);
                intent.putExtra("noticelist", (Serializable) noticelist);
                IntroducedActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The same activity is passed for each view role the presenter reports to.
        introdcedPresent = new IntrodcedPresent(this, this, this, this);
        photoInfoList = new ArrayList<>();
        mediaInfos = new ArrayList<>();
        dynamic_imgs = new ArrayList<>();
        // The adapter is given these exact list instances, so later code must mutate them in place
        // and call notifyDataSetChanged rather than reassign them.
        imageAdapter = new ImageAdapter(context, photoInfoList, mediaInfos, this);
        gridView.setAdapter(imageAdapter);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.art_circle_release_address:
                Intent intent = new Intent(context, AddressListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_circle_notice:
                Intent intent1 = new Intent(context, NoticelistActivity.class);
                intent1.putExtra("noticelist", (Serializable) noticelist);
                startActivity(intent1);
                break;
            case R.id.art_circle_share_wenxin_img:
                switchwx();
                break;
            case R.id.art_circle_share_xinlang_img:
                switchxl();
                break;
            case R.id.rl_art_circle_tag:
                Intent intent3 = new Intent(context, TaglistActivity.class);
                intent3.putExtra("taglist", (Serializable) tagInfos);
                startActivity(intent3);
                break;
            case R.id.left_res:
                finish();
                break;
            case R.id.right_txt:
                // The text is trimmed only for this emptiness check; the untrimmed text is what
                // gets published.
                if (photoInfoList.size() == 0 && TextUtils.isEmpty(videoUrl)
                        && TextUtils.isEmpty(localvideoUrl) && TextUtils.isEmpty(limitedEditText.getText().toString().trim())) {
                    T.showCenterToast(context, "请输入发布内容或者选择图片、视频");
                    return;
                }
                // A recorded or local video whose upload has not returned its URL would be left
                // out of the post, and a recorded one's thumbnail sent as a picture.
                if ((!TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(videoUrl))
                        || (!TextUtils.isEmpty(localPath) && TextUtils.isEmpty(localvideoUrl))) {
                    T.showCenterToast(context, "视频尚未上传完成");
                    return;
                }
                // Tag ids are joined with commas and no trailing separator, e.g. ids 3 and 7 give
                // "3,7", and no tags give an empty string.
                hideSoftInput(limitedEditText);
                StringBuilder sb = new StringBuilder();
                for (SelectTagInfo info : tagInfos) {
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append(",");
                    }
                    sb.append(info.getTag_id());
                }
                tagids = sb.toString();
                StringBuilder sbUsers = new StringBuilder();

                // Mentioned user ids are joined the same way, using the whole noticelist rather
                // than the ten shown.
                for (NoticeUserBean userInfo : noticelist) {
                    if (!TextUtils.isEmpty(sbUsers)) {
                        sbUsers.append(",");
                    }
                    sbUsers.append(userInfo.user_id);
                }
                userIds = sbUsers.toString();
                String contv = limitedEditText.getText().toString();
                releaseArtCircle(contv);
                break;

        }
    }

    private void releaseArtCircle(String contv) {
        // Precedence: a recorded video with both URL and thumbnail wins, then an uploaded local
        // video, then photos; releaseType keeps its earlier value when none of these match.
        if (!StringUtils.isEmpty(videoUrl) && !StringUtils.isEmpty(thumbnail)) {
            releaseType = VIDEO_TYPE;
        } else if (!StringUtils.isEmpty(localvideoUrl) && !StringUtils.isEmpty(localPath)) {
            releaseType = VIDEO_LOCAL_TYPE;
        } else if (photoInfoList.size() > 0 && StringUtils.isEmpty(videoUrl)) {
            releaseType = PICTURE_TYPE;
        }

        if (releaseType == PICTURE_TYPE) {
            introdcedPresent.releasePicture(photoInfoList, contv, userIds, tagids, address);
        } else if (releaseType == VIDEO_TYPE) {
            introdcedPresent.releaseVideo(photoInfoList, contv, userIds, tagids, videoUrl, address, thumbnail);
        } else if (releaseType == VIDEO_LOCAL_TYPE) {
            introdcedPresent.relesaeLocalVideo(contv, userIds, tagids, localvideoUrl, address, localPath, pickName);
        } else {
            introdcedPresent.releaseText(contv, userIds, tagids, address);
        }
    }

    /**
     * Sharing is later decided by wx.isSelected(), so the view's selected state must stay in step
     * with isWxChecked.
     */
    private void switchwx() {
        if (!isWxChecked) {
            wx.setSelected(true);
            isWxChecked = true;
        } else {
            wx.setSelected(false);
            isWxChecked = false;
        }
    }

    private void switchxl() {
        if (!isXlChecked) {
            xl.setSelected(true);
            isXlChecked = true;
        } else {
            xl.setSelected(false);
            isXlChecked = false;
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void ShowSuccess(List<ContactBean> info) {

    }

    /**
     * Types "1" to "3" share nothing; "4" shares an invitation with its download link; "5" shares
     * the new post using its first image, else its video cover, else the bundled bitmap. Every
     * path ends by closing the screen.
     */
    @Override
    public void ShowMsgSuccess(InvationBean msg, String type) {
        if (type.equals("1") || type.equals("2") || type.equals("3")) {
        } else if (type.equals("4")) {
            ShareUtilInvitation.getInstance(IntroducedActivity.this).init("i艺术邀请函", msg.content, msg.download_url, bitmap).toShare(SHARE_MEDIA.WEIXIN);
        } else if (type.equals("5")) {
            // A text-only post has no images and no cover, so it is shared with the bundled bitmap
            // instead of a URL.
            if (busBean.circleInfo.getDynamic_imgs().size() == 0 && StringUtils.isEmpty(busBean.circleInfo.getDynamic_vedio_cover())) {
                ShareUtilInvitation.getInstance(IntroducedActivity.this).init("i艺术艺圈--打造中国最大的艺术专业社区", msg.content, busBean.circleInfo.dynamic_share_url, bitmap).toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                Log.e("TAG", busBean.circleInfo.dynamic_share_url);
            } else if (busBean.circleInfo.getDynamic_imgs().size() > 0) {
                String url = busBean.circleInfo.getDynamic_imgs().get(0);
                ShareUtilInvitation.getInstance(IntroducedActivity.this).init("i艺术艺圈--打造中国最大的艺术专业社区", msg.content, busBean.circleInfo.dynamic_share_url, url).toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (!StringUtils.isEmpty(busBean.circleInfo.getDynamic_vedio_cover())) {
                String url = busBean.circleInfo.getDynamic_vedio_cover();
                ShareUtilInvitation.getInstance(IntroducedActivity.this).init("i艺术艺圈--打造中国最大的艺术专业社区", msg.content, busBean.circleInfo.dynamic_share_url, url).toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }
        finish();
    }


    /**
     * Also called by handler once the last pending photo arrives, and re-enables the publish
     * button.
     */
    @Override
    public void hideLoading() {
        hideProgress();
        right_txt.setEnabled(true);

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Any failure reported here closes the screen rather than letting the user retry.
     */
    @Override
    public void showFailed(String error) {
        finish();
    }

    @Override
    public void show(boolean isSuccess, boolean isInvation) {

    }

    /**
     * The event carries the tag string and the returned circleInfo so subscribers can tell this
     * publish apart from other ArtCircleEventBusBean posts.
     */
    @Override
    public void showInformationSuccess(CircleInfo circleInfo) {
        T.showCenterToast(context, "发布成功");
        busBean = new ArtCircleEventBusBean();
        busBean.tag = "add_circle_success";
        busBean.circleInfo = circleInfo;
        EventBus.getDefault().post(busBean);

        showShare();

    }

    /**
     * With the first toggle selected, closing waits for ShowMsgSuccess after message type "5"
     * arrives; otherwise the screen closes at once. The second toggle requests type "3"
     * independently of the first.
     */
    private void showShare() {
        if (wx.isSelected()) {
            contactPresent.getInvitationMsg("5");
        } else {
            finish();
        }
        if (xl.isSelected()) {
            contactPresent.getInvitationMsg("3");
        }

    }

    /**
     * Re-enabling the button lets the user publish again after an error message.
     */
    @Override
    public void showFailedError(String error) {
        right_txt.setEnabled(true);
        T.showShort(context, error);
    }

    @Override
    public void showSignatureLoading() {
        showProgress();
    }

    @Override
    public void hideSignatureLoading() {
        hideProgress();
    }

    /**
     * Second step of the recorded-video path: the policy and signature from getSignature authorise
     * uploading the file at videoPath.
     */
    @Override
    public void showSignatureSuccess(SignatureVideo signatureVideo) {
        introdcedPresent.uploadVideo(signatureVideo.policy, signatureVideo.signature, videoPath);
    }

    @Override
    public void showUpyunLoading() {
        showProgress();
    }

    @Override
    public void hideUpyunLoading() {
        hideProgress();
    }


    @Override
    public void showUpyunSuccess(BaseResponseBean bean) {
        // Setting this makes releaseArtCircle choose VIDEO_TYPE and clears the unfinished-upload
        // check in onClickListener.
        videoUrl = bean.url;
    }

    /**
     * Second step of the local-video path. It stores the returned key for signatureListener, shows
     * a 0 to 100 progress indicator, and block-uploads the file at localPath, so the MediaBean
     * handler must have set localPath before the key arrives.
     */
    @Override
    public void showKeySuccess(UpyunKeyInfo info) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();

        paramsMap.put("bucket", "iart-video");
        paramsMap.put("save-key", info.path);
        paramsMap.put("return-url", "httpbin.org/post");

        File file = new File(localPath);
        key = info.key;
        this.hud.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100);
        this.hud.show();
        UploadManager.getInstance().blockUpload(file, paramsMap, signatureListener, completeListener, progressListener);
    }

    private String key;
    /**
     * Each upload request is signed as the MD5 of the raw string followed by the key from the
     * latest showKeySuccess.
     */
    SignatureListener signatureListener = new SignatureListener() {
        @Override
        public String getSignature(String raw) {
            return UpYunUtils.md5(raw + key);
        }
    };


    UpProgressListener progressListener = new UpProgressListener() {
        @Override
        public void onRequestProgress(long bytesWrite, long contentLength) {
            // Multiplying before dividing keeps the long division from truncating early: 512 of
            // 2048 bytes gives 51200 / 2048 = 25.
            IntroducedActivity.this.hud.setProgress((int) (100 * bytesWrite / contentLength));
            Log.e("TAG", 100 * bytesWrite / contentLength + "%");
        }
    };
    UpCompleteListener completeListener = new UpCompleteListener() {

        @Override
        public void onComplete(boolean isSuccess, String result) {
            // Success is judged only by whether a path can be read from the result JSON; a parse
            // failure leaves the info null, so localvideoUrl becomes null and the failure toast
            // shows.
            UpyunVideoInfo upyunVideoInfo = null;
            try {
                upyunVideoInfo = JSON.parseObject(result, UpyunVideoInfo.class);
            } catch (Exception e) {
                Log.e("TAG", "upload result parse error", e);
            }
            localvideoUrl = upyunVideoInfo == null ? null : upyunVideoInfo.path;
            if (StringUtils.isEmpty(localvideoUrl)) {
                T.showCenterToast(context, "视频上传失败，请重新上传");
            }
            imageAdapter.notifyDataSetChanged();
            hud.dismiss();
        }
    };


    /**
     * First step of the local-video path: it requests an upload key, records the file path and
     * name, and replaces any earlier local video in mediaInfos.
     */
    @Subscribe
    public void onEventMainThread(MediaBean bean) {
        introdcedPresent.getUpyunKey();
        localPath = bean.data;
        pickName = bean.name;
        mediaInfos.clear();
        mediaInfos.add(bean);
        imageAdapter.setType(VIDEO_LOCAL_TYPE);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Created while the activity is constructed on the main thread, so messages from the
     * compression threads are handled there. Photos are appended in arrival order, which may
     * differ from selection order because the threads run concurrently. With 3 photos
     * pendingPhotos goes 3, 2, 1, 0, and loading hides after the third.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            photoInfoList.add((PhotoInfo) msg.obj);
            imageAdapter.notifyDataSetChanged();
            if (--pendingPhotos <= 0) {
                pendingPhotos = 0;
                hideLoading();
            }
            setListViewHeightBasedOnChildren(gridView);
        }
    };

    @Subscribe
    public void onEventMainThread(com.selrirex.iart.artcircle.model.Address address) {
        this.address = address;
        // An address with empty text resets the label to its placeholder.
        artCircleReleaseAddress.setText(StringUtils.isEmpty(address.address) ? "所在位置" : address.address);
    }


    /**
     * The grid shows at most the first ten users; subList is a view backed by noticelist, so 12
     * users show 10 cells while ids and the full list use all 12.
     */
    @Subscribe
    public void onEventMainThread(EventUserListBean bean) {
        noticelist = bean.eventUserlist;
        List<NoticeUserBean> infos = new ArrayList<>();
        if (noticelist.size() > 10) {
            infos = noticelist.subList(0, 10);
            noticeAdapter = new NoticeAdapter(context, infos);
        } else {
            noticeAdapter = new NoticeAdapter(context, noticelist);
        }
        noticeGridView.setAdapter(noticeAdapter);
    }

    /**
     * Tag names are joined with a trailing comma that is then cut off, e.g. "a" and "b" give
     * "a,b," then "a,b".
     */
    @Subscribe
    public void onEventMainThread(SelectTagCateInfo bean) {
        tagInfos.clear();
        tagInfos.addAll(bean.data);
        StringBuilder sb = new StringBuilder();
        if (tagInfos.size() > 0) {
            for (SelectTagInfo object : tagInfos) {
                sb.append(object.getTag_name()).append(",");
            }
            tagTv.setText(sb.toString().substring(0, sb.toString().length() - 1));
        } else {
            sb.equals("");
            tagTv.setText("");
        }
    }

    /**
     * Gallery result: one worker thread per photo compresses it and posts the result to handler;
     * pendingPhotos is raised by the batch size first so the countdown there balances.
     */
    @Override
    public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
        showProgress();
        if (resultList != null && resultList.size() > 0) {
            pendingPhotos += resultList.size();
            for (int i = 0; i < resultList.size(); i++) {
                final int position = i;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PhotoInfo photoInfo = TranslatePic.copmpressPic(resultList.get(position), position);
                        handler.sendMessage(handler.obtainMessage(0, photoInfo));
                    }
                }).start();
            }
        }

    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        T.showCenterToast(context, errorMsg);
    }

    /**
     * The cell at index photoInfoList.size() is the add cell after the photos; any other cell
     * opens a preview of all photos starting at the tapped one.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == photoInfoList.size()) {

            openDialog();
        } else {
            List<ImageInfo> list = new ArrayList<>();
            for (PhotoInfo info : photoInfoList) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setBigImageUrl(info.getPhotoPath());
                list.add(imageInfo);
            }
            Goto.toImagePreviewActivity(context, list, position);
        }

    }

    /**
     * Offers four sources: record a video, take a photo, pick photos from the gallery, or pick a
     * local video. Photos and videos are kept exclusive by checks in each item.
     */
    private void openDialog() {
        new ActionSheetDialog(context).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("小视频", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Recording is refused while any photo is present.
                        if (photoInfoList != null && photoInfoList.size() > 0) {
                            T.showCenterToast(context, "图片和视频不能同时上传");
                        } else {
                            imageAdapter.setType(VIDEO_TYPE);
                            if (quPaiVideo == null) {
                                quPaiVideo = new QuPaiVideo(context);
                            }
                            quPaiVideo.startRecordActivity();
                        }
                    }
                }).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The camera is refused while either a recorded or a local video path is set.
                if (!StringUtils.isEmpty(videoPath) || !StringUtils.isEmpty(localPath)) {
                    T.showCenterToast(context, "图片和视频不能同时上传");
                    return;
                }
                imageAdapter.setType(PICTURE_TYPE);
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, GalleryUtils.initNoEditGallery2(context, 1), new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
                        if (resultList != null) {
                            // The count is checked before adding, so a photo is refused when
                            // 6 or more are already present.
                            if (photoInfoList.size() >= 6) {
                                Toast.makeText(context, "拍照最多上传6张", Toast.LENGTH_SHORT).show();
                            } else {
                                // Counted before the thread starts, so handler's countdown cannot
                                // reach zero ahead of this photo.
                                pendingPhotos++;
                                showProgress();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PhotoInfo photoInfo = TranslatePic.copmpressPic(resultList.get(0), 0);
                                        handler.sendMessage(handler.obtainMessage(0, photoInfo));
                                    }
                                }).start();
                            }
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
            }
        }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Choosing the gallery drops all video state first, even when the permission check
                // below fails.
                localPath = null;
                localvideoUrl = null;
                thumbnail = null;
                videoPath = null;
                videoUrl = null;
                if (PermissUtil.checkCamerPermission(context)) {
                    // The selection limit is the remaining room, GalleryUtils.MAX_NUM minus the
                    // photos already present.
                    GalleryFinal.openGalleryMuti(1001, GalleryUtils.initNoEditGallery(context, photoInfoList, GalleryUtils.MAX_NUM - photoInfoList.size()), IntroducedActivity.this);
                    imageAdapter.setType(PICTURE_TYPE);
                }
            }
        }).addSheetItem("本地视频", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // A local video is refused while any photo is present.
                if (photoInfoList != null && photoInfoList.size() > 0) {
                    T.showCenterToast(context, "图片和视频不能同时上传");
                } else {
                    startActivity(new Intent(context, LocalVideoAcitivity.class));
                }
            }
        }).show();
    }


    /**
     * Delete callback from ImageAdapter. A position equal to the photo count is the cell after the
     * photos, so it removes the local video. Otherwise a type 1 or 2 removal also clears the
     * recorded-video fields, because a recording's thumbnail is the only entry in photoInfoList.
     */
    @Override
    public void click(final int position, int type) {
        if (position == photoInfoList.size()) {
            mediaInfos.clear();
            imageAdapter.notifyDataSetChanged();
            localPath = null;
            localvideoUrl = null;
        } else {
            if (type == 1 || type == 2) {
                if (photoInfoList.size() > 0 && photoInfoList.size() > position) {
                    photoInfoList.remove(position);
                    imageAdapter.notifyDataSetChanged();
                    setListViewHeightBasedOnChildren(gridView);
                    videoUrl = null;
                    videoPath = null;
                }
            }
            if (mediaInfos.size() > 0 && mediaInfos.size() > position) {
            }
        }
    }

    /**
     * Any RESULT_OK is treated as the recorder's result. quPaiVideo is only created in the record
     * menu item, so this relies on that item having run. The thumbnail replaces every photo as the
     * single grid entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            introdcedPresent.getSignature("1", "mp4");
            videoPath = quPaiVideo.getVideoPath();
            thumbnail = quPaiVideo.getThumbnail();
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(thumbnail);
            photoInfoList.clear();
            photoInfoList.add(info);
            imageAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Every touch-down hides the soft keyboard before the event is dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            hideSoftInput(limitedEditText);
        }
        return super.dispatchTouchEvent(ev);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued photo messages so none is added to the list after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 动态设置GridView的高度
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Four columns are assumed and one item per row is measured. For 6 items i takes 0 and 4,
        // so two rows are summed, and 10 * 11 = 110 pixels of padding are added.
        int columnCount = 4;
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i += columnCount) { //listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int padding = 10;
        params.height = totalHeight + padding * 11;
        //params.height最后得到整个ListView完整显示需要的高度

        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) params;
        // The cast assumes the GridView's parent supplies MarginLayoutParams; the margins are 10
        // pixels on each side.
        params1.setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }
}
