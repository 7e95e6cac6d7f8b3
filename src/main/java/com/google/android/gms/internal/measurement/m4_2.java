package com.google.android.gms.internal.measurement;

/**
 * Merged holder that CredentialsBackupA and CredentialsBackupB extend. Nothing of it is used there.
 * b: the live-polling feature flag.
 */
public class m4_2 {
    public static boolean b;

    /** awaitEachGesture: runs the gesture block for each gesture. */
    public static Object j(androidx.compose.ui.input.pointer.PointerInputScope scope, app.pointer.GestureBlock block,
            kotlin.coroutines.Continuation continuation) {
        return app.pointer.PointerGestures.runGestures(scope, block, continuation);
    }
}
