/*
 * Groups several helpers behind one class: static parsers for record-type codes, slash-separated
 * address text, comma or space separated flag lists and JSON offset points, plus a blocking HTTP
 * helper that always returns an HttpResult. Instance methods collect subscriber and producer
 * methods for an event bus through SubscriberRegistry, decode JSON values in readValue according
 * to the type field, check for the main thread, and forward placement close and show events to
 * listeners found in the shared placement registry. Apart from type, instances hold no state, and
 * the static methods need no instance.
 */
package app.bottomsheet;

import android.graphics.Point;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.appevents.h_2;
import com.tapjoy.TJPlacement;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.DataReader;
import analytics.EventListener;
import analytics.HotspotTag;
import analytics.ImageResource;
import analytics.JsonTokenReader;
import analytics.PlacementRegistry;
import analytics.PointPair;
import analytics.TaskSubmitter;
import analytics.TokenReader;
import analytics.TrackedAction;
import analytics.Tracker;
import analytics.ValueReader;
import analytics.ViewProvider;
import app.mirevel.AppSingletons;
import app.mirevel.HttpResult;
import app.mirevel.PlacementListener;
import app.mirevel.PlacementLogger;
import app.mirevel.UrlEncoder;
import app.args.ComposableArgs;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.continuation.LambdaSingletons;
import app.enums.TokenKinds;
import app.error.TransportException;
import app.eventbus.EventBus;
import app.eventbus.HandlerFinder;
import app.eventbus.ProducerMethod;
import app.eventbus.SubscriberMethod;
import app.eventbus.SubscriberRegistry;
import app.eventbus.ThreadChecker;
import app.headers.ConnectionFlags;
import kotlin.jvm.internal.Intrinsics;
import app.lambdas.ClickHandlerMemo;
import app.net.AddressSpec;
import app.net.HostPort;
import app.parse.ParseException;
import app.result.ValuePair;
import app.session.SessionStorage;
import kotlin.text.StringsKt;
import app.tls.RecordType;
import app.tokens.CharSlice;
import app.tokens.TokenTree;
import app.util.ResultKt;

public final class HttpRequestHandler implements HandlerFinder, ThreadChecker, TaskSubmitter, Tracker, ValueReader
{
    /**
     * Chooses which decoder readValue runs: 4, 7, 8 and 9 have their own branches, and any other
     * value falls to the ImageResource default.
     */
    public int type;

    public HttpRequestHandler(final int type) {
        this.type = type;
    }

    /**
     * The marker argument is ignored and the type passes through mergedType first. For example,
     * (12, x) keeps 12, while (4, x) yields type 0, so readValue then takes its default branch.
     */
    public HttpRequestHandler(final int type, final int marker) {
        this(mergedType(type));
    }

    // Only the listed types keep their value; any other becomes 0.
    private static int mergedType(final int type) {
        // 16 is absent from the list, so it becomes 0 just like values below 11 or above 29; 7, 8
        // and 9 also become 0.
        switch (type) {
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return type;
            default:
                return 0;
        }
    }

    /**
     * Sends the map as a URL-encoded form body by POST (method 1) to url, with an empty path
     * suffix.
     */
    public static HttpResult postForm(final String url, final Map map) {
        return executeHttpRequest(url, "", 1, "application/x-www-form-urlencoded",
                UrlEncoder.encode(map, false));
    }

    /**
     * Codes outside 0..255 and in-range codes whose table slot is null both end in
     * IllegalArgumentException naming the code.
     */
    public static RecordType recordTypeForCode(final int code) {
        RecordType recordType = null;
        if (0 <= code && code < 256) {
            recordType = RecordType.VALUES[code];
        }
        if (recordType == null) {
            throw new IllegalArgumentException(ClickHandlerMemo.formatWithInt("Invalid TLS record type code: ", code));
        }
        return recordType;
    }

