/*
 * Holds one cookie's attributes as public fields; the name is fixed at construction, and the URL
 * and the origin derived from it can be reset through setUrl.
 */
package app.mirevel;

import android.text.TextUtils;

import java.io.Serializable;

public final class CookieData implements Serializable {
    public String fragment;
    public String host;
    public boolean httpOnly;
    public String name;
    public String origin;
    public boolean persistent;
    public String query;
    public boolean secure;
    public String url;
    public String path;
    public String userInfo;
    public String port;
    public boolean hostOnly = false;

    public CookieData(String name, String origin) {
        this.name = name;
        setUrl(origin);
    }

    public final void setUrl(String origin) {
        this.url = origin;
        if (!TextUtils.isEmpty(origin)) {
            int hostStart = origin.indexOf("//") + 3;
            int pathStart = origin.indexOf('/', hostStart);
            // A URL without a path is already its own origin.
            this.origin = pathStart >= 0 ? origin.substring(0, pathStart) : origin;
        }
    }
}
