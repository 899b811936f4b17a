// The coroutine thread-context helpers that CoroutineHelper reaches under a renamed name
// (kotlinx.coroutines.internal.d0_2, not served under this name): hand on to kotlinx.coroutines'
// updateThreadContext (c) and restoreThreadContext (a).
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

public final class d0_2 {
    private d0_2() {
    }

    public static Object c(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void a(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
