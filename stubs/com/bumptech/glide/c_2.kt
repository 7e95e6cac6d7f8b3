// Stand-in for a shrunk class R8 merged from library statics: x shows a message over an activity.
package com.bumptech.glide

import android.app.Activity
import android.widget.Toast

object c_2 {
    @JvmStatic
    fun x(activity: Activity, message: String?) = Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
}
