// Stand-in for the persistent ordered set's end-of-links marker.
package app.collections.internal

object EndMarker {
    val INSTANCE: EndMarker get() = this
}
