// Stand-in for a holder of a counter (f).
package bq

class k2_2 {
    @JvmField val f = java.util.concurrent.atomic.AtomicInteger()
}
