// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.eventlog.EventRequest;

import java.util.List;

public class InternalContainer {
    public static Context context;
    public static EventQueue eventQueue;
    public static Settings settings;
    public static TrackSender trackSender;

    public static Context getContext() {
        return context;
    }

    public static EventQueue getEventQueue() {
        return eventQueue;
    }

    public static Settings getSettings() {
        return settings;
    }

    public static TrackSender getTrackSender() {
        return trackSender;
    }

    public interface EventQueue {
        void add(EventRequest request);
    }

    public interface Settings {
        boolean isReportEnabled();
    }

    public interface TrackSender {
        void send(List<String> urls);
    }
}
