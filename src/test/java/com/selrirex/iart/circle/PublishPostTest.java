/*
 * Publishes posts as user 2 through the release screen: text with two topics picked from the topic
 * list, two pictures returned as a gallery result, and a local video served by a fake MediaStore
 * provider. On one release screen the helpers run in the order compose, pickTopics or
 * pickPictures, then publish. The tests check toasts, what reaches the server store and file URLs,
 * and how new posts show in the feed and under a topic. They also cover the refusals: an empty
 * post, a video chosen after pictures, and publishing before the video upload ends.
 */
package com.selrirex.iart.circle;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.view.ArtCircleTagListActivity;
import com.selrirex.iart.artcircle.view.TaglistActivity;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.ui.activity.IntroducedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import cn.finalteam.galleryfinal.GalleryProxyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a text post with topics and a post with pictures from the gallery; the rules of what may be sent. */
public class PublishPostTest extends CircleTestCase {

    /**
     * Set by the tests that later read the new posts from the feed.
     */
    private XListView feed;

    /**
     * Taps the main screen's release button and types into the new release screen; nothing is sent
     * until publish.
     */
    private IntroducedActivity compose(String text) {
        tap(main.findViewById(R.id.img_circle_release));
        IntroducedActivity release = next(IntroducedActivity.class);
        ((EditText) release.findViewById(R.id.et_release_content)).setText(text);
        return release;
    }

    /**
     * rows are positions in the topic list; each tap selects that row's tag, and right_txt
     * confirms the choice and returns to the release screen.
     */
    private void pickTopics(IntroducedActivity release, int... rows) {
        release.findViewById(R.id.rl_art_circle_tag).performClick();
        TaglistActivity topics = next(release, TaglistActivity.class);
        ListView list = (ListView) topics.findViewById(R.id.taglist);
        for (int r : rows) row(list, r).findViewById(R.id.title_tag).performClick();
        topics.findViewById(R.id.right_txt).performClick();
        settle();
    }

