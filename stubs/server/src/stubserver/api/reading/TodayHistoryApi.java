// Part of the server stand-in (replaces the app's server): app "todayHistory", events of art history by calendar day (bodies are pages "history/<id>").
package stubserver.api.reading;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.Call;

public class TodayHistoryApi {

    static final int PER_PAGE = 10;
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /** TodayInHistoryBean: events whose month-day is that of today − (day − 1), oldest year first, with the ads. */
    public Object getTodayHistoryListTwo(Call c) {
        int day = Math.max(1, c.num("day", 1));
        LocalDate date = LocalDate.now().minusDays(day - 1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : c.store.table("today_history")) {
            LocalDate d = LocalDate.parse(r.getString("happen_date"));
            if (d.getMonthValue() == date.getMonthValue() && d.getDayOfMonth() == date.getDayOfMonth()) rows.add(info(c, r, d));
        }
        rows.sort((a, b) -> a.getString("happen_date").compareTo(b.getString("happen_date")));
        for (JSONObject r : rows) r.remove("happen_date");
        if (!c.has("perpage")) c.p.put("perpage", String.valueOf(PER_PAGE));
        JSONObject o = c.page(rows);
        o.put("ad_list", new JSONArray(new ArrayList<Object>(c.store.table("today_history_ads"))));
        o.put("day", day);
        o.put("year", date.getYear() + "年");
        o.put("time", date.getMonthValue() + "月" + date.getDayOfMonth() + "日");
        o.put("week", WEEK[date.getDayOfWeek().getValue() - 1]);
        return o;
    }

    /** TodayInHistoryDetailInfo; counts the view. */
    public Object getDetailTodayHistoryTwo(Call c) {
        JSONObject r = c.store.find("today_history", "today_history_id", c.str("today_history_id"));
        if (r == null) throw Call.fail("该内容不存在或已下架");
        r.put("view_num", r.getIntValue("view_num") + 1);
        String id = r.getString("today_history_id");
        JSONObject o = info(c, r, LocalDate.parse(r.getString("happen_date")));
        o.put("post_time", r.getString("post_time"));
        o.put("detail_url", "/pages/history/" + id);
        o.put("content", c.store.find("pages", "name", "history/" + id).getString("body"));
        o.put("content_imgs", new JSONArray());
        o.put("view_num", r.getString("view_num"));
        o.put("comment_list", Comments.firstPage(c.store, 5, id));
        return o;
    }

    private static JSONObject info(Call c, JSONObject r, LocalDate d) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"today_history_id", "title", "source", "view_num", "cover_src", "sub_content", "happen_date"})
            o.put(k, r.get(k));
        o.put("happen_time", d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日");
        o.put("comment_num", Comments.count(c.store, 5, r.get("today_history_id")));
        o.put("is_collect", Comments.collected(c, 7, r.get("today_history_id")));
        o.put("share_url", "/pages/history/" + r.getString("today_history_id"));
        return o;
    }
}
