package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import ln.Function2;

/**
 * Coroutine body that sets the result view model's prompt once. It does not suspend, so it
 * finishes in one invokeSuspend call.
 */
public final class ApplyPromptContinuation extends fn.l_2 implements Function2 {
    public final String prompt;
    public final ResultViewModel resultViewModel;

    public ApplyPromptContinuation(String str, ResultViewModel resultViewModel, dn.d_2 continuation2) {
        super(2, continuation2);
        this.prompt = str;
        this.resultViewModel = resultViewModel;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation2) {
        // Each run gets a fresh instance bound to the new continuation, carrying the same prompt.
        return new ApplyPromptContinuation(this.prompt, this.resultViewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPromptContinuation) create((bq.k0_2) obj, (dn.d_2) obj2)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);
        this.resultViewModel.updatePrompt(this.prompt);
        return zm.z_2.a;
    }
}
