// Part of the server stand-in (replaces the app's server): app "other", the owner's album — add and delete photos.
package stubserver.api.manage;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.Call;

public class OtherApi {

    /** Adds the uploaded photo_imgs[i] files to the album of (type, type_id): the caller's agency (1) or teacher record (3). */
    public Object uploadPhoto(Call c) {
        String type = c.str("type"), typeId = ownType(c, type);
        if (!typeId.equals(c.str("type_id"))) throw Call.fail("只能向自己的相册添加照片");
        Map<Integer, String> files = new TreeMap<>();
        for (Map.Entry<String, String> f : c.files.entrySet())
            if (f.getKey().matches("photo_imgs\\[\\d+]")) files.put(Integer.parseInt(f.getKey().replaceAll("\\D", "")), f.getValue());
        if (files.isEmpty()) throw Call.fail("请选择照片");
        for (String path : files.values()) {
            JSONObject p = new JSONObject(true);
            p.put("type", type);
            p.put("type_id", typeId);
            p.put("photo_src", path);
            p.put("user_id", c.uid());
            c.store.insert("photos", "photo_id", p);
        }
        c.message = "添加照片成功";
        return null;
    }

    /** Deletes photos (comma ids) of the caller's album. */
    public Object delPhoto(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (String id : c.require("photo_ids", "请选择照片").split(",")) {
            JSONObject p = c.store.find("photos", "photo_id", id.trim());
            if (p == null) throw Call.fail("照片不存在");
            if (!ownType(c, p.getString("type")).equals(p.getString("type_id"))) throw Call.fail("只能删除自己相册的照片");
            rows.add(p);
        }
        c.store.table("photos").removeAll(rows);
        c.message = "删除照片成功";
        return null;
    }

    private static String ownType(Call c, String type) {
        if ("1".equals(type)) return Manage.myAgency(c).getString("agency_id");
        if ("3".equals(type)) return Manage.myTeacher(c).getString("teacher_id");
        throw Call.fail("不支持的相册类型");
    }
}
