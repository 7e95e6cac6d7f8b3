// Stand-in for Wallet's IsReadyToPayRequest under the name the code uses: a parcelable JSON request.
package jq

import android.os.Parcel
import android.os.Parcelable

class e_2(val json: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(json)
}
