package com.pritaren.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import unnamed.AppOptions;
import unnamed.DartMessenger;
import unnamed.MethodCall;

/**
 * The start: runs MainActivity under Robolectric and plays the Dart side. Each line of the system
 * property "calls" is one method call: channel ("app", "player" or a full name: one with a "/" or
 * "."), method, JSON arguments. On a "dev.flutter.pigeon." channel the JSON array is the message.
 * It prints each reply and every message the app sent to the Dart side.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartMessenger messenger = activity.flutterEngine.messenger;
        int printed = 0;
        for (String line : System.getProperty("calls", "").split("\n")) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts[0].isEmpty()) {
                continue;
            }
            String channel = parts[0].matches(".*[/.].*") ? parts[0] : "com.pritaren.tv/" + parts[0];
            Object args = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
            Object[] reply = new Object[2];
            Object message = channel.startsWith("dev.flutter.pigeon.") ? pigeon(channel, (List) args) : new MethodCall(parts[1], args);
            messenger.handleMessageFromDart(channel, message, answer -> {
                reply[0] = answer;
                reply[1] = true;
            });
            // Work on other threads (hwId, installApk) replies through the main looper.
            for (int i = 0; i < 300 && reply[1] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(line.trim() + " => " + reply[0]);
            for (; printed < messenger.sent.size(); printed++) {
                Object[] sent = messenger.sent.get(printed);
                MethodCall call = (MethodCall) sent[1];
                System.out.println("  sent on " + sent[0] + ": " + call.method + " " + call.arguments);
            }
        }
    }

    /** A pigeon call's message is its argument list; an object in it is the options type its handler reads. */
    static List pigeon(String channel, List args) {
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof Map) {
                Map<String, Object> m = (Map) args.get(i);
                args.set(i, channel.contains("shared_preferences")
                        ? new SharedPreferencesPigeonOptions((String) m.get("fileName"), Boolean.TRUE.equals(m.get("useDataStore")))
                        : new AppOptions((String) m.get("apiKey"), (String) m.get("appId"), (String) m.get("messagingSenderId"),
                                (String) m.get("projectId"), (String) m.get("databaseURL"), (String) m.get("storageBucket")));
            }
        }
        return args;
    }

    static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (String key : (Iterable<String>) ((JSONObject) json)::keys) {
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
