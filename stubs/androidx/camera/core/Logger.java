// Stand-in for CameraX's Logger (camera-core is not served here): warnings go to the Android log.
package androidx.camera.core;

public final class Logger {
    public static void w(String tag, String message, Throwable t) {
        android.util.Log.w(tag, message, t);
    }
}
