/*
 * One class serves as the handler for many callback interfaces: query results, task errors,
 * transport uploads, cursor grouping, store transactions, player events, display changes, decoder
 * buffers and time conversion. Each instance holds a target object and a type code. Methods with
 * several branches pick one by type, and every method casts target to the class its branch
 * expects, so a caller must pair the right target with the right code. A mismatched pair fails
 * with a ClassCastException at the first cast. Methods without a switch ignore type altogether.
 */
package app.compose;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.applovin.exoplayer2.a.t_2;
import com.applovin.exoplayer2.m.m_2;
import com.google.android.exoplayer2.metadata.Metadata;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.event.Encoding;
import app.media.MediaRepresentation;
import captions.CaptionGroup;
import codec.EncodingFailure;
import delivery.DeliveryTarget;
import errors.QueryFailedException;
import app.logging.AdDebug;
import app.logging.AppLogger;
import lookups.StoreLookup;
import pending.PendingValue;
import pending.PendingValueImpl;
import playback.ErrorSink;
import playback.PlaybackLog;
import playback.SpeechUiState;
import playback.ValueConsumer;
import player.AnalyticsEvent2;
import player.BatchResultUiState;
import player.MediaDetails;
import player.PlayerHost;
import player.PlayerListener;
import processing.MaskingProcessor;
import protocol.ServerResponse;
import results.QueryResult;
import results.ResultCounterEvent;
import scheduling.PendingWorkRestorer;
import scheduling.UploadRunner;
import scheduling.WorkScheduler;
import analytics.SdkUtils;
import seeking.StreamInfo;
import seeking.TimestampConverter;
import store.EventRepository;
import store.MetadataEntry;
import store.MetricsRepository;
import store.QueryFunction;
import store.SqlEventRepository;
import store.StoreOperation;
import sync.SynchronizedWork;
import tasks.TaskResultSink;
import time.TimeSource;
import tracks.TrackInfo;
import transport.HttpTransportBackend;
import transport.UploadRequest;
import transport.UploadResponse;
import video.FrameReleaseTimer;
import video.VideoDimensions;

import kotlin.jvm.functions.Function2;

/**
 * Type codes read here are 9 for the upload path of apply, 10 to 12 for execute, 17 to 22 for
 * invoke, 7 for display changes, 5 for buffer release and 4 for time conversion. Any other value
 * falls to the default branch of whichever method is called.
 */
public final class MultiCallback implements ResultCounterEvent, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2, m_2.b_2.a_2, SynchronizedWork, QueryFunction, ErrorSink, ValueConsumer, TimestampConverter {

    public final int type ;

    /**
     * Its expected class depends on the method and type code, for example a PendingValue for
     * onResult, a Map for the default branch of apply and an Exception for accept.
     */
    public final Object target;

    public MultiCallback(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(QueryResult result, List list) {
        PendingValue deferred = (PendingValue) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deferred, "$deferred");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        Object obj = list;
        // A non-OK result and a null list both become a failure that wraps QueryFailedException,
        // so the pending value never completes with a null list.
        if (!SdkUtils.isResultOk(result) || list == null) {
            obj = kotlin.ResultKt.createFailure(new QueryFailedException(result));
        }
        // Only the kotlin.Result.Failure wrapper marks a failure; a successful list is passed on
        // unwrapped.
        Throwable failure = obj instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj).exception : null;
        // The cast needs target to be this concrete implementation, because complete and fail are
        // called on it directly.
        PendingValueImpl completable = (PendingValueImpl) deferred;
        if (failure == null) {
            completable.complete(obj);
        } else {
            completable.fail(failure);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Hands the captured exception to the TaskResultSink passed in as obj.
        Exception exc = (Exception) target;
        ((TaskResultSink) obj).setException(exc);
    }

