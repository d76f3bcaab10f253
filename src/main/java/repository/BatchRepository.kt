package repository

import com.google.android.gms.internal.measurement.c0_2

/**
 * The DI's index 46: the upscale service and integrity client pair (AppComponent.buildRepository).
 * Nothing reads this binding yet.
 */
class BatchRepository(val source: c0_2)
