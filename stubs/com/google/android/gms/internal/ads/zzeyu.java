// Stand-in for an internal class of Google Mobile Ads (play-services-ads, not served here): holds the
// pending ad f and the value e copied to it (app.adapter.MultiAdapter sets it under this lock).
package com.google.android.gms.internal.ads;

public class zzeyu {
    public zzdmj f;
    public Object e;
}
