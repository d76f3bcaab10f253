package session

import okhttp3.Interceptor
import okhttp3.Response

/** The shared web-image client's response step (FactoryProvider case 53): hands the answer back as it came. */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
