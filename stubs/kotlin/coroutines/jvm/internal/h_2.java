// The coroutine debug probe that CoroutineHelper reaches under a renamed name (kotlin.coroutines.jvm.
// internal.h_2, not in the served stdlib under this name): hands on to the stdlib's probeCoroutineCreated.
package kotlin.coroutines.jvm.internal;

import kotlin.coroutines.Continuation;

public final class h_2 {
    private h_2() {
    }

    public static <T> Continuation<T> a(Continuation<T> completion) {
        return DebugProbesKt.probeCoroutineCreated(completion);
    }
}
