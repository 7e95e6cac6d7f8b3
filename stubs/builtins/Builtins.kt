// Stand-in for kotlinx.serialization's built-in serializers' descriptors under the names the code uses.
package builtins

import descriptors.Descriptor

object StringSerializerDescriptor {
    /**
     * The kind is the plain string "STRING", not kotlinx.serialization's PrimitiveKind.STRING
     * object.
     */
    @JvmField
    val descriptor = Descriptor("kotlin.String", "STRING")
}

interface Serializer {
    fun getDescriptor(): Descriptor
}

class PolymorphicSerializerDescriptor<T>(name: String, names: List<String>, descriptors: List<Descriptor>) :
    Descriptor(name, "CLASS", names, descriptors) {
    fun getElementDescriptor(index: Int) = elementDescriptors[index]
}

class TripleSerializerDescriptor<A, B, C>(val firstSerializer: Serializer, val secondSerializer: Serializer, val thirdSerializer: Serializer)
