// Stand-in for the IPification SDK's error callback interface under the name the code uses.
package fv

interface a_2 {
    fun g(message: String?)
}
