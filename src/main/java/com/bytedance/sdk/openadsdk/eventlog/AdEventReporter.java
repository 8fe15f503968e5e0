/*
 * Builds analytics events about ads and hands them to an EventRequest for delivery. Most public
 * methods pack their arguments (maps, JSON, durations, timestamps) into a JSONObject, often
 * turning a nested object into a string under one key. They then call sendEvent or reportEvent,
 * which add the ad's request id and extra data and send the event with the current network type.
 * reportTimedResult and reportNativeType put an EventRequest straight onto the event queue, and
 * reportWithCallback and reportValueEvent build their own requests. reportShow and reportClick
 * also fire tracking URLs and update AdRecorder; the class keeps no state between calls.
 */
package com.bytedance.sdk.openadsdk.eventlog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bytedance.JProtect;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.AdRecorder;
import com.bytedance.sdk.openadsdk.core.InternalContainer;
import com.bytedance.sdk.openadsdk.core.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.ShowNotifier;
import com.bytedance.sdk.openadsdk.core.model.AdEventKeysB;
import com.bytedance.sdk.openadsdk.core.model.AdEventKeysF;
import com.bytedance.sdk.openadsdk.core.model.AdEventKeysN;
import com.bytedance.sdk.openadsdk.core.model.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.report.DurationReporter;
import com.bytedance.sdk.openadsdk.dislike.DislikeManager;
import com.bytedance.sdk.openadsdk.eventlog.callback.EventCallback;
import com.bytedance.sdk.openadsdk.track.ListFormatter;
import com.bytedance.sdk.openadsdk.utils.DeviceInfo;
import com.bytedance.sdk.openadsdk.utils.TimeUtils;
import com.pgl.sys.ces.CesKeys;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import common.AdLogger;
import common.NetworkStateHelper;
import eventkeys.StringKeys;
import reportkeys.ReportKeys;
import stringkeys.StringKeysA;
import stringkeys.StringKeysD;

/**
 * 广告单一事件上报中心
 */
public class AdEventReporter {

    /**
     * Hands the dislike with its chosen filter words to DislikeManager; this class only adds a
     * debug log around it.
     */
    public static void reportDislike(@NonNull AdModel adModel, List<FilterWord> list) {
        DislikeManager.getInstance().reportDislike(adModel, list);
        // The log line is built only when debug logging is on, so no string concatenation happens
        // in normal runs.
        if (AdLogger.debugEnabled) {
            AdLogger.debug(decodeString(""), decodeString("") + adModel.getAdId());
        }
    }

    /**
     * Uses a fixed tag from ReportKeys and delegates to reportStatusEvent.
     */
    public static void reportWithDefaultTag(Context context, AdModel adModel) {
        reportStatusEvent(context, adModel, ReportKeys.decode(""));
    }

