// Stand-in for an internal class of Google Mobile Ads (play-services-ads, not served here): holds the
// pending ad j and the value f copied to it (app.adapters.MultiTypeAdapter sets it under this lock).
package com.google.android.gms.internal.ads;

public class zzeyo {
    public zzdmj j;
    public Object f;
}
