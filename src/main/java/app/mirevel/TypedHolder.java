/*
 * Implements many unrelated callback interfaces in one class, where the int kind picks the
 * behaviour and payload holds the object that behaviour works on. Most methods cast payload to the
 * one type they need, so each instance only serves the interface methods matching the payload it
 * was built with; any other call fails with a ClassCastException. The methods that branch on kind
 * (create, zza and zzb) route to different payload types by tag, and tags with no case there
 * either do nothing or fall through to a default cast. Both fields stay public and mutable after
 * construction.
 */
package app.mirevel;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.cp_2;
import com.google.android.gms.internal.ads.dj_2;
import com.google.android.gms.internal.ads.zzblz;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzcai;
import com.google.android.gms.internal.ads.zzcra;
import com.google.android.gms.internal.ads.zzcsh;
import com.google.android.gms.internal.ads.zzdvu;
import com.google.android.gms.internal.ads.zzejh;
import com.google.android.gms.internal.ads.zzejl;
import com.google.android.gms.internal.ads.zzezj;
import com.google.android.gms.internal.ads.zzfcy;
import com.google.android.gms.internal.ads.zzfex;
import com.google.android.gms.internal.ads.zzfif;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzfve;
import com.google.android.gms.internal.ads.zzgpe;
import com.google.android.gms.internal.ads.zzgpm;
import com.google.android.gms.internal.ads.zzyl;
import com.google.android.gms.internal.ads.zzyr;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzik;
import com.google.android.gms.tasks.Task;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import analytics.Streams;

import style.StyleCardKt;

import report.CompactResultSpec;

/**
 * Shared callback implementation; {@code kind} selects which behaviour applies and what {@code payload} holds.
 */
public final class TypedHolder implements app.display.decode.ValueDecoder, encoding.ImageEncoder, encoding.AssetFetcherFactory, encoding.UriFetcherFactory, PAGNativeAdInteractionListener, media.SegmentIndex, zzfkf, zzcai, zzfve, zzejl, dj_2, cp_2, StyleCardKt, inject.ValueProvider, app.nativesession.NativeSessionFiles {
    public int kind;
    public Object payload;
    /**
     * Shared instance created lazily by getInstance; volatile so a thread reading it outside the
     * lock sees a fully built object.
     */
    public static volatile TypedHolder instance;

    public TypedHolder(Object payload, int tag) {
        this.kind = tag;
        this.payload = payload;
    }

