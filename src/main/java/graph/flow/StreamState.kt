/*
 * StreamState is one mutable holder whose four fields, kind, primary, secondary and index, are
 * reused by many unrelated helpers: a node-and-edge graph builder, frame-header searches over a
 * stream, ordered span lists kept in a SparseArray, a path stack, RTSP request building and
 * sending, a consent response parser, stack-trace trimming and a packet scan for a timestamp. Each
 * constructor sets kind and stores its inputs in the shared fields. Each method casts those fields
 * back to the types its own constructor stored, so a method called on an instance built by another
 * constructor fails with ClassCastException. Some methods depend on call order: retryLastRequest
 * resends the request that send last stored in primary, and addNode and addEdge draw their ids
 * from the same counter in index.
 */
package graph.flow

import android.net.Uri
import android.util.SparseArray

import callbacks.ReleaseCallback

import checks.Assertions

import collections.IterableUtils

import com.google.android.gms.internal.ads.po_2
import com.google.android.gms.internal.ads.zzaaq
import com.google.android.gms.internal.ads.zzaar
import com.google.android.gms.internal.ads.zzaav
import com.google.android.gms.internal.ads.zzajp
import com.google.android.gms.internal.ads.zzak
import com.google.android.gms.internal.ads.zzdw
import com.google.android.gms.internal.ads.zzey
import com.google.android.gms.internal.ads.zzff
import com.google.android.gms.internal.ads.zzfh
import com.google.android.gms.internal.ads.zzqj
import com.google.android.gms.internal.ads.zzqk
import com.google.android.gms.internal.ads.zzuq
import com.google.android.gms.internal.ads.zzzs
import com.google.android.gms.internal.ads.zzzt
import com.google.android.gms.internal.ads.zzzy
import com.google.android.gms.internal.consent_sdk.zzam
import com.google.android.gms.internal.consent_sdk.zzbc
import com.google.android.gms.internal.consent_sdk.zzbv
import com.google.android.gms.internal.consent_sdk.zzbw
import com.google.android.gms.internal.consent_sdk.zze
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.android.gms.internal.consent_sdk.zzh
import com.google.android.gms.internal.consent_sdk.zzj

import com.google.common.collect.l0_2
import com.google.common.collect.p0_2
import com.google.common.collect.p1_2

import consent.ConsentComponents

import descriptors.Descriptor
import descriptors.StructureKinds

import errors.MalformedDataException

import extractor.ExtractorInput
import extractor.SampleNumberHolder
import extractor.SearchResult
import extractor.StreamMetadata
import extractor.TimestampSeeker

import flac.FrameHeaderReader

import ids.NodeId

import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

import json.PathMarkers

import limits.StackTraceLimiter

import media.MediaUtil
import media.ParsableBytes
import media.ValueConsumer

import nodes.GraphNode

import nodetypes.NodeType

import outcome.ConsentResult

import payload.Payload

import rtsp.RtspClient
import rtsp.RtspHeaders
import rtsp.RtspHeadersBuilder
import rtsp.RtspMessages
import rtsp.RtspPlaybackException
import rtsp.RtspRequest
import rtsp.RtspSessionInfo

import samples.SampleMetadata

import sources.GraphInput

import text.TextCursor

import trim.TrimmingStrategy

// One holder shared by several unrelated helpers; "kind" selects which one this instance is.
class StreamState : TimestampSeeker, zzzt, TrimmingStrategy {
    /**
     * Chooses the branch taken in f, zzb and toString; constructors set it to 2, 3, 5 to 7, 10 to
     * 16, 18 to 20 or a value passed in by the caller.
     */
    @JvmField var kind: Int = 0
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    /**
     * Its meaning depends on the constructor: a sync code, an id counter, a cursor into a
     * SparseArray, the next RTSP CSeq, a path depth, a trim threshold or a mapped consent status.
     */
    @JvmField var index: Int = 0

