// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which can't be had here.
// Its "server" is a local settings file that ships with the app: res/raw/remote_config.json, one JSON
// object whose keys are the config keys. A value that is a JSON array or object is served as its JSON
// text (the form the app's serializers decode); a string as itself; numbers and booleans as their text.
// The system property firebase.remoteconfig.file names another file to serve instead (a path on disk).
// As with the real service, values read before fetchAndActivate() succeeds are the defaults:
// "" / 0 / false.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var active: Map<String, String> = emptyMap()

    /** Reads the settings file and makes its values active; the task fails when it can't be read. */
    fun fetchAndActivate(): Task<Boolean> = try {
        active = parse(readSettingsFile())
        Tasks.forResult(true)
    } catch (e: Exception) {
        Tasks.forException(FirebaseRemoteConfigException("Fetch failed: " + e.message, e))
    }

    fun getString(key: String): String = active[key] ?: ""

    fun getLong(key: String): Long = active[key]?.trim()?.toLongOrNull() ?: active[key]?.trim()?.toDoubleOrNull()?.toLong() ?: 0L

    /** Firebase's rule: "1", "true", "t", "yes", "y", "on" read as true. */
    fun getBoolean(key: String): Boolean = active[key]?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    private fun readSettingsFile(): String {
        System.getProperty(FILE_PROPERTY)?.let { return File(it).readText() }
        val context = FirebaseApp.getInstance().applicationContext
        val id = context.resources.getIdentifier("remote_config", "raw", context.packageName)
        if (id == 0) throw IllegalStateException("res/raw/remote_config.json is missing")
        return context.resources.openRawResource(id).use { it.readBytes().toString(Charsets.UTF_8) }
    }

    private fun parse(text: String): Map<String, String> =
        Json.parseToJsonElement(text).jsonObject.mapValues { (_, value) ->
            if (value is JsonPrimitive) value.content else value.toString()
        }

    companion object {
        const val FILE_PROPERTY = "firebase.remoteconfig.file"

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigException(message: String, cause: Throwable?) : Exception(message, cause)
