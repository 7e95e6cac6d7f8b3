// Stand-in for the draggable node's drag-end callback.
package app.listeners

import app.gestures.DragDirection
import app.gestures.DragSession
import app.gestures.DraggableNode

class DragEndListener(val node: DraggableNode, val session: DragSession, val direction: DragDirection, val kind: Int) {
    fun end() {
        node.dragging = false
    }
}
