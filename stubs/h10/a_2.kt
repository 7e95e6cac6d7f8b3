// Stand-in for kotlin-reflect's Java resolver components under the name the code uses: q merges default qualifiers with annotations.
package h10

class Qualifiers {
    fun b(unprocessed: Any?, annotations: List<Any?>) = listOfNotNull(unprocessed) + annotations
}

class a_2 {
    @JvmField val q = Qualifiers()
}
