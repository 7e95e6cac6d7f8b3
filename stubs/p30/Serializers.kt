// Stand-ins for kotlinx.serialization internals under the names the code uses: ObjectSerializer (v0_2) and hashCodeImpl (z0_2.e).
package p30

import descriptors.Descriptor

class v0_2(val serialName: String, val objectInstance: Any) {
    @JvmField
    var a: List<Annotation> = emptyList()
}

object z0_2 {
    @JvmStatic
    fun e(descriptor: Descriptor, typeParams: Array<Descriptor>): Int {
        var result = descriptor.name.hashCode() * 31 + typeParams.contentHashCode()
        result = 31 * result + descriptor.elementDescriptors.fold(1) { h, d -> 31 * h + d.name.hashCode() }
        return 31 * result + descriptor.elementDescriptors.fold(1) { h, d -> 31 * h + d.kind.hashCode() }
    }
}
