// Part of the server stand-in (replaces the app's server): app "userDynamicNew", art circle — feed, post detail,
// publishing, comments and replies, unread circle notices.
package stubserver.api.circle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import stubserver.Call;
import stubserver.api.account.Accounts;

public class UserDynamicNewApi {

    /** CircleBean: a page of posts (all or one tag; is_hot "1" = hottest first) and is_perfect of the caller. */
    public Object getDynamicList(Call c) {
        JSONObject viewer = c.optUser();
        JSONArray list = new JSONArray();
        JSONObject page = c.page(Circle.posts(c.store, c.str("tag_id"), "1".equals(c.str("is_hot"))));
        for (Object d : page.getJSONArray("list")) list.add(Circle.info(c.store, (JSONObject) d, viewer));
        page.put("list", list);
        page.put("is_perfect", viewer == null || Accounts.str(viewer, "nickname").isEmpty() || Accounts.str(viewer, "realname").isEmpty() ? 0 : 1);
        return page;
    }

    /** ArtCircleDetailBean: the post, its praisers, a page of its top comments (page, perpage) and the caller's flags; counts a view. */
    public Object dynamicDetail(Call c) {
        JSONObject viewer = c.optUser();
        JSONObject d = Circle.dynamic(c.store, c.require("dynamic_id", "缺少动态id"));
        String id = d.getString("dynamic_id");
        d.put("view_num", d.getIntValue("view_num") + 1);
        JSONObject o = Circle.info(c.store, d, viewer);
        o.put("user_type", String.valueOf(o.get("user_type")));
        o.put("dynamic_type", String.valueOf(o.get("dynamic_type")));
        o.put("comment_count", Circle.topComments(c.store, id).size());
        JSONArray praisers = new JSONArray();
        for (JSONObject p : Circle.praises(c.store, id)) {
            JSONObject u = c.store.find("users", "user_id", p.get("user_id"));
            JSONObject a = new JSONObject(true);
            a.put("user_id", p.getString("user_id"));
            a.put("user_name", Accounts.str(u, "nickname"));
            a.put("icon_src", Accounts.str(u, "icon_src"));
            praisers.add(a);
        }
        o.put("praise_user_list", praisers);
        JSONArray comments = new JSONArray();
        for (Object cm : c.page(Circle.topComments(c.store, id)).getJSONArray("list")) comments.add(Circle.comment(c.store, (JSONObject) cm));
        o.put("comment_list", comments);
        String uid = viewer == null ? null : viewer.getString("user_id");
        o.put("is_collect", uid != null && !c.store.all("collects", "user_id", uid).stream()
                .filter(r -> "9".equals(r.getString("type")) && id.equals(r.getString("type_id"))).toList().isEmpty() ? 1 : 0);
        o.put("is_followed", uid != null && !c.store.all("follows", "user_id", uid).stream()
                .filter(r -> d.getString("user_id").equals(r.getString("follow_user_id"))).toList().isEmpty() ? 1 : 0);
        o.put("share_url", o.getString("dynamic_share_url"));
        return o;
    }

    /** EvaluateBean: a page of a post's top comments, newest first. */
    public Object getCommentList(Call c) {
        Circle.dynamic(c.store, c.require("dynamic_id", "缺少动态id"));
        JSONObject page = c.page(Circle.topComments(c.store, c.str("dynamic_id")));
        JSONArray list = new JSONArray();
        for (Object cm : page.getJSONArray("list")) list.add(Circle.comment(c.store, (JSONObject) cm));
        page.put("list", list);
        return page;
    }

    /** A top comment on dynamic_id, or (parent_id) a reply in the thread of the replied comment; notifies the owner. */
    public Object comment(Call c) {
        JSONObject u = c.user();
        String content = c.require("content", "请输入评论内容");
        JSONObject row = new JSONObject(true);
        row.put("user_id", u.getString("user_id"));
        row.put("content", content);
        row.put("post_time", Circle.now());
        if (c.has("parent_id")) {
            JSONObject parent = c.store.find("dynamic_comments", "comment_id", c.str("parent_id"));
            if (parent == null) throw Call.fail("该评论不存在或已删除");
            String root = Accounts.str(parent, "root_id").isEmpty() ? parent.getString("comment_id") : parent.getString("root_id");
            row.put("dynamic_id", parent.getString("dynamic_id"));
            row.put("reply_level", root.equals(parent.getString("comment_id")) ? "1" : "2");
            row.put("root_id", root);
            row.put("parent_id", parent.getString("comment_id"));
            row.put("parent_user_id", parent.getString("user_id"));
            c.store.insert("dynamic_comments", "comment_id", row);
            Circle.notice(c.store, parent.getString("user_id"), u.getString("user_id"), 4, row.getString("dynamic_id"), root, 1, content);
        } else {
            JSONObject d = Circle.dynamic(c.store, c.require("dynamic_id", "缺少动态id"));
            row.put("dynamic_id", d.getString("dynamic_id"));
            row.put("reply_level", "0");
            row.put("root_id", "");
            row.put("parent_id", "");
            c.store.insert("dynamic_comments", "comment_id", row);
            Circle.notice(c.store, d.getString("user_id"), u.getString("user_id"), 4, d.getString("dynamic_id"), row.getString("comment_id"), 0, content);
        }
        c.message = "评论成功";
        return Circle.comment(c.store, row);
    }

