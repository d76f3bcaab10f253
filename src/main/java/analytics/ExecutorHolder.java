/*
 * Static shared state: a one-thread scheduler, two one-shot latches, a pending queue and a session
 * id. Each latch counts down once and cannot be reset.
 */
package analytics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class ExecutorHolder {
    public static boolean enabled = false;
    public static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    public static final CountDownLatch initLatch = new CountDownLatch(1);
    public static final com.google.android.gms.internal.ads.w1_2 pendingQueue = new com.google.android.gms.internal.ads.w1_2(8);
    public static final CountDownLatch readyLatch = new CountDownLatch(1);
    public static String sessionId = null;
}
