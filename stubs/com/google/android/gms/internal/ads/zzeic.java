// Stand-in for an internal class of Google Mobile Ads (play-services-ads, not served here): holds the
// active ad j (app.adapters.MultiTypeAdapter replaces it under this object's lock).
package com.google.android.gms.internal.ads;

public class zzeic {
    public zzcoy j;
}
