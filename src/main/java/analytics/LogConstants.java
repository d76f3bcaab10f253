/*
 * Holds a zero flags constant; loading the class also obtains a logger named after it.
 */
package analytics;

import java.util.logging.Logger;

public abstract class LogConstants
{
    public static final int DEFAULT_FLAGS;
    
    static {
        DEFAULT_FLAGS = 0;
        Logger.getLogger(LogConstants.class.getName());
    }
}
