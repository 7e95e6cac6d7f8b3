// Join: l30.e_2 is PolymorphicSerializer under its shrunk name (one class, two names).
package l30

typealias e_2<T> = serializers.PolymorphicSerializerHolder<T>
