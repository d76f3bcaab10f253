package app.home.prompt;

/**
 * Arity 1: takes only the continuation, with no receiver or scope argument.
 */
public final class ActionInvoker extends fn.l_2 implements ln.k_2 {
    public final ln.a_2 action;

    public ActionInvoker(ln.a_2 function0, dn.d_2 $completion) {
        super(1, $completion);
        this.action = function0;
    }

    @Override
    public final dn.d_2 create(dn.d_2 $completion) {
        return new ActionInvoker(this.action, ($completion));
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ActionInvoker) create((dn.d_2) continuation)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        en.b_2.c();
        kd.b_2.O($result);
        // Runs once per invoke. An exception from the action propagates to the caller.
        this.action.invoke();
        return zm.z_2.a;
    }
}
