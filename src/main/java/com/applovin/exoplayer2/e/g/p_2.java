/*
 * One class stands in for many small callbacks. Each instance carries an int mode fixed at
 * construction, and the interface method a caller invokes, together with that mode, picks the body
 * that runs. Methods that switch on mode cover extractor factories, Bundle restoration, report
 * encoding, JSON record parsing, feature toggles and task continuations; the other methods ignore
 * mode and forward their arguments. The only instance state is the final mode, but several
 * branches write static flags or start work on other classes. Parsing can nest: the thread branch
 * builds a second instance with mode 6 to parse each frame of its array.
 */
package com.applovin.exoplayer2.e.g;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.impl.sdk.a0_2;
import com.facebook.appevents.o_2;
import com.facebook.c0_2;
import com.facebook.d0_2;
import com.facebook.internal.q_2;
import com.facebook.internal.r_2;
import com.facebook.internal.s_2;
import com.facebook.internal.t_2;
import com.facebook.internal.u_2;
import com.facebook.internal.x_2;
import com.facebook.j0_2;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.inmobi.commons.utils.json.Constructor;
import com.inmobi.media.ei_2;
import com.inmobi.media.ek_2;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.mirator.aiart.ImagineApp;

import io.intercom.android.sdk.state.State;
import io.intercom.android.sdk.store.Store;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

import player.PlayerListener;
import report.CrashReport;
import report.SaveAction;
import reporting.MaskingProcessor;
import reportjson.ObjectParser;
import reportjson.ReportJson;
import safety.CrashGuard;

/**
 * The same object can be handed to any of the listed interfaces. Which switch runs depends on the
 * method called, so one mode value may mean different things: for example 12 selects a restore
 * factory in fromBundle but a continuation branch in then(Object).
 */
public final class p_2 implements com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.g_2.a_2, q_2, ObjectParser, transport.PayloadTransformer, Continuation, SuccessContinuation, ek_2.a_2, Constructor, INativeTokenGeneratorListener, IInvocationCallbackInvoker, OnAttributionChangedListener, Store.Selector, util.EventCallback, util.ValueCallback {
    // Selects which callback body runs.
    public final int mode;