    /**
     * Copies each named seed image to a temp file and returns them all as ClipData in one
     * RESULT_OK answer to the request the gallery proxy started.
     */
    private void pickPictures(IntroducedActivity release, String... seeded) throws Exception {
        ((GridView) release.findViewById(R.id.gv_photo_list)).performItemClick(null, 0, 0);
        tapInDialog("从手机相册选择");
        GalleryProxyActivity picker = next(release, GalleryProxyActivity.class);
        ClipData clip = null;
        for (String name : seeded) {
            Path copy = Files.createTempFile("pick", ".png");
            Files.copy(Paths.get("stubs/server/data/files", name), copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(copy.toFile()));
            // The first item creates the ClipData; later ones are added to it.
            if (clip == null) clip = new ClipData("pictures", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        final GridView grid = (GridView) release.findViewById(R.id.gv_photo_list);
        // The grid holds one cell more than there are pictures, so two pictures make a count of 3;
        // position 2 is that extra cell, used below to open the picker again.
        waitFor(() -> grid.getAdapter().getCount() == seeded.length + 1);
    }

    /**
     * right_txt sends the post, and settle lets the result toast appear before it is read.
     */
    private void publish(IntroducedActivity release) {
        release.findViewById(R.id.right_txt).performClick();
        settle();
    }

    @Test
    public void textWithTopicsThenPicturesComeFirst() throws Exception {
        loginAs("2");
        feed = openFeed();
        IntroducedActivity release = compose("孩子的第一幅国画和第一首钢琴曲");
        // Rows 1 and 3 of the topic list give the tags 国画 and 钢琴 checked below.
        pickTopics(release, 1, 3);
        publish(release);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(release.isFinishing());

        release = compose("两张新作");
        pickPictures(release, "circle-post-1.png", "circle-post-3.png");
        ((GridView) release.findViewById(R.id.gv_photo_list)).performItemClick(null, 2, 0);
        tapInDialog("本地视频");
        assertEquals("图片和视频不能同时上传", ShadowToast.getTextOfLatestToast());
        publish(release);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        ((XListView.IXListViewListener) findFragment(com.selrirex.iart.artcircle.view.FragmentArtCircle.class)).onRefresh();
        settle();
        // After the refresh the picture post, as the newest, is first and the text post second.
        CircleInfo pictures = posts(feed).get(0), text = posts(feed).get(1);
        assertEquals("两张新作", pictures.getContent());
        assertEquals(2, pictures.getDynamic_imgs().size());
        // The first image URL must serve a non-empty body, so the upload reached the server's
        // files.
        try (InputStream in = new URL(pictures.getDynamic_imgs().get(0)).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        assertEquals("孩子的第一幅国画和第一首钢琴曲", text.getContent());
        assertEquals("[国画, 钢琴]", text.getTag_arr().toString());
        assertTrue(texts(postRow(feed, 1)).contains("乐乐妈妈"));

        ((android.view.View) findView(postRow(feed, 1).findViewById(R.id.art_circle_header_tag), android.widget.TextView.class, "钢琴").getParent()).performClick();
        // Tapping the parent of the 钢琴 tag text opens that topic, whose list must start with the
        // new text post.
        ArtCircleTagListActivity piano = next(ArtCircleTagListActivity.class);
        assertEquals(text.getDynamic_id(), posts((ListView) piano.findViewById(R.id.art_circle_list_view)).get(0).getDynamic_id());
    }

    @Test
    public void emptyPostIsRefused() {
        loginAs("2");
        openCircle();
        // Whitespace-only text with no media is refused, so the dynamics table gains no row.
        int before = server.store().table("dynamics").size();
        publish(compose("   "));
        assertEquals("请输入发布内容或者选择图片、视频", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().table("dynamics").size());
    }

    /** The phone's video library as MediaStore answers LocalVideoAcitivity: one clip. */
    public static class Videos extends android.content.ContentProvider {
        /**
         * Temp file of the one clip; set before the provider is registered and read by every
         * query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The row's five values fill the caller's projection in this order: name, file size,
            // duration of 15000 ms, a display name and the path.
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            c.addRow(new Object[]{"dance.mp4", new File(path).length(), 15000L, "乐乐妈妈", path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        /**
         * The library is read-only: insert returns null, and delete and update change no rows.
         */
        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Composes "第一次登台" and picks the phone's one clip; its upload has begun but not ended. */
    private IntroducedActivity pickLocalVideo() throws Exception {
        // The clip is 12 bytes, the length the published video's URL must later serve.
        Path clip = Files.createTempFile("dance", ".mp4");
        Files.write(clip, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        Videos.path = clip.toString();
        // Registers Videos under the media authority, so MediaStore queries reach it.
        org.robolectric.Robolectric.setupContentProvider(Videos.class, "media");
        // Width, height, duration and a frame at 7500000 µs, half of the 15000 ms clip, are what
        // the retriever returns for this path.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(Videos.path, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(Videos.path, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(Videos.path, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(Videos.path, 7500000L,
                android.graphics.BitmapFactory.decodeFile("stubs/server/data/files/circle-post-2.png"));
        loginAs("2");
        feed = openFeed();
        IntroducedActivity release = compose("第一次登台");
        ((GridView) release.findViewById(R.id.gv_photo_list)).performItemClick(null, 0, 0);
        tapInDialog("本地视频");
        final com.selrirex.iart.artcircle.LocalVideoAcitivity videos = next(release, com.selrirex.iart.artcircle.LocalVideoAcitivity.class);
        final ListView list = (ListView) videos.findViewById(R.id.video_list);
        // The list fills once its scan ends; clicking row 0 picks the one clip and starts its
        // upload.
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(null, 0, 0);
        return release;
    }

    @Test
    public void localVideoIsUploadedAndPublished() throws Exception {
        IntroducedActivity release = pickLocalVideo();
        // Publishing waits until localvideoUrl is set, which marks the upload as done.
        waitFor(() -> uploaded(release));
        publish(release);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        CircleInfo video = posts(feed).get(0);
        // The video post is stored with dynamic_type 2 and carries both the video URL and a cover
        // URL.
        assertEquals(2, video.getDynamic_type());
        try (InputStream in = new URL(video.getDynamic_vedio()).openStream()) {
            assertEquals(12, in.readAllBytes().length);
        }
        // The cover is served from the same server under files/.
        assertTrue(video.getDynamic_vedio_cover().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void aVideoStillUploadingIsNotLeftOutOfThePost() throws Exception {
        IntroducedActivity release = pickLocalVideo();
        int before = server.store().table("dynamics").size();
        // Publishing before the upload ends is refused, and no post is stored.
        publish(release);
        assertEquals("视频尚未上传完成", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().table("dynamics").size());
    }

    /**
     * Reads the private localvideoUrl field by reflection; a non-empty value means the upload
     * returned a URL. A reflection failure becomes an IllegalStateException, so the test fails
     * with its cause.
     */
    private static boolean uploaded(IntroducedActivity release) {
        try {
            java.lang.reflect.Field f = IntroducedActivity.class.getDeclaredField("localvideoUrl");
            f.setAccessible(true);
            return !android.text.TextUtils.isEmpty((String) f.get(release));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
