/*
 * Renders the afternoon-tea rows, giving position 0 a large header layout and every other position
 * a compact row layout. The MultiItemTypeSupport passed to the superclass maps a position to its
 * layout and view type: 0 for the header and 1 otherwise, two types in all. convert then switches
 * on the holder's layout id to fill the matching views. This works only because the activity and
 * presenter put the top entry first in the list.
 */
package com.selrirex.iart.iarttea.view;

import android.content.Context;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.MultiItemCommonAdapter;
import com.selrirex.iart.common.abslistview.MultiItemTypeSupport;
import com.selrirex.iart.iarttea.model.IartTeaInfo;

import java.util.List;

public class IartTeaAdapter extends MultiItemCommonAdapter<IartTeaInfo> {

    private static int TEA_TOP = 0;
    private static int TEA_OTHER = 1;

    /**
     * The context is kept for displayNetPic, which needs it to load cover images.
     */
    private Context mContext = null;

    public IartTeaAdapter(Context context,List<IartTeaInfo> datas){
        super(context, datas, new MultiItemTypeSupport<IartTeaInfo>() {
            @Override
            public int getLayoutId(int position, IartTeaInfo circleInfo) {
                if (position == 0)
                    return R.layout.item_iart_tea_top;
                else
                    return R.layout.item_iart_tea;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, IartTeaInfo circleInfo) {
                if (position == 0)
                    return TEA_TOP;
                else
                    return TEA_OTHER;
            }
        });
        this.mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, IartTeaInfo info) {
        // The holder knows which layout it was inflated from, so the switch picks the binding
        // without the position. The header binds bigCoverSrc and a subtitle, while ordinary rows
        // bind coverSrc and use different view ids for their counts.
        switch (holder.getLayoutId())
        {
            case R.layout.item_iart_tea_top:
                if (info !=null) {
                    holder.displayNetPic(mContext, info.getBigCoverSrc(), R.id.img_tea);
                    holder.setText(R.id.txt_tea_title, info.getTitle());
                    holder.setText(R.id.txt_tea_sub_title, info.getSubContent());
                    holder.setText(R.id.txt_tea_time, info.getPostTime());
                    holder.setText(R.id.txt_activity_browse,  "" + info.getViewNum());
                    holder.setText(R.id.txt_activity_evaluate,  "" + info.getCommentNum());
                }
                break;

            case R.layout.item_iart_tea:
                if (info !=null) {
                    holder.displayNetPic(mContext, info.getCoverSrc(), R.id.img_tea);
                    holder.setText(R.id.txt_tea_title, info.getTitle());
                    holder.setText(R.id.txt_tea_time, info.getPostTime());
                    holder.setText(R.id.txt_tea_browse,  "" + info.getViewNum());
                    holder.setText(R.id.txt_tea_evaluate,  "" + info.getCommentNum());
                }
                break;
            default:
                break;
        }
    }

}
