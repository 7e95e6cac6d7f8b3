// Stand-in for WorkManagerImpl under the name the code uses: its database and queued work.
package u9

class n_2(@JvmField val a: ca.WorkDatabase) {
    val work = ArrayList<Any>()
}
