// Stand-in for a provider type of an unknown library.
package kn

open class d_2
