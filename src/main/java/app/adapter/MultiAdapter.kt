/*
 * Wraps one untyped collaborator in target and picks its behaviour by the integer kind, so a
 * single class can serve as loader factory, parser, provider, object factory and ad, event and
 * callback listener. Each constructor fixes kind and target, and each method casts target to the
 * one type it needs, so a method only works on an instance built with the matching target. zza and
 * zzb switch on kind to choose what to do with target. The synchronized event-statistics methods
 * share the map that the kind 8 constructor creates and lock on this instance.
 */
package app.adapter

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.media.AudioAttributes
import android.net.Uri
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import audio.Api29
import audio.Api32
import audio.AudioAttributesSpec
import cache.PooledKey
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.facebook.appevents.AccessTokenAppIdPair as c_2
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.v_2
import com.facebook.appevents.w_2
import com.facebook.FacebookSdk
import com.facebook.internal.AttributionIdentifiers
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.internal.ads.dj_2
import com.google.android.gms.internal.ads.zzbbf
import com.google.android.gms.internal.ads.zzbla
import com.google.android.gms.internal.ads.zzblz
import com.google.android.gms.internal.ads.zzbwk
import com.google.android.gms.internal.ads.zzbzo
import com.google.android.gms.internal.ads.zzcak
import com.google.android.gms.internal.ads.zzcsh
import com.google.android.gms.internal.ads.zzddk
import com.google.android.gms.internal.ads.zzdmj
import com.google.android.gms.internal.ads.zzduy
import com.google.android.gms.internal.ads.zzeje
import com.google.android.gms.internal.ads.zzejl
import com.google.android.gms.internal.ads.zzeyu
import com.google.android.gms.internal.ads.zzezj
import com.google.android.gms.internal.ads.zzfcy
import com.google.android.gms.internal.ads.zzfik
import com.google.android.gms.internal.ads.zzfjn
import com.google.android.gms.internal.ads.zzfve
import com.google.android.gms.internal.ads.zzfvs
import com.google.android.gms.internal.ads.zzgpm
import com.google.android.gms.measurement.internal.zzen
import com.google.android.gms.measurement.internal.zzgd
import com.google.android.material.button.MaterialButtonToggleGroup
import com.microsoft.clarity.models.SessionMetadata
import common.Hex
import coroutines.AppDispatchers
import coroutines.runOn
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import data.WordStore
import app.di2.AppComponent
import di.ContextHolder
import dagger.internal.Factory as ProviderFactory
import javax.inject.Provider as ValueProvider
import extractor.PeekableInput
import hls.PlaylistTracker
import id3.FramePredicate
import id3.Id3Decoder
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Locale
import java.util.Queue
import java.util.regex.Pattern
import javax.crypto.NoSuchPaddingException
import key.DigestContainer
import loader.FetcherFactory
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.ResourceLoader
import loader.UriLoader
import manifest.Manifest
import manifest.ManifestParser
import media.ParsableBytes
import media.Util
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import pangle.PangleInterstitialAd
import parsing.ParseFailure
import pool.ObjectFactory
import storage.FileStore
import core.Dependency
import json.JsonCodec
import upstream.DataSourceInputStream
import upstream.ErrorThrower
import upstream.Parser

