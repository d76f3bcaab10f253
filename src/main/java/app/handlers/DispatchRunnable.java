/*
 * Packs up to three objects and an integer kind into one Runnable, so a single class can carry
 * many deferred actions. When run, it switches on kind, casts target, arg and extra to the types
 * that branch expects, and calls into them. Most branches only forward to a static helper or a
 * listener, while a few update app state, write a frame or complete a task. Callers must pair each
 * kind with objects of the matching types, because a mismatch surfaces as ClassCastException only
 * when run executes.
 */
package app.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import app.actions.ResultStateLambda;
import app.network.NetworkHelper;

import callbacks.CallbackSet;

import calls.AdController;
import calls.HttpCall;
import calls.QueuedCall;
import calls.ResponseCallback;

import checks.NullChecks;

import com.facebook.FacebookRequestError;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.l0_2;
import com.google.common.collect.p0_2;
import com.google.common.collect.p1_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.core.properties.SdkProperties;

import compose.ComposeHelpers;

import config.ConfigSource;

import core.BaseState;
import core.ErrorState;
import core.FormatInfo;
import core.PendingEvent;
import core.Snapshot;
import core.StateHost;
import core.StateOwner;
import core.TrackerHolder;

import events.EventSource;
import events.FailureListener;

import generation.ArtGenerationDeps;

import io.intercom.android.sdk.overlay.OverlayPresenter;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import listeners.ListenerRelay;
import listeners.StateListener;

import messaging.IntentHandler;

import prompts.PromptItem;
import prompts.ResultCallback;
import prompts.ResultData;
import prompts.ResultListener;

import push.PushMessage;
import push.PushParser;

import speech.SpeechUiState;

import stream.FrameWriter;
import stream.PageState;
import stream.PageTracker;
import stream.StreamController;
import stream.StreamEntry;
import stream.StreamHeader;
import stream.StreamPool;

import tasks.TaskContinuation;
import tasks.TaskRunner;

import tracking.DefaultTracker;
import tracking.Tracker;
import tracking.TrackerEvent;

import values.Constants;

