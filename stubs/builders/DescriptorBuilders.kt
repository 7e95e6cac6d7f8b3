// Stand-in for kotlinx.serialization's buildSerialDescriptor (renamed in the first commit).
package builders

import descriptors.Descriptor

object DescriptorBuilders {
    @JvmStatic
    fun build(name: String, kind: Any?, typeParameters: Array<Descriptor>): Descriptor {
        require(name.isNotBlank()) { "Blank serial names are prohibited" }
        return Descriptor(name, kind)
    }
}
