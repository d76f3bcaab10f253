/*
 * Packs many small deferred actions into one Runnable. The constructor stores a kind code and two
 * operands, and run() switches on kind, casts target and payload to the types that branch expects,
 * and performs one action. These actions include settling a future or task, delivering player,
 * analytics or RTSP results, releasing an audio track, or restarting a timer. Callers must pair
 * each kind with operands of the matching types, because a mismatch surfaces as a
 * ClassCastException inside run(). The String constructor stores its arguments crosswise, so
 * branches built through it read the String from target. Two private helpers carry the work for
 * kinds 22 and 23.
 */
package app.task;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import analytics.ErrorEvent;
import analytics.EventDispatcher;
import analytics.EventRunnable;
import analytics.EventTime;

import app.adapter.KeepAliveRequest;
import app.engine.Reflection;
import app.event.Priority;
import app.util.CoreUtils;
import app.util.PurchaseTracker;

import assertions.ClickModifierKt;

import audio.AudioTrackReleaser;

import billing.DrawerState2;

import checks.NullChecks;

import com.facebook.AccessToken;
import com.facebook.appevents.o_2;
import com.facebook.internal.k0_2;
import com.facebook.internal.s_2;
import com.facebook.internal.u_2;
import com.facebook.internal.x_2;
import com.facebook.p_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.datepicker.i0_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.l0_2;
import com.google.common.collect.p1_2;
import com.google.common.collect.r0_2;
import com.google.common.collect.u1_2;

import compose.ComposeHelpers;

import concurrent.FutureHolder;
import concurrent.ThreadConfig;

import config.ConfigSource;

import crash.CrashGuard;

import deferred.DeferredList;
import deferred.DeferredValue;

import drm.DrmSessionHolder;

import encoding.CharsetHolder;

import events.ListenerEvent;

import extractor.DurationSource;
import extractor.PlaceholderSeekMap;

import gateway.EventBatcher;
import gateway.EventLogger;
import gateway.EventSource;

import graph.flow.StreamState;

import inject.Callback;
import inject.Value;

import io.intercom.android.sdk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import joiner.TextJoiner;

import library.version.ComponentRegistry;

import listener.StateListener;

import loader.UriLoader;

import media.MediaSource;
import media.PlatformUtil;
import media.PlayerLog;

import player.ErrorState;
import player.PeriodInfo;
import player.PlayerMessage;
import player.PlayerWrapper;
import player.PositionUpdate;
import player.PreviewPositionCallback;
import player.PromptChangeAction;
import player.ResultCallback;
import player.ResultScreenKt;
import player.ResultScreenParams;
import player.RtspException;
import player.UpdateInfo;
import player.WindowTimeline;

import rtsp.RtpInfoParser;
import rtsp.RtspClient;
import rtsp.RtspError;
import rtsp.RtspHeaders;
import rtsp.RtspHeadersBuilder;
import rtsp.RtspRequest;
import rtsp.RtspResponseHandler;
import rtsp.RtspUtil;
import rtsp.SessionTiming;
import rtsp.TransportParser;

import sender.ForcedSender;

import source.MediaPeriodState;
import source.SaveAction;

import state.StateHolder;

import surface.VideoSurfaceHolder;

import sync.Releasable;

import transport.TransportEvent;
import transport.TransportRef;
import transport.TransportRegistry;

import video.SinkHolder;
import video.VideoOutput;

import work.ValueLoader;

