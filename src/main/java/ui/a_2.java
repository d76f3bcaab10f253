/*
 * Requests an ad signal from the Google Mobile Ads SDK. j builds a default AdRequest and calls
 * QueryInfo.generate for an interstitial or a rewarded signal, depending on isInterstitial. The
 * result goes to a callback built from the placement id, both listeners and c. k has no placement
 * id and instead passes a fixed message with both listeners to d1.s.
 */
package ui;

import android.content.Context;

import com.bumptech.glide.i_2;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import app.adapter.j_2;

import ra.f_2;

import sd.d1;
import sd.y_2;

public final class a_2 extends d1 {
    public final i_2 c;

    public a_2(i_2 c) {
        this.c = c;
    }

    @Override
    public final void j(Context context, String placementId, boolean isInterstitial, j_2 frameListener, f_2 resultListener) {
        AdRequest request = new AdRequest.Builder().build();
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, request, new si.a_2(placementId, new y_2(frameListener, this.c, 13, resultListener), 1));
    }

    @Override
    public final void k(Context context, boolean isInterstitial, j_2 frameListener, f_2 resultListener) {
        d1.s("GMA v1950 - SCAR signal retrieval required a placementId", frameListener, resultListener);
    }
}
