// Part of the server stand-in (replaces the app's server): app "other", the find side — discovery majors, find ads, collects, reviews, albums and videos.
package stubserver.api.find;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

import static stubserver.api.account.Accounts.str;

public class OtherApi {

    /** DsMajorInfo: discovery ad, the city's agencies nearest first, the recommended majors, the taxonomy by category and tag. */
    public Object getRecommendMajorList(Call c) {
        Store s = c.store;
        JSONObject cfg = s.obj("discovery");
        JSONObject o = new JSONObject(true);
        JSONObject ad = s.find("ads", "ad_id", cfg.get("ad_id"));
        if (ad != null) {
            JSONObject info = new JSONObject(true);
            for (String k : new String[]{"ad_id", "title", "img", "url", "sub_type", "type_id", "is_need_login"}) info.put(k, ad.get(k));
            o.put("ad", info);
        }
        List<JSONObject> agencies = new ArrayList<>();
        for (JSONObject a : s.table("agencies"))
            if ("1".equals(a.getString("is_verify")) && (!c.has("city_id") || c.str("city_id").equals(a.getString("city_id")))) agencies.add(a);
        agencies.sort(Comparator.comparingInt(a -> Finds.distance(c, a)));
        JSONArray nearby = new JSONArray();
        for (JSONObject a : agencies) {
            JSONObject n = new JSONObject(true);
            int d = Finds.distance(c, a);
            n.put("agency_id", a.getString("agency_id"));
            n.put("agency_name", str(a, "agency_name"));
            n.put("teacher_count", String.valueOf(Finds.teachersOf(s, a.get("agency_id")).size()));
            n.put("distance", d == 0 ? "" : d >= 1000 ? String.format("%.1fkm", d / 1000.0) : d + "m");
            n.put("agency_major_list", Accounts.majors(s, a.get("majors")));
            nearby.add(n);
        }
        o.put("nearby_agency", nearby);
        JSONObject rec = new JSONObject(true);
        rec.put("tag_name", str(cfg, "tag_name"));
        rec.put("list", Accounts.majors(s, cfg.get("majors")));
        o.put("recommend_list", rec);
        JSONArray cates = new JSONArray();
        for (JSONObject cate : s.table("major_cates")) {
            JSONObject dc = new JSONObject(true);
            dc.put("major_cate_id", Finds.num(cate.get("major_cate_id")));
            dc.put("major_cate_name", str(cate, "major_cate_name"));
            JSONArray tags = new JSONArray();
            for (JSONObject t : s.all("major_tags", "major_cate_id", cate.get("major_cate_id"))) {
                JSONObject tl = new JSONObject(true);
                tl.put("tag_id", Finds.num(t.get("tag_id")));
                tl.put("tag_name", str(t, "tag_name"));
                JSONArray majors = new JSONArray();
                for (JSONObject m : s.all("majors", "tag_id", t.get("tag_id"))) majors.add(Accounts.majorInfo(s, m));
                tl.put("major_list", majors);
                tags.add(tl);
            }
            dc.put("tag_list", tags);
            cates.add(dc);
        }
        o.put("major_list", cates);
        return o;
    }

    /** Adds (user, type, type_id) once; the target must exist. */
    public Object collect(Call c) {
        String uid = c.uid(), type = c.require("type", "缺少收藏类型"), typeId = c.require("type_id", "缺少收藏对象");
        if (Finds.collectTarget(c.store, type, typeId) == null) throw Call.fail("收藏的内容不存在");
        if (!Finds.collected(c, type, typeId)) {
            JSONObject r = new JSONObject(true);
            r.put("user_id", uid);
            r.put("type", type);
            r.put("type_id", typeId);
            r.put("post_time", Finds.now());
            c.store.insert("collects", "collect_id", r);
        }
        c.message = "收藏成功";
        return null;
    }

