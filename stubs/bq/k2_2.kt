// Stand-in for a shrunk holder of a counter (f).
package bq

class k2_2 {
    @JvmField val f = java.util.concurrent.atomic.AtomicInteger()
}
