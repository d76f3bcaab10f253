/*
 * Wraps a FlowValueProcessor as a suspending callback that hands each received value to process.
 */
package app.flow2

import app.data.FlowValueProcessor
import app.model.FlowValue

class SuspendingFlowCollector(
    private val processor: FlowValueProcessor
) : suspend (FlowValue) -> Unit {
    override suspend fun invoke(value: FlowValue) {
        processor.process(value)
    }
}
