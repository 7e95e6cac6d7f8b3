// Joins and stand-ins: n30.* are kotlinx.serialization's descriptor internals under the names the code uses.
package n30

import descriptors.Descriptor
import descriptors.SerialDescriptorBuilder
import kotlin.reflect.KClass

typealias g_2 = Descriptor
typealias a_2 = SerialDescriptorBuilder

object c_2 {
    const val f = "OPEN"
}

object l_2 {
    const val f = "CLASS"
    const val i = "OBJECT"
}

/** A contextual descriptor: the original's elements under "<name><<class>>". */
class b_2(original: Descriptor, kClass: KClass<*>) :
    Descriptor("${original.name}<${kClass.simpleName}>", original.kind, original.elementNames, original.elementDescriptors, original.annotations)

/** A built descriptor; [k] holds its type parameters. */
class h_2(name: String, kind: Any?, elementsCount: Int, typeParameters: List<Descriptor>, builder: SerialDescriptorBuilder) :
    Descriptor(name, kind, builder.elementNames, builder.elementDescriptors, builder.annotations) {
    @JvmField
    val k = typeParameters.toTypedArray()
}
