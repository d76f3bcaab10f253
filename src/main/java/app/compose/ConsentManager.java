package app.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.facebook.internal.o0_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.consent_sdk.zzas;
import com.google.android.gms.internal.consent_sdk.zzau;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzba;
import com.google.android.gms.internal.consent_sdk.zzbc;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbi;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcd;
import com.google.android.gms.internal.consent_sdk.zzck;
import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzk;

import callbacks.CallbackPair;
import app.util.CoreUtils;
import subscription.SubscriptionState;

import java.util.List;

import ads.rewarded.LoggingNativeAdLoader;
import ads.rewarded.NativeAdLoader;
import ads.rewarded.RewardedAdManager;

/**
 * Holds the consent state and starts ads unless the user is ad-free.
 */
public final class ConsentManager {

    public final Context context ;

    public final SubscriptionState preferences ;

    public zzk consentInformation ;

    public RewardedAdManager adsInitializer ;

    public final List testDeviceIds = CoreUtils.asList
            (new String[]{"B3EEABB8EE11C2BE770B684D95219ECB", "9C213CA8901D366123D83831ED97F3D8", "392A8CF655C58E4D5C96B3D740DFB64D",
                    "725E5711DB12AEDCA50A4F5D81C842AC", "F3C5B9AE8ABFDEBA4510F2F8A3BC5851","4386A10D0694F2EBA6D148F7EADB27C7",
                    "E178D6A2ABB8C75CAF1BD877E1CD6D65","D29B128922BE3730D4C765155130B0FB","BA1944B5D91297209D40E4935014E0F6",
                    "69800B0AE764B74BBFFDE09BCE42BE19","6F6F55EEAC2A59ADF5F2750D89E7AF98","04E065DE05EB24F44BE974BCDEF4928C"}) ;

    public ConsentManager(Context context, SubscriptionState preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    // Builds the consent form and loads it into a web view
    public final void loadForm(Activity activity){
        FormLoadListener loadListener = new FormLoadListener(this, activity) ;
        FormErrorListener errorListener = new FormErrorListener(1) ;

        Context newContext2 = this.context ;
        zzba formSource = zzd.a(newContext2).c() ;
        formSource.getClass() ;

        Handler handler = zzcd.a ;
        // The form must be built on the main looper; any other thread gets IllegalStateException
        // before any form lookup.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }else{
            zzbc zzbc = (zzbc) formSource.b.get();
            // With no built form nothing is loaded and neither listener is registered.
            if (zzbc == null) {
                new zzj(3, "No available form can be built.").b();
            }else{
                Object obj2 = formSource.a.zzb_3();
                ((zzas) obj2).d(zzbc);
                zzay zzay = ((zzas) obj2).zzb_4().x();
                zzbh zzbh = (zzbh) zzay.e;
                zzbi webViewProvider = (zzbi) zzbh.c.zzb_3();
                Handler handler2 = zzcd.a;
                zzck.a(handler2);
                g2_2 obj3 = ((zzbn) zzbh.e).zzb_3();
                zzbg formWebView = new zzbg(webViewProvider, handler2, obj3);
                zzay.g = formWebView;
                // Color 0 is fully transparent, so the web view draws no background of its own.
                formWebView.setBackgroundColor(0);
                formWebView.getSettings().setJavaScriptEnabled(true);
                formWebView.setWebViewClient(new o0_2(formWebView,1));
                // The listeners are stored before the page loads, so callbacks raised during
                // loading can find them.
                zzay.i.set(new CallbackPair(loadListener, errorListener));

                WebView wb = zzay.g ;
                zzbc formData = zzay.d ;
                // The form HTML is loaded as inline data, resolved against the form's own base
                // URL, with no history URL.
                wb.loadDataWithBaseURL(formData.a, formData.b, "text/html", "UTF-8", null);
                // A follow-up task is posted on the same handler 10000 ms (10 s) after the load
                // starts.
                handler2.postDelayed(new zzau(zzay), 10000);
            }
        }

    }


    /**
     * Each call creates a new RewardedAdManager that replaces the previous one; ad-free users skip
     * all of it.
     */
    public final void initializeAds() {
        if (this.preferences.isAdFree()) {
            return;
        }
        Context context = this.context ;
        MobileAds.initialize(context);
        this.adsInitializer = new RewardedAdManager(context);
        new LoggingNativeAdLoader(context);
        new NativeAdLoader(context);

    }

}
