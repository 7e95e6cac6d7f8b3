// Stand-in for Crashlytics' startup task holder under the name the code uses: f is the core.
package zv

class h_2(@JvmField val f: Any?)
