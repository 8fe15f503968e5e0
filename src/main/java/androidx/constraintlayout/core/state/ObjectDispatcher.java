/*
 * Adapts one object to many unrelated callback interfaces. Each public constructor stores a target
 * and a fixed dispatchType number, and each interface method casts target back to the type it
 * expects. Methods shared by several interfaces, such as apply, execute, a and then, switch on
 * dispatchType, so an instance works only through the methods that match the constructor that
 * built it. Type 3 sends a gzip-compressed JSON POST and turns the HTTP outcome into a status,
 * redirect and value result, while type 10 groups cursor rows into a caller-owned map.
 */
package androidx.constraintlayout.core.state;

import android.content.ClipData;
import android.database.Cursor;
import android.util.Log;
import android.view.Display;

import androidx.core.util.Predicate;

import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.u_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.my.target.InstreamResearch;
import com.my.target.common.MyTargetActivity;
import com.my.target.g1_2;
import com.my.target.h7_2;
import com.my.target.i6_2;
import com.my.target.i7_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.l_2;
import com.my.target.q2_2;
import com.my.target.q6_2;
import com.my.target.r2_2;
import com.my.target.t1_2;
import com.my.target.x5_2;

import g2.m_2;
import g2.s_2;

import h2.q_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import m6.i0_2;
import m6.m0_2;
import m6.y_2;

import n2.k_2;

import o2.o_2;

import r4.i_2;
import r4.n_2;
import r4.r_2;

import s4.g_2;

import u3.c0_2;

import v2.h_2;

/**
 * Forwards the callbacks of many interfaces to the wrapped target; dispatchType selects the behaviour.
 */
