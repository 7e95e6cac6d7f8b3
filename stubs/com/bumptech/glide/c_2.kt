// Stand-in for a class merged from library statics: x shows a message over an activity; B shrinks a corner radius.
package com.bumptech.glide

import android.app.Activity
import android.widget.Toast

object c_2 {
    @JvmStatic
    fun x(activity: Activity, message: String?) = Toast.makeText(activity, message, Toast.LENGTH_LONG).show()

    /** A corner radius shrunk by a stroke width (never below 0). */
    @JvmStatic
    fun B(stroke: Float, radius: Long) = m2.packFloats(maxOf(0f, m2.firstFloat(radius) - stroke), maxOf(0f, m2.secondFloat(radius) - stroke))
}
