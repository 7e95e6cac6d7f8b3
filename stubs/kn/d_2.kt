// Stand-in for a shrunk provider type of an unknown library.
package kn

open class d_2
