package app.home.prompt;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.List;

import app.dratania.NegativeDrataNiaModel;
import ln.Function2;

/**
 * Coroutine body that sets matchState to whether items already holds an entry for this query and
 * tag list.
 */
public final class MatchChecker extends fn.l_2 implements Function2 {
    public final List items;
    public final String query;
    public final List tags;
    public final MutableState matchState;

    public MatchChecker(List list, String str, List list2, MutableState mutableState, dn.d_2 $completion) {
        super(2, $completion);
        this.items = list;
        this.query = str;
        this.tags = list2;
        this.matchState = mutableState;
    }

    @Override
    public final dn.d_2 create(Object $result, dn.d_2 $completion) {
        return new MatchChecker(this.items, this.query, this.tags, this.matchState, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance with the same captured values, so one run never sees
        // another's state.
        return ((MatchChecker) create(coroutineScope, (dn.d_2) continuation)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj;
        en.b_2.c();
        kd.b_2.O($result);
        Iterator it = this.items.iterator();
        // Starts true and is cleared only when the loop finds nothing. An empty items list gives
        // false.
        boolean z = true;
        // Look for an entry with the same prompt and the same tag list
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            NegativeDrataNiaModel negativeDrataNiaModel = (NegativeDrataNiaModel) obj;
            if (bd.b_2.i(this.query, negativeDrataNiaModel.prompt)) {
                // Tags are compared as strings, so order and formatting both count. This is
                // recomputed for every entry whose prompt matches.
                String stringJoin = an.z_2.Z0(this.tags).toString();
                if (bd.b_2.i(stringJoin, negativeDrataNiaModel.tags.toString())) {
                    break;
                }
            }
        }
        MutableState mutableState = this.matchState;
        if (obj == null) {
            z = false;
        }
        mutableState.setValue(Boolean.valueOf(z));
        return zm.z_2.a;
    }
}
