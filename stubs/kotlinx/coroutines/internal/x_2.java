// The scope coroutine that CoroutineHelper reaches under a renamed name (kotlinx.coroutines.internal.
// x_2, not served under this name): kotlinx.coroutines' ScopeCoroutine; l0 completes it with a result
// once, as its makeCompletingOnce does.
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class x_2 extends ScopeCoroutine<Object> {
    public x_2(CoroutineContext context, Continuation<Object> uCont) {
        super(context, uCont);
    }

    public final Object l0(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }
}
