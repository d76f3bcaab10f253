package app.home.prompt2;

import bq.k0_2;

import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel;

import fn.l_2;

import java.io.File;

import ln.Function2;

import state.GlobalState;

import zm.z_2;

/**
 * Coroutine body that starts prompt generation for the file held in the shared state. create makes
 * a fresh instance with the same two references for each run.
 */
public final class ImageUploadContinuation extends l_2 implements Function2 {
    public final GlobalState sourceState;
    public final PromptGeneratorViewModel viewModel;

    public ImageUploadContinuation(GlobalState globalState, PromptGeneratorViewModel promptGeneratorViewModel, dn.d_2 continuation) {
        super(2, continuation);
        this.sourceState = globalState;
        this.viewModel = promptGeneratorViewModel;
    }

    @Override
    public final dn.d_2 create(Object value, dn.d_2 continuation) {
        return new ImageUploadContinuation(this.sourceState, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Always returns Unit and ignores whatever invokeSuspend returns.
        ImageUploadContinuation imageUploadContinuation = (ImageUploadContinuation) create((k0_2) scope, (dn.d_2) continuation);
        z_2 unit = z_2.a;
        imageUploadContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        en.b_2.c();
        kd.b_2.O(outcome);
        // The file is read when the coroutine runs, not when it is created. With no file set,
        // nothing is generated and the body still completes normally.
        File file = this.sourceState.file;
        if (file != null) {
            this.viewModel.generatePrompt(file);
        }
        return z_2.a;
    }
}
