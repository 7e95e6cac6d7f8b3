// Stand-in for the IPification SDK's verification activity (that SDK is not in the build): its loader.
package com.ipification.mobile.sdk.im.ui

import androidx.fragment.app.FragmentActivity

open class IMVerificationActivity : FragmentActivity() {
    var loading = true

    fun hideLoading() {
        loading = false
    }
}
