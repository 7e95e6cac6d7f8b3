// Stand-in for Compose's geometry Rect as the first commit names it.
package app.geometry

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