    public TypedHolder(int tag, Object payload) {
        this.kind = tag;
        this.payload = payload;
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two racing threads from
     * each creating an instance. The instance uses tag 0, which the int constructor maps to an
     * empty WeakHashMap.
     */
    public static TypedHolder getInstance() {
        if (instance == null) {
            synchronized (TypedHolder.class) {
                if (instance == null) {
                    instance = new TypedHolder(0);
                }
            }
        }
        return instance;
    }

    public TypedHolder(audio.AudioRenderer holder) {
        this(holder, 9);
    }

    public TypedHolder(model.Descriptor value) {
        this(value, 10);
    }

    public TypedHolder(Class type) {
        this(type, 25);
    }

    public TypedHolder(errors.ErrorListener listener) {
        kind = 1;
        payload = listener;
    }

    public TypedHolder(zzgpm value) {
        kind = 20;
        payload = value;
    }

    // The tag decides which container the payload starts out as.
    public TypedHolder(int tag) {
        kind = tag;
        // Tags 4, 6, 7, 12 and 28 get specific payloads, and every other tag, including 0, gets a
        // WeakHashMap; tag 4 passes this holder into the adapter it creates.
        switch (tag) {
            case 4:
                payload = new app.adapter.MultiAdapter(this, 4);
                break;
            case 12:
                payload = new CopyOnWriteArrayList<>();
                break;
            case 28:
                payload = null;
                break;
            case 6:
                payload = new ArrayList<>();
                break;
            case 7:
                payload = new ConcurrentHashMap<>();
                break;
            default:
                payload = new WeakHashMap<>();
                break;
        }
    }

    public final ImageHeaderParser.ImageType getImageType(imageheader.ImageTypeReader parser) throws IOException {
        // payload must be a stream that supports reset; the finally rewinds it even when reading
        // the type throws, so later readers start from the marked position.
        try {
            return parser.getType((InputStream) payload);
        } finally {
            ((InputStream) payload).reset();
        }
    }

    public final void onAudioSinkError(Exception error) {
        log.Logger.log("MediaCodecAudioRenderer", "Audio sink error", error);
        com.google.android.gms.internal.measurement.c0_2 inner = ((audio.AudioRenderer) this.payload).eventDispatcher;
        Handler handler = (Handler) inner.d;
        // The audio sink error is dropped when the dispatcher has no handler; otherwise it is
        // delivered asynchronously on that handler's thread.
        if (handler != null) {
            handler.post(new audio.AudioEventTask(inner, error, 0));
        }
    }

    public final void handleUncaughtException(config.SettingsProvider settings, Thread thread, Throwable throwable) {
        crashhandling.CrashHandler crash = (crashhandling.CrashHandler) payload;
        // Locking on the crash handler serialises uncaught exceptions from different threads, so
        // their reports are handled one at a time.
        synchronized (crash) {
            String tag = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is only logged when debug logging is enabled
            // for that tag.
            boolean loggable = Log.isLoggable("FirebaseCrashlytics", 3);
            if (loggable) {
                Log.d("FirebaseCrashlytics", tag, null);
            }
            long now = System.currentTimeMillis();
            Task settingsTask = crash.worker.submit(new crashhandling.UncaughtExceptionTask(crash, now, throwable, thread, settings));
            try {
                // Blocks the crashing thread until the submitted task finishes; a timeout or other
                // failure is only logged, and the method returns normally either way.
                crashhandling.TaskWaiter.await(settingsTask);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    public final void removeListener(events.EventListener listener) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing entries inside the loop
        // is allowed; every entry whose listener is identical is flagged released and removed, not
        // just the first.
        for (dispatch.ListenerEntry sub : (CopyOnWriteArrayList<dispatch.ListenerEntry>) payload) {
            if (sub.listener == listener) {
                sub.released = true;
                ((CopyOnWriteArrayList) payload).remove(sub);
            }
        }
    }

    public final boolean checkFile(File file) {
        try {
            // A GeneralSecurityException counts as a failed check and yields false; other
            // exceptions propagate.
            return ((zzfif) payload).a(file);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public final long getDurationUs(long j, long j2) {
        return j2;
    }

    @Override
    public final long getFirstAvailableIndex(long j, long j2) {
        return 0L;
    }

    @Override
    public final long getNextAvailableTimeUs(long j, long j2) {
        // Always returns the same constant, one above Long.MIN_VALUE, whatever the arguments.
        return -9223372036854775807L;
    }

    @Override
    public final Object decode(app.display.decode.PictureReader decoder) throws EOFException {
        return decoder.readValue(decoder.readType());
    }

    @Override
    public final manifest.SegmentUri getSegmentUri(long j) {
        // The index holds a single segment, so the same payload URI is returned for every segment
        // number.
        return (manifest.SegmentUri) payload;
    }

    @Override
    public final long getSegmentIndex(long j, long j2) {
        return 0L;
    }

    @Override
    public final File getAppFile() {
        return ((session.SessionFiles) payload).appFile;
    }

    @Override
    public final long getTimeUs(long j) {
        return 0L;
    }

    @Override
    public final CompactResultSpec getResultSpec() {
        Object extra = payload;
        // Returns null when the session files have no core, instead of failing.
        return ((session.SessionFiles) extra).core != null ? (CompactResultSpec) ((session.SessionFiles) extra).core.resultSpec : null;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) payload, uri, 1);
    }

    @Override
    public final encoding.ImageEncodeResult create(encoding.EncodeRequest request) {
        // Tag 3 expects an AssetManager payload and tag 4 a MultiAdapter; every other tag builds a
        // URI encoder around this holder.
        switch (kind) {
            case 3:
                return new encoding.AssetImageEncoder((AssetManager) payload, this);
            case 4:
                return new encoding.MultiImageEncoder((app.adapter.MultiAdapter) payload, 1);
            default:
                return new encoding.UriImageEncoder(this);
        }
    }

    @Override
    public final File getCoreFile() {
        // Unlike getResultSpec, this does not check core for null and fails if it is absent.
        return (File) ((session.SessionFiles) payload).core.file;
    }

    @Override
    public final long getSegmentCount(long j) {
        return 1;
    }

    @Override
    public final File getImagesFile() {
        return ((session.SessionFiles) payload).imagesFile;
    }

    @Override
    public final void n(zzyl value) {
        Display display = ((WindowManager) payload).getDefaultDisplay();
        zzyr.b(value.a, display);
    }

    @Override
    public final void onError(Bundle bundle, String prefix) {
        // A non-empty prefix is rejected with an exception; only a null or empty prefix forwards
        // the bundle to Q with "auto", "_err" and the current wall-clock time.
        if (!TextUtils.isEmpty(prefix)) {
            zzik zzik = (zzik) payload;
            zzik.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        zzik zzik2 = (zzik) payload;
        ((zzgd) zzik2.d).p.getClass();
        zzik2.Q("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void onAdClicked() {
        Object extra = payload;
        // The click is only reported once a callback has been attached; before that it is dropped.
        if (((mediation.PangleNativeAd) extra).callback != null) {
            ((mediation.PangleNativeAd) extra).callback.reportAdClicked();
        }
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdShowed() {
        Object extra = payload;
        // Impressions are dropped in the same way when no callback is set.
        if (((mediation.PangleNativeAd) extra).callback != null) {
            ((mediation.PangleNativeAd) extra).callback.reportAdImpression();
        }
    }

    @Override
    public final File getSessionFile() {
        return ((session.SessionFiles) payload).sessionFile;
    }

    @Override
    public final File getDeviceFile() {
        return ((session.SessionFiles) payload).deviceFile;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildAssetFetcher(AssetManager manager, String path) {
        return new com.bumptech.glide.load.data.k_2(manager, path, 0);
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final long getFirstIndex() {
        return 0;
    }

    @Override
    public final File getMetadataFile() {
        return ((session.SessionFiles) payload).metadataFile;
    }

    @Override
    public final long getAvailableSegmentCount(long j, long j2) {
        return 1;
    }

    /**
     * Returns true only when this call created the identifier: false if the file already had
     * content, if writing failed, or if the written file reads back empty. Synchronized so two
     * callers cannot both write.
     */
    public final synchronized boolean initIfAbsent() {
        if (readFileContents() != null) {
            return false;
        }
        try {
            writeRandomUuid();
        } catch (IOException e) {
            return false;
        }
        return readFileContents() != null;
    }

    public final String readFileContents() {
        // Returns null for a missing file, an empty file or a read error, so callers treat all
        // three as no identifier.
        if (((File) payload).exists()) {
            try {
                String contents = com.facebook.internal.j_2.b((File) payload);
                if (contents.length() > 0) {
                    return contents;
                }
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    // Writes a fresh random UUID to the file; the file is deleted if writing fails.
    public final void writeRandomUuid() throws IOException {
        try {
            File file = (File) payload;
            String uuid = UUID.randomUUID().toString();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, analytics.Charsets.DEFAULT);
                outputStreamWriter.write(uuid);
                outputStreamWriter.flush();
            } finally {
                // The stream is closed whether or not the write succeeds, before the catch below
                // deletes the file.
                Streams.close(fileOutputStream);
            }
        } catch (IOException e) {
            ((File) payload).delete();
            throw e;
        }
    }

    @Override
    public final Object get() {
        // Assumes the provider payload is a ContextComponent; a null context is turned into the
        // explicit exception below.
        Context ctx = ((component.ContextComponent) ((inject.ValueProvider) payload)).contextSource.context;
        if (ctx == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new component.ContextValue(ctx);
    }

    @Override
    public final Object zza(String algorithm) throws GeneralSecurityException {
        String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        zzgpe fallback = zzgpe.b;
        ArrayList<Provider> providers = new ArrayList<>();
        // Providers are tried in the fixed order of the array, and names not installed are
        // skipped.
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception lastError = null;
        for (Provider provider : providers) {
            try {
                // The first provider that succeeds wins; for example, if only "AndroidOpenSSL" is
                // installed and it fails, the exception below carries that failure as its cause.
                return ((zzgpm) payload).a(algorithm, provider);
            } catch (Exception ex) {
                if (lastError == null) {
                    lastError = ex;
                }
            }
        }
        // The cause is the first failure seen, or null when none of the three providers is
        // installed.
        throw new GeneralSecurityException("No good Provider found.", lastError);
    }

    @Override
    public final void zza() {
        // Only tags 14 and 18 act here; any other tag makes this call a no-op.
        switch (kind) {
            case 14:
                zze.zza("Rejecting reference for JS Engine.");
                ((zzblz) payload).a.zze(new Exception());
                break;
            case 18:
                synchronized ((zzejh) payload) {
                }
                break;
        }
    }

    @Override
    public final void zza(Throwable t) {
        // Tag 15 passes false where zzb passes true on success; tag 17 only logs the message, and
        // other tags ignore the failure.
        switch (kind) {
            case 15:
                ((zzcsh) payload).f.zzh(false);
                break;
            case 17:
                zzbzo.zzg("Failed to get offline buffered ping database: ".concat(String.valueOf(t.getMessage())));
                break;
        }
    }

    @Override
    public final void zzb(Object data) {
        switch (kind) {
            case 15:
                Void v = (Void) data;
                ((zzcsh) payload).f.zzh(true);
                break;
            case 16:
                zzezj ad = (zzezj) data;
                ((zzdvu) payload).c.J(ad);
                break;
            case 17:
                SQLiteDatabase db = (SQLiteDatabase) data;
                // Exceptions from the database function are caught and logged, so this callback
                // does not throw for tag 17.
                try {
                    ((zzfcy) payload).zza(db);
                } catch (Exception e) {
                    zzbzo.zzg("Error executing function on offline buffered ping database: ".concat(String.valueOf(e.getMessage())));
                }
                break;
            case 18:
                // Under the payload's lock, c is assigned before t.a() is called, so both happen
                // as one step for other threads locking the same object.
                synchronized ((zzejh) payload) {
                    zzcra t = (zzcra) data;
                    ((zzejh)payload).c = t.f;
                    t.a();
                }
                break;
            default:
                ((zzfex) payload).zzh();
                break;
        }
    }
}
