// Stand-in for a listener interface of an unknown library: f hears an entry's source.
package co

interface a_2 {
    fun f(source: a1.f0_2)
}
