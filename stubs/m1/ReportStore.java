// Stand-in for the crash-report SDK's report store and upload (renamed m1.ReportStore; not served
// under this name). Reports are files under the app's files/instrument folder; the report server
// is not rebuilt: an upload is kept in memory (uploaded()) and answered with success.
package m1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import r0.AppContext;
import r0.UploadResponse;

public final class ReportStore {

    public interface Callback {
        void onResponse(UploadResponse response);
    }

    private static final List<String> UPLOADED = new CopyOnWriteArrayList<>();

    private ReportStore() {
    }

    private static File folder() {
        if (!AppContext.isReady()) {
            return null;
        }
        File folder = new File(AppContext.context.getFilesDir(), "instrument");
        folder.mkdirs();
        return folder;
    }

    static File newReportFile(String name) {
        File folder = folder();
        return folder == null ? null : new File(folder, name + ".json");
    }

    public static List<File> getReportFiles() {
        File folder = folder();
        File[] files = folder == null ? null : folder.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** The thread's stack, one frame a line. */
    public static String stackOf(Thread thread) {
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement frame : thread.getStackTrace()) {
            stack.append(frame).append('\n');
        }
        return stack.toString();
    }

    /** Only a stack that passes through the app's own code (not the platform's or a library's) is reported. */
    public static boolean shouldReport(Thread thread) {
        for (StackTraceElement frame : thread.getStackTrace()) {
            String name = frame.getClassName();
            if (!name.startsWith("android.") && !name.startsWith("java.") && !name.startsWith("com.android.")
                    && !name.startsWith("dalvik.") && !name.startsWith("kotlin") && !name.startsWith("sun.")
                    && !name.startsWith("jdk.") && !name.startsWith("org.robolectric.")) {
                return true;
            }
        }
        return false;
    }

    public static void sendReports(String kind, JSONArray reports, Callback callback) {
        UPLOADED.add(kind + ":" + reports);
        try {
            callback.onResponse(new UploadResponse(null, new JSONObject().put("success", true)));
        } catch (Exception e) {
            callback.onResponse(new UploadResponse(e.toString(), null));
        }
    }

    /** What the report server received, as kind:reports. */
    public static List<String> uploaded() {
        return UPLOADED;
    }
}