/**
 * Holds no state beyond three final fields, so an instance can be posted to any executor, handler
 * or thread. Whether a branch is safe to run on a given thread depends on the objects that branch
 * touches, not on this class.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values without their own case, which are 24, anything above 28
     * and any negative value, reach the default branch. That branch treats the operands as a
     * ValueLoader and a TaskCompletionSource.
     */
    public final int kind;
    /**
     * First operand. It is usually the object acted on, but when the String constructor was used
     * it holds that String.
     */
    public final Object target;
    /**
     * Second operand. When the String constructor was used it holds the non-String argument that
     * was passed second.
     */
    public final Object payload;

    /**
     * Java picks the String overload below whenever the third argument's static type is String. So
     * this constructor keeps target and payload in call order only for payloads not declared as
     * String.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }


    /**
     * Completes a DeferredValue a single time. It rejects the call when value is no longer the
     * UNSET sentinel. Then, under the holder's monitor, it takes the pending callback, clears it
     * and publishes the value. Finally it hands the value to that callback after the monitor is
     * released, so the callback does not run while holding the holder's lock.
     */
    private final void provide2() {
        DeferredValue thiz = (DeferredValue) this.target;
        Value v = (Value) this.payload;
        // This check happens before the lock is taken, so calling provide on a value that is
        // already set throws IllegalStateException.
        if (thiz.value != DeferredValue.UNSET) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Callback callbacks;
        synchronized (thiz) {
            callbacks = thiz.pending;
            // Pending is cleared in the same synchronized step that publishes the value, so the
            // callback captured here is the only one this call runs.
            thiz.pending = null;
            thiz.value = v;
        }
        callbacks.handle(v);
    }

    /**
     * Adds one Value to a DeferredList under the list's monitor. While items is still null, the
     * unresolved Value is queued in pending. Once items exists, the Value is resolved at once with
     * get() and its result is appended.
     */
    private final void addToList() {
        DeferredList thiz = (DeferredList) this.target;
        Value v = (Value) this.payload;
        synchronized (thiz) {
            if (thiz.items == null) {
                thiz.pending.add(v);
            } else {
                thiz.items.add(v.get());
            }
        }
    }

    /**
     * Chosen when the third argument is statically a String. It stores that String in target and
     * the second argument in payload, the reverse of the other constructor. Branches 0, 2, 4, 9,
     * 17 and 21 read their operands in this crossed order.
     */
    public DispatchRunnable(int kind, Object target, String payload) {
        this.kind = kind;
        this.payload = target;
        this.target = payload;
    }


    /**
     * Runs exactly one branch per call. Case labels are out of numeric order, but each branch ends
     * in return, break or throw, so no case falls into the next.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 28: {
                // The getClass() call on the receiver throws NullPointerException for a null
                // receiver before the static a(intent) call runs.
                com.google.android.gms.internal.measurement.s_2 receiver = (com.google.android.gms.internal.measurement.s_2) this.target;
                Intent intent = (Intent) this.payload;
                receiver.getClass();
                com.google.android.gms.internal.measurement.s_2.a(intent);
                return;
            }
            case 27: {
                // Uploads the sender's transport context at HIGHEST priority and then counts down
                // the latch. The countdown runs after a successful upload, after a caught
                // SQLException, or after the warning path, so a waiting thread is released in
                // those cases.
                ForcedSender forcedSender = (ForcedSender) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                forcedSender.getClass();
                try {
                    TransportRef transportRef = forcedSender.transport;
                    Priority priority = Priority.HIGHEST;
                    // A null transport fails this instanceof test and takes the warning path
                    // instead of throwing.
                    if (transportRef instanceof TransportRef) {
                        TransportEvent transportEvent = transportRef.context.withPriority(priority);
                        TransportRegistry.getInstance().uploader.upload(transportEvent, 1);
                    } else {
                        String string = com.bumptech.glide.c_2.j("ForcedSender");
                        // 5 is Log.WARN, so the message is formatted only when warnings are
                        // enabled for this tag.
                        if (Log.isLoggable(string, 5)) {
                            Log.w(string, String.format("Expected instance of `TransportImpl`, got `%s`.", transportRef));
                        }
                    }
                }
                catch (SQLException ignored) {}
                countDownLatch.countDown();
                return;
            }
            case 26: {
                // Runs the Callable and settles the registry's future with the returned value or
                // with the thrown Exception. Errors are not caught, so they propagate and leave
                // the future unsettled.
                Callable callable = (Callable) this.target;
                ComponentRegistry componentRegistry = (ComponentRegistry) this.payload;
                try {
                    Object v = callable.call();
                    FutureHolder future = (FutureHolder) componentRegistry.future;
                    int marker = FutureHolder.marker;
                    future.set(v);
                }
                catch (Exception exception) {
                    FutureHolder future = (FutureHolder) componentRegistry.future;
                    int marker = FutureHolder.marker;
                    future.setException(exception);
                }
                return;
            }
            case 25: {
                // Applies the configured process thread priority and, when one is set, a
                // StrictMode thread policy to the current thread before running the wrapped task.
                // Neither setting is restored afterward, so they remain on the thread after the
                // task returns.
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                Runnable runnable = (Runnable) this.payload;
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 23: {
                this.addToList();
                return;
            }
            case 22: {
                this.provide2();
                return;
            }
            case 21: {
                // Built through the String constructor, so the date pattern is in target and the
                // watcher is in payload. It builds a three-line error: the invalid-format message,
                // the expected pattern, and an example date formatted with the watcher's
                // formatter.
                com.google.android.material.datepicker.d_2 dateTextWatcher = (com.google.android.material.datepicker.d_2) this.payload;
                String pattern = (String) this.target;
                TextInputLayout textInputLayout = dateTextWatcher.c;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                // Spaces in the pattern, and in the example below, become U+00A0 non-breaking
                // spaces so that neither is wrapped across lines in the error text.
                String useFormat = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', '\u00a0'));
                String exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example);
                Date date = new Date(i0_2.f().getTimeInMillis());
                String example = String.format(exampleFormat, dateTextWatcher.d.format(date).replace(' ', '\u00a0'));
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + example);
                // The same watcher object must also be an e0_2, or this cast throws. The error
                // stored in k.c is read back from j.getError(), not reused from the local string.
                com.google.android.material.datepicker.e0_2 dateValidator = (com.google.android.material.datepicker.e0_2) dateTextWatcher;
                CharSequence charSequence = dateValidator.j.getError();
                dateValidator.k.c = charSequence;
                dateValidator.i.a();
                return;
            }
            case 20: {
                // Swaps in a new SurfaceTexture. It wraps the texture in a Surface, records both
                // on the holder, and points every registered player at the new Surface. The
                // previous texture and surface are released only after that, so no listed player
                // is still set to a released surface.
                VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                SurfaceTexture oldTexture = videoSurfaceHolder.surfaceTexture;
                Surface oldSurface = videoSurfaceHolder.surface;
                Surface newSurface = new Surface(surfaceTexture);
                videoSurfaceHolder.surfaceTexture = surfaceTexture;
                videoSurfaceHolder.surface = newSurface;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not cause ConcurrentModificationException.
                for (PlayerWrapper playerWrapper : (CopyOnWriteArrayList<PlayerWrapper>) videoSurfaceHolder.listeners) {
                    playerWrapper.player.setSurface(newSurface);
                }
                // Both old values are null on the first swap, when there is nothing to release.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }

            case 18: {
                // Stores the new video output on the player's state before sending event 25.
                // Listeners that read the state while handling the event therefore see the new
                // output.
                SinkHolder sinkHolder = (SinkHolder) this.target;
                VideoOutput videoOutput = (VideoOutput) this.payload;
                sinkHolder.getClass();
                int sdkInt = PlatformUtil.sdkInt;
                ErrorState errorState = ((PlayerWrapper) sinkHolder.listener).player;
                errorState.videoOutput = videoOutput;
                ListenerEvent listenerEvent = new ListenerEvent(videoOutput, 23);
                errorState.listeners.sendEvent(25, listenerEvent);
                return;
            }
            case 19: {
                // Reports a video sink exception to analytics. One EventTime is created and passed
                // both to dispatch and into the ErrorEvent, so the event carries the same time it
                // is dispatched with.
                SinkHolder videoSink = (SinkHolder) this.target;
                Exception ex = (Exception) this.payload;
                videoSink.getClass();
                int sdkInt = PlatformUtil.sdkInt;
                EventDispatcher eventDispatcher = (EventDispatcher) ((PlayerWrapper) videoSink.listener).player.analytics;
                EventTime eventTime = eventDispatcher.createEventTime();
                eventDispatcher.dispatch(eventTime, 1030, new ErrorEvent(eventTime, ex, 0));
                return;
            }
            case 17: {
                // Built through the String constructor, so the String sits in target and the sink
                // in payload. The string is then dispatched to analytics under event code 1019
                // with the same EventTime pattern as the branch above.
                SinkHolder sinkHolder = (SinkHolder) this.payload;
                String string = (String) this.target;
                sinkHolder.getClass();
                int sdkInt = PlatformUtil.sdkInt;
                PlayerWrapper playerWrapper = (PlayerWrapper) sinkHolder.listener;
                EventDispatcher eventDispatcher = (EventDispatcher) playerWrapper.player.analytics;
                EventTime eventTime = eventDispatcher.createEventTime();
                eventDispatcher.dispatch(eventTime, 1019, new EventRunnable(eventTime, string, 0));
                return;
            }
            case 16: {
                // The source's state is read when this runs, not when the task was posted, so the
                // listener gets the latest state.
                MediaSource mediaSource = (MediaSource) this.target;
                StateListener stateListener = (StateListener) this.payload;
                stateListener.onState(mediaSource.getState());
                return;
            }
            case 15: {
                // Handles one received RTSP message given as its text lines. If the first line
                // matches STATUS_LINE, it is treated as a response to one of the client's
                // requests. Any other first line is parsed as a request from the server.
                RtspResponseHandler responseHandler = (RtspResponseHandler) this.target;
                List list = (List) this.payload;
                Object clientObject = responseHandler.client;
                RtspClient rtspClient = (RtspClient) clientObject;
                // The message is logged before any parsing, so malformed messages are logged too,
                // even though parsing them later throws.
                RtspClient.maybeLogMessage(rtspClient, list);
                Pattern requestLinePattern = RtspUtil.REQUEST_LINE;
                CharSequence firstLine = (CharSequence) list.get(0);
                Pattern statusLinePattern = RtspUtil.STATUS_LINE;
                // matches() requires the whole first line to fit the pattern. Group 1 is then
                // parsed as the integer status code.
                if (statusLinePattern.matcher(firstLine).matches()) {
                    Matcher matcher = statusLinePattern.matcher((CharSequence) list.get(0));
                    ClickModifierKt.checkArgument(matcher.matches());
                    String statusText = matcher.group(1);
                    statusText.getClass();
                    int status = Integer.parseInt(statusText);
                    int blankLine = list.indexOf("");
                    ClickModifierKt.checkArgument(blankLine > 0);
                    List headerLines = list.subList(1, blankLine);
                    RtspHeadersBuilder headersBuilder = new RtspHeadersBuilder();
                    headersBuilder.addAll(headerLines);
                    RtspHeaders rtspHeaders = new RtspHeaders(headersBuilder);
                    String separator = RtspUtil.LINE_SEPARATOR;
                    String body = new TextJoiner(separator, 0).join(list.subList(blankLine + 1, list.size()));
                    // A response without a CSeq header makes getClass() throw
                    // NullPointerException, and a non-numeric value makes parseInt throw
                    // NumberFormatException. Neither is caught by this branch.
                    String cseqText = rtspHeaders.get("CSeq");
                    cseqText.getClass();
                    int cseq = Integer.parseInt(cseqText);
                    SparseArray pendingRequests = rtspClient.pendingRequests;
                    // A response whose CSeq matches no pending request is ignored. A matched
                    // request is removed before it is handled, so a second response with the same
                    // CSeq finds nothing and is dropped.
                    RtspRequest rtspRequest = (RtspRequest) pendingRequests.get(cseq);
                    if (rtspRequest != null) {
                        pendingRequests.remove(cseq);
                        int method = rtspRequest.method;
                        try {
                            // Non-200 handling works by status. A 401 can trigger one
                            // authenticated retry, and 301 or 302 follows the Location header.
                            // Every other status, or a 401 that cannot be retried, is reported as
                            // an RtspError made of the method name, a space and the status, such
                            // as the method name followed by 404.
                            if (status != 200) {
                                if (status != 401) {
                                    if (status == 301 || status == 302) {
                                        // State -1 is left as it is; any other state is reset to 0
                                        // before the request is sent again to the new location.
                                        if (rtspClient.rtspState != -1) {
                                            rtspClient.rtspState = 0;
                                        }
                                        String location = rtspHeaders.get("Location");
                                        // A redirect without Location fails the session and
                                        // returns without sending anything.
                                        if (location == null) {
                                            rtspClient.sessionListener.onFailed("Redirection without new location.", null);
                                            return;
                                        }
                                        // User info in the new location is split off: the stored
                                        // uri has it removed, and credentials are replaced by what
                                        // is parsed from it.
                                        Uri uri = Uri.parse(location);
                                        rtspClient.uri = RtspUtil.removeUserInfo(uri);
                                        rtspClient.credentials = RtspUtil.parseUserInfo(uri);
                                        StreamState messageSender = rtspClient.messageSender;
                                        Uri redirectUri = rtspClient.uri;
                                        // Method code 2 is the one whose 200 reply goes to
                                        // onDescribeResponse, so the request that led here is
                                        // started again at the new uri with the current session
                                        // id.
                                        messageSender.send(messageSender.buildRequest(2, rtspClient.sessionId, u1_2.i, redirectUri));
                                        return;
                                    }
                                } else if (rtspClient.credentials != null && !rtspClient.authorizationReceived) {
                                    String headerName = RtspHeaders.normalize("WWW-Authenticate");
                                    com.google.common.collect.p0_2 authenticateHeaders = rtspHeaders.headers.g(headerName);
                                    if (authenticateHeaders.isEmpty()) {
                                        throw RtspException.create("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // Scans the WWW-Authenticate values in order. The last parsed
                                    // value is kept unless one with mechanism 2 appears, which
                                    // wins and stops the scan. For example, values with mechanisms
                                    // 1, 2, 1 keep the second value, while values with mechanisms
                                    // 1 and 1 keep the last one.
                                    for (int index = 0; index < authenticateHeaders.size(); index++) {
                                        rtspClient.authentication = RtspUtil.parseAuthenticateHeader((String) authenticateHeaders.get(index));
                                        if (rtspClient.authentication.mechanism == 2) {
                                            break;
                                        }
                                    }
                                    rtspClient.messageSender.retryLast();
                                    rtspClient.authorizationReceived = true;
                                    return;
                                }
                                RtspClient.dispatchError(rtspClient, new RtspError(RtspUtil.methodToString(method) + " " + status));
                            } else {
                                // After a 200, only methods 2, 4, 5, 6 and 10 need follow-up; the
                                // codes listed first complete with no action.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        break;
                                    case 2:
                                        responseHandler.onDescribeResponse(new KeepAliveRequest(status, TransportParser.parse(body), 6));
                                        break;
                                    case 4: {
                                        // The Public header lists the methods the server supports.
                                        // If a keep-alive monitor already exists, this reply
                                        // changes nothing. Otherwise method 2 is requested when
                                        // the list is empty or contains 2, and the session fails
                                        // when the list names other methods only.
                                        com.google.common.collect.p0_2 publicMethods = com.google.common.collect.p0_2.t(RtspUtil.parsePublicHeader(rtspHeaders.get("Public")));
                                        if (rtspClient.keepAliveMonitor != null) {
                                            break;
                                        }
                                        if (publicMethods.isEmpty() || publicMethods.contains(Integer.valueOf(2))) {
                                            StreamState messageSender = rtspClient.messageSender;
                                            Uri uri = rtspClient.uri;
                                            messageSender.send(messageSender.buildRequest(2, rtspClient.sessionId, u1_2.i, uri));
                                            break;
                                        }
                                        rtspClient.sessionListener.onFailed("DESCRIBE not supported.", null);
                                        break;
                                    }
                                    case 5:
                                        responseHandler.onPauseResponse();
                                        break;
                                    case 6: {
                                        // A missing Range header falls back to
                                        // SessionTiming.DEFAULT. A Range value that cannot be
                                        // parsed throws out to the RtspException handler below.
                                        String range = rtspHeaders.get("Range");
                                        SessionTiming sessionTiming = range == null ? SessionTiming.DEFAULT : SessionTiming.parse(range);
                                        p1_2 rtpInfos;
                                        try {
                                            if (false) {
                                                throw (RtspException) null;
                                            }
                                            // A missing RTP-Info header, or one whose parse throws
                                            // RtspException, leaves p1_2.g as the RTP info. The
                                            // play response is therefore still delivered.
                                            String rtpInfoHeader = rtspHeaders.get("RTP-Info");
                                            if (rtpInfoHeader == null) {
                                                com.google.common.collect.m0_2 emptyIterator = com.google.common.collect.p0_2.d;
                                                rtpInfos = p1_2.g;
                                            } else {
                                                rtpInfos = RtpInfoParser.parse(rtspClient.uri, rtpInfoHeader);
                                            }
                                        } catch (RtspException rtspException) {
                                            com.google.common.collect.m0_2 emptyIterator = com.google.common.collect.p0_2.d;
                                            rtpInfos = p1_2.g;
                                        }
                                        responseHandler.onPlayResponse(new StreamState(status, sessionTiming, rtpInfos));
                                        break;
                                    }
                                    case 10: {
                                        // A setup reply needs both Session and Transport headers,
                                        // and the Session value must fully match SESSION_HEADER.
                                        // Group 1 becomes the session id, and the optional group 2
                                        // is only checked to be an integer.
                                        String session = rtspHeaders.get("Session");
                                        String transport = rtspHeaders.get("Transport");
                                        if (session == null || transport == null) {
                                            throw RtspException.create("Missing mandatory session or transport header", null);
                                        }
                                        Matcher sessionMatcher = RtspUtil.SESSION_HEADER.matcher(session);
                                        if (!sessionMatcher.matches()) {
                                            throw RtspException.create(session, null);
                                        }
                                        String sessionId = sessionMatcher.group(1);
                                        sessionId.getClass();
                                        String timeout = sessionMatcher.group(2);
                                        if (timeout != null) {
                                            try {
                                                Integer.parseInt(timeout);
                                            } catch (NumberFormatException numberFormatException) {
                                                throw RtspException.create(session, numberFormatException);
                                            }
                                        }
                                        // checkState fails when the client is in state -1.
                                        // Otherwise the client moves to state 1 with the new
                                        // session id and continues setup.
                                        ClickModifierKt.checkState(rtspClient.rtspState != -1);
                                        rtspClient.rtspState = 1;
                                        rtspClient.sessionId = sessionId;
                                        rtspClient.continueSetup();
                                        break;
                                    }
                                    // A 200 for any method code not listed throws
                                    // IllegalStateException, which the RtspException handler below
                                    // does not catch.
                                    default:
                                        throw new IllegalStateException();
                                }
                            }
                        } catch (RtspException rtspException) {
                            // An RtspException from any response path is reported as a session
                            // error rather than thrown further.
                            RtspClient.dispatchError(rtspClient, new RtspError(rtspException));
                        }
                    }
                } else {
                    // A request from the server: answer it with 405 Method Not Allowed
                    CharSequence requestLine = (CharSequence) list.get(0);
                    // Method, URI and body are parsed only as validation, and a failed match
                    // throws through checkArgument. The reply uses only the request's CSeq.
                    Matcher matcher = RtspUtil.REQUEST_LINE.matcher(requestLine);
                    ClickModifierKt.checkArgument(matcher.matches());
                    String methodText = matcher.group(1);
                    methodText.getClass();
                    RtspUtil.parseMethod(methodText);
                    String uriText = matcher.group(2);
                    uriText.getClass();
                    Uri.parse(uriText);
                    int blankLine = list.indexOf("");
                    ClickModifierKt.checkArgument(blankLine > 0);
                    List headerLines = list.subList(1, blankLine);
                    RtspHeadersBuilder headersBuilder = new RtspHeadersBuilder();
                    headersBuilder.addAll(headerLines);
                    RtspHeaders rtspHeaders = new RtspHeaders(headersBuilder);
                    String separator = RtspUtil.LINE_SEPARATOR;
                    new TextJoiner(separator, 0).join(list.subList(blankLine + 1, list.size()));
                    String cseqText = rtspHeaders.get("CSeq");
                    cseqText.getClass();
                    int cseq = Integer.parseInt(cseqText);
                    StreamState messageSender = rtspClient.messageSender;
                    RtspClient senderClient = (RtspClient) messageSender.client;
                    // The reply headers carry the client's user agent and session id together with
                    // the server's CSeq, so the server can match the reply to its request.
                    RtspHeadersBuilder responseBuilder = new RtspHeadersBuilder(senderClient.userAgent, senderClient.sessionId, cseq);
                    RtspHeaders responseHeaders = new RtspHeaders(responseBuilder);
                    ClickModifierKt.checkArgument(responseHeaders.get("CSeq") != null);
                    l0_2 lines = new l0_2();
                    // The reply is built as the status line, then one name: value line for each
                    // value of each header, then two empty strings that end the header block.
                    lines.Z(PlatformUtil.formatInvariant("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed"));
                    r0_2 headerMap = responseHeaders.headers;
                    Iterator iterator = headerMap.f.keySet().r_3();
                    while (iterator.hasNext()) {
                        String headerName = (String) iterator.next();
                        com.google.common.collect.p0_2 values = headerMap.g(headerName);
                        for (int index = 0; index < values.size(); index++) {
                            lines.Z(PlatformUtil.formatInvariant("%s: %s", headerName, values.get(index)));
                        }
                    }
                    lines.Z("");
                    lines.Z("");
                    p1_2 response = lines.b0();
                    RtspClient.maybeLogMessage((RtspClient) messageSender.client, response);
                    ((RtspClient) messageSender.client).messageChannel.send(response);
                    // The sender's next sequence number is raised past the server's CSeq so later
                    // client requests avoid it. For example, sequence 3 with server CSeq 7 becomes
                    // 8, while sequence 9 stays 9.
                    messageSender.sequence = Math.max(messageSender.sequence, cseq + 1);
                }
                return;
            }
            case 14: {
                // The loading flag is cleared before load(uri) runs, so any check of it inside
                // load sees false.
                UriLoader uriLoader = (UriLoader) this.target;
                Uri uri = (Uri) this.payload;
                uriLoader.loading = false;
                uriLoader.load(uri);
                return;
            }
            case 13: {
                ConfigSource configSource = (ConfigSource) this.target;
                ComposeHelpers.check(configSource.value);
                int index = StateHolder.index;
                throw null;
            }
            case 12: {
                // Applies seek and duration information from the extractor. The source becomes the
                // seek map unless icyHeaders are present, in which case a placeholder built with
                // -9223372036854775807 is used instead.
                MediaPeriodState mediaPeriodState = (MediaPeriodState) this.target;
                DurationSource durationSource = (DurationSource) this.payload;
                mediaPeriodState.seekMap = mediaPeriodState.icyHeaders == null ? durationSource : new PlaceholderSeekMap(-9223372036854775807L);
                mediaPeriodState.durationUs = durationSource.getDurationUs();
                // A period is live only when its length is unknown and the reported duration
                // equals -9223372036854775807 (Long.MIN_VALUE + 1). Being live also selects data
                // type 7 instead of 1.
                boolean live = !mediaPeriodState.isLengthKnown && durationSource.getDurationUs() == -9223372036854775807L;
                mediaPeriodState.isLive = live;
                mediaPeriodState.dataType = live ? 7 : 1;
                long durationUs = mediaPeriodState.durationUs;
                boolean seekable = durationSource.isSeekable();
                boolean isLive = mediaPeriodState.isLive;
                mediaPeriodState.listener.onSourceInfoRefreshed(durationUs, seekable, isLive);
                // maybeFinishPrepare is reached only while the period is not yet prepared; a
                // prepared period just gets the refreshed source info above.
                if (!mediaPeriodState.prepared) {
                    mediaPeriodState.maybeFinishPrepare();
                    return;
                }
                return;
            }
            case 11: {
                // Acquires a DRM session on the manager's looper and adds this holder to
                // manager.o. Nothing happens when manager.q is 0 or the holder was released before
                // this ran. A null looper makes getClass() throw NullPointerException.
                DrmSessionHolder thiz = (DrmSessionHolder) this.target;
                PromptChangeAction promptChangeAction = (PromptChangeAction) this.payload;
                com.google.android.exoplayer2.drm.b_2 drmManager = thiz.manager;
                if (drmManager.q == 0 || thiz.released) {
                    return;
                }
                Looper looper = drmManager.u;
                looper.getClass();
                thiz.session = drmManager.a(looper, thiz.eventDispatcher, promptChangeAction, false);
                drmManager.o.add(thiz);
                return;
            }
            case 10: {
                // Flushes and releases the AudioTrack. The finally block opens the Releasable and
                // decrements the shared pending count even when flush or release throws.
                AudioTrack track = (AudioTrack) this.target;
                Releasable releasable = (Releasable) this.payload;
                Object releaseLock = AudioTrackReleaser.releaseLock;
                try {
                    track.flush();
                    track.release();
                } finally {
                    releasable.open();
                    // The count and the executor are changed only under releaseLock. For example,
                    // with two pending releases, the first to finish leaves a count of 1, and the
                    // second brings it to 0, shuts the executor down and clears it.
                    synchronized (AudioTrackReleaser.releaseLock) {
                        if (--AudioTrackReleaser.pendingReleaseCount == 0) {
                            AudioTrackReleaser.releaseExecutor.shutdown();
                            AudioTrackReleaser.releaseExecutor = null;
                        }
                    }
                }
                break;
            }
            case 9: {
                // Built through the String constructor, so the error text is in target and the
                // batch result in payload. The text is dispatched to analytics under code 1012.
                c0_2 batchResult = (c0_2) this.payload;
                String errUdp = (String) this.target;
                PlayerWrapper playerWrapper = (PlayerWrapper) batchResult.e;
                int sdkInt = PlatformUtil.sdkInt;
                EventDispatcher eventDispatcher = (EventDispatcher) playerWrapper.player.analytics;
                EventTime eventTime = eventDispatcher.createEventTime();
                eventDispatcher.dispatch(eventTime, 1012, new EventRunnable(eventTime, errUdp, 1));
                break;
            }
            case 8: {
                // Delivers a player message on the thread running this task. A ResultScreenKt
                // thrown during delivery is logged and rethrown wrapped in a RuntimeException.
                PreviewPositionCallback internalPlayer = (PreviewPositionCallback) this.target;
                PlayerMessage message = (PlayerMessage) this.payload;
                internalPlayer.getClass();
                try {
                    if (false) {
                        throw (ResultScreenKt) null;
                    }
                    PreviewPositionCallback.deliverMessage(message);
                    return;
                }
                catch (ResultScreenKt playbackException) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", playbackException);
                    throw new RuntimeException(playbackException);
                }
            }
            case 7: {
                // Applies an internal playback-info update. Acks are subtracted from the pending
                // count and reasons are recorded, but state is published only when no acks remain.
                // For example, with 3 pending acks, an update carrying 2 leaves 1 and only records
                // its reasons. A later update carrying 1 brings the count to 0 and publishes.
                ErrorState thiz = (ErrorState) this.target;
                UpdateInfo result = (UpdateInfo) this.payload;
                thiz.pendingOperationAcks -= result.operationAcks;
                // Recorded reasons persist across updates until publication, so a later update
                // with no discontinuity does not clear an earlier pending one.
                if (result.positionDiscontinuity) {
                    thiz.pendingDiscontinuityReason = result.discontinuityReason;
                    thiz.pendingDiscontinuity = true;
                }
                if (result.hasPlayWhenReadyChangeReason) {
                    thiz.pendingPlayWhenReadyChangeReason = result.playWhenReadyChangeReason;
                }
                int pendingOperationAcks = thiz.pendingOperationAcks;
                if (pendingOperationAcks == 0) {
                    ResultScreenParams staticState = result.playbackInfo.timeline;
                    PositionUpdate playing = thiz.playbackInfo;
                    ResultScreenParams timeline = playing.timeline;
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // position are reset to -1 and 0.
                    if (!timeline.isEmpty() && staticState.isEmpty()) {
                        thiz.maskingWindowIndex = -1;
                        thiz.maskingWindowPositionMs = 0L;
                    }
                    if (!staticState.isEmpty()) {
                        // The new timeline's per-item timelines must match the snapshot list one
                        // to one, or checkState throws. Each snapshot takes the timeline at its
                        // own index.
                        List timelines = Arrays.asList(((WindowTimeline) staticState).timelines);
                        ClickModifierKt.checkState((boolean) (timelines.size() == thiz.snapshots.size() ? true : false));
                        for (int i = 0; i < timelines.size(); i++) {
                            ResultCallback playlistTimeline = (ResultCallback) thiz.snapshots.get(i);
                            ResultScreenParams timeline2 = (ResultScreenParams) timelines.get(i);
                            playlistTimeline.timeline = timeline2;
                        }
                    }
                    long positionDiscontinuityTimeMs = -9223372036854775807L;
                    boolean positionDiscontinuity = false;
                    // A discontinuity is reported only if the period changed or the requested
                    // position differs from the current one. Its time is the requested position
                    // for an empty timeline or an ad period. Otherwise it is the requested
                    // position plus the period's offset in its window, so 2000 plus 500 gives
                    // 2500.
                    if (thiz.pendingDiscontinuity) {
                        boolean playingPeriodChanged = !result.playbackInfo.periodId.equals(thiz.playbackInfo.periodId) || result.playbackInfo.requestedPositionUs != playing.positionUs;
                        positionDiscontinuity = playingPeriodChanged;
                        if (playingPeriodChanged) {
                            if (staticState.isEmpty() || result.playbackInfo.periodId.isAd()) {
                                positionDiscontinuityTimeMs = result.playbackInfo.requestedPositionUs;
                            } else {
                                PositionUpdate periodUpdate = result.playbackInfo;
                                SaveAction periodPosition = periodUpdate.periodId;
                                long positionUs = periodUpdate.requestedPositionUs;
                                Object uid = periodPosition.periodUid;
                                PeriodInfo period = thiz.period;
                                staticState.getPeriodByUid(uid, period);
                                positionDiscontinuityTimeMs = (long) positionUs + period.positionInWindowUs;
                            }
                        }
                    }
                    // The pending flag is cleared on every publication, whether or not a
                    // discontinuity was reported.
                    thiz.pendingDiscontinuity = false;
                    thiz.updatePlaybackInfo(result.playbackInfo, 1, thiz.pendingPlayWhenReadyChangeReason, false, positionDiscontinuity, thiz.pendingDiscontinuityReason, positionDiscontinuityTimeMs, -1, false);
                }
                break;
            }
            case 6: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                int ignored = JobInfoSchedulerService.c;
                // Passing false to jobFinished tells JobScheduler the finished job does not need
                // to be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            }
            case 5: {
                // Registers six feature types, from AAM to CloudBridge, with u_2.c. Each is paired
                // with its own p_2 callback built with arguments 24 to 29, in the order written.
                o_2 eventsManager = (o_2) this.target;
                x_2 settings = x_2.a;
                eventsManager.getClass();
                com.facebook.internal.t_2 featureManager = com.facebook.internal.t_2.a;
                com.facebook.internal.r_2 featureType = com.facebook.internal.r_2.AAM;
                com.applovin.exoplayer2.e.g.p_2 callback = new com.applovin.exoplayer2.e.g.p_2(24);
                u_2.c(new s_2(callback, featureType));
                com.facebook.internal.r_2 featureType2 = com.facebook.internal.r_2.RestrictiveDataFiltering;
                com.applovin.exoplayer2.e.g.p_2 callback2 = new com.applovin.exoplayer2.e.g.p_2(25);
                u_2.c(new s_2(callback2, featureType2));
                com.facebook.internal.r_2 featureType3 = com.facebook.internal.r_2.PrivacyProtection;
                com.applovin.exoplayer2.e.g.p_2 callback3 = new com.applovin.exoplayer2.e.g.p_2(26);
                u_2.c(new s_2(callback3, featureType3));
                com.facebook.internal.r_2 featureType4 = com.facebook.internal.r_2.EventDeactivation;
                com.applovin.exoplayer2.e.g.p_2 callback4 = new com.applovin.exoplayer2.e.g.p_2(27);
                u_2.c(new s_2(callback4, featureType4));
                com.facebook.internal.r_2 featureType5 = com.facebook.internal.r_2.IapLogging;
                com.applovin.exoplayer2.e.g.p_2 callback5 = new com.applovin.exoplayer2.e.g.p_2(28);
                u_2.c(new s_2(callback5, featureType5));
                com.facebook.internal.r_2 featureType6 = com.facebook.internal.r_2.CloudBridge;
                com.applovin.exoplayer2.e.g.p_2 callback6 = new com.applovin.exoplayer2.e.g.p_2(29);
                u_2.c(new s_2(callback6, featureType6));
                break;
            }
            case 4: {
                // Built through the String constructor, so the application id is in target. One
                // event is sent through EventBatcher, and each layer is skipped while its class is
                // marked as crashing. Any Throwable goes to CrashGuard for that class instead of
                // propagating.
                String applicationId = (String) this.target;
                com.facebook.appevents.f_2 event = (com.facebook.appevents.f_2) this.payload;
                EventLogger eventLogger = EventLogger.INSTANCE;
                if (CrashGuard.isCrashing(EventLogger.class)) {
                    return;
                }
                try {
                    NullChecks.checkParameterNotNull(applicationId, "$applicationId");
                    NullChecks.checkParameterNotNull(event, "$event");
                    EventBatcher eventBatcher = EventBatcher.INSTANCE;
                    List events = CoreUtils.listOf(event);
                    if (CrashGuard.isCrashing(EventBatcher.class)) {
                        return;
                    }
                    try {
                        EventBatcher.INSTANCE.send(EventSource.CUSTOM_APP_EVENTS, applicationId, events);
                    }
                    catch (Throwable throwable) {
                        CrashGuard.handleThrowable(EventBatcher.class, throwable);
                    }
                }
                catch (Throwable throwable) {
                    CrashGuard.handleThrowable(EventLogger.class, throwable);
                }
                return;
            }
            case 3: {
                // Queries purchase history against a copy of the tracked purchases, so later
                // changes to the tracker's own list do not alter the list given to this query.
                // Throwables go to CrashGuard.
                PurchaseTracker purchaseTracker = (PurchaseTracker) this.target;
                Runnable queryPurchaseHistoryRunnable = (Runnable) this.payload;
                DrawerState2 lock = PurchaseTracker.drawerState;
                if (CrashGuard.isCrashing(PurchaseTracker.class)) {
                    return;
                }
                try {
                    NullChecks.checkParameterNotNull(purchaseTracker, "this$0");
                    NullChecks.checkParameterNotNull(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                    ArrayList list = new ArrayList<>(purchaseTracker.purchases);
                    purchaseTracker.queryPurchaseHistory(list, queryPurchaseHistoryRunnable);
                }
                catch (Throwable throwable) {
                    CrashGuard.handleThrowable(PurchaseTracker.class, throwable);
                }
                return;
            }
            case 2: {
                // Hashes the tree string with MD5 and submits a request only when the digest
                // differs from lastDigest or hashing returned null. An unchanged tree is therefore
                // not submitted again.
                String tree = (String) this.target;
                PageRecorder recorder = (PageRecorder) this.payload;
                String tag = PageRecorder.TAG;
                if (CrashGuard.isCrashing(PageRecorder.class)) {
                    return;
                }
                try {
                    NullChecks.checkParameterNotNull(tree, "$tree");
                    NullChecks.checkParameterNotNull(recorder, "this$0");
                    byte[] bytes = tree.getBytes(CharsetHolder.charset);
                    NullChecks.checkValueNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
                    String indexingHash = k0_2.t("MD5", bytes);
                    Date tokenDate = AccessToken.n;
                    AccessToken accessToken = Reflection.currentAccessToken();
                    if (indexingHash == null || !NullChecks.areEqual(indexingHash, recorder.lastDigest)) {
                        recorder.submit(ErrorSink.buildRequest(tree, accessToken, p_2.b()), indexingHash);
                    }
                }
                catch (Throwable throwable) {
                    CrashGuard.handleThrowable(PageRecorder.class, throwable);
                }
                return;
            }
            case 1: {
                // Restarts indexing. Any existing Timer is cancelled, and lastDigest is cleared so
                // the next tree differs from it and is submitted even if unchanged. The task is
                // then scheduled on a new Timer to run at once and then every 1000 ms.
                PageRecorder recorder = (PageRecorder) this.target;
                TimerTask indexingTask = (TimerTask) this.payload;
                String tag = PageRecorder.TAG;
                if (CrashGuard.isCrashing(PageRecorder.class)) {
                    return;
                }
                try {
                    NullChecks.checkParameterNotNull(recorder, "this$0");
                    NullChecks.checkParameterNotNull(indexingTask, "$indexingTask");
                    try {
                        Timer indexingTimer = recorder.timer;
                        if (indexingTimer != null) {
                            indexingTimer.cancel();
                        }
                        recorder.lastDigest = null;
                        Timer timer = new Timer();
                        timer.scheduleAtFixedRate(indexingTask, 0, 1000);
                        recorder.timer = timer;
                    }
                    catch (Exception e) {
                        Log.e(tag, "Error scheduling indexing job", e);
                    }
                }
                catch (Throwable throwable) {
                    CrashGuard.handleThrowable(PageRecorder.class, throwable);
                }
                return;
            }
            case 0: {
                // Built through the String constructor, so the event name is in target and the
                // parameters in payload. The event is logged through a new logger bound to the
                // application context. The work is skipped while AdShowFailure is marked as
                // crashing, and any Throwable goes to CrashGuard.
                String eventName = (String) this.target;
                Bundle bundle = (Bundle) this.payload;
                if (CrashGuard.isCrashing(AdShowFailure.class)) {
                    return;
                }
                try {
                    NullChecks.checkParameterNotNull(eventName, "$eventName");
                    NullChecks.checkParameterNotNull(bundle, "$parameters");
                    Context applicationContext = p_2.a();
                    com.facebook.appevents.n_2 logger = new com.facebook.appevents.n_2(applicationContext, null);
                    logger.d(bundle, eventName);
                }
                catch (Throwable throwable) {
                    CrashGuard.handleThrowable(AdShowFailure.class, throwable);
                }
                return;
            }
            default: {
                // Reached for kind 24 and any other unlisted kind. The TaskCompletionSource is
                // completed with the loader's result or with the Exception it throws. Errors
                // propagate and leave the task incomplete.
                ValueLoader valueLoader = (ValueLoader) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
                valueLoader.getClass();
                try {
                    taskCompletionSource.setResult(valueLoader.load());
                }
                catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                }
                return;
            }
        }
    }
}
