/*
 * Shows the user's own circle posts in a list, using a picture layout or a video layout chosen
 * from each post's dynamic type. The type-support object keeps layout and view type in step.
 * convert switches on the holder's layout to fill the author header, text, pictures or video, tags
 * and counters. Tapping the avatar opens a person or agency page depending on the user type. Every
 * row shows a delete icon whose tap hands the post to the supplied DeleteClickListener.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.view.View;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.MultiItemCommonAdapter;
import com.selrirex.iart.common.abslistview.MultiItemTypeSupport;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.utils.Goto;

import java.util.List;

public class MyArtCircleListAdapter extends MultiItemCommonAdapter<CircleInfo> {
    private Context mContext = null;
    private List<CircleInfo> datas = null;

    /**
     * Dynamic type values that also serve as the view type ids.
     */
    private static int PIC_ITEM = 1;
    private static int VIDEO_ITEM = 2;

    private DeleteClickListener deleteClickListener;

    public MyArtCircleListAdapter(Context context, List<CircleInfo> datas,
                                  DeleteClickListener circleDeleteListener) {
        super(context, datas, new MultiItemTypeSupport<CircleInfo>() {
            @Override
            public int getLayoutId(int position, CircleInfo circleInfo) {
                int resId = 0;
                // Any dynamic type other than 1 or 2 falls back to the picture layout, matching
                // the fallback in getItemViewType, so layout and type never disagree.
                if (circleInfo.getDynamic_type() == PIC_ITEM) {
                    resId = R.layout.item_circle_pic;
                } else if (circleInfo.getDynamic_type() == VIDEO_ITEM) {
                    resId = R.layout.item_circle_vedio;
                } else {
                    resId = R.layout.item_circle_pic;
                }


                return resId;
            }

            @Override
            public int getViewTypeCount() {
                // Both ids that getItemViewType returns, 1 and 2, are below this count.
                return 3;
            }

            @Override
            public int getItemViewType(int position, CircleInfo circleInfo) {
                if (circleInfo.getDynamic_type() == PIC_ITEM) {
                    return PIC_ITEM;
                } else if (circleInfo.getDynamic_type() == VIDEO_ITEM) {
                    return VIDEO_ITEM;
                }
                return PIC_ITEM;
            }
        });

        // Kept for the navigation and tag calls. The image and video loading calls pass the
        // application instance instead.
        mContext = context;
        this.datas = datas;

        this.deleteClickListener=circleDeleteListener;

    }

    @Override
    public void convert(ViewHolder holder, final CircleInfo circleInfo) {
        // The layout the holder was built with picks the branch, so each post fills only the views
        // its layout contains.
        int layoutId = holder.getLayoutId();

        switch (layoutId) {
            case R.layout.item_circle_pic:
                holder.displayNetRoundPic(AysApplication.getInstance(), circleInfo.getIcon_src(), R.id.art_circle_header_img,5);
                holder.setOnClickListener(R.id.art_circle_header_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // User type 1 opens the person page by user_type_id, and type 2 opens it
                        // by the poster's user id. Type 3 opens the agency page by user_type_id.
                        // Any other type makes the tap do nothing.
                        if(circleInfo.user_type ==1){
                            Goto.toPeopleDetail(mContext,circleInfo.user_type_id,false);
                        }else if(circleInfo.user_type ==2){
                            Goto.toPeopleDetail(mContext,circleInfo.getUser_id(),false);
                        }else if(circleInfo.user_type ==3){//机构
                            Goto.toAgencyDetail(mContext,circleInfo.user_type_id,false);
                        }
                    }
                });
                holder.setText(R.id.art_circle_header_name, circleInfo.getUser_name());
                holder.setText(R.id.art_circle_header_place, circleInfo.getCity_name());
                holder.setText(R.id.art_circle_header_time, circleInfo.getPost_time());
                holder.setText(R.id.art_circle_header_content, circleInfo.getContent());
                //图片
                if (circleInfo.getDynamic_imgs().size() > 0) {
                    holder.setNineGrid(AysApplication.getInstance(), circleInfo, R.id.art_circle_header_ninegrid);
                } else {
                    holder.setVisible(R.id.art_circle_header_ninegrid, false);
                }
                holder.setTagView(mContext, circleInfo, R.id.art_circle_header_tag);
                holder.setText(R.id.art_circle_header_look_num, circleInfo.getView_num());
                holder.setText(R.id.art_circle_header_comment_num, circleInfo.getComment_count());
                //删除
                holder.setVisible(R.id.art_circle_header_pic_del, true);
                holder.setOnClickListener(R.id.art_circle_header_pic_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteClickListener.deleteClick(circleInfo);
                    }
                });
                break;

            case R.layout.item_circle_vedio:
                holder.displayNetRoundPic(AysApplication.getInstance(), circleInfo.getIcon_src(), R.id.art_circle_header_video_img,0);
                holder.setOnClickListener(R.id.art_circle_header_video_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Same routing by user type as the avatar in the picture layout.
                        if(circleInfo.user_type ==1){
                            Goto.toPeopleDetail(mContext,circleInfo.user_type_id,false);
                        }else if(circleInfo.user_type ==2){
                            Goto.toPeopleDetail(mContext,circleInfo.getUser_id(),false);
                        }else if(circleInfo.user_type ==3){//机构
                            Goto.toAgencyDetail(mContext,circleInfo.user_type_id,false);
                        }
                    }
                });
                holder.setText(R.id.art_circle_header_video_name, circleInfo.getUser_name());
                holder.setText(R.id.art_circle_header_video_place, circleInfo.getCity_name());
                holder.setText(R.id.art_circle_header_video_time, circleInfo.getPost_time());
                holder.setText(R.id.art_circle_header_video_content, circleInfo.getContent());
                //视频
                holder.setVideo(AysApplication.getInstance(), circleInfo, R.id.art_circle_header_video_video);
                holder.setTagView(mContext, circleInfo, R.id.art_circle_header_video_tag);
                holder.setText(R.id.art_circle_header_look_video_num, circleInfo.getView_num());
                holder.setText(R.id.art_circle_header_comment_video_num, circleInfo.getComment_count());
                //删除
                holder.setVisible(R.id.art_circle_header_video_del, true);
                holder.setOnClickListener(R.id.art_circle_header_video_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteClickListener.deleteClick(circleInfo);
                    }
                });

                break;
        }

    }

    public interface DeleteClickListener {
        public void deleteClick(CircleInfo circleInfo);
    }


}
