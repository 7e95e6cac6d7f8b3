// Stand-ins for the image loader's interceptor list (source) and size options.
package app.imaging.model

import app.imaging.ImageSession
import app.imaging.target.ImageTarget

class ImageRequest(val source: List<(ImageSession, ImageTarget) -> Any?>)

class ImageOptions
