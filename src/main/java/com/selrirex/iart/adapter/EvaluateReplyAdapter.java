/*
 * Binds each reply row: the name, the time, the content, and the avatar loaded as a round image.
 * Tapping the avatar opens the poster's page. A delete button appears only on the signed-in user's
 * own replies. Deletion is handed to the DeleteCommentListener; the adapter does not remove the
 * row itself.
 */
package com.selrirex.iart.adapter;

import android.app.Activity;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.model.info.CommentReplyInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;

import java.util.List;

/**
 * Replies to one comment; a reply to a reply (level "2") names the user it answers.
 */
public class EvaluateReplyAdapter extends CommonAdapter<CommentReplyInfo> {
    private DeleteCommentListener deleteCommentListener;

    public EvaluateReplyAdapter(Activity context, int layoutId, List<CommentReplyInfo> datas, DeleteCommentListener deleteCommentListener) {
        super(context, layoutId, datas);
        this.deleteCommentListener = deleteCommentListener;
    }

    @Override
    public void convert(ViewHolder holder, final CommentReplyInfo info) {
        holder.setText(R.id.txt_user_name, info.user_name);
        holder.setText(R.id.txt_evaluate_time, info.post_time);
        // The prefix needs both level "2" and a non-null parent_name: parent_name "A" with content
        // "ok" shows "回复 A：ok".
        if ("2".equals(info.reply_level) && info.parent_name != null) {
            holder.setText(R.id.txt_evaluate_content, "回复 " + info.parent_name + "：" + info.content);
        } else {
            holder.setText(R.id.txt_evaluate_content, info.content);
        }
        // The reply button is always hidden in this list.
        holder.setVisible(R.id.txt_reply, false);
        holder.displayNetRoundPic(mContext, info.icon_src, R.id.img_evaluate_icon);
        holder.setOnClickListener(R.id.img_evaluate_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick drops repeated taps. A null comment_user_id means no navigation. The
                // third argument tells whether the tapped user is the signed-in user.
                if (!CommonUtil.isFastClick() && info.comment_user_id != null) {
                    Goto.toPeopleDetail(mContext, info.comment_user_id, info.comment_user_id.equals(UserInfo.userId));
                }
            }
        });
        // A null UserInfo.userId hides delete on every row. The else branch resets visibility,
        // because a recycled row may have shown the button.
        if (UserInfo.userId != null && UserInfo.userId.equals(info.comment_user_id)) {
            holder.setVisible(R.id.txt_user_del, true);
            holder.setOnClickListener(R.id.txt_user_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, a tap on delete does nothing.
                    if (deleteCommentListener != null) {
                        deleteCommentListener.deleteClick(info);
                    }
                }
            });
        } else {
            holder.setVisible(R.id.txt_user_del, false);
        }
    }

    public interface DeleteCommentListener {
        void deleteClick(CommentReplyInfo info);
    }
}
