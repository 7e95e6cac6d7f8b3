// Join: d00.l_2 is kotlin.Pair under the name the code uses.
package d00

typealias l_2<A, B> = Pair<A, B>
