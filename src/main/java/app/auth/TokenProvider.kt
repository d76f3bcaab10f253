/*
 * Fetches Play Integrity tokens whose nonce is the SHA-256 of the app's first signing certificate.
 * It keeps the last successful token and its time of receipt in the SharedPreferences exposed by
 * dataStore. fetchToken tries that cache first unless forced, builds the request from getSignature
 * and the companion constants, and stores any TokenSuccess it gets back. The client is created
 * once in init and reused by every call.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import com.facebook.a_2
import com.facebook.internal.j_2
import com.google.android.play.core.integrity.IntegrityManager as TokenClient
import com.google.android.play.core.integrity.IntegrityTokenRequest
import java.security.MessageDigest
import standin.integrity.IntegrityClients
import tokens.CachedToken
import tokens.TokenResult
import tokens.TokenSuccess

/**
 * Requests integrity tokens bound to the app's signing certificate and caches them for a day.
 */
class TokenProvider(
    val context: Context,
    val dataStore: a_2
) {
    /**
     * Shared by all calls; digest() resets it after each use.
     */
    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
    val client: TokenClient

    init {
        // Falls back to the given context when applicationContext is null.
        client = IntegrityClients.create(context.applicationContext ?: context)
    }

    /**
     * Returns the cached token when forceRefresh is false and it is at most TOKEN_TIMEOUT ms old.
     * Otherwise it requests a new token and returns the result as it is, failures included, and a
     * failure leaves the cache untouched.
     */
    suspend fun fetchToken(forceRefresh: Boolean): TokenResult {
        if (!forceRefresh) {
            val preferences: SharedPreferences = dataStore.a
            var cached: CachedToken? = null
            val storedToken = preferences.getString("token", null)
            if (storedToken != null) {
                cached = CachedToken(storedToken, preferences.getLong("timestamp", 0L))
            }
            // A token stored without a timestamp reads as 0, so its age is the whole epoch time
            // and it is refetched. A token exactly 86,400,000 ms old still counts as fresh because
            // of <=.
            if (cached != null &&
                System.currentTimeMillis() - cached.timestamp <= TOKEN_TIMEOUT
            ) {
                return TokenSuccess(cached.token)
            }
        }

        val signature = getSignature(context)

        // The nonce is the URL-safe SHA-256 digest of the signing certificate.
        val builder = IntegrityTokenRequest.builder()
        val nonce = Base64.encodeToString(
            digest.digest(signature.toByteArray()),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        builder.setNonce(nonce)
        val cloudProjectNumber: Long = CLOUD_PROJECT_NUMBER
        builder.setCloudProjectNumber(cloudProjectNumber)
        val request = builder.build()

        val result = j_2.c(client, request)

        if (result is TokenSuccess) {
            val token = result.token
            dataStore.a.edit().putString("token", token).putLong("timestamp", System.currentTimeMillis()).apply()
        }

        return result
    }

    private fun getSignature(context: Context): Signature {
        val packageManager = context.packageManager
        val packageName = context.packageName
        // API 28 and up read signingInfo, with API 33 and up going through the PackageInfoFlags
        // overload; older versions fall back to GET_SIGNATURES.
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
            )
                .signingInfo!!
                .signingCertificateHistory
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo!!
                .apkContentsSigners
        } else {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                .signatures!!
        }

        // An empty array throws here, and the !! above throw NullPointerException when no signing
        // info or signatures come back.
        return signatures[0]
    }

    companion object {
        /** Cached tokens older than one day are requested again. */
        private const val TOKEN_TIMEOUT = 86_400_000L
        private const val CLOUD_PROJECT_NUMBER = 47152938399L
    }
}
