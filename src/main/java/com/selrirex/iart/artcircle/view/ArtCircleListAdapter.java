/*
 * Binds circle posts to a list using two row layouts, one for picture posts and one for video
 * posts. The item-type callback passed to the parent picks both the layout and the view type from
 * dynamic_type. convert then switches on the holder's layout id to fill that layout's views. In
 * each layout the avatar gets a click listener that opens a person or agency page based on
 * user_type and on whether the poster is the logged-in user. The context kept here is used by
 * those listeners and by tag binding.
 */
package com.selrirex.iart.artcircle.view;

import android.content.Context;
import android.view.View;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.MultiItemCommonAdapter;
import com.selrirex.iart.common.abslistview.MultiItemTypeSupport;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.utils.Goto;

import java.util.List;

public class ArtCircleListAdapter extends MultiItemCommonAdapter<CircleInfo> {
    /**
     * Values of dynamic_type that select the picture and video layouts; they are also the view
     * type numbers returned to the list.
     */
    private static int PIC_ITEM = 1;
    private static int VIDEO_ITEM = 2;
    /**
     * Assigned once super returns; read only by click listeners and tag binding, which run after
     * construction.
     */
    private Context mContext = null;

    public ArtCircleListAdapter(Context context, List<CircleInfo> datas) {
        super(context, datas, new MultiItemTypeSupport<CircleInfo>() {
            @Override
            public int getLayoutId(int postion, CircleInfo info) {
                // Any dynamic_type other than 2 falls back to the picture layout, so an unknown
                // value such as 0 or 5 still renders as a picture post.
                if (info.getDynamic_type() == PIC_ITEM) {
                    return R.layout.item_circle_pic;
                } else if (info.getDynamic_type() == VIDEO_ITEM) {
                    return R.layout.item_circle_vedio;
                } else return R.layout.item_circle_pic;
            }

            @Override
            public int getItemViewType(int position, CircleInfo CircleInfo) {
                // Mirrors getLayoutId case for case, so rows that share a view type also share a
                // layout and a recycled view fits the item it is given.
                if (CircleInfo.getDynamic_type() == PIC_ITEM) {
                    return PIC_ITEM;
                } else if (CircleInfo.getDynamic_type() == VIDEO_ITEM) {
                    return VIDEO_ITEM;
                } else return PIC_ITEM;

            }

            @Override
            public int getViewTypeCount() {
                // The count of 3 covers the returned types 1 and 2; type 0 is never produced.
                return 3;
            }
        });
        this.mContext = context;
    }

    @Override
    public void convert(final ViewHolder holder, final CircleInfo circleInfo) {
        // The switch keys on the layout the holder was inflated with, which getLayoutId picked
        // from the same dynamic_type, so the branch matches the row's view ids.
        switch (holder.getLayoutId()) {
            case R.layout.item_circle_pic:
                holder.displayNetRoundPic(AysApplication.getInstance(), circleInfo.getIcon_src(), R.id.art_circle_header_img, 5);
                holder.setOnClickListener(R.id.art_circle_header_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // user_type 1 and 2 both open the people detail by user id (a teacher's
                        // user_type_id is the teacher id). The third flag is true only when the
                        // poster is the logged-in user. Type 3 opens the agency detail, and any
                        // other value does nothing on click.
                        if (circleInfo.user_type == 1) {
                            if (circleInfo.getUser_id().equals(UserInfo.userId)) {
                                Goto.toPeopleDetail(mContext, circleInfo.user_type_id, true, false);
                            } else {
                                Goto.toPeopleDetail(mContext, circleInfo.user_type_id, false, false);
                            }
                        } else if (circleInfo.user_type == 2) {
                            if (circleInfo.getUser_id().equals(UserInfo.userId)) {
                                Goto.toPeopleDetail(mContext, circleInfo.getUser_id(), true, true);
                            } else {
                                Goto.toPeopleDetail(mContext, circleInfo.getUser_id(), false, true);
                            }
                        } else if (circleInfo.user_type == 3) {
                            Goto.toAgencyDetail(mContext, circleInfo.user_type_id, false);
                        }
                    }
                });
                holder.setText(R.id.art_circle_header_name, circleInfo.getUser_name());
                holder.setText(R.id.art_circle_header_place, circleInfo.getCity_name());
                holder.setText(R.id.art_circle_header_time, circleInfo.getPost_time());
                holder.setText(R.id.art_circle_header_content, circleInfo.getContent());
                // Only posts with at least one image build the nine-grid; an empty image list
                // hides the grid instead.
                if (circleInfo.getDynamic_imgs().size() > 0) {
                    holder.setNineGrid(AysApplication.getInstance(), circleInfo, R.id.art_circle_header_ninegrid);
                } else {
                    holder.setVisible(R.id.art_circle_header_ninegrid, false);
                }
                holder.setTagView(mContext, circleInfo , R.id.art_circle_header_tag);
                holder.setText(R.id.art_circle_header_look_num, circleInfo.getView_num());
                holder.setText(R.id.art_circle_header_comment_num, circleInfo.getComment_count());
                break;
            case R.layout.item_circle_vedio:
                holder.displayNetRoundPic(AysApplication.getInstance(), circleInfo.getIcon_src(), R.id.art_circle_header_video_img, 5);
                holder.setOnClickListener(R.id.art_circle_header_video_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {if (circleInfo.user_type == 1) {
                        if (circleInfo.getUser_id().equals(UserInfo.userId)) {
                            Goto.toPeopleDetail(mContext, circleInfo.user_type_id, true, false);
                        } else {
                            Goto.toPeopleDetail(mContext, circleInfo.user_type_id, false, false);
                        }
                    } else if (circleInfo.user_type == 2) {
                        if (circleInfo.getUser_id().equals(UserInfo.userId)) {
                            Goto.toPeopleDetail(mContext, circleInfo.getUser_id(), true, true);
                        } else {
                            Goto.toPeopleDetail(mContext, circleInfo.getUser_id(), false, true);
                        }
                    } else if (circleInfo.user_type == 3) {
                        Goto.toAgencyDetail(mContext, circleInfo.user_type_id, false);
                    }
                    }
                });
                holder.setText(R.id.art_circle_header_video_name, circleInfo.getUser_name());
                holder.setText(R.id.art_circle_header_video_place, circleInfo.getCity_name());
                holder.setText(R.id.art_circle_header_video_time, circleInfo.getPost_time());
                holder.setText(R.id.art_circle_header_video_content, circleInfo.getContent());
                // Video rows have no nine-grid; the player view is set up from the whole
                // CircleInfo instead.
                holder.setVideo(AysApplication.getInstance(), circleInfo, R.id.art_circle_header_video_video);
                holder.setTagView(mContext, circleInfo,R.id.art_circle_header_video_tag);
                holder.setText(R.id.art_circle_header_look_video_num, circleInfo.getView_num());
                holder.setText(R.id.art_circle_header_comment_video_num, circleInfo.getComment_count());
                break;
            // Not reached for layouts from getLayoutId, which returns only the two handled ids.
            default:
                break;
        }
    }
}