    @Override
    public final Object apply(Object obj) {

        // apply declares no checked exceptions, so any throwable from either branch is rethrown
        // unchanged through sneakyThrow.
        try {
            switch (type) {
                case 9:
                {
                    HttpTransportBackend backend = (HttpTransportBackend) target;
                    UploadRequest request = (UploadRequest) obj;
                    // getClass forces a NullPointerException here if target is null, before any
                    // request work starts.
                    backend.getClass();
                    URL url = request.url;
                    String tag = com.bumptech.glide.c_2.j("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", new Object[]{url}));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically; 301, 302 and 307 are returned
                    // below together with their Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.9"}));
                    // The request body is gzip-compressed JSON, and a gzip reply is accepted; the
                    // reply's Content-Encoding is checked before it is unzipped.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        // The gzip stream is closed before the raw output stream. Failures while
                        // closing are attached as suppressed exceptions, so the first error is the
                        // one rethrown.
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                backend.encoder.encode(new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)), request.body);
                            } catch (Throwable encodeError) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable closeError) {
                                    encodeError.addSuppressed(closeError);
                                }
                                throw encodeError;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable writeError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                            }
                            throw writeError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException connectError) {
                        com.bumptech.glide.c_2.g("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        return new UploadResponse(500, null, 0);
                    } catch (EncodingFailure | IOException encodeError) {
                        com.bumptech.glide.c_2.g("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                        return new UploadResponse(400, null, 0);
                    }
                    // An IOException raised while reading the status escapes through sneakyThrow;
                    // only the write stage is mapped to a status code.
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusTag = com.bumptech.glide.c_2.j("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", new Object[]{responseCode}));
                    }
                    com.bumptech.glide.c_2.f(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    com.bumptech.glide.c_2.f(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // For example, 307 goes to the else branch and yields UploadResponse(307,
                    // Location URL, 0), and 404 returns (404, null, 0) without reading the body.
                    // Only 200 parses the body.
                    if (!(responseCode == 302 || responseCode == 301 || responseCode == 307)) {
                        if (responseCode != 200) {
                            return new UploadResponse(responseCode, null, 0);
                        }
                        InputStream inputStream = httpURLConnection.getInputStream();
                        UploadResponse response;
                        try {
                            // The body is unzipped only when the reply says gzip; otherwise the
                            // raw stream is parsed.
                            InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                // Only nextRequestWaitMillis is kept from the parsed reply, and it
                                // becomes the third field of the response.
                                long waitMillis = ServerResponse.parse(new BufferedReader(new InputStreamReader(inputStream2))).nextRequestWaitMillis;
                                response = new UploadResponse(responseCode, null, waitMillis);
                            } catch (Throwable readError) {
                                if (inputStream2 != null) {
                                    try {
                                        inputStream2.close();
                                    } catch (Throwable closeError) {
                                        readError.addSuppressed(closeError);
                                    }
                                }
                                throw readError;
                            }
                            if (inputStream2 != null) {
                                inputStream2.close();
                            }
                        } catch (Throwable streamError) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable closeError) {
                                    streamError.addSuppressed(closeError);
                                }
                            }
                            throw streamError;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return response;
                    } else {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        // An unparsable Location makes new URL throw, and that exception escapes
                        // through sneakyThrow.
                        return new UploadResponse(responseCode, new URL(headerField), 0);
                    }
                }
                default:{
                    // Groups cursor rows by the id in column 0 into a set of entries built from
                    // columns 1 and 2. For example, rows (5,a,x), (5,b,y) and (7,a,z) give 5
                    // mapped to two entries and 7 to one. The return value is null; the result is
                    // left in the caller's map.
                    Map map = (Map)target;
                    Cursor cursor = (Cursor)obj;
                    Encoding encoding = SqlEventRepository.DEFAULT_ENCODING;
                    while (cursor.moveToNext()) {
                        long rowId = cursor.getLong(0);
                        Set set = (Set) map.get(rowId);
                        // A set is created on the first row for each id, so later rows with that
                        // id add to the same set.
                        if (set == null) {
                            set = new HashSet();
                            map.put(rowId, set);
                        }
                        set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }

        }catch (Throwable th){
            throw sneakyThrow(th);
        }
    }

    public final void onConsentInfoUpdate(QueryResult result) {
        // Logs under the UMP_SDK tag and then starts ads. initializeAds returns early when the
        // subscription state is ad-free.
        ConsentManager consentManager = (ConsentManager) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentManager, "this$0");
        AppLogger.tag("UMP_SDK");
        AdDebug.log();

        consentManager.initializeAds() ;
    }

    @Override
    public final Object execute() {

        switch (type){
            case 10:
            {
                EventRepository manager = (EventRepository) target;
                long cutoff;
                SqlEventRepository batchDeterministicHash = (SqlEventRepository) manager;
                // The cutoff is the current time minus the retention period. For example, now
                // 10,000 and retention 3,000 give 7,000, which the transaction operation receives.
                // Its Integer result is returned.
                cutoff = ((TimeSource) batchDeterministicHash.clock).now() - batchDeterministicHash.config.retentionMs;
                return ((Integer) batchDeterministicHash.inTransaction(new com.applovin.exoplayer2.a.j_2(batchDeterministicHash, cutoff, 1))).intValue();
            }

            case 11:
                SqlEventRepository eventRepository = (SqlEventRepository) ((UploadRunner) target).eventStore;
                eventRepository.getClass() ;
                // Runs a store operation inside a repository transaction and returns null, so
                // callers get no result from this branch.
                eventRepository.inTransaction(new StoreOperation(eventRepository, 0));
                return null;
            case 12:{
                MetricsRepository metricsRepository = (MetricsRepository) target;
                SqlEventRepository repository = (SqlEventRepository) metricsRepository ;

                repository.getClass();
                int noIndex = MediaRepresentation.NO_INDEX;
                MaskingProcessor maskingProcessor = new MaskingProcessor(4);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = repository.getDatabase();
                // The transaction is marked successful only after the cursor has been processed.
                // If the query or the processing throws, the finally block ends the transaction
                // without that mark, and SQLite rolls it back.
                database.beginTransaction();
                try {
                    // Reads every row of the dropped-events table. The cursor helper, which is
                    // given the repository, the shared map and the masking processor, builds the
                    // returned MediaRepresentation.
                    MediaRepresentation apply = (MediaRepresentation) SqlEventRepository.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new t_2(repository, hashMap, 7, maskingProcessor));
                    database.setTransactionSuccessful();
                    return apply;
                } finally {
                    database.endTransaction();
                }
            }
            default:{
                PendingWorkRestorer taskState = (PendingWorkRestorer) target ;
                SqlEventRepository repository = (SqlEventRepository) taskState.eventStore ;
                repository.getClass();
                // Each delivery target from the lookup transaction is rescheduled with the same
                // arguments, 1 and false; an empty result schedules nothing.
                for (DeliveryTarget deliveryTarget : (Iterable<DeliveryTarget>) repository.inTransaction(new StoreLookup(6))) {
                    WorkScheduler scheduler = (WorkScheduler) taskState.scheduler;
                    scheduler.schedule(deliveryTarget, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // obj is always the PlayerListener, and target is the value passed to it; each case calls
        // the one listener method that matches the target's class.
        switch (type){
            case 17:{
                MediaDetails mediaDetails = (MediaDetails) target ;
                int initMarker = PlayerHost.INIT_MARKER;
                PlayerListener listener = (PlayerListener) obj;
                listener.onMediaDetailsChanged(mediaDetails);
                return;
            }

            case 18:{
                TrackInfo trackInfo = (TrackInfo) target ;
                PlayerListener listener = (PlayerListener) obj ;
                int initMarker = PlayerHost.INIT_MARKER ;
                listener.onTrackInfoChanged(trackInfo);
                return;
            }

            case 19:{
                BatchResultUiState batchResultUiState = (BatchResultUiState)target ;
                PlayerListener listener = (PlayerListener)obj ;
                // The media details are read from the session when the event is dispatched, not
                // when this callback was created.
                MediaDetails mediaDetails = batchResultUiState.session.mediaDetails ;
                listener.onMediaDetailsChanged(mediaDetails);
                return;
            }
            case 20:{
                Metadata metadata = (Metadata)target ;
                PlayerListener listener = (PlayerListener)obj ;
                listener.onMetadata(metadata);
                return;
            }

            case 21:{
                AnalyticsEvent2 analyticsEvent2 = (AnalyticsEvent2) target ;
                PlayerListener listener = (PlayerListener)obj ;
                listener.onAnalyticsEvent(analyticsEvent2);
                return;
            }

            case 22:{
                CaptionGroup captionGroup = (CaptionGroup)target ;
                PlayerListener listener = (PlayerListener)obj ;
                listener.onCaptions(captionGroup);
                return;
            }
            default:
            {
                VideoDimensions videoDimensions = (VideoDimensions) target ;
                PlayerListener listener = (PlayerListener)obj ;
                listener.onVideoDimensionsChanged(videoDimensions);
            }
        }
    }


    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view = (View) target;
        // Passes the committed content straight through for the target View and returns its
        // boolean result unchanged.
        return InputConnectionCompat.a(view, inputContentInfoCompat, flags, bundle);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        switch (type){
            case 7 :{
                m_2 v = (m_2) target;
                m_2.a(v, display);
                break;
            }

            default:{
                FrameReleaseTimer frameTimer = (FrameReleaseTimer) target;
                frameTimer.getClass();
                // Frame duration is one second in nanoseconds divided by the refresh rate,
                // truncated by the long cast. The offset is 80 percent of it, multiplied before
                // dividing to keep precision. For example, 60 Hz gives 16,666,666 ns and an offset
                // of 13,333,332 ns.
                if (display != null) {
                    double refreshRate = (double) display.getRefreshRate();
                    frameTimer.frameDurationNs = (long) (1.0E9d / refreshRate);
                    frameTimer.frameOffsetNs = (frameTimer.frameDurationNs * 80) / 100;
                } else {
                    // Without a display, a warning is logged and both fields are set to the same
                    // fixed constant.
                    PlaybackLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                    frameTimer.frameDurationNs = -9223372036854775807L;
                    frameTimer.frameOffsetNs = -9223372036854775807L;
                }
            }
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        Function2 function2 = (Function2) target;
        FragmentKt.a(function2, str, bundle);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 outputBuffer) {
        switch (type){
            case 5 :{
                com.applovin.exoplayer2.i.c_2 decoder = (com.applovin.exoplayer2.i.c_2) target;
                com.applovin.exoplayer2.i.k_2 buffer = (com.applovin.exoplayer2.i.k_2) outputBuffer;
                com.applovin.exoplayer2.i.c_2.a(decoder, buffer);
                break;
            }

            default:{
                com.applovin.exoplayer2.i.d_2 owner = (com.applovin.exoplayer2.i.d_2) target ;
                com.applovin.exoplayer2.i.k_2 buffer = (com.applovin.exoplayer2.i.k_2) outputBuffer ;
                owner.a(buffer);
            }
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        switch (type){
            case 4 :{
                com.applovin.exoplayer2.e.p_2 converter = (com.applovin.exoplayer2.e.p_2) target;
                return converter.a(timeUs);
            }
            default:{
                StreamInfo streamInfo = (StreamInfo) target ;
                // The time in microseconds is scaled to a sample index, multiplying before
                // dividing so the fraction is not lost early. For example, 2,000,000 µs at 44,100
                // Hz gives sample 88,200. The index is then passed to SpeechUiState.clamp with
                // bounds 0 and totalSamples - 1.
                long targetSample = timeUs * ((long) streamInfo.sampleRate) / 1000000;
                return SpeechUiState.clamp(targetSample, 0, streamInfo.totalSamples - 1);
            }
        }
    }

    // Lets checked exceptions leave methods that do not declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
