// Stand-in for a class merged from library statics: buildSerialDescriptor (h), IntSize (a, L), copying a
// list into an ArrayList (E).
package a

import descriptors.Descriptor
import descriptors.SerialDescriptorBuilder

object a_2 {
    @JvmStatic
    fun h(name: String, kind: Any?, typeParameters: Array<Descriptor>, builder: (SerialDescriptorBuilder) -> Any?): Descriptor {
        require(name.isNotBlank()) { "Blank serial names are prohibited" }
        val elements = SerialDescriptorBuilder(name).also { builder(it) }
        return n30.h_2(name, kind, elements.elementNames.size, typeParameters.toList(), elements)
    }

    /** IntSize(width, height), packed. */
    @JvmStatic
    fun a(width: Int, height: Int) = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    /** IntSize.toSize. */
    @JvmStatic
    fun L(size: Long) = androidx.compose.ui.util.packFloats((size shr 32).toFloat(), size.toInt().toFloat())

    @JvmStatic
    fun E(list: List<*>): ArrayList<Any?> = ArrayList(list)
}
