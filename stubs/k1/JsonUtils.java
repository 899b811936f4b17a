// Stand-in for the SDK's utilities that the app reaches as k1.JsonUtils and k1.p0_2 (renamed; not
// served under these names): whether data processing is turned off (never, here) and a JSON array
// of names as a list.
package k1;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static boolean isDisabled() {
        return false;
    }
}