    public Object cancelCollect(Call c) {
        String uid = c.uid();
        c.store.table("collects").removeIf(r -> uid.equals(r.getString("user_id"))
                && c.str("type").equals(r.getString("type")) && c.str("type_id").equals(r.getString("type_id")));
        c.message = "已取消收藏";
        return null;
    }

    private static JSONObject evaluation(Call c) {
        JSONObject u = c.user();
        String type = c.require("type", "缺少评价类型"), typeId = c.require("type_id", "缺少评价对象");
        String table = "1".equals(type) ? "agencies" : "2".equals(type) ? "teachers" : "courses";
        String key = "1".equals(type) ? "agency_id" : "2".equals(type) ? "teacher_id" : "class_id";
        if (!type.matches("[1-4]") || c.store.find(table, key, typeId) == null) throw Call.fail("评价的对象不存在");
        JSONObject e = new JSONObject(true);
        e.put("type", "4".equals(type) ? "3" : type);
        e.put("type_id", typeId);
        e.put("user_id", u.getString("user_id"));
        e.put("content", c.require("content", "请输入评价内容"));
        e.put("source", c.str("source"));
        e.put("post_time", Finds.now());
        e.put("state", 1);
        return e;
    }

    /** A text review (teachers). Returns the new find EvaluateBean. */
    public Object evaluate(Call c) {
        JSONObject e = c.store.insert("evaluations", "evaluate_id", evaluation(c));
        c.message = "评价成功";
        return Finds.evaluateBean(c.store, e);
    }

    /** A review with four 1-5 star ratings (agencies, courses); a course review marks the caller's orders of it evaluated. */
    public Object evaluateTwo(Call c) {
        JSONObject e = evaluation(c);
        String[][] stars = {{"service_star", "服务态度"}, {"environment_star", "教学环境"}, {"level_star", "专业水平"}, {"content_star", "课程内容"}};
        for (String[] star : stars) {
            double v;
            try {
                v = Math.ceil(Double.parseDouble(c.str(star[0])));
            } catch (NumberFormatException ex) {
                v = 0;
            }
            if (v < 1 || v > 5) throw Call.fail("请给" + star[1] + "打分");
            e.put(star[0], (int) v);
        }
        c.store.insert("evaluations", "evaluate_id", e);
        if ("3".equals(e.getString("type")))
            for (JSONObject ord : c.store.all("orders", "user_id", e.get("user_id")))
                if (e.getString("type_id").equals(ord.getString("class_id"))) ord.put("is_evaluate", 1);
        c.message = "评价成功";
        return Finds.evaluateBean(c.store, e);
    }

    /** EvaluateListResponse: reviews newest first with the star averages. */
    public Object getEvaluationList(Call c) {
        List<JSONObject> evals = Finds.evaluations(c.store, c.str("type"), c.str("type_id"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : evals) rows.add(Finds.evaluateBean(c.store, e));
        JSONObject o = c.page(rows);
        for (String star : new String[]{"service_star", "environment_star", "level_star", "content_star"}) o.put(star, Finds.average(evals, star));
        return o;
    }

    /** L<Photo> of an owner (1 agency, 2 school, 3 teacher), newest first. */
    public Object getAlbumList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object p : Finds.photos(c.store, c.str("type"), c.str("type_id"), Integer.MAX_VALUE)) {
            JSONObject o = new JSONObject(true);
            o.put("photo_id", ((JSONObject) p).getString("photo_id"));
            o.put("photo_src", ((JSONObject) p).getString("photo_src"));
            rows.add(0, o);
        }
        return c.page(rows);
    }

    /** L<Video> of an owner. */
    public Object getVideoList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : c.store.table("videos"))
            if (c.str("type").equals(v.getString("type")) && c.str("type_id").equals(v.getString("type_id"))) {
                JSONObject o = new JSONObject(true);
                o.putAll(v);
                o.put("video_id", Finds.num(v.get("video_id")));
                rows.add(0, o);
            }
        return c.page(rows);
    }
}
