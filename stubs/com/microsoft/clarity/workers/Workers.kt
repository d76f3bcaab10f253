// Stand-in for Microsoft Clarity's background workers (com.microsoft.clarity:clarity): the worker
// classes the program's copies of the SDK's callbacks enqueue. They do no work here.
package com.microsoft.clarity.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

abstract class BaseWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    /** The work itself. */
    abstract fun a(): ListenableWorker.Result

    /** Reports a failure of the work. */
    open fun b(exception: Exception) {}

    override fun doWork(): ListenableWorker.Result = a()
}

class ReportMetricsWorker(context: Context, parameters: WorkerParameters) : BaseWorker(context, parameters) {
    override fun a(): ListenableWorker.Result = ListenableWorker.Result.success()
}

class UpdateClarityCachedConfigsWorker(context: Context, parameters: WorkerParameters) : BaseWorker(context, parameters) {
    override fun a(): ListenableWorker.Result = ListenableWorker.Result.success()
}
