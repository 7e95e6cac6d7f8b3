// Stand-in for a Play services binder proxy under the name the code uses: its interface descriptor (c) and binder (b).
package com.google.android.gms.internal.measurement

import android.os.IBinder

open class y_2(@JvmField val b: IBinder, @JvmField val c: String)
