// Stand-in for the draggable node's drag callback: moves the node while its job is active.
package app.callbacks

import app.gestures.DragScope
import app.gestures.DraggableNode
import kotlinx.coroutines.Job

class DragHandler(val node: DraggableNode, val job: Job, val scope: DragScope, val kind: Int) {
    fun drag(delta: Float) {
        if (!job.isActive) return
        node.dragging = true
        node.position += delta
    }
}
