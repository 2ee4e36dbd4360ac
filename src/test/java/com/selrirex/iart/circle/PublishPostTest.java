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

/** C5: publishing a text post with topics and a post with pictures from the gallery; the rules of what may be sent. */
public class PublishPostTest extends CircleTestCase {

    private XListView feed;

    private IntroducedActivity compose(String text) {
        tap(main.findViewById(R.id.img_circle_release));
        IntroducedActivity release = next(IntroducedActivity.class);
        ((EditText) release.findViewById(R.id.et_release_content)).setText(text);
        return release;
    }

    private void pickTopics(IntroducedActivity release, int... rows) {
        release.findViewById(R.id.rl_art_circle_tag).performClick();
        TaglistActivity topics = next(release, TaglistActivity.class);
        ListView list = (ListView) topics.findViewById(R.id.taglist);
        for (int r : rows) row(list, r).findViewById(R.id.title_tag).performClick();
        topics.findViewById(R.id.right_txt).performClick();
        settle();
    }

    private void pickPictures(IntroducedActivity release, String... seeded) throws Exception {
        ((GridView) release.findViewById(R.id.gv_photo_list)).performItemClick(null, 0, 0);
        tapInDialog("从手机相册选择");
        GalleryProxyActivity picker = next(release, GalleryProxyActivity.class);
        ClipData clip = null;
        for (String name : seeded) {
            Path copy = Files.createTempFile("pick", ".png");
            Files.copy(Paths.get("stubs/server/data/files", name), copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(copy.toFile()));
            if (clip == null) clip = new ClipData("pictures", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        final GridView grid = (GridView) release.findViewById(R.id.gv_photo_list);
        waitFor(() -> grid.getAdapter().getCount() == seeded.length + 1);
    }

    private void publish(IntroducedActivity release) {
        release.findViewById(R.id.right_txt).performClick();
        settle();
    }

    @Test
    public void textWithTopicsThenPicturesComeFirst() throws Exception {
        loginAs("2");
        feed = openFeed();
        IntroducedActivity release = compose("孩子的第一幅国画和第一首钢琴曲");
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
        CircleInfo pictures = posts(feed).get(0), text = posts(feed).get(1);
        assertEquals("两张新作", pictures.getContent());
        assertEquals(2, pictures.getDynamic_imgs().size());
        try (InputStream in = new URL(pictures.getDynamic_imgs().get(0)).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        assertEquals("孩子的第一幅国画和第一首钢琴曲", text.getContent());
        assertEquals("[国画, 钢琴]", text.getTag_arr().toString());
        assertTrue(texts(postRow(feed, 1)).contains("乐乐妈妈"));

        ((android.view.View) findView(postRow(feed, 1).findViewById(R.id.art_circle_header_tag), android.widget.TextView.class, "钢琴").getParent()).performClick();
        ArtCircleTagListActivity piano = next(ArtCircleTagListActivity.class);
        assertEquals(text.getDynamic_id(), posts((ListView) piano.findViewById(R.id.art_circle_list_view)).get(0).getDynamic_id());
    }

    @Test
    public void emptyPostIsRefused() {
        loginAs("2");
        openCircle();
        int before = server.store().table("dynamics").size();
        publish(compose("   "));
        assertEquals("请输入发布内容或者选择图片、视频", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().table("dynamics").size());
    }
}
