/*
 * call dispatches on kind. Kinds 0 and 1 insert and read prompt history rows through a
 * DrataNiaDaoImpl, and kind 2 loads an image from a URL. Kinds 3 to 5 compute ad and measurement
 * values, kinds 6 and 8 go through runAction, and kinds 7 and 9 go through crashReport. Any other
 * kind, including the 10 set by the detector constructor, runs image detection. second and third
 * are cast to whatever the chosen kind expects, so a mismatched pairing fails with
 * ClassCastException.
 */
package app.history;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.internal.i0_2;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.m1_2;
import com.google.android.gms.internal.ads.n4;
import com.google.android.gms.internal.ads.zzbco;
import com.google.android.gms.internal.ads.zzbuf;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbuj;
import com.google.android.gms.internal.mlkit_vision_common.zzkl;
import com.google.android.gms.internal.mlkit_vision_common.zzlk;
import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzhb;
import com.google.android.gms.measurement.internal.zzlh;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

import entity.PromptHistoryEntity;

import app.errorreport.s_2;

import j$.time.LocalDateTime;
import j$.time.LocalTime;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ob.v3_2;
import ob.y3_2;

import qd.n_2;
import qd.q_2;
import qd.t_2;

import rb.e_2;

/** Runs one of several unrelated tasks, chosen by {@code kind}. */
public final class BackgroundTask implements Callable {

    /**
     * Selects the branch in call, crashReport, runAction and finalize, and is fixed at
     * construction.
     */
    public final int kind;
    /**
     * second and third hold the kind's inputs. Their types differ per kind and are checked only by
     * the casts in each branch.
     */
    public final Object second;
    public final Object third;

