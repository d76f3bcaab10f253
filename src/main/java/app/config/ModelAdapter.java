package app.config;

import analytics.AdCreative;
import analytics.Buffer;
import analytics.BufferedSink;
import analytics.BufferedSource;
import analytics.CampaignProduct;
import analytics.CartItem;
import analytics.ErrorProcessor;
import analytics.Event;
import analytics.InputStreamSource;
import analytics.JsonReader;
import analytics.JsonReaderImpl;
import analytics.LogConstants;
import analytics.MessageAdapter;
import analytics.ObjectWriter;
import analytics.OutputStreamSink;
import analytics.ProductData;
import analytics.ProtoAdapter;
import analytics.ProtoReader;
import analytics.Serializer;

import android.graphics.Point;

import ads.AdShowFailure;
import ads.ErrorSink;

import app.adapter.FieldDescriptor;

import app.reflect.CharTree;
import app.reflect.CharTreeNode;

import collections.EmptyList;

import kotlin.jvm.functions.Function2;

import http.HttpProtocolVersion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import net.dortavo.LambdaDispatcher;

import pipeline.PipelinePhases;

import protocol.ProtocolException;

import kotlin.jvm.internal.Intrinsics;

import text.Strings;

import http.client.g_2;

import tls.RecordType;

public final class ModelAdapter implements ErrorSink, ObjectWriter, Serializer {
    public int kind;

    @Override
    public final void writeTo(ByteArrayOutputStream output, Object data) {
        Event event = (Event) data;
        ProtoAdapter protoAdapter = Event.TYPE;
        if (event != null) {
            int flags = LogConstants.DEFAULT_FLAGS;
            v4.SharedInstanceFactory sharedInstanceFactory = new v4.SharedInstanceFactory();

            OutputStreamSink outputStreamSink = new OutputStreamSink(sharedInstanceFactory, output);
            BufferedSink bufferedSink = new BufferedSink(outputStreamSink);
            protoAdapter.encode(bufferedSink, event);
            if (!bufferedSink.closed) {
                Buffer buffer = bufferedSink.buffer;
                long size = buffer.size;
                if (size > 0L) {
                    outputStreamSink.write(buffer, size);
                    return;
                }
                return;
            }
            throw new IllegalStateException("closed");
        }
        throw new NullPointerException("value == null");
    }

    @Override
    public final void configure(AdShowFailure settings) {
    }

