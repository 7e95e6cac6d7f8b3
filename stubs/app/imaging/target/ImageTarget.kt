// Stand-in for the image loader's size target.
package app.imaging.target

data class ImageTarget(val width: Int, val height: Int)