    /** Page 1: CircleEvaluateDetailBean {info, comment{count, list}} plus the page keys; do=page: a page of replies. */
    public Object commentDetail(Call c) {
        JSONObject cm = c.store.find("dynamic_comments", "comment_id", c.require("comment_id", "缺少评论id"));
        if (cm == null) throw Call.fail("该评论不存在或已删除");
        List<JSONObject> replies = Circle.replies(c.store, cm.getString("comment_id"));
        JSONObject page = c.page(replies);
        JSONArray list = new JSONArray();
        for (Object r : page.getJSONArray("list")) list.add(Circle.comment(c.store, (JSONObject) r));
        page.put("list", list);
        if (!"page".equals(c.doo)) {
            JSONObject thread = new JSONObject(true);
            thread.put("count", replies.size());
            thread.put("list", list);
            page.put("info", Circle.comment(c.store, cm));
            page.put("comment", thread);
        }
        return page;
    }

    /** Deletes the caller's own comment (a top comment with its replies), or any comment on the caller's own post. */
    public Object dropComment(Call c) {
        String uid = c.uid();
        JSONObject cm = c.store.find("dynamic_comments", "comment_id", c.require("comment_id", "缺少评论id"));
        if (cm == null) throw Call.fail("该评论不存在或已删除");
        JSONObject d = c.store.find("dynamics", "dynamic_id", cm.get("dynamic_id"));
        if (!uid.equals(cm.getString("user_id")) && (d == null || !uid.equals(d.getString("user_id")))) throw Call.fail("只能删除自己的评论");
        Circle.dropComment(c.store, cm);
        c.message = "删除成功";
        return null;
    }

    /** Publishes text, pictures (dynamic_image[i]) or a video (dynamic_vedio + cover) with topics, @users and place. */
    public Object publishDynamic(Call c) {
        JSONObject u = c.user();
        TreeMap<Integer, String> images = new TreeMap<>();
        for (String part : c.files.keySet()) {
            if (part.startsWith("dynamic_image[")) images.put(Accounts.intOf(part.substring(14, part.length() - 1)), c.file(part));
        }
        String video = c.str("dynamic_vedio");
        if (c.str("content").isEmpty() && images.isEmpty() && video.isEmpty()) throw Call.fail("请输入发布内容或者选择图片、视频");
        if (!images.isEmpty() && !video.isEmpty()) throw Call.fail("图片和视频不能同时上传");
        if (c.str("content").length() > 1000) throw Call.fail("内容不能超过1000字");
        JSONArray tags = new JSONArray();
        for (String t : c.str("dynamic_tags").split(",")) {
            if (t.trim().isEmpty()) continue;
            if (c.store.find("dynamic_tags", "tag_id", t.trim()) == null) throw Call.fail("话题不存在");
            if (!tags.contains(t.trim())) tags.add(t.trim());
        }
        if (tags.size() > 3) throw Call.fail("最多选择3个话题");
        JSONArray remind = new JSONArray();
        for (String r : c.str("remind_user_ids").split(",")) {
            if (!r.trim().isEmpty() && c.store.find("users", "user_id", r.trim()) != null && !remind.contains(r.trim())) remind.add(r.trim());
        }
        JSONObject d = new JSONObject(true);
        d.put("user_id", u.getString("user_id"));
        d.put("content", c.str("content"));
        d.put("dynamic_imgs", new JSONArray(new ArrayList<>(images.values())));
        d.put("dynamic_vedio", video);
        d.put("dynamic_vedio_cover", video.isEmpty() || c.file("cover") == null ? "" : c.file("cover"));
        d.put("tag_ids", tags);
        d.put("remind_user_ids", remind);
        d.put("address", c.str("address"));
        d.put("lng", c.str("lng"));
        d.put("lat", c.str("lat"));
        d.put("post_time", Circle.now());
        d.put("view_num", 0);
        c.store.insert("dynamics", "dynamic_id", d);
        for (Object r : remind) Circle.notice(c.store, (String) r, u.getString("user_id"), 5, d.getString("dynamic_id"), d.getString("dynamic_id"), 0, d.getString("content"));
        c.message = "发布成功";
        return Circle.info(c.store, d, u);
    }

    /** CircleNoReadMsgInfo: the caller's unread new-follower notices and other circle notices. */
    public Object getNoReadNum(Call c) {
        String uid = c.uid();
        int follow = 0, other = 0;
        String icon = "";
        for (JSONObject n : c.store.all("circle_notices", "to_user_id", uid)) {
            if (n.getIntValue("is_read") != 0) continue;
            if (n.getIntValue("type") == 2) follow++;
            else other++;
            icon = Accounts.str(c.store.find("users", "user_id", n.get("user_id")), "icon_src");
        }
        JSONObject o = new JSONObject(true);
        o.put("follow_num", follow);
        o.put("other_num", other);
        o.put("icon_src", icon);
        return o;
    }

}
