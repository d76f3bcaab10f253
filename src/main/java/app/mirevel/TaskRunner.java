/*
 * Runs one of several jobs chosen by an integer type, casting the shared payload to whatever that
 * job needs. Type 0 builds the EventOptimizer singleton and releases its latch. Type 1 closes a
 * web view activity whose content timed out. Type 2 performs the connect call. Type 3 gathers
 * advertising and app set ids, and starts a type 2 connect when the app set lookup cannot begin.
 * Any other value sweeps a DiskCache. Results travel through static fields on SpeechUiState,
 * PrefsHolder and ObservableHub rather than return values, so callers must pair each type with the
 * matching payload.
 */
package app.mirevel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.facebook.appevents.h_2;
import com.google.android.gms.appset.AppSet;
import com.tapjoy.TJWebViewActivity;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import analytics.DiskCache;
import analytics.IdentityStore;
import analytics.ObservableHub;
import analytics.TimeUtils;
import app.bottomsheet.HttpRequestHandler;
import app.errorreport.EntryComparator;
import content.SuccessListener;
import qd.TaskHolder;
import sd.PrefsHolder;
import unnamed.ComposeHelpers;

/**
 * Both fields are final, so a runner always performs the job fixed when it was constructed, on
 * whatever thread runs it.
 */
public final class TaskRunner implements Runnable
{
    /**
     * Selects the branch in run(). Values 0 to 3 have their own jobs, and every other value,
     * negatives included, runs the cache sweep.
     */
    public final int taskType;
    /**
     * The argument for the selected job: a Context for 0, a TJWebViewActivity for 1 and a
     * DiskCache for the sweep. Jobs 2 and 3 ignore it.
     */
    public final Object payload;