class MultiAdapter :
	ObjectFactory,
	LoaderFactory,
	FetcherFactory,
	PAGInterstitialAdInteractionListener,
	Parser,
	ErrorThrower,
	zzfjn,
	zzcak,
	zzfve,
	zzejl,
	dj_2,
	zzen,
	ValueProvider<Any>,
	ProviderFactory<Any> {

	/**
	 * Read by zza() and both zzb/zza callback overloads and by build to choose a branch; the
	 * no-argument constructor sets it to 28.
	 */
	@JvmField
	var kind : Int = 0

	/**
	 * The single collaborator every method casts, so calling a method on an instance built with
	 * another kind's target throws ClassCastException.
	 */
	@JvmField
	var target : Any? = null

	constructor() {
		kind = 28
	}

	@Throws(XmlPullParserException::class)
	constructor(i : Int) {
		kind = i
		// Only kinds 7, 8, 11 and 13 get a target here; any other kind leaves target null until it
		// is set later.
		when (kind) {
			7 -> {
				// Reading the field makes sure the class is initialized before the queue is created
				val hexChars = Hex.HEX_CHARS
				// Initial capacity 0 lets the deque grow on demand; recycleBuffer offers cleared
				// keys into it.
				target = ArrayDeque<Any>(0)
			}
			8 -> target = HashMap<Any, Any>()
			// Ten bytes is exactly the header length that parseId3Metadata peeks into this buffer.
			11 -> target = ParsableBytes(10)
			13 -> target = try {
				XmlPullParserFactory.newInstance()
			} catch (e : XmlPullParserException) {
				// The checked exception is rethrown unchecked, so a failed factory lookup stops
				// construction.
				throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
			}
		}
	}

	constructor(i : Int, o : Any?) {
		kind = i
		target = o
	}

	constructor(context : Context) {
		kind = 25
		target = context.applicationContext.getSystemService("wifi") as WifiManager
	}

	constructor(v : zzgpm) {
		kind = 24
		target = v
	}

	/**
	 * Delegates to the (Any?, Int) constructor with kind 27.
	 */
	constructor(view : MaterialButtonToggleGroup) : this(view, 27)

	constructor(v : FileStore) {
		kind = 1
		target = v
	}

	/**
	 * Same as the (Int, Any?) constructor with the arguments in the other order.
	 */
	constructor(o : Any?, i : Int) {
		kind = i
		target = o
	}

	constructor(v : Dependency) {
		kind = 2
		target = v
	}

	constructor(v : AudioAttributesSpec) {
		kind = 10
		val builder = AudioAttributes.Builder()
			.setContentType(v.contentType)
			.setFlags(v.flags)
			.setUsage(v.usage)
		val sdkInt = Util.SDK_INT
		// The capture-policy and spatialization setters only exist from API 29 and 32, so they are
		// reached through the version helpers and skipped on older devices.
		if (sdkInt >= 29) {
			Api29.setAllowedCapturePolicy(builder, v.allowedCapturePolicy)
		}
		if (sdkInt >= 32) {
			Api32.setSpatializationBehavior(builder, v.spatializationBehavior)
		}
		target = builder.build()
	}

	/**
	 * The int is ignored; this behaves exactly like the single-argument constructor.
	 */
	constructor(v : AudioAttributesSpec, @Suppress("UNUSED_PARAMETER") i : Int) : this(v) {
		kind = 10
	}

	companion object {
		@JvmStatic
		fun decodeImageDataUrl(s : String) : ByteArrayInputStream {
			// Three checks in order: the prefix, a comma, then a header before the first comma
			// ending in ";base64". For "data:image/png;base64,AAAA" the header
			// "data:image/png;base64" passes and "AAAA" is decoded with default flags.
			if (!s.startsWith("data:image")) {
				throw IllegalArgumentException("Not a valid image data URL.")
			}
			val commaIndex = s.indexOf(',')
			if (commaIndex == -1) {
				throw IllegalArgumentException("Missing comma in data URL.")
			}
			if (!s.substring(0, commaIndex).endsWith(";base64")) {
				throw IllegalArgumentException("Not a base64 image data URL.")
			}
			val bytes = Base64.decode(s.substring(commaIndex + 1), 0)
			return ByteArrayInputStream(bytes)
		}
	}

	override fun onAdDismissed() {
		// With no callback set, the dismissal is dropped silently; the same holds for the show and
		// click events below.
		if ((target as PangleInterstitialAd).interstitialAdCallback != null) (target as PangleInterstitialAd).interstitialAdCallback.onAdClosed()
	}

	override fun onAdShowed() {
		// Reports the ad as opened before recording the impression.
		if ((target as PangleInterstitialAd).interstitialAdCallback != null) {
			(target as PangleInterstitialAd).interstitialAdCallback.onAdOpened()
			(target as PangleInterstitialAd).interstitialAdCallback.reportAdImpression()
		}
	}

	override fun onAdClicked() {
		if ((target as PangleInterstitialAd).interstitialAdCallback != null) (target as PangleInterstitialAd).interstitialAdCallback.reportAdClicked()
	}

	/**
	 * Kind 5 yields a ResourceLoader over a Uri-to-AssetFileDescriptor loader taken from the
	 * multi-factory; any other kind yields a UriLoader that uses this instance as its fetcher
	 * factory.
	 */
	override fun build(type : MultiLoaderFactory) : Loader =
		if (kind == 5)
			ResourceLoader(target as Resources, type.build(Uri::class.java, AssetFileDescriptor::class.java))
		else UriLoader(this)

	/**
	 * Needs target to be a ContentResolver.
	 */
	override fun buildFetcher(v : Uri) : com.bumptech.glide.load.data.e_2 =
		com.bumptech.glide.load.data.a_2(target as ContentResolver, v, 0)

	@Synchronized
	fun getOrCreateAppEventStats(key : c_2) : w_2? {
		// On a miss a new entry is made only when attribution identifiers are available; otherwise
		// null is returned and nothing is stored, so the next call tries again.
		var mState = (target as HashMap<c_2, w_2>)[key]
		if (mState == null) {
			val context = FacebookSdk.getApplicationContext()
			val settings = AttributionIdentifiers.getAttributionIdentifiers(context)
			if (settings != null) {
				mState = w_2(settings, AppEventsLogger.getAnonymousAppDeviceGUID(context))
			}
		}
		// On a hit this put rewrites the same value and leaves the map unchanged.
		mState = mState ?: return null
		(target as HashMap<c_2, w_2>)[key] = mState
		return mState
	}

	@Synchronized
	fun getAppEventStats(accessTokenAppIdPair: c_2): w_2? {
		// Lookup only; returns null for an unknown pair and never creates an entry.
		return (target as HashMap<*, *>)[accessTokenAppIdPair] as w_2?
	}

	/**
	 * The loader's own error is raised first, then any error the tracker holds.
	 */
	override fun maybeThrowError() {
		(target as PlaylistTracker).loader.maybeThrowError()
		((target as PlaylistTracker).pendingError)?.let { throw it }
	}

	@Synchronized
	fun getStateKeys() : Set<c_2> {
		// Returns the map's live key view, so later changes to the map show through it.
		return (target as HashMap<c_2, w_2>).keys
	}

	@Synchronized
	fun recycleBuffer(v: PooledKey){
		// Both fields are cleared before pooling so a queued key holds no references to its old
		// contents.
		v.first = null
		v.second = null
		(target as Queue<Any>).offer(v)
	}

	override fun a(): Boolean {
		// True only when d is empty and the logger's tag is loggable at level 3 (Log.DEBUG); a
		// non-empty d always gives false.
		if (TextUtils.isEmpty((target as zzgd).d)) {
			val logger = (target as zzgd).k
			zzgd.f(logger)
			if (Log.isLoggable(logger.X(), 3)) {
				return true
			}
		}
		return false
	}

	/**
	 * A new pull parser is made per call, and the null encoding lets the parser detect it from the
	 * stream; malformed XML is reported as a ParseFailure.
	 */
	@Throws(IOException::class)
	override fun parse(v : Uri, data : DataSourceInputStream) : Any =
		try {
			(target as XmlPullParserFactory).newPullParser().also { it.setInput(data, null) }
				.let { xml ->
					ManifestParser(v.toString()).parse(xml) as Manifest
				}
		} catch (e : XmlPullParserException) {
			throw ParseFailure.createMalformed(null, e)
		}

	/**
	 * The store is loaded on the background dispatcher, and the suspending caller gets its value.
	 */
	suspend fun loadWords(): Any? {
		return runOn(AppDispatchers.background) {
			(target as WordStore).load()
		}.value
	}

	/**
	 * Case-insensitive whole-word match in the default locale; Pattern.quote makes regex
	 * characters literal. "cat" matches "The Cat sat" but not "category". An empty word list gives
	 * false.
	 */
	suspend fun containsKeyword(text: String): Boolean {
		return (runOn(AppDispatchers.background) {
			(target as WordStore).load()
		}.value as Iterable<*>).any {
			val pattern = Pattern.compile("\\b" + Pattern.quote((it as String).lowercase(Locale.getDefault())) + "\\b")
			val matcher = pattern.matcher(text.lowercase(Locale.getDefault()))
			matcher.find()
		}
	}

	@Synchronized
	fun dispatchAppEvents(appEvent: v_2) {
		// A flagged or throwing event yields null entries, and the loop below then returns without
		// doing any work.
		val entries = if (!CrashShieldHandler.isObjectCrashing(appEvent)) {
			try {
				appEvent.c.entries
			} catch (e: Throwable) {
				CrashShieldHandler.handleThrowable(e, appEvent)
				null
			}
		} else {
			null
		}
		for ((key, value) in entries ?: return) {
			// The nested synchronized call reuses this monitor; pairs without attribution
			// identifiers get null, and their events are dropped.
			val accumulatedData = getOrCreateAppEventStats(key)
			if (accumulatedData != null) {
				for (event in value) {
					accumulatedData.a(event)
				}
			}
		}
	}

	override fun get(): Any {
		// A null context fails at once with the message Dagger uses for null provisions.
		val context = (target as AppComponent).applicationModule.context
			?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
		return ContextHolder(context)
	}

	/**
	 * Sums c() over every stored statistic; an empty map gives 0.
	 */
	@Synchronized
	fun getTotalEventCount() = (target as HashMap<c_2, w_2>).values.sumOf { appEventStatistic ->
		appEventStatistic.c()
	}

	override fun create() : Any =
		try {
			// Each call returns a fresh digest, so pooled containers never share digest state.
			DigestContainer(MessageDigest.getInstance("SHA-256"))
		} catch (e : NoSuchAlgorithmException) {
			throw RuntimeException(e)
		}

	fun readSessionMetadata(sessionId: String): SessionMetadata? {
		val sessionMetadataFile = File((target as FileStore).pathFor(sessionId))
		// A missing file gives null; an existing one is read and parsed as UTF-8 JSON.
		return if (sessionMetadataFile.exists()) {
			val bytes = (target as FileStore).readBytes(sessionId)
			JsonCodec.instance.adapter(SessionMetadata::class.java).fromJson(String(bytes, StandardCharsets.UTF_8))
		} else {
			null
		}
	}

	override fun zza() {
		// Kind 21 clears k on zzeje; every other kind clears f on zzeyu, each under that object's
		// lock.
		when (kind) {
			21 -> {
				synchronized(target as zzeje) {
					(target as zzeje).k = null
				}
			}
			else -> {
				clearPendingState()
			}
		}
	}

	private fun clearPendingState() {
		synchronized(target as zzeyu) {
			(target as zzeyu).f = null
		}
	}

	@Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
	override fun zza(s : String) : Any = (target as zzgpm).a(s, null)

	/**
	 * Passes the time elapsed since l, so l must be a System.currentTimeMillis value: if now is l
	 * + 250, d receives 250.
	 */
	override fun zza(i : Int, l : Long) {
		(target as zzfik).d(i, System.currentTimeMillis() - l)
	}

	override fun zza(o : Any?) {
		val session = o as zzbla
		zze.zza("Getting a new session for JS Engine.")
		val engine = target as zzblz
		val newSession = session.zzj()
		// The session from zzj() is handed to the engine's a field.
		engine.a.zzd(newSession)
	}

	override fun zza(e : Throwable) {
		// Failure path keyed on kind: 17 removes target from zzbwk.l, 18 passes false, 19 acts
		// only when flag f5 is on and the message matches, and other kinds log the error.
		when (kind) {
			17 -> zzbwk.l.remove(target as zzfvs)
			18 -> (target as zzcsh).f.c0(false)
			19 -> {
				if (zzba.zzc().a(zzbbf.f5) as Boolean) {
					val matcher = zzduy.h.matcher(e.message)
					if (matcher.matches()) {
						val s = matcher.group(1)
						(target as zzduy).e.f(Integer.parseInt(s))
					}
				}
			}
			else -> zzbzo.zzg("Failed to get offline signal database: " + e.message)
		}
	}

	/**
	 * Scans back-to-back ID3 tags from the current peek position, decodes only the first, and
	 * leaves the peek position just after the last tag.
	 */
	@Throws(IOException::class)
	fun parseId3Metadata(
		input: PeekableInput, frameWithNoContent: FramePredicate?
	): Metadata? {
		var frame: Metadata? = null
		var offset = 0
		while (true) {
			try {
				input.peekFully((target as ParsableBytes).data, 0, 10)
			} catch (eofException: EOFException) {
				// We might hit EOF when scanning for additional ID3 tags.
				break
			}
			(target as ParsableBytes).setPosition(0)
			// 0x494433 is the "ID3" tag header
			if ((target as ParsableBytes).readUnsignedInt24() != 4801587) {
				break
			}
			(target as ParsableBytes).skipBytes(3)
			// A synchsafe size uses 7 bits per byte: bytes 00 00 02 01 give 2*128+1 = 257, so the
			// tag with header is 267 bytes.
			val frameSize = (target as ParsableBytes).readSynchsafeInt()
			val tagSize = frameSize + 10
			if (frame == null) {
				val id3Data = ByteArray(tagSize)
				System.arraycopy((target as ParsableBytes).data, 0, id3Data, 0, 10)
				// The 10 header bytes are already in the buffer; only the body is peeked into the
				// rest of the array.
				input.peekFully(id3Data, 10, frameSize)
				frame =
					Id3Decoder(frameWithNoContent).decode(tagSize, id3Data)
			} else {
				// We need to parse the ID3 tags to jump to the correct offset, but we don't need the frames
				input.advancePeekPosition(frameSize)
			}
			// Holds the total size of every tag seen so far: tags of 267 and 110 bytes give 377.
			offset += tagSize
		}
		// Skip the ID3 tags read so far.
		input.resetPeekPosition()
		// Moves only the peek position; the read position is left where it was.
		input.advancePeekPosition(offset)
		return frame
	}

	/**
	 * Same elapsed-time rule as zza(Int, Long), passed to e with null for the middle arguments.
	 */
	override fun zzb(i : Int, l : Long, s : String?) {
		(target as zzfik).e(i, System.currentTimeMillis() - l, null, null, s)
	}

	override fun zzb(result: Any?) {
		// Success path keyed on kind: 17 removes target, 18 passes true, 19 and 20 are handled
		// here, 21 and all others go to the private helpers.
		when (kind) {
			17 -> zzbwk.l.remove(target as zzfvs)
			18 -> (target as zzcsh).f.c0(true)
			19 -> {
				val update = result as zzezj
				if (zzba.zzc().a(zzbbf.f5) as Boolean) {
					(target as zzduy).e.f(update.b.b.e)
					val tracker = (target as zzduy).e
					val timestamp = update.b.b.f
					// The timestamp is written under tracker.h so other users of that lock see it
					// together with the update.
					synchronized(tracker.h) {
						tracker.c = timestamp
					}
				}
			}
			20 -> {
				val database = result as SQLiteDatabase
				// Errors from the database function are logged, not rethrown, so one failing
				// function does not reach the caller.
				try {
					(target as zzfcy).zza(database)
				} catch (e : Exception) {
					zzbzo.zzg("Error executing function on offline signal database: " + e.message)
				}
			}
			21 -> setPendingResult(result)
			else -> applyPendingValue(result)
		}
	}

	private fun setPendingResult(result: Any?) {
		val session = result as zzddk
		// Storing k and calling a() under one lock keeps zza() for kind 21 from clearing k between
		// the two steps.
		synchronized(target as zzeje) {
			(target as zzeje).k = session
			(target as zzeje).k.a()
		}
	}

	private fun applyPendingValue(result: Any?) {
		// f is set, optionally linked to e when flag P2 is on, and then a() is called, all under
		// target's lock; a result that is not zzdmj throws ClassCastException.
		synchronized(target as zzeyu) {
			(target as zzeyu).f = result as zzdmj

			if (zzba.zzc().a(zzbbf.P2) as Boolean) result.r.a = (target as zzeyu).e

			(target as zzeyu).f.a()
		}
	}
}