    public BackgroundTask(int kind, Object second, Object third) {
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets kind 10, which call handles in its default branch. The image goes into second and the
     * detector into third, the reverse of the argument order.
     */
    public BackgroundTask(FaceDetectorImpl detector, mf.a_2 image) {
        this.kind = 10;
        this.third = detector;
        this.second = image;
    }

    /**
     * Kind 7 handles cached crash reports according to the Boolean in third. Every other kind,
     * including 9, returns q_2.a applied to second and third.
     */
    public final Task crashReport() {
        switch (this.kind) {
            case 7: {
                Boolean bool = (Boolean) this.third;
                Task task;
                // When the Boolean is false, the cached reports are discarded. Files that pass the
                // n_2.r filter in controller.g.b, and every file in three report directories, are
                // removed. Then p is resolved and an already completed task is returned.
                if (!bool) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    m1_2 holder = (m1_2) this.second;
                    n_2 controller = (n_2) holder.e;
                    i0_2 filter = n_2.r;
                    for (File file : (List<File>) ud.b_2.t(((File) controller.g.b).listFiles(filter))) {
                        file.delete();
                    }
                    ud.b_2 reportFiles = ((ud.a_2) ((n_2) holder.e).l.b).b;
                    ud.a_2.a(ud.b_2.t(((File) reportFiles.d).listFiles()));
                    ud.a_2.a(ud.b_2.t(((File) reportFiles.e).listFiles()));
                    ud.a_2.a(ud.b_2.t(((File) reportFiles.f).listFiles()));
                    ((n_2) holder.e).p.trySetResult(null);
                    task = Tasks.forResult(null);
                } else {
                    // When the Boolean is true, the arbiter's completion source is resolved first.
                    // The returned task then continues from holder.d once that task succeeds,
                    // running on the controller's executor.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    boolean booleanValue = bool;
                    m1_2 holder = (m1_2) this.second;
                    t_2 arbiter = ((n_2) holder.e).b_4;
                    if (!booleanValue) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TaskCompletionSource) arbiter.h).trySetResult(null);
                    Executor executor = (Executor) ((n_2) holder.e).e_4.c_4;
                    task = ((Task) holder.d).onSuccessTask(executor, new l1_2(this, executor, 25));
                }
                return task;
            }
            default:
                return q_2.a((q_2) this.second, (s_2) this.third);
        }
    }

    /**
     * Kind 6 runs the Runnable in third, and any other kind, including 8, passes second and third
     * to n_2.a.
     */
    public final void runAction() {
        switch (this.kind) {
            case 6:
                ((Runnable) this.third).run();
                return;
            default:
                n_2.a((n_2) this.second, (String) this.third);
                return;
        }
    }

    @Override
    public final Object call() throws df.a_2, IOException {
        switch (this.kind) {
            case 0: {
                // Inserts the entity from third inside a transaction and returns its row id. The
                // transaction is marked successful only after the insert returns; if the insert
                // throws, endTransaction in finally runs without that mark and Room rolls the
                // insert back.
                DrataNiaDaoImpl drataNiaDaoImpl = (DrataNiaDaoImpl) this.second;
                ((RoomDatabase) drataNiaDaoImpl.database).beginTransaction();
                try {
                    Long lValueOf = Long.valueOf(((EntityInsertionAdapter) ((DrataNiaDaoImpl) this.second).insertionAdapter).insertAndReturnId((PromptHistoryEntity) this.third));
                    ((RoomDatabase) ((DrataNiaDaoImpl) this.second).database).setTransactionSuccessful();
                    return lValueOf;
                } finally {
                    ((RoomDatabase) drataNiaDaoImpl.database).endTransaction();
                }
            }
            case 1: {
                // Runs the query in third and maps each row to a PromptHistoryEntity. Column
                // indexes are looked up once, and a missing column throws before any row is read.
                // The cursor is closed in finally even when parsing fails, and an empty result
                // gives an empty list.
                Cursor cursorQuery = DBUtil.query((RoomDatabase) ((DrataNiaDaoImpl) this.second).database, (RoomSQLiteQuery) this.third, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "prompt");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "negativePrompt");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "localDateTime");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "localTime");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        String string = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                        String string2 = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                        String string3 = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                        // Date columns must hold non-null text in the form written by
                        // DrataNiaInsertionAdapter. A null throws here, and text that cannot
                        // be parsed fails in parse.
                        Intrinsics.checkNotNullParameter(string3, "dateString");
                        LocalDateTime local = LocalDateTime.parse(string3);
                        String string4 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                        Intrinsics.checkNotNullParameter(string4, "dateString");
                        // For example, a stored localTime of "09:30" parses back to 9:30. prompt
                        // and negativePrompt may stay null.
                        arrayList.add(new PromptHistoryEntity(string, string2, local, LocalTime.parse(string4)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                }
            }
            case 2: {
                // Opens the URL and decodes the whole stream into a bitmap. The stream is closed
                // in finally, so it is released even if decoding throws.
                InputStream stream = ((URL) this.third).openStream();
                Bitmap bitmapDecodeStream;
                try {
                    bitmapDecodeStream = BitmapFactory.decodeStream(stream);
                } finally {
                    stream.close();
                }
                // Marking the bitmap as DENSITY_DEFAULT, which is 160 dpi, lets the drawable scale
                // it against the density of the system resources.
                bitmapDecodeStream.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                return new BitmapDrawable(Resources.getSystem(), bitmapDecodeStream);
            }
            case 3: {
                // Entries are cached per Context in the provider's WeakHashMap, so an entry drops
                // out once its Context is no longer referenced elsewhere.
                zzbuj provider = (zzbuj) this.second;
                WeakHashMap cache = provider.a;
                Context context = (Context) this.third;
                n4 cached = (n4) cache.get(context);
                zzbug signals;
                // The cached entry's b is reused only while zzbco.a.d() plus the entry's a is at
                // least the current time in milliseconds; otherwise a fresh value is built. Either
                // way, a new entry wrapping the result replaces the cached one.
                if (cached != null && (Long) zzbco.a.d() + cached.a >= zzt.zzB().currentTimeMillis()) {
                    signals = new zzbuf(context, cached.b).a();
                } else {
                    signals = new zzbuf(context).a();
                }
                provider.a.put(context, new n4(signals));
                return signals;
            }
            case 4: {
                // The String in third is looked up in the store held by service.c, after
                // service.c.a() and zzlh.H(store) have run.
                zzgv service = (zzgv) this.second;
                service.c.a();
                e_2 store = service.c.e;
                zzlh.H(store);
                return store.o0((String) this.third);
            }
            case 5: {
                // Returns the app instance id only when ANALYTICS_STORAGE is allowed by both the
                // consent stored for appInfo.c and the one zzhb.b builds from 100 and appInfo.x.
                // Otherwise it logs the denial and returns null.
                String appInstanceId = null;
                zzlh manager = (zzlh) this.second;
                zzq appInfo = (zzq) this.third;
                String str = appInfo.c;
                Preconditions.i(str);
                zzhb consent = manager.M(str);
                zzha storage = zzha.ANALYTICS_STORAGE;
                if (consent.f(storage) && zzhb.b(100, appInfo.x).f(storage)) {
                    appInstanceId = manager.I(appInfo).G();
                } else {
                    manager.s().q.a("Analytics storage consent denied. Returning null app instance id");
                }
                return appInstanceId;
            }
            // Kinds 6 and 8 share runAction and return null, and kinds 7 and 9 share crashReport,
            // which picks the actual work.
            case 6:
                runAction();
                return null;
            case 7:
                return crashReport();
            case 8:
                runAction();
                return null;
            case 9:
                return crashReport();
            default: {
                // Runs base.d.e on the image between timer.d() and timer.close() and returns the
                // resulting list.
                MobileVisionBase base = (MobileVisionBase) this.third;
                mf.a_2 image = (mf.a_2) this.second;
                HashMap timers = zzkl.j;
                zzlk.a();
                int flag = y3_2.a;
                zzlk.a();
                zzkl timer;
                if (!Boolean.parseBoolean("")) {
                    timer = v3_2.k;
                } else {
                    HashMap registry = zzkl.j;
                    if (registry.get("detectorTaskWithResource#run") == null) {
                        registry.put("detectorTaskWithResource#run", new zzkl("detectorTaskWithResource#run"));
                    }
                    timer = (zzkl) registry.get("detectorTaskWithResource#run");
                }
                timer.d();
                List list;
                try {
                    list = base.d.e(image);
                } catch (Throwable error) {
                    // If detection throws, the timer is still closed. A failure from close is
                    // attached to the original error through a reflective call to addSuppressed,
                    // and is dropped if that call fails. The original error is then rethrown.
                    try {
                        timer.close();
                    } catch (Throwable closeError) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, closeError);
                        } catch (Exception ignored) {
                        }
                    }
                    throw error;
                }
                timer.close();
                return list;
            }
        }
    }

    /**
     * For kind 1, the RoomSQLiteQuery in third is released when this task is collected, so the
     * task owns that query. Other kinds use the inherited finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                ((RoomSQLiteQuery) this.third).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