/** Runs one of several deferred actions, chosen by {@code kind}, on the objects it was built with. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run; any value outside 0 to 27 takes the default branch.
     */
    public final int kind;
    /**
     * Usually the receiver of the action, cast per branch; arg and extra are its operands.
     */
    public final Object target;
    public final Object extra;
    public final Object arg;

    /**
     * An Enum-typed extra and a String arg suit kinds 22 to 24, where extra is an ads error enum
     * and arg its message.
     */
    public DispatchRunnable(Object target, Enum extra, String arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.arg = arg;
    }

    /**
     * General form; the parameter order arg, kind, extra differs from the fields' declaration
     * order.
     */
    public DispatchRunnable(Object target, Object arg, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 builds a ResultStateLambda of kind 3 from the view, the activity-check script
            // and the tracker, then runs it through NetworkHelper.runSafely with a
            // ClarityErrorCallback as its error handler.
            case 0: {
                WebView webView = (WebView) target;
                String activeJs = (String) arg;
                SessionTracker hint = (SessionTracker) extra;
                NullChecks.checkParameter(webView, "$webView");
                NullChecks.checkParameter(activeJs, "$activeCheck");
                NullChecks.checkParameter(hint, "this$0");
                NetworkHelper.runSafely(new ResultStateLambda(webView, activeJs, 3, hint), false, new ClarityErrorCallback(hint, 0), null);
                return;
            }
            // Kinds 1 to 7 only cast and forward to static helpers of the owning library classes,
            // in the parameter order each helper declares.
            case 1:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) target, (String) arg, (Object[]) extra);
                return;
            case 2:
                QueryInterceptorDatabase.h((QueryInterceptorDatabase) target, (String) arg, (List) extra);
                return;
            case 3:
                WorkerUpdater.c((SettableFuture) target, (WorkManagerImpl) arg, (WorkRequest) extra);
                return;
            case 4:
                com.applovin.exoplayer2.b.g_2.a_2.f((com.applovin.exoplayer2.b.g_2.a_2) target,
                        (com.applovin.exoplayer2.v_2) arg, (com.applovin.exoplayer2.c.h_2) extra);
                return;
            case 5:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) target,
                        (com.applovin.exoplayer2.d.g_2) arg, (Exception) extra);
                return;
            case 6:
                com.applovin.exoplayer2.h.q_2.a_2.c((com.applovin.exoplayer2.h.q_2.a_2) target,
                        (com.applovin.exoplayer2.h.q_2) arg, (com.applovin.exoplayer2.h.m_2) extra);
                return;
            case 7:
                com.applovin.exoplayer2.m.n_2.a_2.c((com.applovin.exoplayer2.m.n_2.a_2) target,
                        (com.applovin.exoplayer2.v_2) arg, (com.applovin.exoplayer2.c.h_2) extra);
                return;
            case 8: {
                CustomTabLoginMethodHandler handler = (CustomTabLoginMethodHandler) target;
                LoginClient.Request request = (LoginClient.Request) arg;
                Bundle values = (Bundle) extra;
                // Kinds 8 and 9 null-check the handler, request and bundle before calling any
                // login handler method.
                NullChecks.checkParameter(handler, "this$0");
                NullChecks.checkParameter(request, "$request");
                NullChecks.checkParameter(values, "$values");
                // On success, k consumes the returned values and p then reports them with a null
                // error; a k_2 thrown by k skips to the catch, which reports the error with null
                // values.
                try {
                    handler.k(values, request);
                    handler.p(request, values, null);
                } catch (com.facebook.k_2 error) {
                    handler.p(request, null, error);
                }
                return;
            }
            case 9: {
                NativeAppLoginMethodHandler handler = (NativeAppLoginMethodHandler) target;
                LoginClient.Request request = (LoginClient.Request) arg;
                Bundle extras = (Bundle) extra;
                NullChecks.checkParameter(handler, "this$0");
                NullChecks.checkParameter(request, "$request");
                NullChecks.checkParameter(extras, "$extras");
                try {
                    handler.k(extras, request);
                    handler.y(extras, request);
                } catch (com.facebook.r_2 serviceError) {
                    FacebookRequestError error = serviceError.d;
                    handler.p(request, error.f, error.c(), String.valueOf(error.d));
                } catch (com.facebook.k_2 error) {
                    handler.p(request, null, error.getMessage(), null);
                }
                return;
            }
            // Kind 10 replaces the tracker's prompt list and, when it is non-empty, records its
            // first item and extraPrompt. The current prompt is resolved only when none is set
            // yet, and then the view data is refreshed from the state's current snapshot.
            case 10: {
                StateOwner owner = (StateOwner) target;
                l0_2 promptList = (l0_2) arg;
                PromptItem extraPrompt = (PromptItem) extra;
                Tracker control = (Tracker) owner.tracker;
                p1_2 items = promptList.b0();
                DefaultTracker viewModel = (DefaultTracker) control;
                BaseState state = viewModel.state;
                // These getClass() calls act as null checks, throwing NullPointerException before
                // any field is touched.
                state.getClass();
                ArtGenerationDeps viewData = viewModel.deps;
                viewData.getClass();
                viewData.items = p0_2.t(items);
                // Example: a list of three prompts sets first to element 0; an empty list leaves
                // first and extra as they were, and extraPrompt may then be null.
                if (!items.isEmpty()) {
                    viewData.first = (PromptItem) items.get(0);
                    extraPrompt.getClass();
                    viewData.extra = extraPrompt;
                }
                // Keeps an existing selection; only a null current is recomputed from items, first
                // and snapshot.
                if ((PromptItem) viewData.current == null) {
                    viewData.current = ArtGenerationDeps.resolve(state, (p0_2) viewData.items, (PromptItem) viewData.first, (Snapshot) viewData.snapshot);
                }
                ErrorState errorState = (ErrorState) state;
                viewData.update(errorState.currentSnapshot());
                return;
            }
            case 11: {
                com.google.android.gms.internal.measurement.c0_2 owner = (com.google.android.gms.internal.measurement.c0_2) target;
                Pair<Integer, PromptItem> response = (Pair<Integer, PromptItem>) arg;
                Exception error = (Exception) extra;
                Tracker control = (Tracker) ((TrackerHolder) owner.e).tracker;
                // The Pair carries the error code and the prompt it concerns, and both go to
                // reportError along with the exception.
                int code = response.first;
                PromptItem prompt = response.second;
                ((DefaultTracker) control).reportError(code, prompt, error);
                return;
            }
            case 12: {
                com.google.android.gms.internal.measurement.c0_2 owner = (com.google.android.gms.internal.measurement.c0_2) target;
                FormatInfo request = (FormatInfo) arg;
                CallbackSet callbacks = (CallbackSet) extra;
                StateHost result = (StateHost) owner.e;
                int i = SpeechUiState.version;
                result.getClass();
                ErrorState state = ((StateHost) owner.e).state;
                state.getClass();
                DefaultTracker control = (DefaultTracker) state.tracker;
                // Kinds 12 and 18 do the same work from different holders: each creates a tracker
                // event and sends it with a PendingEvent of the request and callbacks. Kind 12
                // uses code 1009 and flag 0, while kind 18 uses 1017 and flag 1.
                TrackerEvent promptTarget = control.createEvent();
                control.send(promptTarget, 1009, new PendingEvent(promptTarget, request, callbacks, 0));
                return;
            }
            case 13: {
                // Kinds 13 and 14 pass the source's id and item to a listener, together with the
                // failure or the result respectively.
                EventSource source = (EventSource) target;
                FailureListener listener = (FailureListener) arg;
                Exception error = (Exception) extra;
                listener.onFailure(source.id, source.item, error);
                return;
            }
            case 14: {
                ResultCallback source = (ResultCallback) target;
                ResultListener listener = (ResultListener) arg;
                ResultData result = (ResultData) extra;
                listener.onResult(source.id, source.item, result);
                return;
            }
            case 15: {
                ConfigSource source = (ConfigSource) target;
                ComposeHelpers.ensure(source.target);
                int m = Constants.mode;
                throw null;
            }
            case 16: {
                StreamController control = (StreamController) target;
                String url = (String) arg;
                StreamEntry entry = (StreamEntry) extra;
                // Kind 16 records the URL on the page tracker and stores the entry's header by
                // stream id when there is one; for example, stream 5 with a header sets byId[5]
                // and marks the state dirty.
                PageTracker webViewTracker = (PageTracker) control.session.tracker;
                webViewTracker.url = url;
                StreamHeader header = entry.header();
                PageState snapshot = webViewTracker.state;
                if (header != null) {
                    StreamPool pool = snapshot.pool;
                    int streamId = entry.streamId();
                    pool.headers.byId.put(streamId, header);
                    snapshot.dirty = true;
                }
                // Refresh runs whether or not a header was stored.
                snapshot.refresh();
                return;
            }
            case 17: {
                FrameWriter control = (FrameWriter) target;
                byte[] frame = (byte[]) arg;
                control.getClass();
                // Write failures are caught here, so run returns normally and the frame is not
                // written; the owner's closed flag is consulted only on failure.
                try {
                    control.output.write(frame);
                } catch (Exception e) {
                    if (!control.owner.closed) {
                        control.owner.logger.getClass();
                    }
                }
                return;
            }
            case 18: {
                ListenerRelay control = (ListenerRelay) target;
                FormatInfo request = (FormatInfo) arg;
                CallbackSet callbacks = (CallbackSet) extra;
                control.getClass();
                int i = SpeechUiState.version;
                StateListener result = control.listener;
                result.getClass();
                ErrorState state = ((StateHost) result).state;
                state.getClass();
                DefaultTracker control2 = (DefaultTracker) state.tracker;
                TrackerEvent promptTarget = control2.createEvent();
                control2.send(promptTarget, 1017, new PendingEvent(promptTarget, request, callbacks, 1));
                return;
            }
            case 19: {
                Callable callable = (Callable) target;
                Executor executor = (Executor) arg;
                TaskCompletionSource<Void> completionSource = (TaskCompletionSource<Void>) extra;
                ExecutorService executorService = TaskRunner.executor;
                try {
                    // The callable produces a Task, whose completion is relayed to
                    // completionSource through a TaskContinuation of kind 1 on the given executor.
                    // If the callable throws, or returns a null Task that causes a
                    // NullPointerException, the exception is set on completionSource directly.
                    Task<?> task = (Task<?>) callable.call();
                    task.continueWith(executor, new TaskContinuation(1, completionSource));
                } catch (Exception e) {
                    completionSource.setException(e);
                }
                return;
            }
            case 20: {
                IntentHandler receiver = (IntentHandler) target;
                Intent intent = (Intent) arg;
                TaskCompletionSource<Void> completionSource = (TaskCompletionSource<Void>) extra;
                int i = IntentHandler.flags;
                receiver.getClass();
                // The finally block completes the source with a null result even when handleIntent
                // throws; that exception still propagates out of run afterwards.
                try {
                    receiver.handleIntent(intent);
                } finally {
                    completionSource.setResult(null);
                }
                return;
            }
            case 21: {
                BiConsumer consumer = (BiConsumer) target;
                String collapseKey = (String) arg;
                PushMessage message = (PushMessage) extra;
                Pattern pattern = PushParser.PATTERN;
                // Forwards the collapse key and the parsed message to the consumer.
                consumer.a(collapseKey, message);
                return;
            }
            // Kinds 22 to 24 pass the error enum before the message string, the reverse of the
            // field order arg, extra.
            case 22:
                LoadOperationState.b((LoadOperationState) target, (UnityAds.UnityAdsLoadError) extra, (String) arg);
                return;
            case 23:
                ShowOperationState.d((ShowOperationState) target, (UnityAds.UnityAdsShowError) extra, (String) arg);
                return;
            case 24:
                SdkProperties.a((IUnityAdsInitializationListener) target, (UnityAds.UnityAdsInitializationError) extra, (String) arg);
                return;
            // Kinds 25 and 26 forward to static helpers of the ads web view and the overlay
            // presenter.
            case 25:
                com.unity3d.services.core.webview.WebView.a((com.unity3d.services.core.webview.WebView) target, (String) arg, (ValueCallback) extra);
                return;
            case 26:
                OverlayPresenter.c((OverlayPresenter) target, (ViewGroup) arg, (Integer) extra);
                return;
            case 27: { // delivers the response, or a failure if the call was canceled meanwhile
                QueuedCall async = (QueuedCall) target;
                ResponseCallback callback = (ResponseCallback) arg;
                AdController response = (AdController) extra;
                HttpCall realCall = (HttpCall) async.call;
                // Cancellation is checked at delivery time, so a call canceled after being queued
                // but before this runs gets IOException("Canceled") instead of its response.
                if (realCall.canceler.isCanceled()) {
                    callback.onFailure(realCall, new IOException("Canceled"));
                } else {
                    callback.onResponse(realCall, response);
                }
                return;
            }
            default: { // delivers a failure of the call
                // Any kind not matched above lands here, so it requires a QueuedCall target, a
                // ResponseCallback arg and a Throwable extra.
                QueuedCall async = (QueuedCall) target;
                ResponseCallback callback = (ResponseCallback) arg;
                Throwable error = (Throwable) extra;
                callback.onFailure((HttpCall) async.call, error);
                return;
            }
        }
    }
}
