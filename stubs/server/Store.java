/*
 * Part of the stand-in server (see StubServer): the in-memory state, records of each kind as
 * JSON objects, seeded from data.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public class Store {
    private final JsonObject root;

    private Store(JsonObject root) {
        this.root = root;
    }

    static Store load(File file) throws IOException {
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    private JsonArray array(String kind) {
        if (!root.has(kind)) {
            root.add(kind, new JsonArray());
        }
        return root.getAsJsonArray(kind);
    }

    /** The records of a kind, in stored order (the records themselves, not copies). */
    public List<JsonObject> all(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(kind)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public List<JsonObject> where(String kind, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(kind)) {
            if (test.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    /** The first record of a kind that passes the test, or null. */
    public JsonObject first(String kind, Predicate<JsonObject> test) {
        List<JsonObject> list = where(kind, test);
        return list.isEmpty() ? null : list.get(0);
    }

    public JsonObject find(String kind, int id) {
        return first(kind, o -> i(o, "id") == id);
    }

    /** Stores a record under the next free id of its kind and returns it. */
    public JsonObject add(String kind, JsonObject record) {
        int max = 0;
        for (JsonObject o : all(kind)) {
            max = Math.max(max, i(o, "id"));
        }
        record.addProperty("id", max + 1);
        array(kind).add(record);
        return record;
    }

    /** Removes the records that pass the test; tells how many went. */
    public int remove(String kind, Predicate<JsonObject> test) {
        int n = 0;
        for (Iterator<JsonElement> it = array(kind).iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public JsonObject user(int id) {
        return find("users", id);
    }

    public static int i(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    public static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page (1-based) of a list. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
