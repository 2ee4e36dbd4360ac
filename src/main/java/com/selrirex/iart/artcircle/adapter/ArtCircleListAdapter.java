/*
 * Binds circle posts to list rows, choosing a picture layout or a video layout from each post's
 * dynamic_type and then filling that layout in convert. The anonymous MultiItemTypeSupport maps a
 * post to both a layout id and a view type, and convert switches on the holder's layout id, so the
 * two mappings must stay in step. Both branches fill in author, place, time, content, tags, counts
 * and the link list. They show the delete button only on the logged-in user's own posts, and wire
 * taps to the profile, detail, delete and praise actions. Profile taps go through
 * goPeopleActivity, which reads the comeWher value given to the constructor and skips navigation
 * when the list sits on a people screen.
 */
package com.selrirex.iart.artcircle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.adapter.CircleLinkAdapter;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.MultiItemCommonAdapter;
import com.selrirex.iart.common.abslistview.MultiItemTypeSupport;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.PraisePresent;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PraiseUtil;

import java.util.List;

public class ArtCircleListAdapter extends MultiItemCommonAdapter<CircleInfo>{
    /**
     * Values of dynamic_type that select a layout; they are also returned directly as view types,
     * so each must stay below the count of 3 from getViewTypeCount.
     */
    private static int PIC_ITEM = 1;
    private static int VIDEO_ITEM = 2;
    private PraisePresent praisePresent;
    private Context mContext = null;
    /**
     * Name of the screen showing the list; the constructor always overwrites this default, and
     * goPeopleActivity compares it with "PEOPLE_ACTIVITY".
     */
    private String comeWher = "ARTCIRCLE_ACTIVITY";
    /**
     * May be null; both delete buttons check for null before calling it.
     */
    private DeleteClickListener deleteClickListener;

    public ArtCircleListAdapter(Context context, List<CircleInfo> datas, PraisePresent praisePresent, DeleteClickListener deleteClickListener, String comeWher) {
        super(context, datas, new MultiItemTypeSupport<CircleInfo>() {
            @Override
            public int getLayoutId(int position, CircleInfo circleInfo) {
                // Any dynamic_type other than 1 or 2 falls back to the picture layout, matching
                // the fallback type in getItemViewType.
                int layoutId = R.layout.item_circle_pic;
                if (circleInfo.getDynamic_type() == PIC_ITEM) {
                    layoutId = R.layout.item_circle_pic;
                } else if (circleInfo.getDynamic_type() == VIDEO_ITEM) {
                    layoutId = R.layout.item_circle_vedio;
                }
                return layoutId;
            }

            @Override
            public int getViewTypeCount() {
                // Three slots cover the returned types 1 and 2; type 0 is never returned here.
                return 3;
            }

            @Override
            public int getItemViewType(int position, CircleInfo circleInfo) {
                int type = PIC_ITEM;
                if (circleInfo.getDynamic_type() == PIC_ITEM) {
                    type = PIC_ITEM;
                } else if (circleInfo.getDynamic_type() == VIDEO_ITEM) {
                    type = VIDEO_ITEM;
                } else {
                    type = PIC_ITEM;
                }
                return type;
            }


        });
        // Fields are assigned after super because the anonymous type support passed to super
        // cannot use instance fields, so it reads only the static type constants.
        mContext = context;
        this.deleteClickListener = deleteClickListener;
        this.praisePresent = praisePresent;
        this.comeWher = comeWher;
    }

    @Override
    public void convert(final ViewHolder holder, final CircleInfo circleInfo) {
        // A post with an unknown dynamic_type still binds through the picture case, since
        // getLayoutId maps it to item_circle_pic.
        switch (holder.getLayoutId()) {
            case R.layout.item_circle_pic:
                holder.displayNetRoundPic(AysApplication.getInstance(), circleInfo.getIcon_src(), R.id.art_circle_header_img);
                holder.setOnClickListener(R.id.art_circle_header_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goPeopleActivity(circleInfo);
                    }
                });

