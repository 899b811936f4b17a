package preconditions;

/** Checks used by the generated factories. */
public final class Checks {

    private Checks() {}

    /** A @Provides method may not return null; the value is passed through otherwise. */
    public static <T> T checkNotNullFromProvides(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