    public TaskRunner(Object payload, int taskType)
    {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Set to 1 by the sweep whenever it stages a removal. The editors are committed only when
        // it is non-zero, and the other jobs never touch it.
        int visitedQueueCount = 0;

        switch (this.taskType) {

            case 0:
                // A construction failure is only logged at level 5, so the job still reaches the
                // countdown, and instance keeps its previous value.
                try {
                    EventOptimizer.instance = new EventOptimizer((Context) this.payload);
                } catch (Exception ex) {
                    h_2.d(5, "TJEventOptimizer", ex.getMessage());
                }
                // Sitting outside the try, this releases threads waiting on EventOptimizer.ready
                // even when construction threw.
                EventOptimizer.ready.countDown();
                break;

            case 1: {
                TJWebViewActivity webViewActivity = (TJWebViewActivity) this.payload;
                VideoEventSink videoEventSink = webViewActivity.i;
                // With no sink, or a sink that has not timed out, the activity stays open.
                if (videoEventSink != null && videoEventSink.timedOut) {
                    h_2.d(3, "TJWebViewActivity", "Did not receive callback from content. Closing ad.");
                    webViewActivity.finish();
                    break;
                }
                break;
            }

            case 2: {
                h_2.d(3, "TapjoyConnect", "starting connect call...");

                String serverUrl = SpeechUiState.getServerUrl() != "https://ws.tapjoyads.com/"
                        ? SpeechUiState.getServerUrl()
                        : "https://connect.tapjoy.com/";

                // Records that a cached result already marked the session connected. The network
                // branch then neither repeats the page record and foreground notification nor runs
                // failure handling.
                boolean usedStoredResult = false;
                // The cache is consulted only while SpeechUiState.connected is false, and the live
                // request below is sent either way.
                if (!SpeechUiState.connected) {
                    PrefsHolder prefsHolder = PrefsHolder.instance;
                    String paramsHash = SpeechUiState.getParamsHash();
                    long currentTime = TimeUtils.currentTimeMillis();
                    SharedPreferences prefs = (SharedPreferences) prefsHolder.prefs;
                    String storedResult = null;
                    String cachedResult = prefs.getString("connectResult", null);
                    // A stored result is only reused for the same connect parameters and while not expired
                    if (!TextUtils.isEmpty(cachedResult) && !TextUtils.isEmpty(paramsHash)
                            && paramsHash.equals(((SharedPreferences) prefsHolder.prefs).getString("connectParamsHash", null))) {

                        // A missing expiry reads as -1, and any negative value never expires.
                        // Otherwise the result counts up to and including the expiry: with expires
                        // 5000, a current time of 4000 reuses it and 6000 discards it.
                        long expires = ((SharedPreferences) prefsHolder.prefs).getLong("connectResultExpires", -1L);
                        if (expires < 0L || expires >= currentTime) {
                            storedResult = cachedResult;
                        }
                    }

                    // The stored body is revalidated with the flag true, while the live response
                    // below is checked with false.
                    if (storedResult != null && SpeechUiState.isValidConnectResult(storedResult, true)) {
                        h_2.d(4, "TapjoyConnect", "Connect using stored connect result");
                        SpeechUiState.connected = true;
                        PageRecorder pageRecorder = SpeechUiState.pageRecorder;
                        if (pageRecorder != null) {
                            pageRecorder.recordPage();
                        }

                        ObservableHub.foregroundObservable.notifyObservers();
                        usedStoredResult = true;
                    }
                }

                // The live request is posted whether or not a stored result was used, so a cached
                // connect is always followed by a fresh one.
                String connectUrl = ComposeHelpers.buildUrl(serverUrl, "api/connect/v3.json?");
                HashMap connectParams = SpeechUiState.buildConnectParams();
                ret response = HttpRequestHandler.postForm(connectUrl, connectParams);
                // Only a 200 status whose body passes validation counts as success. Any other
                // status, or an invalid body, takes a failure path.
                if (response.statusCode == 200) {
                    if (SpeechUiState.isValidConnectResult(response.body, false)) {
                        h_2.d(4, "TapjoyConnect", "Successfully connected to Tapjoy");
                        SpeechUiState.connected = true;

                        // Logs every connect parameter at debug level, one line per key.
                        for (Map.Entry entry : (Set<Map.Entry>) SpeechUiState.getConnectParams().entrySet()) {
                            h_2.d(3, "TapjoyConnect", (String) entry.getKey() + ": " + (String) entry.getValue());
                        }

                        if (!usedStoredResult) {
                            PageRecorder pageRecorder = SpeechUiState.pageRecorder;
                            if (pageRecorder != null) {
                                pageRecorder.recordPage();
                            }

                            ObservableHub.foregroundObservable.notifyObservers();
                        }

                        // Background observers always receive the outcome, TRUE here and FALSE on
                        // both failure paths, even when a stored result was already used.
                        ObservableHub.backgroundObservable.notifyObservers(Boolean.TRUE);
                    } else {
                        // Failure handling is skipped when a stored result already connected the
                        // session, so a bad response does not undo a cached connect.
                        if (!usedStoredResult) {
                            SpeechUiState.handleConnectFailure();
                        }

                        ObservableHub.backgroundObservable.notifyObservers(Boolean.FALSE);
                    }
                } else {
                    if (!usedStoredResult) {
                        SpeechUiState.handleConnectFailure();
                    }

                    ObservableHub.backgroundObservable.notifyObservers(Boolean.FALSE);
                }
                break;
            }

            case 3: {
                // The fetch completes at most once. An exception leaves the flag false, so the
                // next type 3 run retries it.
                if (!SpeechUiState.advertisingIdFetched) {
                    try {
                        SpeechUiState.adIdInfo.setLimitAdTracking(!SpeechUiState.isLimitedTrackingOn());
                        // The id and its source are copied only when present and valid. Tracking
                        // state is copied, and persisted through IdentityStore, only once adIdInfo
                        // reports loaded.
                        if (SpeechUiState.adIdInfo.hasAdId() && SpeechUiState.adIdInfo.isAdIdValid()) {
                            SpeechUiState.advertisingId = SpeechUiState.adIdInfo.adId;
                            SpeechUiState.advertisingIdSource = SpeechUiState.adIdInfo.adIdSource;
                        }
                        if (SpeechUiState.adIdInfo.loaded) {
                            SpeechUiState.limitAdTracking = SpeechUiState.adIdInfo.limitTracking;
                            SpeechUiState.adTrackingId = SpeechUiState.adIdInfo.adTrackingId;
                            IdentityStore.instance.saveAdId(SpeechUiState.adTrackingId, !SpeechUiState.limitAdTracking);
                        }
                        SpeechUiState.advertisingIdFetched = true;
                    } catch (Exception e) {
                        h_2.d(4, "TapjoyConnect", h_2.c("Error fetching advertising id: ").append(e.toString()).toString());
                        e.printStackTrace();
                    }
                }

                Context appContext = SpeechUiState.appContext;
                // This holder is passed to the success listener and is also the payload of the
                // fallback connect, which does not read it.
                TaskHolder appSetCallback = new TaskHolder(this, 6);
                try {
                    AppSet.getClient(appContext.getApplicationContext())
                            .getAppSetIdInfo().addOnSuccessListener(new SuccessListener(appSetCallback));
                } catch (Exception e2) {
                    String message = String.format(Locale.ENGLISH, "AppSetId class not found: %s", e2.getMessage());
                    h_2.d(3, "TJAppSetId", message);
                    SpeechUiState.appSetId = "";
                    // Without an app set id, continue with the connect call on a new thread
                    TaskRunner connectTask = new TaskRunner(appSetCallback, 2);
                    new Thread(connectTask).start();
                }
                break;
            }

            default: {
                // Keeps the time and data preference stores aligned by key, drops expired keys,
                // deletes files with no live key and trims to 30 entries. Everything runs under
                // the DiskCache monitor, so other code synchronizing on the same object never sees
                // a half-finished sweep.
                DiskCache diskCache = (DiskCache) this.payload;
                // A cache without a directory is left untouched.
                if (diskCache.directory != null) {
                    synchronized (diskCache) {
                        long currentMillis = TimeUtils.currentTimeMillis();

                        // listFiles() returns null for a missing or unreadable directory, which
                        // leaves the file map empty. File names are matched against preference
                        // keys.
                        File[] dir = diskCache.getDirectory().listFiles();
                        HashMap<String, File> hashMap = new HashMap<String, File>();
                        if (dir != null) {
                            for (File file : dir) {
                                hashMap.put(file.getName(), file);
                            }
                        }

                        // Removals are staged on the editors and applied only by the commits at
                        // the end. The copied maps mirror those removals so later loops see
                        // earlier ones.
                        SharedPreferences.Editor timePrefsEditor = diskCache.timePrefs.edit();
                        SharedPreferences.Editor dataPrefsEditor = diskCache.dataPrefs.edit();
                        HashMap<String, Object> timeAllPrefs = new HashMap<String, Object>(diskCache.timePrefs.getAll());
                        HashMap<String, Object> dataAllPrefs = new HashMap<String, Object>(diskCache.dataPrefs.getAll());

                        // Drop time entries that have no data entry
                        for (Iterator it1 = timeAllPrefs.entrySet().iterator(); it1.hasNext();) {
                            Map.Entry entry = (Map.Entry) it1.next();
                            String dayTimeKey = (String) entry.getKey();
                            if (!dataAllPrefs.containsKey(dayTimeKey)) {
                                it1.remove();
                                timePrefsEditor.remove(dayTimeKey);
                                visitedQueueCount = 1;
                            }
                        }

                        // Drop data entries that have no time entry
                        for (Iterator it2 = dataAllPrefs.entrySet().iterator(); it2.hasNext();) {
                            Map.Entry entry = (Map.Entry) it2.next();
                            String dayTimeKey = (String) entry.getKey();
                            if (!timeAllPrefs.containsKey(dayTimeKey)) {
                                it2.remove();
                                dataPrefsEditor.remove(dayTimeKey);
                                visitedQueueCount = 1;
                            }
                        }

                        // Drop expired entries; files of live entries are kept
                        for (Iterator it3 = timeAllPrefs.entrySet().iterator(); it3.hasNext();) {
                            Map.Entry entry = (Map.Entry) it3.next();
                            String dayTimeKey = (String) entry.getKey();
                            // Values are expiry times in milliseconds, and the cast requires them
                            // to be Long. All are compared with one timestamp taken at the start,
                            // so a value equal to it survives. A live key claims its same-named
                            // file by removing it from the map.
                            if ((Long) entry.getValue() < currentMillis) {
                                it3.remove();
                                timePrefsEditor.remove(dayTimeKey);
                                dataPrefsEditor.remove(dayTimeKey);
                                visitedQueueCount = 1;
                            } else
                                hashMap.remove(dayTimeKey);
                        }

                        // Files left in the map belong to no live entry
                        for (File file : hashMap.values()) {
                            // Deletion results are ignored, so a file that cannot be deleted is
                            // tried again on a later sweep.
                            file.delete();
                        }

                        // Keep at most 30 entries
                        if (timeAllPrefs.size() > 30) {
                            // For example, 33 live entries give an excess of 3. The first three
                            // entries in EntryComparator(13, 0) order then lose both preference
                            // keys and their file.
                            int excess = timeAllPrefs.size() - 30;
                            List sortedEntries = new LinkedList<>(timeAllPrefs.entrySet());
                            Collections.sort(sortedEntries, new EntryComparator(13, 0));
                            Iterator iterator = sortedEntries.iterator();
                            for (int i = 0; i < excess && iterator.hasNext(); i++) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                String key = (String) entry.getKey();
                                Long value = (Long) entry.getValue();
                                timePrefsEditor.remove(key);
                                dataPrefsEditor.remove(key);
                                File file = new File(diskCache.getDirectory(), key);
                                file.delete();
                            }
                            // Trimmed entries are removed only through the editors and files, not
                            // from timeAllPrefs, which is not read again.
                            visitedQueueCount = 1;
                        }

                        // When the sweep found nothing to change, nothing is written. commit()
                        // writes synchronously on the calling thread.
                        if (visitedQueueCount != 0) {
                            timePrefsEditor.commit();
                            dataPrefsEditor.commit();
                        }
                    }
                }
                break;
            }
        }
    }
}
