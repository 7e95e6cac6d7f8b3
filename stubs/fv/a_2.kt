// Stand-in for the IPification SDK's error callback interface under a shrunk name.
package fv

interface a_2 {
    fun g(message: String?)
}
