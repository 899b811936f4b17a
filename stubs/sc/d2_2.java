// The job-state helpers that CoroutineHelper reaches under a renamed name (sc.d2_2, not served under
// this name): kotlinx.coroutines' COMPLETING_WAITING_CHILDREN marker (b) and unboxState (h).
package sc;

import kotlinx.coroutines.JobSupportKt;

public final class d2_2 {
    public static final Object b = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    private d2_2() {
    }

    public static Object h(Object state) {
        return JobSupportKt.unboxState(state);
    }
}
