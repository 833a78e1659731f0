package b.a.a.y;

import com.google.gson.internal.JavaVersion;

/**
 * The running Java major version, as Gson reads it.
 */
public final class e {

    public static int b() {
        return JavaVersion.getMajorJavaVersion();
    }
}
