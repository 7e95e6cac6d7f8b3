// Stand-in for Compose's FlingCalculator under the name the code uses: friction (a) and its physical coefficient (b).
package a6

class a_2 {
    @JvmField var a = 0f
    @JvmField var b = 0f
}
