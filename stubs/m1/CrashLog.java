// Stand-in for the crash-report SDK's crash log (reached as crashreport.CrashLog, renamed; not served
// under this name): the caught throwables it was asked to record, in memory.
package m1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashLog {
    private static final List<Throwable> RECORDED = new CopyOnWriteArrayList<>();

    private CrashLog() {
    }

    public static void record(Throwable throwable) {
        if (throwable != null) {
            RECORDED.add(throwable);
        }
    }
}
