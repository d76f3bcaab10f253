/*
 * Request pipeline whose five fixed phases are passed to the base class in the order Before,
 * State, Transform, Render, Send. It adds a debug flag that is set at construction and reported
 * through isDebugMode.
 */
package http.client;

import phases.PipelinePhase;

import pipeline.PhasedPipeline;

public final class HttpRequestPipeline extends PhasedPipeline {
    public static final PipelinePhase Before = new PipelinePhase("Before", 3);
    public static final PipelinePhase State = new PipelinePhase("State", 3);
    public static final PipelinePhase Transform = new PipelinePhase("Transform", 3);
    public static final PipelinePhase Render = new PipelinePhase("Render", 3);
    public static final PipelinePhase Send = new PipelinePhase("Send", 3);
    public final boolean debugMode;

    public HttpRequestPipeline(boolean debugMode) {
        super(Before, State, Transform, Render, Send);
        this.debugMode = debugMode;
    }

    @Override
    public final boolean isDebugMode() {
        return this.debugMode;
    }
}
