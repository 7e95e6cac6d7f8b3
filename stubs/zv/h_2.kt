// Stand-in for Crashlytics' startup task holder under a shrunk name: f is the core.
package zv

class h_2(@JvmField val f: Any?)
