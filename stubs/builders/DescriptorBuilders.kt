// Stand-in for kotlinx.serialization's buildSerialDescriptor under the name the code uses.
package builders

import descriptors.Descriptor

object DescriptorBuilders {
    @JvmStatic
    fun build(name: String, kind: Any?, typeParameters: Array<Descriptor>): Descriptor {
        require(name.isNotBlank()) { "Blank serial names are prohibited" }
        return Descriptor(name, kind)
    }
}
