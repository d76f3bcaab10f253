package analytics;

/**
 * Single-method contract for handing off a runnable, returning a boolean.
 */
public interface TaskSubmitter {
    boolean submit(Runnable runnable);
}