    /**
     * Kind 18 gets only a 4-byte buffer, and kind 19 gets an 8-slot path stack. Every other kind
     * gets empty node and edge maps whose id counter starts at 0, so the first addNode returns 1.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 18) {
            if (kind != 19) {
                primary = LinkedHashMap<NodeId, GraphNode>()
                secondary = LinkedHashMap<NodeId, GraphEdge>()
            } else {
                // With depth -1 the stack is empty, so getPath loops index + 1 = 0 times and
                // returns just "$".
                primary = arrayOfNulls<Any>(8)
                val indices = IntArray(8)
                for (i in 0 until 8) {
                    indices[i] = -1
                }
                secondary = indices
                index = -1
            }
        } else {
            secondary = ByteBuffer.allocate(4)
        }
    }

    /**
     * Kind 3 is read by findSampleNumber and searchForTimestamp: index is the 16-bit code compared
     * with the first two bytes of each candidate frame, and the holder receives the sample number
     * of a frame that passes the header check.
     */
    constructor(syncCode: Int, metadata: StreamMetadata) {
        kind = 3
        primary = metadata
        index = syncCode
        secondary = SampleNumberHolder(0)
    }

    constructor(status: Int, sessionInfo: RtspSessionInfo, tracks: p1_2) {
        kind = 7
        index = status
        primary = sessionInfo
        secondary = p0_2.t(tracks)
    }

    /**
     * Kind 12 is read by the packet branch of f, which passes index with each packet it reads and
     * uses primary to convert the value read into a time.
     */
    constructor(pcrPid: Int, timestampAdjuster: zzff) {
        kind = 12
        index = pcrPid
        primary = timestampAdjuster
        secondary = zzey()
    }

    /**
     * Same as the (Int, StreamMetadata) constructor with the arguments swapped.
     */
    constructor(metadata: StreamMetadata, syncCode: Int) : this(syncCode, metadata)

    /**
     * Kind 6 backs buildRequest, send and retryLastRequest; index starts at 0 and becomes the CSeq
     * of the first request built.
     */
    constructor(client: RtspClient) {
        kind = 6
        secondary = client
    }

    /**
     * The Int argument is ignored.
     */
    constructor(client: RtspClient, unused: Int) : this(client)

    /**
     * Kind 11 plays the same role as kind 3 for the types used by f and scanSampleNumber.
     */
    constructor(metadata: zzaav, syncCode: Int) {
        kind = 11
        primary = metadata
        index = syncCode
        secondary = zzaaq()
    }

    constructor(format: zzak, label: String) {
        kind = 13
        primary = format
        index = 0
        secondary = label
    }

    /**
     * Kind 14 backs appendPacket; index -1 marks a list that has never been appended to or
     * searched.
     */
    constructor(removeCallback: zzuq) {
        kind = 14
        primary = SparseArray<Any?>()
        secondary = removeCallback
        index = -1
    }

    /**
     * Kind 15 backs parseResponse; index is overwritten there with the mapped status.
     */
    constructor(components: ConsentComponents, response: zzbw) {
        kind = 15
        index = 0
        primary = components
        secondary = response
    }

    /**
     * General form: the caller chooses kind, and extra may be null.
     */
    constructor(value: Any?, number: Int, extra: Serializable?, kind: Int) {
        this.kind = kind
        primary = value
        index = number
        secondary = extra
    }

    constructor(name: String, values: Array<String>, count: Int) {
        kind = 2
        primary = name
        secondary = values
        index = count
    }

    /**
     * Kind 5 backs appendSpan, getFloorValue, findFloorValue and getLastValue; the callback
     * receives values displaced by a repeated key.
     */
    constructor(removeCallback: ReleaseCallback) {
        kind = 5
        primary = SparseArray<Any?>()
        secondary = removeCallback
        index = -1
    }

    /**
     * Kind 20 records an absolute offset (offset + position) and a location, and toString renders
     * it as "<location>: message".
     */
    constructor(cursor: TextCursor, message: String) {
        kind = 20
        index = cursor.offset + cursor.position
        primary = cursor.location()
        secondary = message
    }

    /**
     * String.format here uses the default locale.
     */
    constructor(cursor: TextCursor, format: String, args: Array<Any?>) {
        kind = 20
        index = cursor.offset + cursor.position
        primary = cursor.location()
        secondary = String.format(format, *args)
    }

    constructor(payload: Payload) : this(payload, 1, null, 10)

    /**
     * Kind 16: traces longer than 1024 elements are run through the strategies, then through a
     * limiter built with (1024, 3, 0) if still too long.
     */
    constructor(strategies: Array<TrimmingStrategy>) {
        kind = 16
        index = 1024
        primary = strategies
        secondary = StackTraceLimiter(1024, 3, 0)
    }