    /**
     * Parses "left/right" text into a HostPort, returning HostPort.EMPTY for blank input or a lone
     * "*". For example, " a / b " gives HostPort("a", "b", port), while "/b", "a/", "a b/c" and
     * "a/b/c" each throw TransportException with code 6.
     */
    public static HostPort parseAddress(final String str) {
        try {
            if (StringsKt.isBlank(str)) {
                return HostPort.EMPTY;
            }
            // Only the first parsed entry is used, and its port is carried into the result
            // unchanged; an empty list makes first throw, and the catch below rethrows that.
            final AddressSpec addressSpec = (AddressSpec) CollectionsKt.first(ResultKt.parseUrlList(str));
            final String text = addressSpec.text;
            final int index$default = StringsKt.indexOf(text, '/', 0, false);
            // Without a slash, the only accepted text is "*" after trimming; anything else is an
            // error.
            if (index$default == -1) {
                if (Intrinsics.areEqual(StringsKt.trim(text).toString(), "*")) {
                    return HostPort.EMPTY;
                }
                throw new TransportException(str, 6);
            }
            else {
                final String substring = text.substring(0, index$default);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                final String string = StringsKt.trim(substring).toString();
                if (string.length() == 0) {
                    throw new TransportException(str, 6);
                }
                final String substring2 = text.substring(index$default + 1);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                final String string2 = StringsKt.trim(substring2).toString();

                // Both parts must be free of spaces, and the right part must also be non-empty and
                // hold no further slash.
                if (!StringsKt.contains(string, ' ', false)) {
                    if (!StringsKt.contains(string2, ' ', false)) {
                        if (string2.length() == 0) {
                            throw new TransportException(str, 6);
                        }
                        if (!StringsKt.contains(string2, '/', false)) {
                            return new HostPort(string, string2, addressSpec.port);
                        }
                    }
                }
                throw new TransportException(str, 6);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a comma or space separated token list into ConnectionFlags, and returns null for a
     * null slice. The whole slice is first matched against KNOWN_TOKENS, and exactly one match
     * returns its value directly. Otherwise each token is matched on its own: known tokens OR
     * their three booleans into the running flags, and unknown ones are kept as text in extras.
     */
    public static ConnectionFlags parseFlags(final CharSlice slice) {
        ConnectionFlags flags = null;
        if (slice == null) {
            return null;
        }
        final List matches = TokenTree.searchDefault(ConnectionFlags.KNOWN_TOKENS, slice, 0, 0, true, LambdaSingletons.fullMatchStop, 6);
        if (matches.size() == 1) {
            return (ConnectionFlags) ((ValuePair) matches.get(0)).value;
        }
        // Positions are relative to the slice, running from 0 to end minus start.
        final int length = slice.end - slice.start;
        ArrayList extras = null;
        int position = 0;
        int tokenStart = 0;
        while (position < length) {
            // skip separators
            do {
                final char ch = slice.charAt(position);
                if (ch != ' ' && ch != ',') {
                    // tokenStart is set only here, at the first non-separator character.
                    tokenStart = position;
                    break;
                }
            } while (++position < length);
            // Only separators remained, so no further token exists.
            if (position >= length) {
                break;
            }
            // read up to the next separator
            for (; position < length; position++) {
                final char ch = slice.charAt(position);
                if (ch == ' ' || ch == ',') {
                    break;
                }
            }
            // singleOrNull gives null both for no match and for several matches, so an ambiguous
            // token is stored as unknown text.
            final ValuePair match = (ValuePair) CollectionsKt.singleOrNull(
                    ConnectionFlags.KNOWN_TOKENS.search(slice, tokenStart, position, true, LambdaSingletons.rangeMatchStop));
            if (match == null) {
                if (extras == null) {
                    extras = new ArrayList<>();
                }
                extras.add(slice.subSequence(tokenStart, position).toString());
            }
            else {
                final Object option = match.value;
                if (flags == null) {
                    flags = (ConnectionFlags) option;
                }
                else {
                    // Merging ORs each boolean and sets an empty list; unknown tokens are attached
                    // only after the loop.
                    flags = new ConnectionFlags(flags.first || ((ConnectionFlags) option).first,
                            flags.second || ((ConnectionFlags) option).second,
                            flags.third || ((ConnectionFlags) option).third,
                            EmptyList.INSTANCE);
                }
            }
        }
        // With no known token, EMPTY supplies the booleans. For example, "foo, bar" gives EMPTY's
        // booleans with extras [foo, bar], and a slice of only separators returns EMPTY itself.
        if (flags == null) {
            flags = ConnectionFlags.EMPTY;
        }
        return extras != null ? new ConnectionFlags(flags.first, flags.second, flags.third, extras) : flags;
    }

    /**
     * Returns a Point from the x and y of a nested "offset" object, with 0 for a missing
     * coordinate. It returns null when no "offset" key appears, and a later "offset" replaces an
     * earlier one; for example, {"offset":{"x":5}} gives Point(5, 0). Each expect(3) stays paired
     * with an expect(4) after its key loop, and other keys are skipped.
     */
    public static Point parseOffsetPoint(final TokenReader tokenReader) {
        final JsonTokenReader jsonTokenReader = (JsonTokenReader)tokenReader;
        jsonTokenReader.expect(3);
        Point point = null;
        while (jsonTokenReader.hasNext()) {
            if ("offset".equals(jsonTokenReader.nextName())) {
                jsonTokenReader.expect(3);
                int x = 0;
                int y = 0;
                while (jsonTokenReader.hasNext()) {
                    final String nextName = jsonTokenReader.nextName();
                    if ("x".equals(nextName)) {
                        x = jsonTokenReader.nextInt();
                    }
                    else if ("y".equals(nextName)) {
                        y = jsonTokenReader.nextInt();
                    }
                    else {
                        jsonTokenReader.skipValue();
                    }
                }
                jsonTokenReader.expect(4);
                point = new Point(x, y);
            }
            else {
                jsonTokenReader.skipValue();
            }
        }
        jsonTokenReader.expect(4);
        return point;
    }

    /**
     * Runs one blocking request to baseUrl plus urlString and returns an HttpResult instead of
     * throwing. Method 0 is logged as get and any other value as post, but only 1 switches to POST
     * and writes content, so other values keep the connection's default GET. On any exception,
     * statusCode becomes 0 and, if no body was read yet, the error stream is read into body. The
     * connection is disconnected in every path.
     */
    public static HttpResult executeHttpRequest(String baseUrl, String urlString, int method, String contentType, String content) {
        HttpURLConnection connection = null;

        final HttpResult result = new HttpResult();
        try {
            final String fullUrl = baseUrl + urlString;
            String methodName;
            if (method == 0) {
                methodName = "get";
            }
            else {
                methodName = "post";
            }
            h_2.d(4, "TapjoyURLConnection", "http " + methodName + ": " + fullUrl);

            final URL url = new URL(fullUrl);
            connection = (HttpURLConnection)url.openConnection();
            // Allows 15 seconds to connect and 30 seconds per read; exceeding either throws into
            // the catch block, which leaves statusCode 0.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);

            if (method == 1) {
                connection.setRequestMethod("POST");
                // A null content sends a POST with no body and no Content-Type header.
                if (content != null) {
                    h_2.d(4, "TapjoyURLConnection", "Content-Type: " + contentType);
                    h_2.d(4, "TapjoyURLConnection", "Content:");
                    h_2.d(4, "TapjoyURLConnection", content);

                    connection.setRequestProperty("Content-Type", contentType);
                    connection.setRequestProperty("Connection", "close");
                    connection.setDoOutput(true);
                    // Fixed-length streaming needs the exact byte count, measured here with the
                    // platform default charset, which the writer below also uses.
                    connection.setFixedLengthStreamingMode(content.getBytes().length);

                    final OutputStreamWriter streamWriter = new OutputStreamWriter(connection.getOutputStream());
                    streamWriter.write(content);
                    streamWriter.close();
                }
            }
            connection.connect();

            result.statusCode = connection.getResponseCode();
            result.headers = connection.getHeaderFields();
            result.date = connection.getDate();
            result.expiration = connection.getExpiration();

            // For statuses of 400 and up, getInputStream throws, so such responses end in the
            // catch block, where statusCode is reset to 0 and body comes from the error stream.
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            final StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Each line gets a newline appended, so a non-empty body always ends with one,
                // even if the response did not.
                sb.append(line + "\n");
            }
            result.body = sb.toString();
            // Location is kept only for 302; other statuses leave redirectUrl null.
            if (result.statusCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                result.redirectUrl = connection.getHeaderField("Location");
            }

            final String headercontentLength = connection.getHeaderField("content-length");
            if (headercontentLength != null) {
                try {
                    Integer.valueOf(headercontentLength).intValue();
                }
                catch (Exception e) {
                    h_2.o("TapjoyURLConnection", "Exception: " + e.toString());
                }
            }

            bufferedReader.close();

        }
        catch (Exception e) {
            h_2.o("TapjoyURLConnection", h_2.c("Exception: ").append(e.toString()).toString());
            result.statusCode = 0;
            if (connection != null) {
                try {
                    // This keeps a body already read from the input stream if a later step such as
                    // closing the reader failed.
                    if (result.body == null) {
                        // getErrorStream can return null when there is no error data; the
                        // resulting exception is caught and logged below, and body stays null.
                        final BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                        final StringBuilder sb2 = new StringBuilder();
                        String line2;
                        while ((line2 = bufferedReader2.readLine()) != null) {
                            sb2.append(line2 + "\n");
                        }

                        result.body = sb2.toString();
                        bufferedReader2.close();
                    }
                }
                catch (Exception ex) {
                    h_2.o("TapjoyURLConnection",
                            h_2.c("Exception trying to get error code/content: ").append(ex.toString()).toString());
                }
            }
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        h_2.d(4, "TapjoyURLConnection", "--------------------");
        h_2.d(4, "TapjoyURLConnection", "response status: " + result.statusCode);
        // The size counts characters of the body, and is 0 when none was read.
        int bodySize;
        if (result.body != null) {
            bodySize = result.body.length();
        }
        else {
            bodySize = 0;
        }
        h_2.d(4, "TapjoyURLConnection", "response size: " + bodySize);

        if (result.redirectUrl != null && result.redirectUrl.length() > 0) {
            h_2.d(4, "TapjoyURLConnection", h_2.c("redirectURL: ").append(result.redirectUrl).toString());
        }
        h_2.d(4, "TapjoyURLConnection", "--------------------");

        return result;
    }

    /**
     * Maps each key of the subscriber table for o's exact runtime class to a SubscriberMethod
     * bound to o. On a cache miss, scanClass fills a fresh map that this method reads, and the
     * producer map passed alongside is discarded here. An empty table gives an empty result.
     */
    public final HashMap collectSubscriberMethods(final Object o) {
        final Class class1 = o.getClass();
        final HashMap result = new HashMap();
        Map map2 = (Map)SubscriberRegistry.subscribers.get(class1);
        if (map2 == null) {
            final HashMap hashMap2 = new HashMap();
            map2 = hashMap2;
            SubscriberRegistry.scanClass(class1, hashMap2, new HashMap());
        }
        if (!map2.isEmpty()) {
            for (final Map.Entry entry : (Set<Map.Entry>)map2.entrySet()) {
                result.put(entry.getKey(), new SubscriberMethod(o, (Method)entry.getValue()));
            }
        }
        return result;
    }

    /**
     * Works like collectSubscriberMethods, except each key's value is a set of methods, each
     * turned into a ProducerMethod bound to o; here the subscriber map passed to scanClass is the
     * one discarded.
     */
    public final HashMap collectProducerMethods(final Object o) {
        final Class class1 = o.getClass();
        final HashMap result = new HashMap();
        Map map2 = (Map)SubscriberRegistry.producers.get(class1);
        if (map2 == null) {
            final HashMap hashMap2 = new HashMap();
            map2 = hashMap2;
            SubscriberRegistry.scanClass(class1, new HashMap(), hashMap2);
        }
        if (!map2.isEmpty()) {
            for (final Map.Entry entry : (Set<Map.Entry>)map2.entrySet()) {
                final HashSet collection = new HashSet();
                for (final Method method : (Set<Method>)entry.getValue()) {
                    collection.add(new ProducerMethod(o, method));
                }
                result.put(entry.getKey(), collection);
            }
        }
        return result;
    }

    /**
     * Picks the decoder by type: 4 builds a DataReader, 7 a HotspotTag, 8 a Rect, 9 a PointPair,
     * and any other value an ImageResource, each built directly from the reader.
     */
    @Override
    public final Object readValue(final TokenReader tokenReader) throws MalformedURLException, ParseException {

        Object value = null;
        switch (this.type) {
            default:

                value = new ImageResource(tokenReader);
                break;
            case 4:

                value = new DataReader(tokenReader);
                break;

            // Reads one object whose keys fill a HotspotTag. url defaults to an empty string,
            // dismiss to false and the other fields to null, and unknown keys are skipped.
            case 7: {

                final JsonTokenReader hotspotReader = (JsonTokenReader)tokenReader;
                hotspotReader.expect(3);
                boolean dismiss = false;
                String url = "";
                Rect region = null;
                String text = null;
                String redirectUrl = null;
                String adContent = null;
                TrackedAction action = null;
                while (hotspotReader.hasNext()) {
                    final String nextName = hotspotReader.nextName();
                    if ("region".equals(nextName)) {
                        region = (Rect)ResultKt.rectReader.readValue(hotspotReader);
                    }
                    else if ("value".equals(nextName)) {
                        text = hotspotReader.nextString();
                    }
                    else if ("dismiss".equals(nextName)) {
                        dismiss = hotspotReader.nextBoolean();
                    }
                    else if ("url".equals(nextName)) {
                        url = hotspotReader.nextString();
                    }
                    else if ("redirect_url".equals(nextName)) {
                        redirectUrl = hotspotReader.nextOptionalString();
                    }
                    else if ("ad_content".equals(nextName)) {
                        adContent = hotspotReader.nextOptionalString();
                    }
                    else if (Arrays.binarySearch(TrackedAction.KEYS, nextName) >= 0) {
                        action = TrackedAction.fromJson(nextName, hotspotReader);
                    }
                    else {
                        hotspotReader.skipValue();
                    }
                }
                hotspotReader.expect(4);
                value = new HotspotTag(region, text, dismiss, url, redirectUrl, adContent, action);
                break;
            }

            // Accepts a rect either as an array read in left, top, right, bottom order, with extra
            // items skipped, or as an object with named sides, where missing ones stay 0. Any
            // other token kind throws IllegalStateException.
            case 8:

                final Rect rect = new Rect();
                final JsonTokenReader fooJsonTokenReader = (JsonTokenReader)tokenReader;
                switch (TokenKinds.tokenKind(fooJsonTokenReader.peek())) {
                    case 0: {
                        fooJsonTokenReader.expect(1);
                        rect.left = fooJsonTokenReader.nextInt();
                        rect.top = fooJsonTokenReader.nextInt();
                        rect.right = fooJsonTokenReader.nextInt();
                        rect.bottom = fooJsonTokenReader.nextInt();
                        while (fooJsonTokenReader.hasNext()) {
                            fooJsonTokenReader.skipValue();
                        }
                        fooJsonTokenReader.expect(2);
                        break;
                    }
                    case 2: {
                        fooJsonTokenReader.expect(3);
                        while (fooJsonTokenReader.hasNext()) {
                            final String nextName = fooJsonTokenReader.nextName();
                            if ("left".equals(nextName)) {
                                rect.left = fooJsonTokenReader.nextInt();
                            }
                            else if ("top".equals(nextName)) {
                                rect.top = fooJsonTokenReader.nextInt();
                            }
                            else if ("right".equals(nextName)) {
                                rect.right = fooJsonTokenReader.nextInt();
                            }
                            else if ("bottom".equals(nextName)) {
                                rect.bottom = fooJsonTokenReader.nextInt();
                            }
                            else {
                                fooJsonTokenReader.skipValue();
                            }
                        }
                        fooJsonTokenReader.expect(4);
                        break;
                    }
                    default: {
                        throw new IllegalStateException(h_2.c("Unexpected token: ")
                                .append(ComposableArgs.describeToken(fooJsonTokenReader.peek())).toString());
                    }
                }
                value = rect;
                break;

            // The image, landscape and portrait keys build a PointPair, with landscape as the
            // first point and portrait as the second.
            case 9:
                final JsonTokenReader jsonTokenReader = (JsonTokenReader)tokenReader;
                jsonTokenReader.expect(3);
                ImageResource imageResource = null;
                Point point = null;
                Point point2 = null;
                while (jsonTokenReader.hasNext()) {
                    final String nextName2 = jsonTokenReader.nextName();
                    if ("image".equals(nextName2)) {
                        final String nextString = jsonTokenReader.nextString();
                        ImageResource imageResource2;
                        // An empty image string keeps the previous image value, which is null if
                        // none came before.
                        if (TextUtils.isEmpty((CharSequence)nextString)) {
                            imageResource2 = imageResource;
                        }
                        else {
                            imageResource2 = new ImageResource(new URL(nextString));
                        }
                        imageResource = imageResource2;
                    }
                    else if ("landscape".equals(nextName2)) {
                        point = parseOffsetPoint((TokenReader)jsonTokenReader);
                    }
                    else if ("portrait".equals(nextName2)) {
                        point2 = parseOffsetPoint((TokenReader)jsonTokenReader);
                    }
                    else {
                        jsonTokenReader.skipValue();
                    }
                }
                jsonTokenReader.expect(4);
                value = new PointPair(imageResource, point, point2);
                break;
        }

        return value;

    }

    /**
     * Throws unless called on the main looper's thread; a thread without a looper fails too, since
     * myLooper is then null.
     */
    @Override
    public void checkMainThread(final EventBus eventBus) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Event bus " + eventBus + " accessed from non-main thread " + Looper.myLooper());
        }
    }

    /**
     * Looks up the placement while holding the registry's lock, then calls onClose after releasing
     * it. Unknown names and placements without a listener do nothing.
     */
    @Override
    public void dispatchEvent(String placementName) {
        final PlacementRegistry registry = AppSingletons.placements;
        TJPlacement placement;
        synchronized (registry) {
            placement = (TJPlacement) registry.get(placementName);
        }
        if (placement != null) {
            PlacementListener placementListener = placement.c;
            if (placementListener != null) {
                placementListener.onClose();
            }
        }
    }

    @Override
    public void trackEvent(String str) {
    }

    /**
     * Only a non-null listener is used, and it must be a TrackedAction or the cast throws; it
     * receives a new SessionStorage built from context.
     */
    @Override
    public void dispatchEventWithCallback(String context, EventListener onClose) {
        if (onClose != null) {
            SessionStorage sessionStorage = new SessionStorage(context);
            ((TrackedAction) onClose).trackEvent(sessionStorage);
        }
    }

    /**
     * str serves as both the storage context and the placement key. The listener tracks first;
     * then, if str names a registered placement, str2 is logged and onShow is called.
     */
    @Override
    public void trackEventWithListener(String str, String str2, EventListener listener) {
        if (listener != null) {
            SessionStorage sessionStorage = new SessionStorage(str);
            ((TrackedAction) listener).trackEvent(sessionStorage);
        }
        final PlacementRegistry registry = AppSingletons.placements;
        TJPlacement placementForId;
        synchronized (registry) {
            placementForId = (TJPlacement) registry.get(str);
        }
        if (placementForId != null) {
            PlacementLogger.logValue(str2);
            PlacementListener placementListener = placementForId.c;
            if (placementListener != null) {
                placementListener.onShow();
            }
        }
    }

    /**
     * Queues the runnable on the GL thread of the view held by ViewProvider, and returns false
     * without running it when no view is present.
     */
    @Override
    public boolean submit(Runnable runnable) {
        GLSurfaceView view = (GLSurfaceView) ViewProvider.INSTANCE.get();
        if (view != null) {
            view.queueEvent(runnable);
            return true;
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable
        // propagates; the RuntimeException return type lets callers write throw so the compiler
        // sees their path end.
        throw (T) thrown;
    }
}
