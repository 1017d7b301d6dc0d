/*
 * Stand-in for the analytics SDK's reporting service (com.tencent.stat.StatService), which can't
 * be had here: only the members WDKService calls. It sends nothing: it keeps each call it is given
 * as an Event (kind, name, properties or values, and the report URL set at that moment), so that
 * the app's reports can be seen arriving (getEvents).
 */
package com.tencent.stat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class StatService {

    /** One report as the SDK received it. */
    public static final class Event {
        public final String kind;
        public final String name;
        public final Properties properties;
        public final List<String> values;
        public final String reportUrl;

        Event(String kind, String name, Properties properties, String... values) {
            this.kind = kind;
            this.name = name;
            this.properties = new Properties();
            if (properties != null) {
                this.properties.putAll(properties);
            }
            this.values = values == null ? Collections.<String>emptyList() : Arrays.asList(values.clone());
            this.reportUrl = StatConfig.getStatReportUrl();
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    private static void keep(String kind, String name, Properties properties, String... values) {
        events.add(new Event(kind, name, properties, values));
    }

    /** The reports received so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static void trackBeginPage(Context context, String pageName) {
        keep("beginPage", pageName, null);
    }

    public static void trackEndPage(Context context, String pageName) {
        keep("endPage", pageName, null);
    }

    public static void onResume(Context context) {
        keep("resume", context.getClass().getName(), null);
    }

    public static void onPause(Context context) {
        keep("pause", context.getClass().getName(), null);
    }

    public static void trackCustomEvent(Context context, String eventId, String... values) {
        keep("event", eventId, null, values);
    }

    public static void trackCustomBeginEvent(Context context, String eventId, String... values) {
        keep("beginEvent", eventId, null, values);
    }

    public static void trackCustomEndEvent(Context context, String eventId, String... values) {
        keep("endEvent", eventId, null, values);
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        keep("kvEvent", eventId, properties);
    }

    public static void trackCustomBeginKVEvent(Context context, String eventId, Properties properties) {
        keep("beginKVEvent", eventId, properties);
    }

    public static void trackCustomEndKVEvent(Context context, String eventId, Properties properties) {
        keep("endKVEvent", eventId, properties);
    }

    public static void startNewSession(Context context) {
        keep("session", null, null);
    }

    public static void reportError(Context context, String error) {
        keep("error", error, null);
    }

    public static void reportException(Context context, Throwable e) {
        keep("exception", String.valueOf(e), null);
    }

    public static void reportQQ(Context context, String qq) {
        keep("qq", qq, null);
    }

    public static void reportAppMonitorStat(Context context, StatAppMonitor monitor) {
        keep("appMonitor", monitor.getClass().getName(), null);
    }

    /** Everything is kept as it arrives; there is no queue to send. */
    public static void commitEvents(Context context, int maxNumber) {
    }

    /** There is no network to measure here. */
    public static void testSpeed(Context context, Map<String, Integer> hosts) {
    }

    public static void testSpeed(Context context) {
    }
}
