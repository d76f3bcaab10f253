package di

import android.content.Context

/** The application context as the DI hands it on (app.adapter.MultiAdapter.get builds it). */
class ContextHolder(val context: Context)
