/*
 * Declares tracking and dispatch of named events, with variants taking a value or a callback.
 */
package analytics;

public interface Tracker
{
    void trackEvent(String event);
    
    void trackEventWithListener(String event, String value, TrackerCallback callback);
    
    void dispatchEvent(String event);
    
    void dispatchEventWithCallback(String event, TrackerCallback callback);
}