public final class ObjectDispatcher implements Interpolator, Predicate, f.c_2.b_2, p2.b_2.a_2, o_2.b_2, r_2.a_2, r_2.b_2, i_2,
        x2.a_2.d_2, c0_2.a_2, com.google.android.exoplayer2.source.rtsp.c_2.a_2,
        com.google.android.exoplayer2.source.rtsp.i_2.c_2, h_2.a_2, g_2.b_2.a_2, f7.a_2.a_3, Continuation,
        SuccessContinuation, l_2.b_2, x5_2.a_2, q6_2.d_2, i6_2.b_2.a_2, h7_2.a_2, com.my.target.f_2.c_2 {
    /**
     * Selects the branch in the switching methods; it is set only through the private constructor,
     * and each public constructor passes its own fixed number (0 to 7, 10 to 12, 14 to 29).
     */
    public final int dispatchType;
    /**
     * The wrapped object; every method casts it without checking, so a target of the wrong type
     * surfaces as a ClassCastException.
     */
    public final Object target;

    private ObjectDispatcher(int dispatchType, Object target) {
        this.dispatchType = dispatchType;
        this.target = target;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable leaves unchanged whether it is
        // checked or not; since this method never returns, callers write throw
        // rethrowUnchecked(...) only to satisfy the compiler.
        throw (T) thrown;
    }

    @Override
    public Object apply(Object input) {
        try {
            // Type 3 runs the HTTP upload; every other type, including 10 from the Map
            // constructor, takes the cursor-grouping branch.
            switch (this.dispatchType) {
                case 3:
                    f2.b_2 backend = (f2.b_2) this.target;
                    f2.b_2.a_2 request = (f2.b_2.a_2) input;
                    // A null backend fails here with NullPointerException before any connection is
                    // opened.
                    Objects.requireNonNull(backend);
                    q.f_2.y("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s), while the read timeout
                    // comes from backend.g.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                    // status check below and its Location can be returned to the caller.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.1"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The key header is sent only when request.c is non-null.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Opening the output stream connects. Connection failures map to status 500
                    // and encoding or other I/O failures to 400, and both are returned as results
                    // instead of thrown. ConnectException and UnknownHostException are
                    // IOExceptions too, but the earlier catch takes them first, so they yield 500
                    // rather than 400.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                ((b7.d_2) backend.a).a(request.b, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                            } catch (Throwable error) {
                                // Closing the gzip stream on failure also releases the underlying
                                // stream; a close error is attached as suppressed, so the original
                                // error is still the one rethrown.
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                                throw error;
                            }
                            // On success, closing the gzip stream writes the remaining compressed
                            // data and trailer before the response is requested.
                            gzipOutputStream.close();
                        } catch (Throwable error) {
                            // The raw output stream is closed as well, and any close error is
                            // again kept as suppressed.
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                            }
                            throw error;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        q.f_2.A("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new f2.b_2.b_3(500, null, 0L);
                    } catch (z6.c_2 | IOException e) {
                        q.f_2.A("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new f2.b_2.b_3(400, null, 0L);
                    }
                    // getResponseCode sends the request and waits for the reply; an IOException
                    // here is not caught by the handlers above and leaves through the outer catch.
                    int responseCode = httpURLConnection.getResponseCode();
                    q.f_2.K("CctTransportBackend", "Status Code: " + responseCode);
                    q.f_2.K("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    q.f_2.K("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: a 302 skips this block and returns the Location URL, a 404 returns
                    // (404, null, 0), and only a 200 parses a body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new f2.b_2.b_3(responseCode, null, 0L);
                        }
                        f2.b_2.b_3 result;
                        try (InputStream inputStream = httpURLConnection.getInputStream()) {
                            // The reply is unzipped only when the server labels it gzip; otherwise
                            // the raw stream is read as is.
                            InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                m_2 response = (m_2) s_2.a(new BufferedReader(new InputStreamReader(responseStream)));
                                // The parsed response's a value becomes the result's third field,
                                // and no redirect URL is set.
                                result = new f2.b_2.b_3(responseCode, null, response.a);
                            } catch (Throwable error) {
                                if (responseStream != null) {
                                    try {
                                        responseStream.close();
                                    } catch (Throwable closeError) {
                                        error.addSuppressed(closeError);
                                    }
                                }
                                throw error;
                            }
                            if (responseStream != null) {
                                responseStream.close();
                            }
                        }
                        return result;
                    }
                    // For a redirect, the Location header becomes the result's URL and the value
                    // field is 0.
                    String headerField = httpURLConnection.getHeaderField("Location");
                    return new f2.b_2.b_3(responseCode, new URL(headerField), 0L);
                default:
                    // Grouping branch: target is a Map from Long keys to Sets and is filled in
                    // place; this branch returns null.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) input;
                    e2.b_2 encoding = o_2.f;
                    // Reads every remaining row from the cursor's current position; column 0 is
                    // the key, and columns 1 and 2 build the new element.
                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(key));
                        // The first row for a key creates its set, and later rows with the same
                        // key add to it. Example: keys 7, 7, 9 give two map entries holding up to
                        // 2 and 1 elements, since a HashSet drops equal elements.
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(key), set);
                        }
                        set.add(new o_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
            }
        } catch (Throwable undeclared) {
            // Any Throwable from either branch, including checked exceptions that apply cannot
            // declare, is rethrown unchanged.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Type 19: stores frame timing for the current display on the helper, with k as the frame
     * period in nanoseconds and l as 80% of it.
     */
    public void b(Display display) {
        g_2 helper = (g_2) this.target;
        Objects.requireNonNull(helper);
        if (display != null) {
            // Example: at 60 Hz, 1e9/60 truncates to 16666666 ns, and l becomes 16666666*80/100 =
            // 13333332 ns by integer division.
            long framePeriodNs = (long) (1.0E9d / display.getRefreshRate());
            helper.k = framePeriodNs;
            helper.l = (framePeriodNs * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get the same large negative value instead of a period.
        helper.k = -9223372036854775807L;
        helper.l = -9223372036854775807L;
    }

    /**
     * Type 0: target is the easing string that getInterpolation passes to Transition.f.
     */
    public ObjectDispatcher(String easing) {
        this(0, (Object) easing);
    }

    public ObjectDispatcher(java.util.function.Predicate predicate) {
        this(1, predicate);
    }

    public ObjectDispatcher(f.c_2 target) {
        this(2, target);
    }

    public ObjectDispatcher(f2.b_2 backend) {
        this(3, backend);
    }

    public ObjectDispatcher(o2.d_2 target) {
        this(4, target);
    }

    public ObjectDispatcher(n2.i_2 target) {
        this(5, target);
    }

    public ObjectDispatcher(o2.c_2 target) {
        this(6, target);
    }

    public ObjectDispatcher(k_2 target) {
        this(7, target);
    }

    public ObjectDispatcher(u_2 target) {
        this(11, target);
    }

    /**
     * Type 10: the map that apply's grouping branch fills.
     */
    public ObjectDispatcher(Map map) {
        this(10, map);
    }

    public ObjectDispatcher(b0_2 player) {
        this(12, player);
    }

    public ObjectDispatcher(x2.r_2 target) {
        this(14, target);
    }

    public ObjectDispatcher(x2.n_2 target) {
        this(15, target);
    }

    public ObjectDispatcher(com.google.android.exoplayer2.source.rtsp.i_2.d_2 target) {
        this(16, target);
    }

    public ObjectDispatcher(RtspMediaSource rtspMediaSource) {
        this(17, rtspMediaSource);
    }

    public ObjectDispatcher(f4.d_2 target) {
        this(18, target);
    }

    public ObjectDispatcher(g_2 helper) {
        this(19, helper);
    }

    public ObjectDispatcher(j6.b_2 target) {
        this(20, target);
    }

    public ObjectDispatcher(i0_2 target) {
        this(21, target);
    }

    /**
     * Type 22: the latch that then(Task) counts down.
     */
    public ObjectDispatcher(CountDownLatch countDownLatch) {
        this(22, countDownLatch);
    }

    public ObjectDispatcher(com.google.firebase.remoteconfig.internal.c_2.a_2 target) {
        this(23, target);
    }

    public ObjectDispatcher(InstreamResearch instreamResearch) {
        this(24, instreamResearch);
    }

    public ObjectDispatcher(g1_2 target) {
        this(25, target);
    }

    public ObjectDispatcher(MyTargetActivity myTargetActivity) {
        this(26, myTargetActivity);
    }

    public ObjectDispatcher(i6_2 target) {
        this(27, target);
    }

    public ObjectDispatcher(i7_2 target) {
        this(28, target);
    }

    public ObjectDispatcher(InstreamAd instreamAd) {
        this(29, instreamAd);
    }

    @Override
    public final float getInterpolation(float fraction) {
        // Passes the easing string and the input fraction straight to Transition.f and returns its
        // value.
        return Transition.f((String) this.target, fraction);
    }

    /**
     * Hands target, cast to Exception, to the listener's e method; a target of any other type
     * throws ClassCastException.
     */
    public final void accept(Object listener) {
        ((w2.g_2.a_2) listener).e((Exception) this.target);
    }

    @Override
    public final void f(Object listener, n_2 flags) {
        // Type 12: wraps flags in a new event set and reports it together with the player in one
        // onEvents call.
        b0_2 player = (b0_2) this.target;
        b0_2.c_2 playerListener = (b0_2.c_2) listener;
        int ignoredValue = com.google.android.exoplayer2.m_2.H;
        playerListener.onEvents(player, new b0_2.d_2(flags));
    }

    @Override
    public long a(long value) {
        // Type 14: returns the target's g applied to value.
        return ((x2.r_2) this.target).g(value);
    }

    @Override
    public final Object execute() {
        // Types 4 and 6 return the target's result, while type 5 and the default run side effects
        // and return null.
        switch (this.dispatchType) {
            case 4:
                return ((o2.d_2) this.target).n();
            case 5:
                ((n2.i_2) this.target).i.b();
                return null;
            case 6:
                return ((o2.c_2) this.target).r();
            default:
                k_2 owner = (k_2) this.target;
                // Every item from owner.b.t() is passed to owner.c.b with the constant 1, in
                // iteration order.
                Iterator<q_2> iterator = owner.b.t().iterator();
                while (iterator.hasNext()) {
                    owner.c.b(iterator.next(), 1);
                }
                return null;
        }
    }

    @Override
    public final void a(q2_2 item, String value) {
        // Type 24 routes to InstreamResearch and every other type to InstreamAd, each receiving
        // the target and the item cast to the subtype it expects.
        switch (this.dispatchType) {
            case 24:
                InstreamResearch.a((InstreamResearch) this.target, (t1_2) item, value);
                return;
            default:
                InstreamAd.a((InstreamAd) this.target, (r2_2) item, value);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object result) {
        int[] constants = com.google.firebase.remoteconfig.internal.c_2.k;
        // Ignores result and returns an already completed Task holding target, so the next step in
        // the chain gets that value.
        return Tasks.forResult((com.google.firebase.remoteconfig.internal.c_2.a_2) this.target);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Type 21 handles the report-enqueue outcome; the default (type 22) only releases the
        // latch and ignores the task.
        switch (this.dispatchType) {
            case 21:
                Objects.requireNonNull((i0_2) this.target);
                // Success path: logs the report id, deletes the report file and returns TRUE,
                // logging the failure instead when the file cannot be deleted.
                if (task.isSuccessful()) {
                    y_2 report = (y_2) task.getResult();
                    j6.d_2 logger = j6.d_2.a;
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
                    File reportFile = report.b();
                    if (reportFile.delete()) {
                        logger.b("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.d("Crashlytics could not delete report file: " + reportFile.getPath());
                    }
                    return Boolean.TRUE;
                }
                // A failed task is logged with its exception and yields FALSE rather than
                // throwing.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return Boolean.FALSE;
            default:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executorService = m0_2.a;
                // Threads waiting on the latch proceed once its count reaches zero; counting down
                // again at zero has no effect.
                countDownLatch.countDown();
                return null;
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Type 11: forwards the stored media metadata to each listener this is invoked with.
        u_2 mediaMetadata = (u_2) this.target;
        b0_2.c_2 playerListener = (b0_2.c_2) listener;
        int ignoredValue = com.google.android.exoplayer2.m_2.H;
        playerListener.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void c(f7.b_2 provider) {
        // Type 20: once the provider is available, stores the value it supplies in owner.b; the
        // debug line is written only when the tag is loggable at DEBUG.
        j6.b_2 owner = (j6.b_2) this.target;
        Objects.requireNonNull(owner);
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        owner.b.set((j6.a_2) provider.get());
    }

    @Override
    public final boolean test(Object item) {
        // Adapts the wrapped standard Predicate to this Predicate interface; input that is not a
        // ClipData.Item throws ClassCastException.
        return ((java.util.function.Predicate) this.target).test((ClipData.Item) item);
    }

    @Override
    public final void a() {
        // Types 25 to 27 each call a different target action; every other type treats target as
        // i7_2 and calls its a method.
        switch (this.dispatchType) {
            case 25:
                ((g1_2) this.target).b();
                return;
            case 26:
                ((MyTargetActivity) this.target).finish();
                return;
            case 27:
                i6_2.g((i6_2) this.target);
                return;
            default:
                ((i7_2) this.target).a();
                return;
        }
    }
}
