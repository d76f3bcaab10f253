// Stand-in for the Pangle mediation adapter's interstitial (com.google.ads.mediation:pangle, not served
// here): the callback it reports to (app.adapter.MultiAdapter forwards Pangle's events to it).
package pangle;

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public class PangleInterstitialAd {
    public MediationInterstitialAdCallback interstitialAdCallback;
}
