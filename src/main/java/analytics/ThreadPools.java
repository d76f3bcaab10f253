/*
 * Creates a shared ThreadPool once, when the class is first initialized.
 */
package analytics;

import pool.ThreadPool;

public abstract class ThreadPools {
    public static final ThreadPool threadPool = new ThreadPool(13);

    static {
        new ThreadPool(14);
    }
}
