// Stand-ins for the Wallet client internals under the names the code uses (Wallet is not in the build): the service proxy (g_2),
// the client (j_2), the result callback binder (i) and the parcel writer (a_2).
package wp

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.TaskCompletionSource

class g_2(binder: IBinder) : com.google.android.gms.internal.measurement.y_2(binder, "com.google.android.gms.wallet.internal.IOwService")

class j_2(private val service: g_2, private val parameters: Bundle) {
    fun q(): Any = service

    fun y() = parameters
}

class i(val kind: Int, @JvmField val b: TaskCompletionSource<*>) : Binder()

object a_2 {
    @JvmStatic
    fun c(parcel: Parcel, value: Parcelable?) {
        if (value == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
