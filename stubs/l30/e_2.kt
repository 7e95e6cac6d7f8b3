// Join: l30.e_2 is PolymorphicSerializer under the name the code uses (one class, two names).
package l30

typealias e_2<T> = serializers.PolymorphicSerializerHolder<T>
