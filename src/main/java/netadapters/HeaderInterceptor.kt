package netadapters

import retrofit2.Converter

/**
 * The converter factory the DeviantArt token API's Retrofit gets first (FactoryProvider case 52);
 * it converts no type itself, so the Gson converter after it does the work.
 */
class HeaderInterceptor : Converter.Factory()
