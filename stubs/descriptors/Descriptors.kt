// Stand-in for kotlinx.serialization's descriptor internals under the names the code uses: serial names, kinds and elements.
package descriptors

open class Descriptor(
    @JvmField val name: String,
    @JvmField val kind: Any?,
    @JvmField val elementNames: List<String> = emptyList(),
    @JvmField val elementDescriptors: List<Descriptor> = emptyList(),
    @JvmField val annotations: List<Annotation> = emptyList(),
) {
    fun serialName() = name
}

/** Collects a descriptor's elements in order; their order is their index. */
class SerialDescriptorBuilder(val serialName: String) {
    val elementNames = ArrayList<String>()
    val elementDescriptors = ArrayList<Descriptor>()
    var annotations: List<Annotation> = emptyList()

    companion object {
        @JvmStatic
        fun addElement(builder: SerialDescriptorBuilder, name: String, descriptor: Descriptor) {
            require(name !in builder.elementNames) { "Element with name '$name' is already registered in ${builder.serialName}" }
            builder.elementNames += name
            builder.elementDescriptors += descriptor
        }
    }
}

object DescriptorKind {
    const val polymorphicValue = "CONTEXTUAL"
}

/** An enum's descriptor: one object element per constant, named "<enum>.<constant>". */
class EnumSerializerDescriptor<T>(name: String, names: List<String>) :
    Descriptor(name, "ENUM", names, names.map { Descriptor("$name.$it", "OBJECT") })
