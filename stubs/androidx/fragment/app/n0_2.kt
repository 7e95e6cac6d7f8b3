// Join: androidx.fragment.app.FragmentActivity under its shrunk name.
package androidx.fragment.app

typealias n0_2 = FragmentActivity
