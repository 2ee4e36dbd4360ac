// Part of the server stand-in (replaces the app's server): app "ceoCourse", the tea lectures (list and detail; bodies are pages "tea/<id>").
package stubserver.api.reading;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Call;

public class CeoCourseApi {

    static final int PER_PAGE = 10;

    /** IartTeaBean{count, perpage, top_list: the pinned (else newest) lecture, list: page of the others, newest first}. */
    public Object getCeoCourseList(Call c) {
        List<JSONObject> rows = new ArrayList<>(c.store.table("ceo_courses"));
        Collections.reverse(rows);
        JSONObject top = rows.isEmpty() ? null : rows.get(0);
        for (JSONObject r : rows) if (r.getIntValue("is_top") == 1) top = r;
        rows.remove(top);
        List<JSONObject> infos = new ArrayList<>();
        for (JSONObject r : rows) infos.add(info(c, r));
        if (!c.has("perpage")) c.p.put("perpage", String.valueOf(PER_PAGE));
        JSONObject page = c.page(infos);
        page.put("top_list", top == null ? null : info(c, top));
        return page;
    }

    /** IartTeaDetailInfo; counts the view. */
    public Object getDetailIartCourse(Call c) {
        JSONObject r = c.store.find("ceo_courses", "ceo_id", c.str("ceo_id"));
        if (r == null) throw Call.fail("该内容不存在或已下架");
        r.put("view_num", r.getIntValue("view_num") + 1);
        JSONObject o = new JSONObject(true);
        o.put("ceo_id", r.getString("ceo_id"));
        o.put("title", r.getString("title"));
        o.put("source", r.getString("source"));
        o.put("post_time", r.getString("post_time"));
        o.put("cover_src", r.getString("cover_src"));
        o.put("detail_url", "/pages/tea/" + r.getString("ceo_id"));
        o.put("content", c.store.find("pages", "name", "tea/" + r.getString("ceo_id")).getString("body"));
        o.put("content_imgs", Collections.emptyList());
        o.put("share_url", "/pages/tea/" + r.getString("ceo_id"));
        o.put("view_num", r.getString("view_num"));
        o.put("comment_num", Comments.count(c.store, 3, r.get("ceo_id")));
        o.put("is_collect", Comments.collected(c, 3, r.get("ceo_id")));
        o.put("comment_list", Comments.firstPage(c.store, 3, r.get("ceo_id")));
        return o;
    }

    private static JSONObject info(Call c, JSONObject r) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"ceo_id", "title", "sub_content", "post_time", "view_num", "cover_src", "big_cover_src", "source"})
            o.put(k, r.get(k));
        o.put("comment_num", Comments.count(c.store, 3, r.get("ceo_id")));
        o.put("share_url", "/pages/tea/" + r.getString("ceo_id"));
        o.put("is_collect", Comments.collected(c, 3, r.get("ceo_id")));
        return o;
    }
}