    @Override
    public final Object readFrom(ByteArrayInputStream input) {
        MessageAdapter messageAdapter = Event.TYPE;
        int flags = LogConstants.DEFAULT_FLAGS;
        v4.SharedInstanceFactory sharedInstanceFactory = new v4.SharedInstanceFactory();
        ProtoReader protoReader = new ProtoReader(new BufferedSource(new InputStreamSource(sharedInstanceFactory, input)));
        return (Event) messageAdapter.decode(protoReader);
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedURLException, ProtocolException {
        switch (this.kind) {
            case 3:
                return new ErrorProcessor(reader);
            case 6:
                return new ProductData(reader);
            case 7: {
                Point point = new Point();
                JsonReaderImpl jsonReaderImpl = (JsonReaderImpl) reader;
                jsonReaderImpl.consume(3);
                while (jsonReaderImpl.hasNext()) {
                    String nextName = jsonReaderImpl.nextName();
                    if ("x".equals(nextName)) {
                        point.x = jsonReaderImpl.nextInt();
                    } else if ("y".equals(nextName)) {
                        point.y = jsonReaderImpl.nextInt();
                    } else {
                        jsonReaderImpl.skipValue();
                    }
                }
                jsonReaderImpl.consume(4);
                return point;
            }
            case 8:
                return new AdCreative(reader);
            case 9: {
                JsonReaderImpl jsonReaderImpl = (JsonReaderImpl) reader;
                jsonReaderImpl.consume(3);
                String campaignId = "";
                String productId = "";
                while (jsonReaderImpl.hasNext()) {
                    String nextName = jsonReaderImpl.nextName();
                    if ("campaign_id".equals(nextName)) {
                        campaignId = jsonReaderImpl.isNull() ? "" : jsonReaderImpl.nextString();
                    } else if ("product_id".equals(nextName)) {
                        productId = jsonReaderImpl.isNull() ? "" : jsonReaderImpl.nextString();
                    } else {
                        jsonReaderImpl.skipValue();
                    }
                }
                jsonReaderImpl.consume(4);
                return new CampaignProduct(campaignId, productId);
            }
            default: {
                JsonReaderImpl jsonReaderImpl = (JsonReaderImpl) reader;
                jsonReaderImpl.consume(3);
                String id = null;
                String token = null;
                int quantity = 1;
                String name = null;
                while (jsonReaderImpl.hasNext()) {
                    String nextName = jsonReaderImpl.nextName();
                    if ("id".equals(nextName)) {
                        id = jsonReaderImpl.nextString();
                    } else if ("name".equals(nextName)) {
                        name = jsonReaderImpl.nextString();
                    } else if ("quantity".equals(nextName)) {
                        quantity = jsonReaderImpl.nextInt();
                    } else if ("token".equals(nextName)) {
                        token = jsonReaderImpl.nextString();
                    } else {
                        jsonReaderImpl.skipValue();
                    }
                }
                jsonReaderImpl.consume(4);
                return new CartItem(id, name, quantity, token);
            }
        }
    }

    public ModelAdapter() {
        this.kind = 5;
    }

    public ModelAdapter(int kind) {
        this.kind = kind;
    }

    // Only the listed kinds are kept; any other value falls back to kind 0.
    public ModelAdapter(int kind, int ignored) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.kind = 11;
                return;
            case 12:
                this.kind = 12;
                return;
            case 13:
                this.kind = 13;
                return;
            case 14:
                this.kind = 14;
                return;
            case 15:
                this.kind = 15;
                return;
            case 16:
                this.kind = 16;
                return;
            case 17:
                this.kind = 17;
                return;
            case 18:
                this.kind = 18;
                return;
            case 19:
                this.kind = 19;
                return;
            case 20:
                this.kind = 20;
                return;
            case 21:
                this.kind = 21;
                return;
            default:
                this.kind = 0;
                return;
            case 23:
                this.kind = 23;
                return;
            case 24:
                this.kind = 24;
                return;
            case 25:
                this.kind = 25;
                return;
            case 26:
                this.kind = 26;
                return;
            case 27:
                this.kind = 27;
                return;
            case 28:
                this.kind = 28;
                return;
            case 29:
                this.kind = 29;
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 22:
                return "REMOVE_FROZEN";
            default:
                return super.toString();
        }
    }

    public final FieldDescriptor getDescriptor() {
        switch (this.kind) {
            case 14:
                return g_2.k;
            default:
                return PipelinePhases.DEFAULT;
        }
    }

    // Groups the entries by their character at the given index and adds one node per group.
    public static void addNodes(ArrayList nodes, List entries, int maxLength, int index, LambdaDispatcher length, Function2 charAt) {
        LinkedHashMap groups = new LinkedHashMap<>();
        for (Object item : entries) {
            char key = ((Character) charAt.invoke(item, index)).charValue();
            Object group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            ((List) group).add(item);
        }
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            char key = (Character) entry.getKey();
            List group = (List) entry.getValue();
            int nextIndex = index + 1;
            ArrayList children = new ArrayList<>();
            ArrayList longer = new ArrayList<>();
            for (Object item : group) {
                if (((Number) length.invoke(item)).intValue() > nextIndex) {
                    longer.add(item);
                }
            }
            addNodes(children, longer, maxLength, nextIndex, length, charAt);
            children.trimToSize();
            ArrayList complete = new ArrayList<>();
            for (Object item : group) {
                if (((Number) length.invoke(item)).intValue() == nextIndex) {
                    complete.add(item);
                }
            }
            nodes.add(new CharTreeNode(key, complete, children));
        }
    }

    public static CharTree buildCharTree(List from, LambdaDispatcher length, Function2 charAt) {
        Intrinsics.checkNotNullParameter(from, "from");
        Iterator iterator = from.iterator();
        Object longest;
        if (!iterator.hasNext()) {
            longest = null;
        } else {
            longest = iterator.next();
            if (iterator.hasNext()) {
                Comparable maxLength = (Comparable) length.invoke(longest);
                do {
                    Object candidate = iterator.next();
                    Comparable candidateLength = (Comparable) length.invoke(candidate);
                    if (maxLength.compareTo(candidateLength) < 0) {
                        longest = candidate;
                        maxLength = candidateLength;
                    }
                } while (iterator.hasNext());
            }
        }
        if (longest == null) {
            throw new NoSuchElementException("Unable to build char tree from an empty list");
        }
        int maxLength = ((Number) length.invoke(longest)).intValue();
        boolean hasEmptyEntry = false;
        for (Object item : from) {
            if (((Number) length.invoke(item)).intValue() == 0) {
                hasEmptyEntry = true;
                break;
            }
        }
        if (hasEmptyEntry) {
            throw new IllegalArgumentException("There should be no empty entries");
        }
        ArrayList children = new ArrayList<>();
        addNodes(children, from, maxLength, 0, length, charAt);
        children.trimToSize();
        return new CharTree(new CharTreeNode('\u0000', EmptyList.EMPTY_LIST, children));
    }

    public static RecordType byCode(int code) {
        RecordType recordType;
        if (code >= 0 && code < 256) {
            recordType = RecordType.BY_CODE[code];
        } else {
            recordType = null;
        }
        if (recordType != null) {
            return recordType;
        }
        throw new IllegalArgumentException("Invalid TLS record type code: " + code);
    }

    public static HttpProtocolVersion parse(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");
        List parts = Strings.split(value, new String[]{"/", "."}, 0, 6);
        if (parts.size() == 3) {
            String name = (String) parts.get(0);
            String majorText = (String) parts.get(1);
            String minorText = (String) parts.get(2);
            int major = Integer.parseInt(majorText);
            int minor = Integer.parseInt(minorText);
            Intrinsics.checkNotNullParameter(name, "name");
            return Intrinsics.areEqual(name, "HTTP") && major == 1 && minor == 0 ? HttpProtocolVersion.HTTP_1_0 : Intrinsics.areEqual(name, "HTTP") && major == 1 && minor == 1 ? HttpProtocolVersion.HTTP_1_1 : Intrinsics.areEqual(name, "HTTP") && major == 2 && minor == 0 ? HttpProtocolVersion.HTTP_2_0 : new HttpProtocolVersion(name, major, minor);
        }
        throw new IllegalStateException(("Failed to parse HttpProtocolVersion. Expected format: protocol/major.minor, but actual: " + ((Object) value)).toString());
    }
}
