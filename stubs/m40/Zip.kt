// Stand-ins for okio's internal zip reading and ResourceFileSystem (okio 3 internals; the build has okio 1.x).
package m40

import l40.SystemFileSystem
import l40.g0
import java.io.File
import java.io.IOException

/** A zip entry: its path in the zip (a) and its local header offset (h). */
class i(@JvmField val a: File, @JvmField val h: Long)

object b_2 {
    @JvmStatic
    fun d(value: Int) = "0x" + Integer.toHexString(value)

    /** Reads one central directory entry. */
    @JvmStatic
    fun e(source: g0): i {
        val signature = source.readIntLe()
        if (signature != 33639248) throw IOException("bad zip: expected ${d(33639248)} but was ${d(signature)}")
        source.skip(24)
        val nameSize = source.readShortLe().toLong() and 0xffff
        val extraSize = source.readShortLe().toLong() and 0xffff
        val commentSize = source.readShortLe().toLong() and 0xffff
        source.skip(8)
        val offset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameSize)
        source.skip(extraSize + commentSize)
        return i(File("/", name), offset)
    }

    @JvmStatic
    fun b(entries: List<i>) = entries.associateBy { it.a }
}

/** Class path resources as a file system over [e]'s roots. */
class g_2(@JvmField val e: ClassLoader, @JvmField val f: SystemFileSystem = SystemFileSystem) {
    companion object {
        @JvmField
        val h = File("/")
    }
}