                // Tapping the row opens the video detail screen by dynamic id, in this picture
                // layout as well.
                holder.setOnClickListener(R.id.rl_circle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Goto.toArtCircleVideoDetail(mContext, circleInfo.getDynamic_id());
                    }
                });
                // An is_praise of 1 means praised and any other value means not praised. It is
                // captured as final so the praise click below sends the state shown when the row
                // was bound, until the row is bound again.
                final boolean isPraise;
                if (circleInfo.getIs_praise() == 1) {
                    isPraise = true;
                } else {
                    isPraise = false;
                }

                // Praised counts are drawn in orange, the rest in grey.
                if (isPraise) {
                    holder.setTextColor(R.id.art_circle_header_praise_num, Color.parseColor("#FB9F15"));
                } else {
                    holder.setTextColor(R.id.art_circle_header_praise_num, Color.parseColor("#999999"));
                }
                holder.setSelect(R.id.art_circle_header_praise_num, isPraise);


                holder.setOnClickListener(R.id.art_circle_header_pic_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(deleteClickListener != null) {
                            deleteClickListener.deleteClick(circleInfo);
                        }
                    }
                });

                holder.setText(R.id.art_circle_header_name, circleInfo.getUser_name());
                // TextUtils.isEmpty treats null and "" alike, so a missing city hides the place
                // line.
                if(TextUtils.isEmpty(circleInfo.getCity_name())) {
                    holder.setVisible(R.id.art_circle_header_place, false);
                }else {
                    holder.setVisible(R.id.art_circle_header_place, true);
                    holder.setText(R.id.art_circle_header_place, circleInfo.getCity_name());
                }
                holder.setText(R.id.art_circle_header_time, circleInfo.getPost_time());
                // Only a non-null empty string hides the content; null content leaves the view
                // visible, and setText then receives null.
                if(circleInfo.getContent() != null && "".equals(circleInfo.getContent())) {
                    holder.setVisible(R.id.art_circle_header_content, false);
                }else {
                    holder.setVisible(R.id.art_circle_header_content, true);
                }
                holder.setText(R.id.art_circle_header_content, circleInfo.getContent());


                // Posts with at least one image get the nine-picture grid; posts with none have
                // the grid hidden.
                if(circleInfo.getDynamic_imgs().size() > 0) {
                    holder.setNineGrid(AysApplication.getInstance(), circleInfo, R.id.art_circle_header_ninegrid);
                } else {
                    holder.setVisible(R.id.art_circle_header_ninegrid, false);
                }

                // Delete shows only when a user is logged in, the post has an owner id and the two
                // ids match; if either id is empty the button is hidden.
                if(!TextUtils.isEmpty(UserInfo.userId) && !TextUtils.isEmpty(circleInfo.getUser_id()) && UserInfo.userId.equals(circleInfo.getUser_id())) {
                    holder.setVisible(R.id.art_circle_header_pic_del, true);
                } else {
                    holder.setVisible(R.id.art_circle_header_pic_del, false);
                }


                // A new CircleLinkAdapter is built on each bind, so the link list always reflects
                // this post's chain_content.
                if(circleInfo.chain_content != null && circleInfo.chain_content.size() > 0) {
                    holder.setVisible(R.id.lv_link, true);
                    holder.setListViewAdapter(R.id.lv_link, new CircleLinkAdapter(mContext, R.layout.include_circle_link, circleInfo.chain_content));
                }else {
                    holder.setVisible(R.id.lv_link, false);
                }

                holder.setTagView(mContext, circleInfo, R.id.art_circle_header_tag);
                holder.setText(R.id.art_circle_header_look_num, circleInfo.getView_num());
                // Empty or missing comment and praise counts show as "0"; the view count is passed
                // through unchanged.
                holder.setText(R.id.art_circle_header_comment_num, TextUtils.isEmpty(circleInfo.getComment_count()) ? "0" : circleInfo.getComment_count());
                holder.setText(R.id.art_circle_header_praise_num, TextUtils.isEmpty(circleInfo.getPraise_num()) ? "0" : circleInfo.getPraise_num());
                holder.setOnClickListener(R.id.art_circle_header_praise_num, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty user id means nobody is logged in, so the tap opens
                        // login instead of sending a praise.
                        if(UserInfo.userId == null || "".equals(UserInfo.userId)) {
                            Goto.toLoginActivity(mContext);
                        }else {
                            PraiseUtil.getInstance(mContext, 7, circleInfo.getDynamic_id(), isPraise, praisePresent).praise();
                        }
                    }
                });
                break;

            case R.layout.item_circle_vedio:
                // The video layout has its own view ids for the avatar, content, counts and delete
                // button, but shares rl_circle and lv_link with the picture layout.
                holder.displayNetRoundPic(AysApplication.getInstance(), circleInfo.getIcon_src(), R.id.art_circle_header_video_img);

                holder.setOnClickListener(R.id.rl_circle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Goto.toArtCircleVideoDetail(mContext, circleInfo.getDynamic_id());
                    }
                });

                holder.setOnClickListener(R.id.art_circle_header_video_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goPeopleActivity(circleInfo);
                    }
                });

                // The video view is made visible here, before setVideo fills it further down.
                holder.setVisible(R.id.art_circle_header_video_video, true);


                holder.setOnClickListener(R.id.art_circle_header_video_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(deleteClickListener != null) {
                            deleteClickListener.deleteClick(circleInfo);
                        }
                    }
                });


                if(!TextUtils.isEmpty(UserInfo.userId) && !TextUtils.isEmpty(circleInfo.getUser_id()) && UserInfo.userId.equals(circleInfo.getUser_id())) {
                    holder.setVisible(R.id.art_circle_header_video_del, true);
                }else {
                    holder.setVisible(R.id.art_circle_header_video_del, false);
                }

                if(circleInfo.chain_content != null && circleInfo.chain_content.size() > 0) {
                    holder.setVisible(R.id.lv_link, true);
                    holder.setListViewAdapter(R.id.lv_link, new CircleLinkAdapter(mContext, R.layout.include_circle_link, circleInfo.chain_content));
                }else {
                    holder.setVisible(R.id.lv_link, false);
                }

                    // Same rule as the picture branch: only a non-null empty string hides the
                    // content.
                    if(circleInfo.getContent() != null && circleInfo.getContent().isEmpty() ) {
                        holder.setVisible(R.id.art_circle_header_video_content, false);
                    }else {
                        holder.setVisible(R.id.art_circle_header_video_content, true);
                    }

                    final boolean isVedioPraise;
                    if (circleInfo.getIs_praise() == 1) {
                        isVedioPraise = true;
                    } else {
                        isVedioPraise = false;
                    }

                    if (isVedioPraise) {
                        holder.setTextColor(R.id.art_circle_header_praise_video_num, Color.parseColor("#FB9F15"));
                    } else {
                        holder.setTextColor(R.id.art_circle_header_praise_video_num, Color.parseColor("#999999"));
                    }
                    holder.setSelect(R.id.art_circle_header_praise_video_num, isVedioPraise);

                    holder.setText(R.id.art_circle_header_video_name, circleInfo.getUser_name());
                    if(TextUtils.isEmpty(circleInfo.getCity_name())) {
                        holder.setVisible(R.id.art_circle_header_video_place, false);
                    }else {
                        holder.setVisible(R.id.art_circle_header_video_place, true);
                        holder.setText(R.id.art_circle_header_video_place, circleInfo.getCity_name());
                    }

                    holder.setText(R.id.art_circle_header_video_time, circleInfo.getPost_time());
                    holder.setText(R.id.art_circle_header_video_content, circleInfo.getContent());

                    // Video posts get no nine-picture grid; setVideo binds the post to the video
                    // view instead.
                    holder.setVideo(AysApplication.getInstance(), circleInfo, R.id.art_circle_header_video_video);

                    holder.setTagView(mContext, circleInfo, R.id.art_circle_header_video_tag);
                    holder.setText(R.id.art_circle_header_look_video_num, circleInfo.getView_num());
                    holder.setText(R.id.art_circle_header_comment_video_num, TextUtils.isEmpty(circleInfo.getComment_count()) ? "0" : circleInfo.getComment_count());
                    holder.setText(R.id.art_circle_header_praise_video_num, TextUtils.isEmpty(circleInfo.getPraise_num()) ? "0" : circleInfo.getPraise_num());
                    holder.setOnClickListener(R.id.art_circle_header_praise_video_num, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(UserInfo.userId == null || "".equals(UserInfo.userId)) {
                                Goto.toLoginActivity(mContext);
                            }else {
                                PraiseUtil.getInstance(mContext, 7, circleInfo.getDynamic_id(), isVedioPraise, praisePresent).praise();
                            }
                        }
                    });
                    break;

            default:
                break;
        }
    }

    /**
     * Skips navigation when the list is on the people screen or when CommonUtil.isFastClick
     * reports a repeated tap. The boolean tells the profile screen whether the post's user id
     * equals UserInfo.userId, meaning the logged-in user's own profile.
     */
    private void goPeopleActivity(CircleInfo circleInfo) {
        if (!comeWher.equals("PEOPLE_ACTIVITY") && !CommonUtil.isFastClick()) {
            if (circleInfo.getUser_id().equals(UserInfo.userId)) {
                Goto.toPeopleDetail(mContext, circleInfo.getUser_id(), true);
            }else {
                Goto.toPeopleDetail(mContext, circleInfo.getUser_id(), false);
            }
        }
    }

    /**
     * Implemented by the owning screen; either layout's delete button calls it with the post bound
     * to that row.
     */
    public interface DeleteClickListener{
        void deleteClick(CircleInfo circleInfo);
    }
}
