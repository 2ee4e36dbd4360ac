/*
 * Wraps one inflated row and caches its child views by id, so later fills skip findViewById. get
 * reuses the holder stored on a recycled row under its layout id or inflates a new row, and the
 * RecyclerView adapters call create directly. Every setter looks the child up through the cache,
 * applies one change and returns the holder so fills can be chained. The casts in those setters
 * assume the id names a view of the matching kind.
 */
package com.selrirex.iart.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.iart.adapter.AdapterUtils;
import com.selrirex.iart.common.abslistview.MultiItemCommonAdapter;
import com.selrirex.iart.find.model.AgencyMajor;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.model.info.TagInfo;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.widget.tagview.OnTagClickListener;
import com.selrirex.iart.widget.tagview.Tag;
import com.selrirex.iart.widget.tagview.TagView;
import com.lzy.ninegrid.NineGridView;

import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Row holder shared by the ListView adapters (common.abslistview) and the RecyclerView adapters
 * (common.recyclerview). Child views are looked up once per row and cached.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a child view id to the view found under itemView, and is filled lazily by getView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final int mLayoutId;

    public ViewHolder(View itemView, int layoutId) {
        super(itemView);
        mLayoutId = layoutId;
        // Keyed by the layout id, so a recycled row of another layout is never reused.
        itemView.setTag(layoutId, this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A null convertView, as for the first rows a list shows, also falls through to create.
        if (convertView != null && convertView.getTag(layoutId) instanceof ViewHolder) {
            return (ViewHolder) convertView.getTag(layoutId);
        }
        return create(context, parent, layoutId);
    }

    public static ViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // Inflates with attachToRoot false, so the parent's layout params are applied but the list
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false), layoutId);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /** false hides the view with GONE. */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** false hides the view with INVISIBLE, so it keeps its space. */
    public ViewHolder setInVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ViewHolder setSelect(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnItemClickListener(int viewId, AdapterView.OnItemClickListener listener) {
        // The view under viewId must be an AdapterView, such as a ListView or GridView inside the
        // row.
        AdapterView<?> view = getView(viewId);
        view.setOnItemClickListener(listener);
        return this;
    }

    public ViewHolder setRelativeLayoutParams(int viewId, RelativeLayout.LayoutParams params) {
        getView(viewId).setLayoutParams(params);
        return this;
    }

    public ViewHolder setLinearLayoutParams(int viewId, LinearLayout.LayoutParams params) {
        getView(viewId).setLayoutParams(params);
        return this;
    }

    public ViewHolder setAdapter(int viewId, ListAdapter adapter) {
        // BaseAdapter and MultiItemCommonAdapter are both ListAdapters, so the three wrappers
        // below all end here and need an AbsListView under viewId.
        AbsListView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public ViewHolder setBaseAdapter(int viewId, BaseAdapter adapter) {
        return setAdapter(viewId, adapter);
    }

    public ViewHolder setListViewAdapter(int viewId, ListAdapter adapter) {
        return setAdapter(viewId, adapter);
    }

    public ViewHolder setGridViewMultiItemCommonAdapter(int viewId, MultiItemCommonAdapter adapter) {
        return setAdapter(viewId, adapter);
    }

    /** Majors joined by spaces, e.g. "A B ". */
    public ViewHolder setTagText(int viewId, List<AgencyMajor> majors) {
        // Majors named Piano and Violin give "Piano Violin " with a trailing space, and a null or
        // empty list sets empty text.
        StringBuilder sb = new StringBuilder();
        if (majors != null) {
            for (AgencyMajor major : majors) {
                sb.append(major.major).append(" ");
            }
        }
        return setText(viewId, sb.toString());
    }

    /** Fills the post's tags; a tap opens the post list of that tag. */
    public ViewHolder setTagView(final Context context, CircleInfo circleInfo, int viewId) {
        TagView tagView = getView(viewId);
        // Removes from the last index down so each removal leaves the indexes still to remove
        // unchanged, which clears tags left on a recycled row by an earlier post.
        for (int i = tagView.getTags().size() - 1; i >= 0; i--) {
            tagView.remove(i);
        }
        final List<TagInfo> tags = circleInfo.getTag_arr();
        // A post without tags hides the view, and the VISIBLE below undoes that for a recycled row
        // that an earlier post had hidden.
        if (tags == null || tags.isEmpty()) {
            tagView.setVisibility(View.GONE);
            return this;
        }
        tagView.setVisibility(View.VISIBLE);
        CommonUtil.setTags(context, tags, tagView);
        // The listener keeps this post's tags list and uses the tapped position as an index into
        // it to get the tag id and name passed to Goto.toArtCircleList.
        tagView.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                Goto.toArtCircleList(context, tags.get(position).getTagId(), tags.get(position).getTag_name(), "");
            }
        });
        return this;
    }

    public ViewHolder setNineGrid(Context context, CircleInfo circleInfo, int viewId) {
        NineGridView view = getView(viewId);
        // This only ever sets VISIBLE, so a caller filling a row for a post without images must
        // hide the view itself; setVideo below works the same way.
        view.setVisibility(View.VISIBLE);
        AdapterUtils.setNineGrid(context, circleInfo.getDynamic_imgs(), view);
        return this;
    }

    public ViewHolder setVideo(Context context, CircleInfo circleInfo, int viewId) {
        JCVideoPlayerStandard player = getView(viewId);
        player.setVisibility(View.VISIBLE);
        // Sets the video URL with an empty title, then loads the cover into the player's own
        // thumbnail view.
        player.setUp(circleInfo.getDynamic_vedio(), "");
        ImageLoaderUtil.displayCircleVedioImageBigEmptyBg(player.thumbImageView, circleInfo.getDynamic_vedio_cover());
        return this;
    }

    /**
     * The display methods differ only in which ImageLoaderUtil call loads the URL into the
     * ImageView under viewId.
     */
    public ViewHolder displayNetPic(Context context, String url, int viewId) {
        ImageLoaderUtil.displayImageEmptyBg(context, (ImageView) getView(viewId), url);
        return this;
    }

    public ViewHolder displayNetBigPic(Context context, String url, int viewId) {
        ImageLoaderUtil.displayImageBigEmptyBg(context, (ImageView) getView(viewId), url);
        return this;
    }

    /** Circle-cropped, as for avatars. */
    public ViewHolder displayNetRoundPic(Context context, String url, int viewId) {
        ImageLoaderUtil.displayImageCircle(context, (ImageView) getView(viewId), url);
        return this;
    }

    /** Rounded corners of radius dp. */
    public ViewHolder displayNetRoundPic(Context context, String url, int viewId, int radius) {
        ImageLoaderUtil.displayRoundImage(context, url, (ImageView) getView(viewId), radius);
        return this;
    }
}
