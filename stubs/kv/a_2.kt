// Stand-in for the IPification SDK's verification fragment (that SDK is not in the build).
package kv

open class a_2 : androidx.fragment.app.Fragment()
