/*
 * Stands in for a native session handler that becomes available later through a deferred provider.
 * The constructor registers a callback with the provider. Until a delegate is stored in the atomic
 * reference, the queries answer false or return the shared empty session files. Session starts are
 * handed to the provider as tasks rather than to the current delegate.
 */
package app.nativesession;

import android.util.Log;

import androidx.activity.result.a_2;

import helpers.ComposeHelpers;

import sessionfiles.NullSessionFiles;

import inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

import components.Deferred;

import tasks.OpenSessionTask;

import session.SessionData;

/** A deferred implementation of NativeSessionHandler. */
public final class DeferredNativeSessionHandler implements NativeSessionHandler {

  public static final NullSessionFiles NULL_SESSION = new NullSessionFiles(null);

  /**
   * Null until a delegate is set; each query reads it afresh, so queries switch over as soon as it
   * is set.
   */
  public final AtomicReference delegate = new AtomicReference<>(null);
  public final Provider provider;

  public DeferredNativeSessionHandler(Provider provider) {
    this.provider = provider;
    ((Deferred) provider).whenAvailable(
        new a_2(
            this, 1));
  }

  /**
   * Returns the delegate's files for the session, or {@link #NULL_SESSION} while no delegate is
   * set.
   */
  @Override
  public NativeSessionFiles getSession(String sessionId) {
    NativeSessionHandler inner = (NativeSessionHandler) delegate.get();
    // Every caller gets the same NULL_SESSION object while no delegate exists.
    return inner == null ? NULL_SESSION : inner.getSession(sessionId);
  }

  @Override
  public boolean isReady() {
    NativeSessionHandler inner = (NativeSessionHandler) delegate.get();
    return inner != null && inner.isReady();
  }

  @Override
  public void beginSession(
      String sessionId, String generator, long startedAtSeconds, SessionData sd) {
    String message = ComposeHelpers.concat("Deferring native open session: ", sessionId);
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    ((Deferred) provider).whenAvailable(
        new OpenSessionTask(
            sessionId,
            generator,
            startedAtSeconds,
            sd,
            3));
  }

  @Override
  public boolean hasSession(String sessionId) {
    NativeSessionHandler inner = (NativeSessionHandler) delegate.get();
    return inner != null && inner.hasSession(sessionId);
  }
}
