package session

import app.settings.AppPreferences
import config.ApiKeys
import deviant.DeviantNonAuthApi
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds DeviantArt's bearer token to each call of the OAuth API, asking the token endpoint for one
 * (client credentials) when none is held yet or the last one was refused.
 */
class AuthInterceptor(
    private val pref: AppPreferences,
    private val nonAuthApi: DeviantNonAuthApi,
) : Interceptor {

    @Volatile
    private var token: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(withToken(chain, token ?: fetchToken()))
        if (response.code != 401) return response
        response.close()
        return chain.proceed(withToken(chain, fetchToken()))
    }

    private fun withToken(chain: Interceptor.Chain, value: String?) =
        chain.request().newBuilder().apply { if (value != null) header("Authorization", "Bearer $value") }.build()

    private fun fetchToken(): String? {
        val params = mapOf(
            "grant_type" to "client_credentials",
            "client_id" to ApiKeys.deviantClientId.value,
            "client_secret" to ApiKeys.deviantClientSecret.value,
        )
        token = nonAuthApi.getToken(params).execute().body()?.accessToken?.ifEmpty { null }
        return token
    }
}
