// Stand-in for kotlinx.serialization's PolymorphicSerializer: its base class and annotations.
package serializers

import kotlin.reflect.KClass

class PolymorphicSerializerHolder<T : Any>(val baseClass: KClass<T>, val annotations: List<Annotation> = emptyList())
