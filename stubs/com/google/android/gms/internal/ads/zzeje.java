// Stand-in for an internal class of Google Mobile Ads (play-services-ads, not served here): holds the
// session k (app.adapter.MultiAdapter sets and starts it under this object's lock).
package com.google.android.gms.internal.ads;

public class zzeje {
    public zzddk k;
}
