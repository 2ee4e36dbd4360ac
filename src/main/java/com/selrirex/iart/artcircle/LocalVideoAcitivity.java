/*
 * Lists the device's videos and hands the one the user picks to the rest of the app. initData
 * queries the media store on a worker thread and fills mediaBeans. It then switches to the UI
 * thread to give that list to LocalVideoAdapter, which draws each row with the name, formatted
 * size, modified time and a thumbnail requested from VideoThumbnailLoader. Tapping a row posts its
 * MediaBean on the default EventBus and closes the screen, unless the file is 100 MB or larger;
 * the back icon also closes it.
 */
package com.selrirex.iart.artcircle;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.model.MediaBean;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.FileUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.utils.scanner.VideoThumbnailLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 选中指定的视频文件并将其发送至页面
 */
public class LocalVideoAcitivity extends BaseActivity {
    @Bind(R.id.left_res)
    ImageView backIv;
    @Bind(R.id.video_list)
    ListView listView;

    /**
     * Only the worker thread in getMediaData fills this list, and the adapter then receives the
     * same instance by reference.
     */
    private List<MediaBean> mediaBeans;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_local_video;
    }

    @Override
    public void initView() {
        backIv.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MediaBean mediaBean = (MediaBean) parent.getAdapter().getItem(position);
                // The limit is 1024 * 1024 * 100 = 104,857,600 bytes; because the test is >=, a
                // file of exactly that size is already refused with a toast.
                if (mediaBean.size >= 1024 * 1024 * 100) {
                    T.showCenterToast(context, "上传的视频文件不能大于100MB");
                } else {
                    // Subscribers receive the chosen MediaBean, whose data field holds the file
                    // path; leaving by the back icon posts nothing.
                    EventBus.getDefault().post(mediaBean);
                    finish();
                }
            }
        });
    }

    @Override
    protected void showProgress() {
        super.showProgress();
    }

    /**
     * 从本地通过ContentResolver来或获取视频文件
     */
    @Override
    protected void initData() {
        super.initData();
        // Created before the query starts, so the worker thread always has a list to append to.
        mediaBeans = new ArrayList<>();
        getMediaData();
    }

    /**
     * 开启线程，查询本地存放视频文件的路径，并将所有的文件名、文件大小、时长、歌手名字和文件路径存放至mediaBeans集合中，最后交给adapter
     */
    private void getMediaData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ContentResolver contentResolver = getContentResolver();
                //获取到video表的外部容器
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                //通过投影进行多条件的过滤来查询
                String[] projection = {MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.ARTIST,
                        MediaStore.Video.Media.DATA};
                Cursor cursor = contentResolver.query(uri, projection,
                        null, null, null);
                // A null cursor skips the loop, so an empty adapter is still installed below and
                // the list just shows no rows.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        MediaBean mediaBean = new MediaBean();
                        // The indices 0 to 4 follow the order of the projection array, so
                        // reordering or extending that array means changing these reads too.
                        mediaBean.name = cursor.getString(0);
                        mediaBean.size = cursor.getLong(1);
                        mediaBean.duration = cursor.getLong(2);
                        mediaBean.artist = cursor.getString(3);
                        mediaBean.data = cursor.getString(4);
                        mediaBeans.add(mediaBean);
                    }
                    cursor.close();
                }
                //在主线程中展示所有的视频文件
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This runs only after the loop has finished, so the list never sees
                        // mediaBeans while the worker is still appending.
                        listView.setAdapter(new LocalVideoAdapter(mediaBeans));
                    }
                });
            }
        }).start();
    }


    @Override
    public void onClickListener(View v) {
        // Only the back icon is registered with this listener, so any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
        }
    }

    /**
     * 接收的是MediaBean集合
     */
    class LocalVideoAdapter extends BaseAdapter {
        private List<MediaBean> mediaBeans;

        public LocalVideoAdapter(List<MediaBean> mediaBeans) {
            this.mediaBeans = mediaBeans;
            loader = new VideoThumbnailLoader();
        }

        @Override
        public int getCount() {
            return mediaBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return mediaBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        private final VideoThumbnailLoader loader;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MediaBean mediaBean = mediaBeans.get(position);

            String videoPath = mediaBean.data;

            //视频预览图文件名称
            String pickName = mediaBean.name;
            //视频修改时间
            String modifiedTime = FileUtil.getModifiedTime(videoPath);

            ViewHolder holder = null;
            // A new row is inflated, with its children cached in a ViewHolder, only when
            // convertView is null; a recycled row reuses its holder, so every view below must be
            // reset for the current position.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_video_list, null);
                holder.iv_video_icon = (ImageView) convertView.findViewById(R.id.iv_video_icon);
                holder.tv_video_name = (TextView) convertView.findViewById(R.id.tv_video_name);
                holder.tv_video_size = (TextView) convertView.findViewById(R.id.tv_video_size);
                holder.tv_video_time = (TextView) convertView.findViewById(R.id.tv_video_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.iv_video_icon.setTag(videoPath);
            // Resetting to the default image keeps a recycled row from showing the previous
            // video's thumbnail until the new one arrives.
            holder.iv_video_icon.setImageResource(R.drawable.ic_default_image);
            holder.tv_video_name.setText(mediaBean.name);
            holder.tv_video_size.setText(Formatter.formatFileSize(context, mediaBean.size));
            holder.tv_video_time.setText(modifiedTime);

            //加载预览图
            if (holder.iv_video_icon.getTag() != null && holder.iv_video_icon.getTag().equals(videoPath)) {
                loader.showThumbByAsynctack(videoPath, holder.iv_video_icon, pickName);
            }

            return convertView;
        }

        /**
         * Caches the four child views of item_video_list so recycled rows skip findViewById.
         */
        class ViewHolder {
            ImageView iv_video_icon;
            TextView tv_video_name;
            TextView tv_video_size;
            TextView tv_video_time;
        }
    }
}
