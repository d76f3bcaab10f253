/*
 * Declares readiness, starting sessions, checking for them and fetching their files; the last
 * three are keyed by session id.
 */
package app.nativesession;

import session.SessionData;

/** A handler for native sessions. */
public interface NativeSessionHandler {

  boolean isReady();

  void beginSession(String sessionId, String generator, long startedAtSeconds, SessionData sd);

  boolean hasSession(String sessionId);

  NativeSessionFiles getSession(String sessionId);
}
