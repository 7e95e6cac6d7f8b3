// Stand-in for Compose's geometry Rect under the name the code uses.
package app.geometry

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
