// Part of the server stand-in (replaces the app's server): the in-memory data, seeded from data/*.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named tables (lists of JSON rows) and named objects. A seed file is one JSON object per area:
 * an array value appends rows to the table of that name, an object value is merged into the
 * object of that name, keys starting with "_" are notes. Area names = seed file names.
 */
public class Store {

    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, JSONObject> objects = new LinkedHashMap<>();
    public final List<String> areas = new ArrayList<>();
    public final File dataDir;

    public Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        File[] seeds = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (seeds == null) throw new IOException("no seed directory " + dataDir.getAbsolutePath());
        Arrays.sort(seeds);
        for (File f : seeds) {
            areas.add(f.getName().substring(0, f.getName().length() - 5));
            JSONObject seed = (JSONObject) JSON.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8),
                    Feature.AllowComment, Feature.OrderedField);
            for (Map.Entry<String, Object> e : seed.entrySet()) {
                if (e.getKey().startsWith("_")) continue;
                if (e.getValue() instanceof JSONArray) {
                    for (Object row : (JSONArray) e.getValue()) table(e.getKey()).add((JSONObject) row);
                } else {
                    obj(e.getKey()).putAll((JSONObject) e.getValue());
                }
            }
        }
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JSONObject obj(String name) {
        return objects.computeIfAbsent(name, k -> new JSONObject(true));
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    public JSONObject find(String table, String key, Object value) {
        for (JSONObject row : table(table)) if (same(row.get(key), value)) return row;
        return null;
    }

    public List<JSONObject> all(String table, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table)) if (same(row.get(key), value)) out.add(row);
        return out;
    }

    /** Next free numeric id of idKey in the table, as a string. */
    public String nextId(String table, String idKey) {
        long max = 0;
        for (JSONObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(row.get(idKey))));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** Appends the row, giving it the next id under idKey when it has none. */
    public JSONObject insert(String table, String idKey, JSONObject row) {
        if (idKey != null && row.get(idKey) == null) row.put(idKey, nextId(table, idKey));
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, String key, Object value) {
        return table(table).removeIf(row -> same(row.get(key), value));
    }
}
