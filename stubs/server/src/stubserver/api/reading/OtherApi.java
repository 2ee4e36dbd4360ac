// Part of the server stand-in (replaces the app's server): app "other", comments on articles and campaigns, their replies and deletion.
package stubserver.api.reading;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;

public class OtherApi {

    /** A top comment on (type, type_id) → CommentInfo. */
    public Object comment(Call c) {
        String uid = c.uid();
        String type = c.str("type");
        String[] target = Comments.TARGETS.get(type);
        if (target == null) throw Call.fail("评论类型错误");
        if (c.store.find(target[0], target[1], c.str("type_id")) == null) throw Call.fail("评论的内容不存在");
        String content = c.require("content", "请输入评论内容");
        JSONObject r = new JSONObject(true);
        r.put("root_id", "0");
        r.put("type", type);
        r.put("type_id", c.str("type_id"));
        r.put("user_id", uid);
        r.put("content", content);
        r.put("source", c.str("source"));
        r.put("post_time", Comments.now());
        c.store.insert("comments", "comment_id", r);
        c.message = "评论成功";
        return Comments.info(c.store, r);
    }

    /** A reply to a top comment (level 1) or to one of its replies (level 2) → CommentReplyInfo. */
    public Object commentReply(Call c) {
        String uid = c.uid();
        JSONObject to = c.store.find("comments", "comment_id", c.require("comment_id", "缺少评论"));
        if (to == null) throw Call.fail("评论不存在或已删除");
        String content = c.require("content", "请输入回复内容");
        boolean toReply = !"0".equals(to.getString("root_id"));
        JSONObject r = new JSONObject(true);
        r.put("root_id", toReply ? to.getString("root_id") : to.getString("comment_id"));
        r.put("type", to.getString("type"));
        r.put("type_id", to.getString("type_id"));
        r.put("user_id", uid);
        r.put("reply_level", toReply ? "2" : "1");
        r.put("parent_name", toReply ? Comments.name(c.store.find("users", "user_id", to.get("user_id"))) : "");
        r.put("content", content);
        r.put("source", c.str("source"));
        r.put("post_time", Comments.now());
        c.store.insert("comments", "comment_id", r);
        c.message = "回复成功";
        return Comments.replyInfo(c.store, r);
    }

    /** L<CommentInfo> of an item, newest first. */
    public Object getCommentList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : Comments.top(c.store, c.str("type"), c.str("type_id"))) rows.add(Comments.info(c.store, r));
        return c.page(rows);
    }

    /** L<CommentReplyInfo> of a top comment, newest first. */
    public Object getDetailComment(Call c) {
        JSONObject root = c.store.find("comments", "comment_id", c.str("comment_id"));
        if (root == null || !"0".equals(root.getString("root_id"))) throw Call.fail("评论不存在或已删除");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : Comments.replies(c.store, root.get("comment_id"))) rows.add(Comments.replyInfo(c.store, r));
        return c.page(rows);
    }

    /** Deletes the caller's own comment (with its replies) or reply. */
    public Object dropComment(Call c) {
        String uid = c.uid();
        JSONObject r = c.store.find("comments", "comment_id", c.str("comment_id"));
        if (r == null) throw Call.fail("评论不存在或已删除");
        if (!uid.equals(r.getString("user_id"))) throw Call.fail("只能删除自己的评论");
        c.store.remove("comments", "comment_id", r.get("comment_id"));
        if ("0".equals(r.getString("root_id"))) c.store.remove("comments", "root_id", r.get("comment_id"));
        c.message = "删除成功";
        return null;
    }
}
