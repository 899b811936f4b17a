// Stand-in for the crash-report SDK's report, which the app reaches as m1.AnrReport (renamed; not
// served under this name): an ANR or a caught crash with its stack and time, kept as a JSON file in
// the report store until an upload succeeds.
package m1;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

public final class AnrReport {

    public enum ReportCategory { Anr, CrashShield }

    private final ReportCategory category;
    private final String message;
    private final String stack;
    private final long timestamp;
    private File file;

    private AnrReport(ReportCategory category, String message, String stack, long timestamp, File file) {
        this.category = category;
        this.message = message;
        this.stack = stack;
        this.timestamp = timestamp;
        this.file = file;
    }

    public static final class AnrReportFactory {
        private AnrReportFactory() {
        }

        public static AnrReport create(String shortMessage, String stack) {
            return new AnrReport(ReportCategory.Anr, shortMessage, stack, System.currentTimeMillis(), null);
        }

        /** The report saved in file; one that can't be read is not valid. */
        public static AnrReport fromFile(File file) {
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                return new AnrReport(ReportCategory.valueOf(json.getString("category")), json.optString("message"),
                        json.optString("stack"), json.getLong("timestamp"), file);
            } catch (Exception e) {
                return new AnrReport(ReportCategory.Anr, null, null, 0, file);
            }
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public static AnrReport create(Throwable throwable, ReportCategory category) {
            StringWriter stack = new StringWriter();
            if (throwable != null) {
                throwable.printStackTrace(new PrintWriter(stack));
            }
            return new AnrReport(category, String.valueOf(throwable), stack.toString(), System.currentTimeMillis(), null);
        }
    }

    public boolean isValid() {
        return stack != null && !stack.isEmpty() && timestamp > 0;
    }

    /** Newer reports first. */
    public int compareWith(AnrReport other) {
        return Long.compare(other.timestamp, timestamp);
    }

    /** Saves the report in the store, for the next upload. */
    public void send() {
        if (file == null) {
            file = ReportStore.newReportFile(category.name().toLowerCase() + "_" + timestamp);
        }
        if (file != null && isValid()) {
            try {
                Files.write(file.toPath(), toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    public void delete() {
        if (file != null) {
            file.delete();
        }
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("category", category.name()).put("message", message)
                    .put("stack", stack).put("timestamp", timestamp).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
