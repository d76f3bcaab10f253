package analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.s5_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import cache.BoundedCache;
import decode.TypeHelper;
import app.bottomsheet.HttpRequestHandler;
import header.ImageHeader;
import parser.HeaderParser;
import reader.ReaderException;

/**
 * An image loaded from a URL, cached in memory or on disk.
 */
public final class ImageResource {
	/**
	 * Decoded bitmap, if present.
	 */
	public Bitmap bitmap;

	/**
	 * The downloaded data, kept instead of a bitmap when the parsed
	 * {@link ImageHeader} has status 0.
	 */
	public byte[] bytes;

	/**
	 * The header parsed from {@link #bytes}.
	 */
	public ImageHeader info;

	/**
	 * The source URL of the resource.
	 */
	public final URL url;

	public ImageResource(URL url) {
		this.url = url;
	}

	/**
	 * Accepts either a value read directly as a URL or an object whose "url" field gives it. Other
	 * fields are skipped, and url stays null if none is found.
	 */
	public ImageResource(StructReader reader) throws MalformedURLException, ReaderException {
		StreamStructReader structReader = (StreamStructReader) reader;
		URL parsedUrl = null;
		int token = structReader.peek();
		if (token == 6) {
			parsedUrl = reader.readUrl();
		} else {
			structReader.expect(3);
			while (structReader.hasNext()) {
				String name = structReader.nextName();
				if ("url".equals(name)) {
					parsedUrl = reader.readUrl();
				} else {
					structReader.skipValue();
				}
			}
			structReader.expect(4);
		}
		this.url = parsedUrl;

	}

	/**
	 * Buffers the input stream and decodes it into a bitmap, or keeps
	 * the raw data when the parsed header has status 0.
	 *
	 * @param input source data
	 * @return the new input stream
	 */
	public final ByteArrayInputStream bufferAndDecode(InputStream input) throws IOException {
		byte[] bytes;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		{
			int read;
			// The whole stream is read into memory in 4096-byte chunks, with no size limit.
			byte[] chunk = new byte[4096];

			while (true) {
				read = input.read(chunk);
				if (read == -1) {
					break;
				}

				buffer.write(chunk, 0, read);
			}

			buffer.close();
			bytes = buffer.toByteArray();
		}
		ByteArrayInputStream newInput = new ByteArrayInputStream(bytes);

		HeaderParser headerParser = new HeaderParser();
		{
			headerParser.setData(bytes);
			ImageHeader ret = headerParser.parseHeader();

			// Closing a ByteArrayInputStream has no effect, and reset rewinds it to the start.
			// That lets the returned stream be read again when writing the disk cache.
			if (ret.status != 0) {
				try {
					this.bitmap = TypeHelper.decodeStream(newInput);
				} finally {
					newInput.close();
				}
				newInput.reset();
			} else {
				this.bytes = bytes;
				this.info = ret;
			}
		}

		return newInput;
	}


	/**
	 * Loads the image from the memory cache, or from the disk cache when
	 * the external cache is enabled, and otherwise from the URL.
	 */
	public final void load() throws IOException {
		// With the external cache on, the memory cache is neither read nor written.
		boolean externalCache = Settings.INSTANCE.flags.getBoolean("mm_external_cache_enabled");
		boolean useMemory = !externalCache;

		if (useMemory && (this.bitmap = (Bitmap) memoryCache.get(this.url)) != null) {
			return;
		}

		long maxAge = 0L;

		if (externalCache) {
			DiskCache blobCache = DiskCache.INSTANCE;
			URL url = this.url;
			Context context = blobCache.context;

			// Only an unexpired cache file is used
			File cacheFile = null;
			if (context != null) {
				synchronized (blobCache) {
					String name = blobCache.keyFor(url);
					File file = new File(blobCache.directory(), name);
					if (file.exists()) {
						long now = TimeSource.now();
						long expiry = blobCache.expirations.getLong(name, 0L);
						// A missing expiry reads as 0, which is earlier than now, so a file with
						// no recorded expiry is deleted.
						if (expiry >= now) {
							cacheFile = file;
						} else {
							if (expiry != 0L) {
								blobCache.expirations.edit().remove(name).commit();
								blobCache.metadata.edit().remove(name).commit();
							}

							file.delete();
						}
					}
				}
			}

			if (cacheFile != null) {
				FileInputStream input = null;
				try {
					input = new FileInputStream(cacheFile);
					bufferAndDecode(input);
				} catch (IOException e) {
					// Fall back to loading from the URL
				} finally {
					Closeables.closeQuietly(input);
				}

				Bitmap cached = this.bitmap;
				// The cached file counts only if it yielded a bitmap or raw bytes. Otherwise it is
				// deleted and the image is fetched from the URL.
				if (cached != null || this.bytes != null) {
					if (useMemory && cached != null) {
						memoryCache.put(this.url, cached);
					}
					return;
				}
				cacheFile.delete();
			}
		}

		URLConnection connection = this.url.openConnection();

		String cacheControl = connection.getHeaderField("Cache-Control");
		if (!TextUtils.isEmpty(cacheControl)) {
			String[] directives = cacheControl.split(",");
			// Only the first max-age directive is used. If it does not parse, maxAge stays 0 and
			// nothing is written to disk.
			for (String entry : directives) {
				String directive = entry.trim();
				if (directive.startsWith("max-age=")) {
					directive = directive.substring("max-age=".length());

					try {
						maxAge = Long.parseLong(directive);
						break;
					} catch (NumberFormatException e) {
						break;
					}
				}
			}
		}

		InputStream input = connection.getInputStream();
		ByteArrayInputStream bufferedInput;
		try {
			bufferedInput = bufferAndDecode(input);
		} finally {
			Closeables.closeQuietly(input);
		}

		DiskCache blobCache = DiskCache.INSTANCE;
		// The data is written to disk only for a max-age of at least 3600 seconds and only if
		// something was decoded. The write runs on the cache executor with the rewound stream.
		if (maxAge >= 3600L && externalCache && (this.bitmap != null || this.bytes != null)) {
			URL url = this.url;
			if (blobCache.context != null) {
				blobCache.executor.submit(new s5_2(blobCache, url, bufferedInput, maxAge, 3));
			}
		}

		if (useMemory) {
			Bitmap result = this.bitmap;
			if (result != null) {
				memoryCache.put(this.url, result);
			}
		}
	}

	/**
	 * Memory cache of decoded bitmaps by URL.
	 */
	public static final ProcessingState memoryCache;

	public static final HttpRequestHandler executor;

	static {
		BoundedCache store = new BoundedCache(10, 14);
		ProcessingState state = store;
		// The store is wrapped unless it is already a PreviewPositionCallback.
		memoryCache = !(state instanceof PreviewPositionCallback) ? new PreviewPositionCallback(store) : state;
		executor = new HttpRequestHandler(10);
	}

}
