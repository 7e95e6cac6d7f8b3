package com.google.android.gms.internal.measurement;

/**
 * App class the shrinker moved here. It holds the name of the casino game being played ({@link #c})
 * and is the parent of the transactions report's date events (app.dispatch2.FromDateSelected,
 * ToDateSelected).
 */
public abstract class l5_2 {
    public static String c = "";

    /** Offset(x, y), packed (a Compose static the shrinker merged here). */
    public static long b(float x, float y) {
        return m2.GeometryKt.packFloats(x, y);
    }
}
