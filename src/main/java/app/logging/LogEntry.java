/*
 * A mutable record holding one log source. QueueLogger creates one per logging call and sets
 * payload before queueing it.
 */
package app.logging;

import logging.support.LogSource;

public final class LogEntry {
    public LogSource payload;
}
