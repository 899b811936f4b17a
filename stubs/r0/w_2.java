// Stand-in (see AppContext): the id of the application the SDK was initialised with, or null before.
package r0;

public final class w_2 {
    private w_2() {
    }

    public static String m() {
        return AppContext.isReady() ? AppContext.context.getPackageName() : null;
    }
}
