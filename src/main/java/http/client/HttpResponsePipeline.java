/*
 * Response pipeline whose five fixed phases are passed to the base class in the order Before,
 * State, Monitoring, Engine, Receive. It adds a debug flag reported through isDebugMode. The
 * static companion is created once, when the class loads, with the values 14 and 0.
 */
package http.client;

import companions.SharedCompanion;

import phases.PipelinePhase;

import pipeline.PhasedPipeline;

public final class HttpResponsePipeline extends PhasedPipeline {
    public static final SharedCompanion companion = new SharedCompanion(14, 0);
    public static final PipelinePhase Before = new PipelinePhase("Before", 3);
    public static final PipelinePhase State = new PipelinePhase("State", 3);
    public static final PipelinePhase Monitoring = new PipelinePhase("Monitoring", 3);
    public static final PipelinePhase Engine = new PipelinePhase("Engine", 3);
    public static final PipelinePhase Receive = new PipelinePhase("Receive", 3);
    public final boolean debugMode;

    public HttpResponsePipeline(boolean debugMode) {
        super(Before, State, Monitoring, Engine, Receive);
        this.debugMode = debugMode;
    }

    @Override
    public final boolean isDebugMode() {
        return this.debugMode;
    }
}
