// Stand-in for a shrunk provider type of an unknown library.
package a2

open class o_2