    public static void reportStatusEvent(Context context, AdModel adModel, String tag) {
        // The status object carries a constant value and a zero, nested under one key, and is sent
        // with a fixed label through reportJson.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject status = new JSONObject();
            status.putOpt(AdEventKeysF.decode(""), TimeUtils.decode(""));
            status.putOpt(StringKeys.decode(""), 0);
            jsonObject.putOpt(AdEventKeysB.decode(""), status);
        } catch (Exception ignored) {
        }
        reportJson(context, adModel, tag, AdEventKeysB.decode(""), jsonObject);
    }

    public static void reportDurationEvent(Context context, AdModel adModel, String tag, long duration) {
        // The nested status object holds a constant, a zero and the ad's info; the duration sits
        // beside it at the top level.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject status = new JSONObject();
            status.putOpt(ReportKeys.decode(""), StringKeys.decode(""));
            status.putOpt(StringKeys.decode(""), 0);
            status.putOpt(StringKeys.decode(""), adModel.getAdInfo());
            jsonObject.putOpt(StringKeys.decode(""), status);
            // The duration is capped at 600000 ms (ten minutes): 750000 is sent as 600000, and
            // 1200 stays 1200.
            jsonObject.put(StringKeys.decode(""), Math.min(duration, 600000L));
        } catch (Exception ignored) {
        }
        reportJson(context, adModel, tag, StringKeys.decode(""), jsonObject);
    }

    public static void reportTimedResult(Context context, AdModel adModel, String tag, long duration, boolean success) {
        // success is coded as 1 and failure as 2, and that result object is stored as a JSON
        // string, not as a nested object.
        JSONObject result = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            result.put(TimeUtils.decode(""), success ? 1 : 2);
            jsonObject.put(TimeUtils.decode(""), result.toString());
            jsonObject.put(decodeString(""), duration);
        } catch (Throwable th) {
            AdLogger.error(th.toString());
        }
        // Unlike most methods here, this one skips sendEvent, so the request id and extra data are
        // not added; the request goes straight onto the shared event queue.
        EventRequest request = EventRequest.create(context, tag, decodeString(""), adModel.getAdId(), jsonObject);
        InternalContainer.getEventQueue().add(request);
    }

    /**
     * Plain event with no payload beyond the request id and extra data that reportEvent adds.
     */
    public static void report(Context context, AdModel adModel, String tag, String label) {
        reportEvent(context, adModel, tag, label);
    }

    public static void reportWithListener(Context context, AdModel adModel, String tag, String label, long value, int count, Map<String, Object> map, EventListener eventListener) {
        // value and count go at the top level, and the map together with any listener fields is
        // turned into one string under a third key.
        JSONObject jsonObject = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            jsonObject.put(AdEventKeysF.decode(""), value);
            jsonObject.put(AdEventKeysF.decode(""), count);
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            // The listener adds its fields only for these two labels, and only after the map has
            // been copied, so a listener key that matches a map key replaces the map's value.
            if (AdEventKeysF.decode("").equals(label) || AdEventKeysF.decode("").equals(label)) {
                if (eventListener != null) {
                    eventListener.fillParams(params);
                }
            }
            jsonObject.put(AdEventKeysF.decode(""), params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, jsonObject);
    }

    public static void reportValueWithJson(Context context, AdModel adModel, String tag, String label, long value, JSONObject jsonObject) {
        // The event is dropped without any log when context, adModel or jsonObject is null.
        if (context != null && adModel != null && jsonObject != null) {
            JSONObject wrapper = new JSONObject();
            try {
                wrapper.put(StringKeys.decode(""), value);
                wrapper.put(StringKeys.decode(""), jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(context, adModel, tag, label, wrapper);
        }
    }

    public static void reportWithMap(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        // Copies every map entry into params and sends it as one JSON string; a null map gives an
        // empty object string.
        JSONObject params = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(AdEventKeysF.decode(""), params.toString());
        } catch (Throwable th) {
            AdLogger.error(th.toString());
        }
        sendEvent(context, adModel, tag, label, jsonObject);
    }

    public static void reportWithJson(Context context, AdModel adModel, String tag, String label, JSONObject jsonObject) {
        // A caller's JSON is wrapped as a string under one key; without JSON the call falls back
        // to a plain reportEvent.
        if (jsonObject != null) {
            JSONObject wrapper = new JSONObject();
            try {
                wrapper.put(AdEventKeysN.decode(""), jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendEvent(context, adModel, tag, label, wrapper);
        } else {
            reportEvent(context, adModel, tag, label);
        }
        // The click is recorded for this one label whichever branch sent the event.
        if (AdEventKeysN.decode("").equals(label)) {
            AdRecorder.recordClick(adModel);
        }
    }

    public static void reportJsonWithValue(Context context, AdModel adModel, String tag, String label, JSONObject jsonObject, long value) {
        // Same guard as reportValueWithJson, but the JSON string is written before the value,
        // under keys from decodeString.
        if (context != null && adModel != null && jsonObject != null) {
            JSONObject wrapper = new JSONObject();
            try {
                wrapper.put(decodeString(""), jsonObject.toString());
                wrapper.put(decodeString(""), value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(context, adModel, tag, label, wrapper);
        }
    }

    public static void reportDuration(Context context, String tag, long duration) {
        // Delegates duration reporting to DurationReporter; nothing is built here.
        DurationReporter.report(context, tag, duration);
    }

    public static void reportAd(AdModel adModel) {
    }

    public static void reportTimestamp(AdModel adModel, String tag) {
        // The current wall-clock time in ms is wrapped in a nested object and sent as a string,
        // with the context from InternalContainer.
        JSONObject jsonObject = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            params.put(ReportKeys.decode(""), System.currentTimeMillis());
            jsonObject.put(ReportKeys.decode(""), params.toString());
        } catch (Exception ignored) {
        }
        sendEvent(InternalContainer.getContext(), adModel, tag, ReportKeys.decode(""), jsonObject);
    }

    public static void reportValue(AdModel adModel, String tag, long value) {
        // Sends only the given value under one key, using a label from the same key class and the
        // shared context.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AdEventKeysB.decode(""), value);
        } catch (Exception ignored) {
        }
        sendEvent(InternalContainer.getContext(), adModel, tag, AdEventKeysB.decode(""), jsonObject);
    }

    public static void reportString(AdModel adModel, String tag, String value) {
        JSONObject jsonObject = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            // putOpt skips a null value, so a null argument leaves the nested object empty, but
            // the event is still sent.
            params.putOpt(StringKeysD.decode(""), value);
            jsonObject.putOpt(StringKeysD.decode(""), params);
        } catch (JSONException ignored) {
        }
        sendEvent(InternalContainer.getContext(), adModel, tag, StringKeysD.decode(""), jsonObject);
    }

    public static void reportWithCallback(AdModel adModel, String tag, String label, JSONObject jsonObject, EventListener eventListener, EventCallback eventCallback) {
        // A null adModel sends nothing. The request id goes to the builder instead of into the
        // JSON, and no network type is set.
        if (adModel != null) {
            EventRequest.EventRequestBuilder builder = new EventRequest.EventRequestBuilder().setAdId(adModel.getAdId()).setRequestId(adModel.getRequestId()).setTag(tag).setLabel(label);
            builder.setExtJson(jsonObject);
            // This is the only path here that passes a callback to the builder; every other send
            // passes null.
            builder.send(eventCallback);
        }
    }

    @JProtect
    @Keep
    public static void reportWithDeviceInfo(final AdModel adModel, final String tag, final Map<String, Object> map) {
        // The shared context is used to gather device info, since no context is passed in.
        Context context = InternalContainer.getContext();
        JSONObject jsonObject = new JSONObject();
        // A null or empty map skips the device info and sends a plain event through reportEvent
        // instead.
        if (map != null && map.size() > 0) {
            try {
                JSONObject params = new JSONObject();
                // Device info is written first, so a map entry with the same key replaces it.
                params.put(CesKeys.decode(""), DeviceInfo.getDeviceJson(context).toString());
                // This removes the entry from the caller's own map, so the caller loses that entry
                // after the call returns.
                Object removed = map.remove(CesKeys.decode(""));
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
                // Only a Long is kept; an Integer 5 or a String "5" is sent as 0.
                if (removed instanceof Long) {
                    jsonObject.put(CesKeys.decode(""), removed);
                } else {
                    jsonObject.put(CesKeys.decode(""), 0);
                }
                jsonObject.put(CesKeys.decode(""), params.toString());
            } catch (Exception ignored) {
            }
            sendEvent(context, adModel, tag, CesKeys.decode(""), jsonObject);
            return;
        }
        reportEvent(context, adModel, tag, CesKeys.decode(""));
    }

    @JProtect
    @Keep
    public static void reportListenerEvent(final String value, AdModel adModel, String tag, EventListener eventListener) {
        // Nothing is sent unless the ad exists and the listener is present and reports itself
        // enabled.
        if (adModel != null && eventListener != null && eventListener.isEnabled()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringKeys.decode(""), value);
                // getExtra is called twice, and its string form is stored only when it returns
                // non-null.
                if (eventListener.getExtra() != null) {
                    jsonObject.put(StringKeys.decode(""), eventListener.getExtra().toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(InternalContainer.getContext(), adModel, tag, StringKeys.decode(""), jsonObject);
        }
    }

    public static void reportNativeType(Context context, AdModel adModel, String tag) {
        // Slot native type and ad info are packed as a string; a null slot throws inside the try
        // and is only logged, and the event is still queued.
        JSONObject params = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            params.put(ReportKeys.decode(""), adModel.getAdSlot().getNativeAdType());
            params.put(ReportKeys.decode(""), adModel.getAdInfo());
            jsonObject.put(ReportKeys.decode(""), params.toString());
        } catch (Throwable th) {
            AdLogger.error(th.toString());
        }
        // Enqueued directly, like reportTimedResult, so the request id and extra data are not
        // added.
        EventRequest request = EventRequest.create(context, tag, ReportKeys.decode(""), adModel.getAdId(), jsonObject);
        InternalContainer.getEventQueue().add(request);
    }

    @JProtect
    @Keep
    public static void reportLoadTime(Context context, AdModel adModel, String tag, long startTime) {
        // Both a missing context and reporting being turned off in the settings stop the call
        // before any JSON is built.
        if (context == null) {
            return;
        }
        if (!InternalContainer.getSettings().isReportEnabled()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Elapsed ms since startTime: a start of 1000 and a current time of 1450 give 450.
            jsonObject.put(AdEventKeysB.decode(""), System.currentTimeMillis() - startTime);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // tag must be non-null, since its hashCode is read. The hash narrows the match and equals
        // confirms it, so a tag whose hash collides but whose text differs keeps index -1.
        int index = -1;
        switch (tag.hashCode()) {
            case -1695837674:
                if (tag.equals(CesKeys.decode(""))) {
                    index = 0;
                }
                break;
            case -1364000502:
                if (tag.equals(CesKeys.decode(""))) {
                    index = 3;
                }
                break;
            case -764631662:
                if (tag.equals(CesKeys.decode(""))) {
                    index = 4;
                }
                break;
            case -712491894:
                if (tag.equals(CesKeys.decode(""))) {
                    index = 2;
                }
                break;
            case 1844104722:
                if (tag.equals(CesKeys.decode(""))) {
                    index = 1;
                }
                break;
            case 1912999166:
                if (tag.equals(AdEventKeysB.decode(""))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        String label;
        // Each matched tag maps to its own label; any other tag is still sent, with an empty
        // label.
        switch (index) {
            case 0:
                label = AdEventKeysB.decode("");
                break;
            case 1:
                label = AdEventKeysB.decode("");
                break;
            case 2:
                label = AdEventKeysB.decode("");
                break;
            case 3:
                label = AdEventKeysB.decode("");
                break;
            case 4:
                label = AdEventKeysB.decode("");
                break;
            case 5:
                label = AdEventKeysB.decode("");
                break;
            default:
                label = "";
                break;
        }
        sendEvent(context, adModel, tag, label, jsonObject);
    }

    public static void reportJsonAsExtra(Context context, AdModel adModel, String tag, String label, JSONObject jsonObject) {
        // A null jsonObject still sends an event, with only the fields that sendEvent adds.
        JSONObject wrapper = new JSONObject();
        if (jsonObject != null) {
            try {
                wrapper.put(ReportKeys.decode(""), jsonObject.toString());
            } catch (Exception ignored) {
            }
        }
        sendEvent(context, adModel, tag, label, wrapper);
    }

    @JProtect
    @Keep
    public static void reportJson(Context context, AdModel adModel, String tag, String label, JSONObject jsonObject) {
        // Turns a null payload into an empty object so that sendEvent can still add the request id
        // and extra data.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        sendEvent(context, adModel, tag, label, jsonObject);
    }

    @JProtect
    @Keep
    private static void sendEvent(Context context, AdModel adModel, String tag, String label, JSONObject jsonObject) {
        // The only null guard on the shared send path; a null context is passed on to
        // NetworkStateHelper as it is.
        if (adModel == null) {
            return;
        }
        try {
            // This adds fields to the caller's JSONObject itself, so the caller sees the request
            // id and extra data afterwards; putOpt leaves out null values.
            if (jsonObject != null) {
                jsonObject.putOpt(StringKeys.decode(""), adModel.getRequestId());
                jsonObject.putOpt(StringKeys.decode(""), adModel.getExtraData());
            } else {
                AdLogger.debug(TimeUtils.decode(""), TimeUtils.decode(""));
            }
        } catch (JSONException ignored) {
        }
        // Network type is sent as the string form of the int from NetworkStateHelper, and no
        // callback is attached.
        new EventRequest.EventRequestBuilder().setNetworkType(String.valueOf(NetworkStateHelper.getNetworkType(context))).setTag(tag).setLabel(label)
                .setAdId(adModel.getAdId()).setExtJson(jsonObject).send((EventCallback) null);
        if (AdLogger.debugEnabled) {
            AdLogger.debug(StringKeys.decode(""), StringKeys.decode("") + tag + StringKeys.decode("") + label + StringKeys.decode("") + adModel.getAdId());
        }
    }

    @JProtect
    @Keep
    private static void reportEvent(Context context, AdModel adModel, String tag, String label) {
        // Unlike sendEvent this has no null guard, so adModel must be non-null or the call throws.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(AdEventKeysF.decode(""), adModel.getRequestId());
            jsonObject.putOpt(AdEventKeysF.decode(""), adModel.getExtraData());
        } catch (JSONException ignored) {
        }
        // Builds the same request as sendEvent, with a payload of only the request id and extra
        // data.
        new EventRequest.EventRequestBuilder().setNetworkType(String.valueOf(NetworkStateHelper.getNetworkType(context))).setTag(tag).setLabel(label)
                .setAdId(adModel.getAdId()).setExtJson(jsonObject).send((EventCallback) null);
        if (AdLogger.debugEnabled) {
            AdLogger.debug(AdEventKeysF.decode(""), AdEventKeysF.decode("") + tag + AdEventKeysF.decode("") + label + AdEventKeysF.decode("") + adModel.getAdId());
        }
    }

    /**
     * Plain event with a fixed label taken from AdEventKeysF.
     */
    public static void reportDefaultLabel(Context context, AdModel adModel, String tag) {
        reportEvent(context, adModel, tag, AdEventKeysF.decode(""));
    }

    public static void reportMapAsParams(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        // Same map copy as reportWithMap, but the string goes under a key from StringKeysA and a
        // JSONException is printed, not logged.
        JSONObject jsonObject = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringKeysA.decode(""), params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, jsonObject);
    }

    public static void reportMapAsData(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        // Map copy whose string goes under a key from StringKeysD; any exception is swallowed
        // quietly.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringKeysD.decode(""), params.toString());
        } catch (Exception ignored) {
        }
        sendEvent(context, adModel, tag, label, jsonObject);
    }

    public static void reportMapAsInfo(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        // Map copy whose string goes under a key from AdEventKeysB.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(AdEventKeysB.decode(""), params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, jsonObject);
    }

    @JProtect
    @Keep
    public static void reportShow(Context context, AdModel adModel, String tag, Map<String, Object> map, Double price) {
        // The show is recorded before any checks, so it is counted even if building the payload
        // fails; adModel must be non-null.
        AdRecorder.recordShow(adModel);
        if (context == null) {
            context = InternalContainer.getContext();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Map entries go in first, so the ad info and category written next replace any map
            // entry with the same key.
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            params.put(AdEventKeysB.decode(""), adModel.getAdInfo());
            params.put(AdEventKeysB.decode(""), adModel.getAdCategory());
            jsonObject.put(AdEventKeysB.decode(""), params.toString());
            jsonObject.putOpt(AdEventKeysB.decode(""), adModel.getRequestId());
            // Seconds since the time TimeUtils.parseSeconds reads from the request id: a current
            // time of 1000 s and 990 give 10.0, and a parsed 1010 gives 0 because values that are
            // not positive are clamped.
            float elapsed = Double.valueOf(System.currentTimeMillis() / 1000L
                    - TimeUtils.parseSeconds(adModel.getRequestId())).floatValue();
            jsonObject.putOpt(AdEventKeysB.decode(""), !(elapsed > 0.0F) ? 0.0F : elapsed);
            jsonObject.putOpt(AdEventKeysB.decode(""), adModel.getExtraData());
            String priceText = adModel.getPrice();
            if (!TextUtils.isEmpty(priceText) && !TextUtils.isEmpty(priceText)) {
                try {
                    // The price string is scaled by 100000 and rounded: "1.25" gives 125000. A
                    // string that fails to parse writes 0.
                    int rounded = Math.round(Float.parseFloat(priceText) * 100000.0F);
                    jsonObject.put(StringKeys.decode(""), rounded);
                } catch (Throwable th) {
                    jsonObject.put(StringKeys.decode(""), 0);
                    th.printStackTrace();
                }
            }
            if (adModel.getExtraMap() != null) {
                try {
                    Object type = adModel.getExtraMap().get(AdEventKeysB.decode(""));
                    // Only when the extra map's type reads as 2 is a second price written. The
                    // price argument comes first, then the stored price, each scaled by 100000; a
                    // type that is not a number throws and is ignored.
                    if (type != null && Integer.parseInt(type.toString()) == 2) {
                        if (price != null) {
                            jsonObject.put(StringKeys.decode(""), Math.round(price.doubleValue() * 100000.0));
                        } else {
                            Object storedPrice = adModel.getExtraMap().get(AdEventKeysB.decode(""));
                            if (storedPrice != null) {
                                jsonObject.put(StringKeys.decode(""), Math.round(Double.parseDouble(storedPrice.toString()) * 100000.0));
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        } catch (JSONException ignored) {
        }
        // The label is fixed here; callers only choose the tag.
        EventRequest.EventRequestBuilder builder = new EventRequest.EventRequestBuilder().setNetworkType(String.valueOf(NetworkStateHelper.getNetworkType(context))).setTag(tag).setLabel(AdEventKeysB.decode(""));
        builder.setAdId(adModel.getAdId()).setExtJson(jsonObject).send((EventCallback) null);
        // Tracking URLs for the show are sent only when NetworkUtils reports connection info, and
        // they are formatted by ListFormatter first.
        if (!TextUtils.isEmpty(NetworkUtils.getConnectionInfo(InternalContainer.getContext()))) {
            List<String> urls = adModel.getShowTrackUrls();
            InternalContainer.getTrackSender().send(ListFormatter.format(urls, true));
        }
        if (AdLogger.debugEnabled) {
            AdLogger.debug(AdEventKeysB.decode(""), AdEventKeysB.decode("") + adModel.getAdId());
        }
        // Listeners are notified last, after the event and the tracking requests have been sent.
        ShowNotifier.notifyShown();
    }

    @JProtect
    @Keep
    public static void reportClick(Context context, String label, AdModel adModel, AdExtraInfo adExtraInfo, String tag, boolean flag, Map<String, Object> map, int mode) {
        // A null context falls back to the shared one, used only to read the network type.
        if (context == null) {
            context = InternalContainer.getContext();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Without adExtraInfo the click has no params string, just the request id, the elapsed
            // time and the extra data.
            if (adExtraInfo != null) {
                JSONObject params = adExtraInfo.toJson();
                params.put(decodeString(""), flag);
                // Only modes 1 and 2 are recorded; 0 or 3 leave the field out.
                if (mode >= 1 && mode <= 2) {
                    params.put(decodeString(""), mode);
                }
                if (map != null) {
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        params.put(entry.getKey(), entry.getValue());
                    }
                }
                // Ad info is written after the map entries, so it replaces a map key that matches
                // it.
                params.put(decodeString(""), adModel.getAdInfo());
                jsonObject.put(decodeString(""), params.toString());
            }
            jsonObject.putOpt(TimeUtils.decode(""), adModel.getRequestId());
            float elapsed = Double.valueOf(System.currentTimeMillis() / 1000L
                    - TimeUtils.parseSeconds(adModel.getRequestId())).floatValue();
            jsonObject.putOpt(TimeUtils.decode(""), !(elapsed > 0.0F) ? 0.0F : elapsed);
            jsonObject.putOpt(decodeString(""), adModel.getExtraData());
        } catch (JSONException ignored) {
        }
        EventRequest.EventRequestBuilder builder = new EventRequest.EventRequestBuilder().setNetworkType(String.valueOf(NetworkStateHelper.getNetworkType(context))).setTag(tag).setLabel(label);
        builder.setAdId(adModel.getAdId()).setExtJson(jsonObject).send((EventCallback) null);
        // Click tracking URLs fire only for this one label and only when connection info is
        // present.
        if (!TextUtils.isEmpty(NetworkUtils.getConnectionInfo(InternalContainer.getContext())) && decodeString("").equals(label)) {
            List<String> urls = adModel.getClickTrackUrls();
            InternalContainer.getTrackSender().send(ListFormatter.format(urls, true));
        }
        if (AdLogger.debugEnabled) {
            AdLogger.debug(decodeString(""), label + decodeString("") + adModel.getAdId());
        }
        // AdRecorder counts the click only for the same label that fires the tracking URLs.
        if (decodeString("").equals(label)) {
            AdRecorder.recordClick(adModel);
        }
    }

    public static void reportMapAsExtra(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        // Map copy whose string goes under a key from StringKeys.
        JSONObject jsonObject = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringKeys.decode(""), params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, jsonObject);
    }

    public static void reportValueEvent(AdModel adModel, String category, String tag, String label, long value, long extValue, JSONObject jsonObject) {
        // A null jsonObject skips all enrichment, and the request is sent with null extra JSON.
        if (jsonObject != null) {
            JSONObject params = new JSONObject();
            try {
                // Existing params held as a string inside jsonObject are parsed and extended; an
                // invalid string throws, and the catch skips the rest of the enrichment.
                String paramsText = jsonObject.optString(TimeUtils.decode(""), (String) null);
                if (paramsText != null) {
                    params = new JSONObject(paramsText);
                }
                // Device info is added for every label except the one that counts as a click.
                if (!decodeString("").equals(label)) {
                    params.put(ReportKeys.decode(""), DeviceInfo.getDeviceJson(InternalContainer.getContext()).toString());
                }
                jsonObject.put(decodeString(""), params.toString());
                jsonObject.put(decodeString(""), tag);
                if (decodeString("").equals(label)) {
                    AdRecorder.recordClick(adModel);
                    // The request id is read from the payload itself, since adModel may be null
                    // here; the same clamped elapsed time as in reportShow is then added.
                    String requestId = jsonObject.optString(decodeString(""));
                    float elapsed = Double.valueOf(System.currentTimeMillis() / 1000L
                            - TimeUtils.parseSeconds(requestId)).floatValue();
                    jsonObject.putOpt(ReportKeys.decode(""), !(elapsed > 0.0F) ? 0.0F : elapsed);
                    // Tracking URLs need both connection info and a non-null adModel.
                    if (!TextUtils.isEmpty(NetworkUtils.getConnectionInfo(InternalContainer.getContext())) && adModel != null) {
                        List<String> urls = adModel.getClickTrackUrls();
                        InternalContainer.getTrackSender().send(ListFormatter.format(urls, true));
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        // value becomes the ad id and extValue the extra value, both as strings, and category is
        // set on this path only.
        new EventRequest.EventRequestBuilder().setCategory(category).setTag(tag).setLabel(label).setAdId(String.valueOf(value)).setExtValue(String.valueOf(extValue)).setExtJson(jsonObject).send((EventCallback) null);
        if (AdLogger.debugEnabled) {
            AdLogger.debug(TimeUtils.decode(""), TimeUtils.decode(""));
        }
    }

    /**
     * XORs each character with its index.
     */
    public static String decodeString(String str) {
        // Worked example: "ab" becomes 'a'^0 = 'a' and 'b'^1 = 'c', giving "ac". Running the
        // result through again gives back the input, since XOR with the same index cancels.
        int i;
        char[] charArray = str.toCharArray();
        for (i = 0; i < charArray.length; i++) {
            // The int result of the XOR is cast back to char, keeping its low 16 bits.
            charArray[i] = (char) (charArray[i] ^ i);
        }
        return new String(charArray);
    }
}
