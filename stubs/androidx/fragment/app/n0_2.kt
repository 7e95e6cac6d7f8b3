// Join: androidx.fragment.app.FragmentActivity under the name the code uses.
package androidx.fragment.app

typealias n0_2 = FragmentActivity
