// Stand-in for the image loader's request as the first commit names it: what to load.
package app.imaging

class ImageSession(val data: Any?)
