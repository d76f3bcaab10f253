/*
 * Enumerates the five categories an ad error can fall under.
 */
package app.mirevel;

public enum AdErrorType {
    INTERNAL_ERROR,

    SDK_ERROR,

    SERVER_ERROR,

    INTEGRATION_ERROR,

    NETWORK_ERROR
}
