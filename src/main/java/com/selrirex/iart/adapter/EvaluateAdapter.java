/*
 * Binds comments to rows that show the name, text, time, a round avatar and a reply label. Tapping
 * the avatar opens the commenter's profile, flagged as the user's own when the ids match the
 * logged-in user. A delete control appears only on the user's own comments and forwards the tapped
 * comment to the DeleteCommentListener supplied by the caller.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;

import java.util.List;

/**
 * @Description: 评论列表适配器
 */
public class EvaluateAdapter extends CommonAdapter<CommentInfo> {
    private Context context;
    private List<CommentInfo> list;
    private DeleteCommentListener deleteCommentListener;

    public EvaluateAdapter(Context context, int layoutId, List<CommentInfo> datas, DeleteCommentListener deleteCommentListener) {
        super(context, layoutId, datas);
        this.context = context;
        list = datas;
        this.deleteCommentListener = deleteCommentListener;
    }

    @Override
    public void convert(ViewHolder holder, final CommentInfo commentInfo) {
        holder.setText(R.id.txt_user_name, commentInfo.getUser_name());
        holder.setText(R.id.txt_evaluate_content, commentInfo.getContent());
        holder.setText(R.id.txt_evaluate_time, commentInfo.getPost_time());
        holder.setOnClickListener(R.id.img_evaluate_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPeopleActivity(commentInfo);
            }
        });

        //评论回复数，如果回复数为空或为0  显示为 “回复”，不为空并且不为0显示为“ N条回复“
        if (commentInfo.reply_num == null || TextUtils.isEmpty(commentInfo.reply_num) || commentInfo.reply_num.equals("0")) {
            holder.setText(R.id.txt_reply, "回复");
        } else {
            holder.setText(R.id.txt_reply, commentInfo.reply_num + "条回复");
        }

        //如果登录了，并且评论的是自己，就显示删除键，否则不显示
        if (UserInfo.userId != null && UserInfo.userId.equals(commentInfo.getComment_user_id())) {
            holder.setVisible(R.id.txt_user_del, true);
            holder.setOnClickListener(R.id.txt_user_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; delete taps then do nothing.
                    if (deleteCommentListener != null) {
                        deleteCommentListener.deleteClick(commentInfo);
                    }
                }
            });
        } else {
            holder.setVisible(R.id.txt_user_del, false);
        }
        holder.displayNetRoundPic(context, commentInfo.getIcon_src(), R.id.img_evaluate_icon);
    }


    private void goPeopleActivity(CommentInfo circleInfo) {
        // Navigation is skipped when CommonUtil.isFastClick returns true; mContext comes from the
        // CommonAdapter base class.
        if (!CommonUtil.isFastClick()) {
            //判断是否为当前用户
            if (circleInfo.getComment_user_id().equals(UserInfo.userId)) {
                Goto.toPeopleDetail(mContext, circleInfo.getComment_user_id(), true);
            } else {
                Goto.toPeopleDetail(mContext, circleInfo.getComment_user_id(), false);
            }
        }
    }

    /**
     * Implemented by the owning screen to carry out the deletion; the adapter only reports which
     * comment was tapped.
     */
    public interface DeleteCommentListener {
        void deleteClick(CommentInfo info);
    }
}
