// Stand-in for kotlin-reflect's reflect class utilities under the name the code uses: a class's ClassId (a) and JVM descriptor (b).
package c10

object c_2 {
    private val primitives = mapOf(
        "int" to "I", "long" to "J", "boolean" to "Z", "byte" to "B", "char" to "C", "short" to "S", "float" to "F", "double" to "D", "void" to "V"
    )

    @JvmStatic
    fun a(type: Class<*>) = u10.b_2(type.name)

    @JvmStatic
    fun b(type: Class<*>): String = when {
        type.isPrimitive -> primitives.getValue(type.name)
        type.isArray -> "[" + b(type.componentType!!)
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}
