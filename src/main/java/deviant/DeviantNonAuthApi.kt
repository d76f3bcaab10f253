package deviant

import com.lanbetec.data.deviant_art.model.TokenModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** DeviantArt's token endpoint, called without a token (session.AuthInterceptor asks it for one). */
interface DeviantNonAuthApi {

    /** A client-credentials token; the map holds grant_type, client_id and client_secret. */
    @GET("oauth2/token")
    fun getToken(@QueryMap params: Map<String, String>): Call<TokenModel>
}
