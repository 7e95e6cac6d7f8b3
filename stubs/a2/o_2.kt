// Stand-in for a provider type of an unknown library.
package a2

open class o_2
