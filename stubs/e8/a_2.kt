// Stand-in for okio's zip end-of-central-directory record: entry count (a), central directory offset (b), comment length.
package e8

class a_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val commentByteCount: Int)
