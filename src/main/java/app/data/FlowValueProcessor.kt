package app.data

import app.model.FlowValue

/**
 * Sends one feedback value (NetworkUseCase.feedback wraps it in a SuspendingFlowCollector). The
 * DI (FactoryProvider case 35) builds it over the feedback client.
 */
fun interface FlowValueProcessor {
    suspend fun process(value: FlowValue)
}
