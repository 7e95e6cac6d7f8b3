// Stand-in for a type of an unknown library, looked up by class.
package gy

open class q_2
