/*
 * Holds static lookup tables: the recognised connect option names, two store names, and one shared
 * LongRef instance.
 */
package app.mirevel;

public abstract class ConnectOptions {
    /** Names of the recognised connect options. */
    public static final String[] optionNames = {
            "TJC_OPTION_USER_ID",
            "TJC_OPTION_ENABLE_LOGGING",
            "TJC_OPTION_SERVICE_URL",
            "TJC_OPTION_PLACEMENT_SERVICE_URL",
            "TJC_OPTION_STORE_NAME",
            "TJC_OPTION_DISABLE_ADVERTISING_ID_CHECK",
            "TJC_OPTION_DISABLE_ANDROID_ID_AS_ANALYTICS_ID",
            "TJC_OPTION_ALLOW_LEGACY_ID_FALLBACK"
    };

    public static final String[] storeNames = {"gfan", "skt"};

    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final LongRef helper = new LongRef();
}
