// Stand-in for a class merged from library statics: x shows a message over an activity; B shrinks a corner radius.
package com.bumptech.glide

import android.app.Activity
import android.widget.Toast

object c_2 {
    @JvmStatic
    fun x(activity: Activity, message: String?) = Toast.makeText(activity, message, Toast.LENGTH_LONG).show()

    /** A corner radius shrunk by a stroke width (never below 0). */
    @JvmStatic
    fun B(stroke: Float, radius: Long) = androidx.compose.ui.util.packFloats(maxOf(0f, androidx.compose.ui.util.unpackFloat1(radius) - stroke), maxOf(0f, androidx.compose.ui.util.unpackFloat2(radius) - stroke))
}
