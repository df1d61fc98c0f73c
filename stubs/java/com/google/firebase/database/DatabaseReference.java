// Stand-in for Firebase Realtime Database's DatabaseReference (a server): reads the tree from the file named by -Dfirebase.database.file and reports the value at its path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path == null ? "" : path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Runnable result;
        try {
            Object value = convert(lookup());
            result = () -> listener.onDataChange(new DataSnapshot(value));
        } catch (Exception e) {
            result = () -> listener.onCancelled(new DatabaseError(e.toString()));
        }
        new Handler(Looper.getMainLooper()).post(result);
    }

    private Object lookup() throws Exception {
        String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
        Object node = new JSONTokener(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).nextValue();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            // A missing path reaches onCancelled in this stub, whereas Firebase delivers
            // onDataChange with a snapshot whose value is null.
            if (!(node instanceof JSONObject) || !((JSONObject) node).has(segment)) {
                throw new Exception("No data at path: " + path);
            }
            node = ((JSONObject) node).get(segment);
        }
        return node;
    }

    private static Object convert(Object node) throws Exception {
        if (node instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(((JSONObject) node).get(key)));
            }
            return map;
        }
        if (node instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                list.add(convert(((JSONArray) node).get(i)));
            }
            return list;
        }
        if (node instanceof Number) {
            double d = ((Number) node).doubleValue();
            boolean integral = node instanceof Integer || node instanceof Long || d == Math.rint(d) && !Double.isInfinite(d);
            return integral ? (Object) ((Number) node).longValue() : (Object) d;
        }
        if (node == JSONObject.NULL || node instanceof Boolean || node instanceof String) {
            return node == JSONObject.NULL ? null : node;
        }
        throw new Exception("Bad JSON value: " + node);
    }
}
