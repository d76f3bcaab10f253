package app.flow2;

import app.fenvalio.DescribeImageCoroutine;

import coroutines.DispatcherHolder;

import channels.BufferOverflow;

import flows.BlockFlow;

import java.io.File;

import functions.Function2;

import deps.ArtGenerationDeps;

/**
 * The continuation is ignored. This returns a BlockFlow wrapping the block rather than running it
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
        DescribeImageCoroutine block = new DescribeImageCoroutine(target, this.useCase, null);
        return new BlockFlow(block, DispatcherHolder.EMPTY, -2, BufferOverflow.SUSPEND);
    }
}
