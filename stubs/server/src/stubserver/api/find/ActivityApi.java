// Part of the server stand-in (replaces the app's server): app "activity", the campaigns an agency publishes (its page's campaign tab).
package stubserver.api.find;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.api.campaign.Campaigns;

public class ActivityApi {

    /** L<ActivityInfo> of the agency's campaigns, newest first. */
    public Object getAgencyActivityList(Call c) {
        Finds.require(c.store, "agencies", "agency_id", c.str("agency_id"), "机构");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : c.store.all("campaigns", "agency_id", c.str("agency_id"))) rows.add(Campaigns.info(c.store, a, c.optUser()));
        rows.sort((x, y) -> y.getString("post_time").compareTo(x.getString("post_time")));
        return c.page(rows);
    }
}
