/*
 * Binds each Artist to one row of the given layout through CommonAdapter's convert callback, which
 * hands it a ViewHolder for that row. Name, intro and a round network icon come from the Artist,
 * and the two title labels get the same fixed text on every row. The research-field line is built
 * by joining the names in teach_majors.
 */
package com.selrirex.iart.find.adapter;

import android.content.Context;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.find.model.AgencyMajor;
import com.selrirex.iart.find.model.Artist;

import java.util.List;

public class FindArtistListAdapter extends CommonAdapter<Artist> {

    private Context context;

    public FindArtistListAdapter(Context context, int layoutId, List<Artist> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, Artist artist) {
        holder.setText(R.id.find_artist_item_name, artist.realname);
        holder.setText(R.id.find_arter_pw, "考级评委");
        holder.setText(R.id.find_arter_js, "教授");
        List<AgencyMajor> majorList = artist.teach_majors;
        // Each major name is followed by a space, so majors "A" and "B" give "A B " with a
        // trailing space, and a null or empty teach_majors leaves only the prefix.
        StringBuilder sb = new StringBuilder();
        if (majorList!=null&&majorList.size()>0){
            for (AgencyMajor agencyMajor : majorList) {
                sb.append(agencyMajor.major).append(" ");
            }
        }
        holder.setText(R.id.find_artist_item_major,"研究领域：" + sb.toString());
        holder.displayNetRoundPic(context,artist.icon_src, R.id.find_arter_item_icon);
        holder.setText(R.id.find_artist_item_introduce, artist.intro);
    }
}
