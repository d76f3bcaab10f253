/*
 * A coroutine body that reads the file held by a global state and, if one is set, asks the prompt
 * generator view model to generate a prompt from it. invoke builds a fresh copy through create
 * with the same state and view model, then runs invokeSuspend once. The body has no suspension
 * point, so it finishes in that single call. It returns Unit unless the incoming outcome is a
 * failure, which throwOnFailure rethrows.
 */
package app.home.prompt2;

import kotlinx.coroutines.CoroutineScope;

import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import kotlin.jvm.functions.Function2;

import state.GlobalState;

import kotlin.Unit;

public final class ImageUploadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GlobalState sourceState;
    public final PromptGeneratorViewModel viewModel;

    public ImageUploadContinuation(GlobalState globalState, PromptGeneratorViewModel promptGeneratorViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sourceState = globalState;
        this.viewModel = promptGeneratorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ImageUploadContinuation(this.sourceState, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores its value argument, because the body needs nothing beyond the captured
        // state and view model.
        ImageUploadContinuation imageUploadContinuation = (ImageUploadContinuation) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        imageUploadContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(outcome);
        File file = this.sourceState.getFile();
        // With no file set, the body makes no request and just returns Unit.
        if (file != null) {
            this.viewModel.generatePrompt(file);
        }
        return Unit.INSTANCE;
    }
}
