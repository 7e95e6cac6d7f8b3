package com.google.android.gms.internal.measurement

sealed class l5_2 {
    companion object {
        /** Name of the casino game being played, for the analytics events. */
        @JvmField
        var c: String = ""
    }
}
