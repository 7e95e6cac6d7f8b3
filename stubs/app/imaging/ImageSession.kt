// Stand-in for the image loader's request under the name the code uses: what to load.
package app.imaging

class ImageSession(val data: Any?)
