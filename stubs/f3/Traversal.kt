// Joins and stand-ins for Compose's node traversal under the names the code uses: the action (a2_2) and traverseDescendants (f_2.y).
package f3

import androidx.compose.ui.node.TraversableNode

typealias a2_2 = TraversableNode.Companion.TraverseDescendantsAction

object f_2 {
    @JvmStatic
    fun y(node: Any?, block: (Any?) -> Any?) {
        for (child in (node as j2.f_2).children) {
            if (block(child) == TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal) y(child, block)
        }
    }
}
