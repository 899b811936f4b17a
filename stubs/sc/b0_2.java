// The completed-with-exception state that CoroutineHelper reaches under a renamed name (sc.b0_2, not
// served under this name): kotlinx.coroutines' CompletedExceptionally, with its cause as a.
package sc;

public class b0_2 extends kotlinx.coroutines.CompletedExceptionally {
    public final Throwable a;

    public b0_2(Throwable cause) {
        super(cause, false);
        a = cause;
    }
}
