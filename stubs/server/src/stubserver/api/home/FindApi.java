// Part of the server stand-in (replaces the app's server): app "find", the search result lists (agencies, courses, artists).
package stubserver.api.home;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.api.account.Accounts;

public class FindApi {

    /** L<SearchAgencyInfo>: named agencies of the city/district whose name or majors hold wd; the caller's history keeps wd (type 1). */
    public Object searchAgencyEx(Call c) {
        Listing.remember(c, "1");
        String wd = c.str("wd");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : c.store.table("agencies")) {
            if (Listing.str(a, "agency_name").isEmpty() || !Listing.inPlace(c, a)) continue;
            if (wd.isEmpty() || Listing.contains(a.getString("agency_name"), wd) || Listing.contains(a.getString("short_name"), wd)
                    || Listing.majorMatches(c.store, a.get("majors"), wd)) rows.add(a);
        }
        return page(c, rows, true);
    }

    /** L<CourseInfo>: open courses of the city/district whose title, type, agency or major holds wd; history type 2. */
    public Object searchClassEx(Call c) {
        Listing.remember(c, "2");
        String wd = c.str("wd");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : Listing.openCourses(c.store)) {
            if (!Listing.inPlace(c, r)) continue;
            if (wd.isEmpty() || Listing.contains(r.getString("title"), wd) || Listing.contains(r.getString("type_name"), wd)
                    || Listing.contains(Listing.str(Listing.agency(c.store, Listing.str(r, "agency_id")), "agency_name"), wd)
                    || Listing.majorMatches(c.store, r.get("class_major_id"), wd)) rows.add(r);
        }
        return page(c, rows, false);
    }

    /** L<SearchAgencyInfo>: agencies of the city with open courses of the major, sort "1"/"2" popularity up/down, "3"/"4" distance near/far. */
    public Object findClassList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : c.store.table("agencies")) {
            if (Listing.str(a, "agency_name").isEmpty() || !Listing.inPlace(c, a)) continue;
            for (JSONObject r : Listing.openCourses(c.store))
                if (a.getString("agency_id").equals(Listing.str(r, "agency_id")) && c.str("class_major_id").equals(Listing.str(r, "class_major_id"))) {
                    rows.add(a);
                    break;
                }
        }
        int s = c.num("sort", 0);
        c.p.put("sort", s == 1 || s == 2 ? "v=" + s : s == 3 || s == 4 ? "d=" + (s - 2) : "");
        return page(c, rows, true);
    }

    /** L<Artist>: teachers whose name or majors hold wd. */
    public Object getTeacherListTwo(Call c) {
        String wd = c.str("wd");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : c.store.table("teachers")) {
            if (Listing.str(t, "realname").isEmpty()) continue;
            if (wd.isEmpty() || Listing.contains(t.getString("realname"), wd) || Listing.majorMatches(c.store, t.get("teach_majors"), wd))
                out.add(Listing.artist(c.store, t));
        }
        return c.page(out);
    }

    private static Object page(Call c, List<JSONObject> rows, boolean agencies) {
        Listing.sort(c, rows);
        JSONObject page = c.page(rows);
        List<Object> list = page.getJSONArray("list");
        for (int i = 0; i < list.size(); i++) {
            JSONObject r = (JSONObject) list.get(i);
            list.set(i, agencies ? Listing.searchAgency(c, r) : Listing.course(c, r));
        }
        return page;
    }
}
