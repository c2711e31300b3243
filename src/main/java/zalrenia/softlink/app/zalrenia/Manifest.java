/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time constant.
 */
package zalrenia.softlink.app.zalrenia;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "zalrenia.softlink.app.zalrenia.permission.C2D_MESSAGE";
    }
}
