package app.gallery.batch;

import ln.Function2;

import zm.z_2;

/**
 * A suspend lambda that hands its String argument to callback once per run.
 */
public final class StringCallbackLambda extends fn.l_2 implements Function2 {
    public Object value;
    public final ln.k_2 callback;

    public StringCallbackLambda(ln.k_2 function1, dn.d_2 continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation) {
        // Each run gets a fresh instance holding its own argument, so concurrent runs do not share
        // value.
        StringCallbackLambda lambda = new StringCallbackLambda(this.callback, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a String, or the cast throws before callback runs.
        return ((StringCallbackLambda) create((String) obj, (dn.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);
        String value = (String) this.value;
        this.callback.invoke(value);
        return z_2.a;
    }
}
