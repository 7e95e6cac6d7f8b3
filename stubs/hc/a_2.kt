// Stand-in for a shrunk class R8 merged from CameraX's encoder (e: its callback) and Compose's draw transform.
package hc

class a_2(@JvmField val e: Any?)
