/*
 * Coroutine body that sets matchState to true if the list holds an entry whose prompt equals query
 * and whose tags print the same as the tags list, and to false otherwise. It scans in order and
 * stops at the first match, and an empty list gives false.
 */
package app.home.prompt;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.List;

import app.dratania.NegativeDrataNiaModel;
import kotlin.jvm.functions.Function2;

public final class MatchChecker extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final String query;
    public final List tags;
    public final MutableState matchState;

    public MatchChecker(List list, String str, List list2, MutableState mutableState, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.items = list;
        this.query = str;
        this.tags = list2;
        this.matchState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object $result, kotlin.coroutines.Continuation $completion) {
        return new MatchChecker(this.items, this.query, this.tags, this.matchState, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MatchChecker) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj;
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        Iterator it = this.items.iterator();
        boolean z = true;
        // Look for an entry with the same prompt and the same tag list
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // Each element is cast to NegativeDrataNiaModel, so an element of any other type
            // throws ClassCastException.
            NegativeDrataNiaModel negativeDrataNiaModel = (NegativeDrataNiaModel) obj;
            // areEqual is null-safe, so a null query matches only a null prompt.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.query, negativeDrataNiaModel.prompt)) {
                // Tags are compared by their toString form, so order and element text both count.
                // Tags [a, b] print as "[a, b]" and match an entry with [a, b] but not one with
                // [b, a].
                String stringJoin = kotlin.collections.CollectionsKt.toList(this.tags).toString();
                if (kotlin.jvm.internal.Intrinsics.areEqual(stringJoin, negativeDrataNiaModel.tags.toString())) {
                    break;
                }
            }
        }
        MutableState mutableState = this.matchState;
        if (obj == null) {
            z = false;
        }
        mutableState.setValue(Boolean.valueOf(z));
        return kotlin.Unit.INSTANCE;
    }
}