    /**
     * A trace within index elements is returned as is. Otherwise the strategies are tried in array
     * order, stopping once a result fits. For example, with 1500 elements, if the first strategy
     * returns 900 the loop stops at the next check and 900 is returned; only a result still over
     * 1024 after all strategies reaches the limiter.
     */
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= index) {
            return elements
        }
        val strategies = primary as Array<TrimmingStrategy>
        var trimmed = elements
        for (strategy in strategies) {
            if (trimmed.size <= index) {
                break
            }
            trimmed = strategy.trim(elements)
        }
        return if (trimmed.size > index) (secondary as StackTraceLimiter).trim(trimmed) else trimmed
    }

    /**
     * Keys must arrive in non-decreasing order. When a key equals the last key, the old value goes
     * to the consumer and SparseArray.append replaces it. For example, after keys 0 and 5,
     * appending 5 again hands the first value at 5 to the consumer and keeps the new one.
     */
    fun appendSpan(key: Int, value: SampleMetadata) {
        val spans = primary as SparseArray<Any?>
        if (index == -1) {
            // The first append is allowed only on an empty list; a lookup beforehand also moves
            // index off -1.
            Assertions.checkState(spans.size() == 0)
            index = 0
        }
        if (spans.size() > 0) {
            val lastKey = spans.keyAt(spans.size() - 1)
            Assertions.checkArgument(key >= lastKey)
            if (lastKey == key) {
                (secondary as ValueConsumer<Any?>).accept(spans.valueAt(spans.size() - 1))
            }
        }
        spans.append(key, value)
    }

    /**
     * Reads the sample number of the first valid frame at or after the peek position, skips ahead
     * and reads the next one, then brackets the target. For example, with first 100 and next 200,
     * target 150 is found at the first frame, target 250 gives -2 with 200 and its position
     * (search later), and target 50 gives -1 with 100 and the read position (search earlier).
     */
    @Throws(IOException::class)
    override fun searchForTimestamp(input: ExtractorInput, targetSampleNumber: Long): SearchResult {
        val position = input.position
        val firstSampleNumber = findSampleNumber(input)
        val peekPosition = input.peekPosition
        // findSampleNumber leaves the peek position at the start of the frame it found, so
        // skipping at least 6 bytes (or the minimum frame size) keeps the second search from
        // matching the same header.
        input.advancePeekPosition(Math.max(6, (primary as StreamMetadata).minFrameSize))
        val nextSampleNumber = findSampleNumber(input)
        val nextPeekPosition = input.peekPosition
        if (firstSampleNumber <= targetSampleNumber && nextSampleNumber > targetSampleNumber) {
            return SearchResult.found(peekPosition)
        }
        if (nextSampleNumber <= targetSampleNumber) {
            return SearchResult(-2, nextSampleNumber, nextPeekPosition)
        }
        return SearchResult(-1, firstSampleNumber, position)
    }

    /**
     * Builds the evaluation over the current node and edge maps and runs it once before returning
     * it.
     */
    suspend fun evaluate(source: GraphInput, flags: Int): GraphEvaluation {
        val evaluation = GraphEvaluation(
            source,
            primary as Map<NodeId, GraphNode>,
            secondary as Map<NodeId, GraphEdge>,
            flags
        )
        evaluation.run(null)
        return evaluation
    }

    @Throws(IOException::class)
    override fun f(input: zzzy, timeUs: Long): zzzs {
        when (kind) {
            11 -> {
                // Same bracketing as searchForTimestamp, for the kind 11 types.
                val position = input.d
                val firstSampleNumber = scanSampleNumber(input)
                val peekPosition = input.zze()
                input.f(Math.max(6, (primary as zzaav).c), false)
                val nextSampleNumber = scanSampleNumber(input)
                val nextPeekPosition = input.zze()
                return if (firstSampleNumber <= timeUs && nextSampleNumber > timeUs) {
                    zzzs.a(peekPosition)
                } else if (nextSampleNumber <= timeUs) {
                    zzzs(-2, nextSampleNumber, nextPeekPosition)
                } else {
                    zzzs(-1, firstSampleNumber, position)
                }
            }
            else -> {
                // Reads at most 112800 bytes from the read position, or fewer when less input
                // remains, and scans them packet by packet.
                val startPos = input.d
                val bytesToSearch = Math.min(112800L, input.c - startPos).toInt()
                (secondary as zzey).b(bytesToSearch)
                input.k((secondary as zzey).a, 0, bytesToSearch, false)
                val packetBuffer = secondary as zzey
                val limit = packetBuffer.c
                var lastPacketEnd = -1L
                var candidatePosition = -1L
                // -9223372036854775807 marks that no timestamp has been read yet in this window.
                var lastTimeUs = -9223372036854775807L
                while (true) {
                    var syncBytePosition = packetBuffer.b_4
                    // A packet is tried only while at least 188 bytes remain after the current
                    // read offset.
                    if (packetBuffer.c - syncBytePosition >= 188) {
                        val data = packetBuffer.a
                        // 71 is the transport stream sync byte
                        while (syncBytePosition < limit && data[syncBytePosition].toInt() != 71) {
                            syncBytePosition++
                        }
                        // Each packet spans 188 bytes from its sync byte; one that would run past
                        // the data read ends the scan.
                        val packetEnd = syncBytePosition + 188
                        if (packetEnd <= limit) {
                            val pcrValue = zzajp.a(packetBuffer, syncBytePosition, index)
                            if (pcrValue != -9223372036854775807L) {
                                val pcrTimeUs = (primary as zzff).b(pcrValue)
                                // The first time past the target ends the search. If an earlier
                                // packet carried a time, the result is that earlier packet's
                                // position; otherwise it is -1 with this time and the window
                                // start, so the target lies before the window.
                                if (pcrTimeUs > timeUs) {
                                    return if (lastTimeUs == -9223372036854775807L) {
                                        zzzs(-1, pcrTimeUs, startPos)
                                    } else {
                                        zzzs.a(startPos + candidatePosition)
                                    }
                                }
                                // A time within 100000 below the target is close enough. For
                                // example, with target 1000000 and time 950000, 1050000 > 1000000,
                                // so this packet's position is returned.
                                if (100000L + pcrTimeUs > timeUs) {
                                    return zzzs.a(startPos + syncBytePosition)
                                }
                                lastTimeUs = pcrTimeUs
                                candidatePosition = syncBytePosition.toLong()
                            }
                            // Moves the buffer's read position to the end of this packet so the
                            // next iteration searches after it.
                            packetBuffer.e(packetEnd)
                            lastPacketEnd = packetEnd.toLong()
                            continue
                        }
                    }
                    // The window ran out. If any time was seen, the result is -2 with the last
                    // time and the end of the last packet read, meaning the target lies later.
                    return if (lastTimeUs != -9223372036854775807L) {
                        zzzs(-2, lastTimeUs, startPos + lastPacketEnd)
                    } else {
                        zzzs.d
                    }
                }
            }
        }
    }

    /**
     * The pre-increment makes ids start at 1, and addEdge uses the same counter, so addNode,
     * addNode, addEdge gives ids 1, 2 and 3.
     */
    fun addNode(type: NodeType, name: String): Int {
        val nodes = primary as MutableMap<NodeId, GraphNode>
        val id = ++index
        nodes[NodeId(id)] = GraphNode(type, name)
        return index
    }

    // Peeks forward until a valid frame header is found and returns its sample number.
    @Throws(IOException::class)
    fun findSampleNumber(input: ExtractorInput): Long {
        // The scan moves one byte at a time and stops when fewer than 6 bytes remain before the
        // input length.
        while (input.peekPosition < input.length - 6L) {
            val metadata = primary as StreamMetadata
            val syncCode = index
            val holder = secondary as SampleNumberHolder
            val framePosition = input.peekPosition
            val header = ByteArray(2)
            var found = false
            input.peekFully(header, 0, 2)
            // Builds a big-endian 16-bit value: bytes 0x12 and 0x34 give 0x1234.
            if ((((header[0].toInt() and 0xff) shl 8) or (header[1].toInt() and 0xff)) == syncCode) {
                val scratch = ParsableBytes(16)
                System.arraycopy(header, 0, scratch.data, 0, 2)
                val data = scratch.data
                var totalRead = 0
                // A peek may return fewer bytes than asked, so reads repeat until 14 more bytes
                // arrive or input ends; the limit is then set to what was actually read, so the
                // check sees only real data.
                while (totalRead < 14) {
                    val read = input.peek(2 + totalRead, 14 - totalRead, data)
                    if (read == -1) {
                        break
                    }
                    totalRead += read
                }
                scratch.setLimit(totalRead)
                // Peeks are relative to the read position, so resetting and then advancing by
                // framePosition minus position puts the peek position back at the frame start.
                input.resetPeekPosition()
                input.advancePeekPosition((framePosition - input.position).toInt())
                found = FrameHeaderReader.checkFrameHeader(scratch, metadata, syncCode, holder)
            } else {
                input.resetPeekPosition()
                input.advancePeekPosition((framePosition - input.position).toInt())
            }
            if (found) {
                break
            }
            input.advancePeekPosition(1)
        }
        // With no valid header before the last 6 bytes, the peek position moves to the end and the
        // stream's total sample count is returned as the sample number.
        if (input.peekPosition >= input.length - 6L) {
            input.advancePeekPosition((input.length - input.peekPosition).toInt())
            return (primary as StreamMetadata).totalSamples
        }
        return (secondary as SampleNumberHolder).sampleNumber
    }

    /**
     * Moves the cursor from where the last lookup left it and returns the value of the greatest
     * key not above the target, or the first value if the target is below every key. With keys 0,
     * 10 and 20, cursor at 2 and key 15, it steps back to 10, so lookups near the previous one
     * take few steps.
     */
    fun getFloorValue(key: Int): Any? {
        if (index == -1) {
            index = 0
        }
        while (index > 0 && key < (primary as SparseArray<*>).keyAt(index)) {
            index--
        }
        while (index < (primary as SparseArray<*>).size() - 1 && key >= (primary as SparseArray<*>).keyAt(index + 1)) {
            index++
        }
        return (primary as SparseArray<*>).valueAt(index)
    }

    /**
     * Nothing needs resetting after a seek for this implementation.
     */
    override fun onSeekFinished() {}

    fun getLastValue(): Any? {
        val spans = primary as SparseArray<*>
        return spans.valueAt(spans.size() - 1)
    }

    /**
     * Walks the stack up to depth index. A list descriptor prints "[i]" when its slot is not -1,
     * any other descriptor prints ".name" for a slot of 0 or above, and any other entry prints
     * "['entry']" unless it is the tombstone. A key entry followed by a list at slot 2 gives
     * $['key'][2].
     */
    fun getPath(): String {
        val builder = StringBuilder("\$")
        val depth = index + 1
        for (i in 0 until depth) {
            val element = (primary as Array<Any?>)[i]
            if (element is Descriptor) {
                if (element.kind == StructureKinds.LIST) {
                    if ((secondary as IntArray)[i] != -1) {
                        builder.append("[")
                        builder.append((secondary as IntArray)[i])
                        builder.append("]")
                    }
                } else {
                    val elementIndex = (secondary as IntArray)[i]
                    if (elementIndex >= 0) {
                        builder.append(".")
                        builder.append(element.elementName(elementIndex))
                    }
                }
            } else if (element !== PathMarkers.TOMBSTONE) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    fun buildRequest(method: Int, sessionId: String?, headers: Map<String, String>, uri: Uri): RtspRequest {
        // CSeq is taken from index and then incremented, so each request built gets the next
        // number.
        val builder = RtspHeadersBuilder((secondary as RtspClient).userAgent, sessionId, index++)
        val client = secondary as RtspClient
        val authenticationInfo = client.authenticationInfo
        if (authenticationInfo != null) {
            // Authentication info without user info fails here before any header is built.
            Assertions.checkNotNull(client.authUserInfo)
            try {
                builder.add(
                    "Authorization",
                    authenticationInfo.authorizationHeader((secondary as RtspClient).authUserInfo, uri, method)
                )
            } catch (e: MalformedDataException) {
                // A failure to build the Authorization header is reported to the client, and the
                // request is still returned without that header.
                RtspClient.dispatchError(secondary as RtspClient, RtspPlaybackException(e))
            }
        }
        for ((name, value) in headers) {
            builder.add(name, value)
        }
        // Built requests always carry an empty body.
        return RtspRequest(uri, method, RtspHeaders(builder), "")
    }

    /**
     * Resizes both arrays to twice the current depth value, together, so entry and slot positions
     * stay aligned.
     */
    fun grow() {
        val newSize = index * 2
        primary = Arrays.copyOf(primary as Array<Any?>, newSize)
        secondary = Arrays.copyOf(secondary as IntArray, newSize)
    }

    // Resends the last request, dropping the headers that are regenerated for each request.
    fun retryLastRequest() {
        // send must have run first, since primary holds the last request sent.
        Assertions.checkNotNull(primary as RtspRequest?)
        val lastHeaders = (primary as RtspRequest).headers.values
        val headers = HashMap<String, String>()
        val names = lastHeaders.f.keys.iterator()
        while (names.hasNext()) {
            val name = names.next() as String
            // These four headers are set again by buildRequest, so only the others are copied, and
            // each keeps only its last value; the resent request gets a new CSeq and the client's
            // current session id.
            if (name != "CSeq" && name != "User-Agent" && name != "Session" && name != "Authorization") {
                headers[name] = IterableUtils.getLast(lastHeaders.g(name)) as String
            }
        }
        val lastRequest = primary as RtspRequest
        send(buildRequest(lastRequest.method, (secondary as RtspClient).sessionId, headers, lastRequest.uri))
    }

    fun send(request: RtspRequest) {
        val headers = request.headers
        val cseq = headers.get("CSeq")!!
        val cseqValue = Integer.parseInt(cseq)
        // A CSeq already pending fails here, before anything is registered or sent.
        Assertions.checkState((secondary as RtspClient).pendingRequests.get(cseqValue) == null)
        (secondary as RtspClient).pendingRequests.append(cseqValue, request)
        val requestLinePattern = RtspMessages.requestLinePattern
        Assertions.checkArgument(headers.get("CSeq") != null)
        val lines = l0_2()
        // The request line is the method name, the URI and "RTSP/1.0", separated by single spaces;
        // each header value then gets its own "name: value" line.
        lines.Z(MediaUtil.formatInvariant("%s %s %s", RtspMessages.methodName(request.method), request.uri, "RTSP/1.0"))
        val headerValues = headers.values
        val names = headerValues.f.keys.iterator()
        while (names.hasNext()) {
            val name = names.next() as String
            val values = headerValues.g(name)
            for (i in 0 until values.size) {
                lines.Z(MediaUtil.formatInvariant("%s: %s", name, values[i]))
            }
        }
        // The empty line separates the headers from the body.
        lines.Z("")
        lines.Z(request.messageBody)
        val message = lines.b0()
        RtspClient.logMessage(secondary as RtspClient, message)
        (secondary as RtspClient).messageChannel.send(message)
        // The request is kept only after the message has been handed to the channel, so
        // retryLastRequest resends the last request that got this far.
        primary = request
    }

    /**
     * Status 0 throws NullPointerException. Statuses 2 to 4 map to 3, 5 to 2 and 6 to 1, while
     * every other status throws; for example, status 5 gives statusIndex 4 and index 2. The stored
     * info set is then saved and each action is run.
     */
    fun parseResponse(): ConsentResult {
        val response = secondary as zzbw
        val status = response.f
        val statusIndex = status - 1
        if (status == 0) {
            throw NullPointerException()
        }
        when (statusIndex) {
            1, 2, 3 -> index = 3
            4 -> index = 2
            5 -> index = 1
            6 -> throw zzj(1, "Invalid response from server: ${response.c}")
            7 -> throw zzj(3, "Publisher misconfiguration: ${response.c}")
            else -> throw zzj(1, "Invalid response from server.")
        }
        val formUrl = response.a
        // Form info is built only when the response carries a form URL.
        val formInfo = if (formUrl == null) null else zzbc(response.b, formUrl)
        val storage = (primary as ConsentComponents).storage as zzam
        val storedInfo = HashSet((secondary as zzbw).d)
        // The stored info set is saved under "stored_info" before any action is dispatched.
        storage.b.edit().putStringSet("stored_info", storedInfo).apply()
        for (action in (secondary as zzbw).e as List<zzbv>) {
            val type = action.b
            val typeIndex = type - 1
            // Action type 0 throws, type 2 becomes "write" and type 3 becomes "clear"; type 1 and
            // any other type are skipped.
            if (type == 0) {
                throw NullPointerException()
            }
            val operation: String?
            if (typeIndex != 0) {
                if (typeIndex == 1) {
                    operation = "write"
                } else if (typeIndex == 2) {
                    operation = "clear"
                } else {
                    operation = null
                }
            } else {
                operation = null
            }
            if (operation != null) {
                val components = primary as ConsentComponents
                val operations = components.operations as zzh
                val key = action.a
                val writers = arrayOf<zzg>(components.writer as com.google.android.gms.internal.consent_sdk.zzak)
                val task = zze(operation, key, writers)
                operations.a.execute(task)
            }
        }
        // The result carries the status mapped above and the form info, which may be null.
        return ConsentResult(index, formInfo)
    }

    /**
     * Gives the same floor lookup as getFloorValue and moves the cursor the same way.
     */
    fun findFloorValue(key: Int): Any? {
        if (index == -1) {
            index = 0
        }
        while (true) {
            if (index <= 0 || key >= (primary as SparseArray<*>).keyAt(index)) {
                while (index < (primary as SparseArray<*>).size() - 1 && key >= (primary as SparseArray<*>).keyAt(index + 1)) {
                    index++
                }
                return (primary as SparseArray<*>).valueAt(index)
            }
            index--
        }
    }

    // Peeks forward until a valid frame header is found and returns its sample number.
    @Throws(IOException::class)
    fun scanSampleNumber(input: zzzy): Long {
        // inputLength is kept outside the loop because the end check after it compares against the
        // last length read.
        var inputLength = 0L
        while (true) {
            val peekPosition = input.zze()
            inputLength = input.c
            if (peekPosition >= inputLength + -6L) {
                break
            }
            val metadata = primary as zzaav
            val syncCode = index
            val holder = secondary as zzaaq
            val framePosition = input.zze()
            val header = ByteArray(2)
            input.k(header, 0, 2, false)
            val firstByte = header[0].toInt() and 0xff
            if (((header[1].toInt() and 0xff) or (firstByte shl 8)) == syncCode) {
                val scratch = zzey(16)
                System.arraycopy(header, 0, scratch.a, 0, 2)
                val data = scratch.a
                var totalRead = 0
                while (totalRead < 14) {
                    val read = input.d(2 + totalRead, 14 - totalRead, data)
                    if (read == -1) {
                        break
                    }
                    totalRead += read
                }
                scratch.d(totalRead)
                input.f = 0
                input.f((framePosition - input.d).toInt(), false)
                if (zzaar.b(scratch, metadata, syncCode, holder)) {
                    break
                }
            } else {
                input.f = 0
                input.f((framePosition - input.d).toInt(), false)
            }
            input.f(1, false)
        }
        // As in findSampleNumber, finding no header near the end moves the peek position to the
        // end and returns the total from the metadata.
        if (input.zze() >= -6L + inputLength) {
            input.f((inputLength - input.zze()).toInt(), false)
            return (primary as zzaav).j
        }
        return (secondary as zzaaq).a
    }

    /**
     * Keys follow the same rules as appendSpan: the first call needs an empty list, keys must not
     * decrease, and SparseArray.append replaces the value of a repeated key.
     */
    fun appendPacket(key: Int, value: po_2) {
        val spans = primary as SparseArray<Any?>
        if (index == -1) {
            zzdw.e(spans.size() == 0)
            index = 0
        }
        if (spans.size() > 0) {
            val lastKey = spans.keyAt(spans.size() - 1)
            zzdw.c(key >= lastKey)
            if (lastKey == key) {
                val previousReference: zzqk = (spans.valueAt(spans.size() - 1) as po_2).b
                val marker = zzqj.a
            }
        }
        spans.append(key, value)
    }

    /**
     * Kind 19 prints its path, kind 20 its location and message, and every other kind the default
     * object text.
     */
    override fun toString(): String {
        return when (kind) {
            19 -> getPath()
            20 -> "<" + (primary as String) + ">: " + (secondary as String)
            else -> super.toString()
        }
    }

    override fun zzb() {
        when (kind) {
            // Kind 11 keeps no packet buffer, so there is nothing to reset.
            11 -> return
            else -> {
                val buffer = secondary as zzey
                val empty = zzfh.f
                buffer.c(0, empty)
            }
        }
    }

    companion object {
        @JvmStatic
        fun addEdge(graph: StreamState, fromNode: Int, toNode: Int, cost: Int) {
            if (fromNode == toNode) {
                throw Exception("STAY_IN_LIMITS")
            }
            val nodes = graph.primary as Map<NodeId, GraphNode>
            if (nodes.containsKey(NodeId(fromNode))) {
                if (nodes.containsKey(NodeId(toNode))) {
                    val edges = graph.secondary as MutableMap<NodeId, GraphEdge>
                    val id = ++graph.index
                    edges[NodeId(id)] = GraphEdge(fromNode, true, toNode, cost)
                    return
                }
            }
            throw Exception("INVALID_NODE_ID")
        }
    }
}