    /**
     * Any int is accepted. A value that a switch does not list goes to that switch's default
     * branch, so mode 99 passed to createExtractors reaches b0_2.b().
     */
    public p_2(int mode) {
        this.mode = mode;
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (this.mode) {
            case 0:
                return b0_2.a(this, uri, map);
            case 1:
                return b0_2.a(this, uri, map);
            case 2:
                return b0_2.a(this, uri, map);
            case 3:
                return b0_2.a(this, uri, map);
            case 4:
                return b0_2.a(this, uri, map);
            case 5:
                return b0_2.a(this, uri, map);
            case 6:
                return b0_2.a(this, uri, map);
            case 7:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    /**
     * Passes the stored mode to the dispatcher. obj must be an EventDispatcher or the cast throws
     * ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((dispatch.EventDispatcher) obj).dispatch(this.mode);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.mode) {
            case 10:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 11:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            case 12:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 13:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            case 14:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 15:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
            case 16:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
            default:
                return com.applovin.exoplayer2.m.o_2.b(bundle);
        }
    }

    @Override
    public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        return com.applovin.exoplayer2.g.e.g_2.c(first, second, third, fourth, fifth);
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).onRepeatModeChanged(this.mode);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 8:
                CrashReport crashReport = (CrashReport) obj;
                return ReportJson.ENCODER.encode(crashReport).getBytes(Charset.forName("UTF-8"));
            default:
                events.ReportEvent event = (events.ReportEvent) obj;
                // getClass() throws NullPointerException here when obj is null, before any stream
                // is created. The encoder check on the next lines works the same way.
                event.getClass();
                SaveAction encoder = reporting.EventEncoding.ENCODER;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // If encode throws IOException, the catch drops it and whatever bytes were written
                // before the failure are returned. That can be an empty array.
                try {
                    encoder.encode(byteArrayOutputStream, event);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.mode) {
            case 0:
                return g_2.g();
            case 1:
                return com.applovin.exoplayer2.e.h.c_2.b();
            case 2:
                return com.applovin.exoplayer2.e.i.a_2.b();
            case 3:
                return ac_2.e();
            case 4:
                return com.applovin.exoplayer2.e.i.c_2.b();
            case 5:
                return com.applovin.exoplayer2.e.i.e_2.b();
            case 6:
                return w_2.b();
            case 7:
                return com.applovin.exoplayer2.e.j.a_2.d();
            default:
                return b0_2.b();
        }
    }

    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override // com.facebook.internal.q_2
    public void b(boolean enabled) {
        switch (this.mode) {
            case 18:
                com.facebook.p_2 sdk = com.facebook.p_2.a;
                // Both enabled and j0_2.b() must hold. Then crash, error and ANR features each get
                // a FeatureToggleCallback, numbered 1, 2 and 3, wrapped in s_2 and passed to u_2.c
                // in that order.
                if (enabled && j0_2.b()) {
                    t_2 featureManager = t_2.a;
                    r_2 crashFeature = r_2.CrashReport;
                    integration.FeatureToggleCallback crashCallback = new integration.FeatureToggleCallback(1);
                    u_2.c(new s_2(crashCallback, crashFeature));
                    r_2 errorFeature = r_2.ErrorReport;
                    integration.FeatureToggleCallback errorCallback = new integration.FeatureToggleCallback(2);
                    u_2.c(new s_2(errorCallback, errorFeature));
                    r_2 anrFeature = r_2.AnrReport;
                    integration.FeatureToggleCallback anrCallback = new integration.FeatureToggleCallback(3);
                    u_2.c(new s_2(anrCallback, anrFeature));
                    return;
                }
                return;
            case 19:
                com.facebook.p_2 sdk2 = com.facebook.p_2.a;
                // The branch is skipped while CrashGuard reports the class as blocked. Any
                // Throwable from the add or from x_2.c() is reported against that class instead of
                // reaching the caller.
                if (enabled && !CrashGuard.isBlocked(com.facebook.appevents.p_2.class)) {
                    try {
                        // The new o_2 is already in x_2.e when x_2.c() runs, because the add comes
                        // first.
                        x_2.e.add(new o_2());
                        x_2.c();
                        return;
                    } catch (Throwable throwable) {
                        CrashGuard.report(com.facebook.appevents.p_2.class, throwable);
                        return;
                    }
                }
                return;
            case 20:
                if (enabled) {
                    // The static flag is only ever set to true here. A later call with false
                    // leaves it true. Modes 21 and 22 follow the same rule for m and n.
                    com.facebook.p_2.l = true;
                    return;
                } else {
                    com.facebook.p_2 sdk3 = com.facebook.p_2.a;
                    return;
                }
            case 21:
                if (enabled) {
                    com.facebook.p_2.m = true;
                    return;
                } else {
                    com.facebook.p_2 sdk4 = com.facebook.p_2.a;
                    return;
                }
            case 22:
                if (enabled) {
                    com.facebook.p_2.n = true;
                    return;
                } else {
                    com.facebook.p_2 sdk5 = com.facebook.p_2.a;
                    return;
                }
            default:
                if (enabled) {
                    // Builds a GET request whose path is "/cloudbridge_settings" joined with
                    // com.facebook.p_2.b(), with SettingsCallback(0) attached. It then calls i
                    // with the APP_EVENTS behaviour before calling d() on the request.
                    boolean cloudBridgeEnabled = cloudbridge.CloudBridgeSettings.enabled;
                    d0_2 behavior = d0_2.APP_EVENTS;
                    try {
                        // Keeps the JSONException handler reachable.
                        if (false) {
                            throw (JSONException) null;
                        }
                        cloudbridge.SettingsCallback callback = new cloudbridge.SettingsCallback(0);
                        com.facebook.x_2 request = new com.facebook.x_2(null, text.StringHelpers.join("/cloudbridge_settings", com.facebook.p_2.b()), null, c0_2.GET, callback);
                        integration.LoggerHolder logger = com.facebook.internal.a0_2.d;
                        com.facebook.p_2.i(behavior);
                        request.d();
                        return;
                    } catch (JSONException e) {
                        // On JSONException the exception goes to trace, and i(behavior) is still
                        // called, as on the normal path. No request is used.
                        integration.LoggerHolder logger = com.facebook.internal.a0_2.d;
                        text.StringHelpers.trace(e);
                        com.facebook.p_2.i(behavior);
                        return;
                    }
                }
                return;
            case 24:
                if (enabled) {
                    startup.BackgroundFeature backgroundFeature = startup.BackgroundFeature.INSTANCE;
                    // Skipped while CrashGuard blocks the class. The inner catch drops any
                    // Exception from fetching the executor or submitting a0_2(5). Throwables that
                    // are not Exceptions reach the outer catch and are reported.
                    if (!CrashGuard.isBlocked(startup.BackgroundFeature.class)) {
                        try {
                            try {
                                com.facebook.p_2.c().execute(new a0_2(5));
                                return;
                            } catch (Exception ignored) {
                                com.facebook.p_2 sdk6 = com.facebook.p_2.a;
                                return;
                            }
                        } catch (Throwable throwable) {
                            CrashGuard.report(startup.BackgroundFeature.class, throwable);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 25:
                if (enabled) {
                    tracking.TrackingFeature trackingFeature = tracking.TrackingFeature.INSTANCE;
                    if (!CrashGuard.isBlocked(tracking.TrackingFeature.class)) {
                        try {
                            // The flag is set before start() runs. It stays true if start()
                            // throws, since the catch only reports and does not reset it.
                            tracking.TrackingFeature.enabled = true;
                            tracking.TrackingFeature.INSTANCE.start();
                            return;
                        } catch (Throwable throwable) {
                            CrashGuard.report(tracking.TrackingFeature.class, throwable);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 26:
                if (enabled) {
                    logging.LoggingFeature loggingFeature = logging.LoggingFeature.INSTANCE;
                    if (!CrashGuard.isBlocked(logging.LoggingFeature.class)) {
                        try {
                            // The task is created before the executor is fetched. An Exception
                            // from c() or execute is dropped, and other Throwables are reported
                            // against the class.
                            a0_2 task = new a0_2(11);
                            try {
                                com.facebook.p_2.c().execute(task);
                                return;
                            } catch (Exception ignored) {
                                return;
                            }
                        } catch (Throwable throwable) {
                            CrashGuard.report(logging.LoggingFeature.class, throwable);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 27:
                if (enabled) {
                    monitoring.MonitoringFeature monitoringFeature = monitoring.MonitoringFeature.INSTANCE;
                    if (!CrashGuard.isBlocked(monitoring.MonitoringFeature.class)) {
                        try {
                            // As in mode 25, the flag is set first and is not cleared if start()
                            // throws.
                            monitoring.MonitoringFeature.enabled = true;
                            monitoring.MonitoringFeature.INSTANCE.start();
                            return;
                        } catch (Throwable throwable) {
                            CrashGuard.report(monitoring.MonitoringFeature.class, throwable);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 28:
                if (enabled) {
                    protection.ProtectionFeature protectionFeature = protection.ProtectionFeature.INSTANCE;
                    if (!CrashGuard.isBlocked(protection.ProtectionFeature.class)) {
                        try {
                            // The holder is set through set(true) before start() runs. A Throwable
                            // from start() leaves it set and is reported.
                            protection.ProtectionFeature.enabled.set(true);
                            protection.ProtectionFeature.start();
                            return;
                        } catch (Throwable throwable) {
                            CrashGuard.report(protection.ProtectionFeature.class, throwable);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (this.mode) {
            case 0:
                // Mode 0 reads a file record: "filename" becomes d and the Base64 "contents"
                // becomes e.
                l1_2 fileBuilder = new l1_2(27);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
                    // getClass() throws NullPointerException before the equals checks if a null
                    // name were returned.
                    key.getClass();
                    if (!key.equals("filename")) {
                        if (!key.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Flag 2 is Base64.NO_WRAP. Four input characters without padding
                            // decode to three bytes, and malformed input makes decode throw
                            // IllegalArgumentException.
                            byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                            if (decode != null) {
                                fileBuilder.e = decode;
                            } else {
                                throw new NullPointerException("Null contents");
                            }
                        }
                    } else {
                        // A JSON null value makes nextString throw IllegalStateException, so that
                        // case fails before this check.
                        String filename = jsonReader.nextString();
                        if (filename != null) {
                            fileBuilder.d = filename;
                        } else {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                jsonReader.endObject();
                return fileBuilder.e();
            case 1:
                // Modes 1 and 2 both delegate the whole value to parseEntry.
                return ReportJson.parseEntry(jsonReader);
            case 2:
                return ReportJson.parseEntry(jsonReader);
            case 3:
                // Mode 3 reads a library mapping. Builder fields follow a different order from the
                // JSON: arch goes to first, libraryName to second and buildId to third.
                SaveAction mappingBuilder = new SaveAction(0);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
                    key.getClass();
                    // The string switch compares with equals, so keys must match exactly,
                    // including case. "LibraryName", for example, would be skipped.
                    switch (key) {
                        case "libraryName":
                            String libraryName = jsonReader.nextString();
                            if (libraryName != null) {
                                mappingBuilder.second = libraryName;
                                break;
                            } else {
                                throw new NullPointerException("Null libraryName");
                            }
                        case "arch":
                            String arch = jsonReader.nextString();
                            if (arch != null) {
                                mappingBuilder.first = arch;
                                break;
                            } else {
                                throw new NullPointerException("Null arch");
                            }
                        case "buildId":
                            String buildId = jsonReader.nextString();
                            if (buildId != null) {
                                mappingBuilder.third = buildId;
                                break;
                            } else {
                                throw new NullPointerException("Null buildId");
                            }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return mappingBuilder.buildLibraryMapping();
            case 4:
                // Mode 4 reads a thread: name goes to first, importance to second and frames to
                // third.
                SaveAction threadBuilder = new SaveAction(2);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
                    key.getClass();
                    switch (key) {
                        case "frames":
                            // Each array element is parsed by a new instance with mode 6, whose
                            // parse branch calls parseFrame.
                            threadBuilder.third = ReportJson.parseArray(jsonReader, new p_2(6));
                            break;
                        case "name":
                            String name = jsonReader.nextString();
                            if (name != null) {
                                threadBuilder.first = name;
                                break;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                        case "importance":
                            // nextInt throws NumberFormatException when the number does not fit an
                            // int. For example, "importance": 4 stores 4, while 4.5 fails.
                            threadBuilder.second = jsonReader.nextInt();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return threadBuilder.buildThread();
            case 5:
                // Mode 5 reads a binary image: name goes to first, baseAddress to second, size to
                // third and uuid to fourth.
                MaskingProcessor imageBuilder = new MaskingProcessor(21);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
                    key.getClass();
                    switch (key) {
                        case "name":
                            String name = jsonReader.nextString();
                            if (name != null) {
                                imageBuilder.first = name;
                                break;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                        case "size":
                            imageBuilder.third = jsonReader.nextLong();
                            break;
                        case "uuid":
                            // The uuid is Base64-decoded with NO_WRAP, and the bytes become text
                            // through CrashReport.CHARSET. Unlike name, this field has no null
                            // check.
                            imageBuilder.fourth = new String(Base64.decode(jsonReader.nextString(), 2), CrashReport.CHARSET);
                            break;
                        case "baseAddress":
                            imageBuilder.second = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return imageBuilder.buildBinaryImage();
            case 6:
                // Mode 6 and every unlisted mode, such as 7, parse a single frame.
                return ReportJson.parseFrame(jsonReader);
            default:
                return ReportJson.parseFrame(jsonReader);
        }
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        int flags = ImagineApp.DEFAULT_FLAGS;
    }

    @Override
    public void onImpressed(View view, Object obj) {
        ei_2.b(view, obj);
    }

    @Override
    public void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        switch (this.mode) {
            case 12:
                continuation.ContinuationValue value = (continuation.ContinuationValue) obj;
                return Tasks.forResult(null);
            default:
                continuation.ContinuationValue value2 = (continuation.ContinuationValue) obj;
                return Tasks.forResult(null);
        }
    }

    @Override // io.intercom.android.sdk.store.Store.Selector
    public Object transform(Object obj) {
        return ((State) obj).programmaticCarouselState();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.mode) {
            case 9:
                Object state = reporting.UploadState.INSTANCE;
                return 403;
            default:
                Object state2 = reporting.UploadState.INSTANCE;
                return -1;
        }
    }
}
