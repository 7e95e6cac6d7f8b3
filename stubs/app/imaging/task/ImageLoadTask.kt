// Stand-in for the image loader's interceptor chain: the step at [index] loads the request for the target size.
package app.imaging.task

import app.imaging.ImageSession
import app.imaging.model.ImageOptions
import app.imaging.target.ImageTarget
import kotlin.coroutines.Continuation

class ImageLoadTask(
    val initial: ImageSession,
    val source: List<(ImageSession, ImageTarget) -> Any?>,
    val index: Int,
    val request: ImageSession,
    val target: ImageTarget,
    val options: ImageOptions,
    val hasPlaceholder: Boolean,
) {
    fun execute(session: ImageSession, continuation: Continuation<Any?>): Any? = source[index](session, target)
}
