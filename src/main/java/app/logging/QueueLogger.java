/*
 * A LogTarget that records each trace, debug and error call by adding a LogEntry that carries its
 * LogSource to a shared queue. The message text is not stored, so every entry from one logger has
 * the same payload, and entries differ only by their position in the queue.
 */
package app.logging;

import java.util.Queue;

import logging.api.LogTarget;

import logging.support.LogSource;

public final class QueueLogger implements LogTarget {
    public final LogSource logSource;
    public final String name;
    public final Queue queue;

    public QueueLogger(LogSource logSource, Queue queue) {
        this.logSource = logSource;
        // The name is read once from the source, so getName keeps this value even if the source's
        // name field changes later.
        this.name = logSource.name;
        this.queue = queue;
    }

    @Override
    public final void trace(String message) {
        // The message argument is ignored. debug and error behave the same way.
        enqueue();
    }

    @Override
    public final void debug(String message) {
        enqueue();
    }

    @Override
    public final void error(String message) {
        enqueue();
    }

    public final void enqueue() {
        LogEntry logEntry = new LogEntry();

        // Timestamp and thread name are read but not stored in the entry
        long timestamp = System.currentTimeMillis();

        logEntry.payload = this.logSource;

        String threadName = Thread.currentThread().getName();

        // Queue.add throws IllegalStateException when a capacity-bounded queue is full, and this
        // method does not catch it.
        queue.add(logEntry);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
