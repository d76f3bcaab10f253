package app.flow2;

import app.fenvalio.DescribeImageCoroutine;

import kotlinx.coroutines.flow.FlowKt;

import java.io.File;

import kotlin.jvm.functions.Function2;

import app.generation.ArtGenerationDeps;

/**
 * The continuation is ignored. This returns a channel flow wrapping the block rather than running it
 * during the call.
 */
public final class SaveFileFunction implements Function2 {
    public final ArtGenerationDeps useCase;

    public SaveFileFunction(ArtGenerationDeps useCase) {
        super();
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object file, Object continuation) {
        File target = (File) file;
        DescribeImageCoroutine block = new DescribeImageCoroutine(target, this.useCase);
        return FlowKt.channelFlow(block);
    }
}
