// Stand-ins for okio 3's file system types (the build has okio 1.x): a buffered source (g0), file handles and a zip file system (p0_2).
package l40

import okio.Buffer
import okio.BufferedSource
import okio.Okio
import okio.Source
import okio.Timeout
import java.io.File
import java.io.RandomAccessFile

class g0(source: Source) : BufferedSource by Okio.buffer(source)

/** The local disk; paths are files. */
object SystemFileSystem {
    fun B(path: File) = FileHandle(RandomAccessFile(path, "r"))
}

/** An open file read from any offset. */
class FileHandle(private val file: RandomAccessFile) {
    fun size() = file.length()

    fun b(offset: Long): Source = object : Source {
        var position = offset

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytes = ByteArray(minOf(byteCount, 8192L).toInt())
            file.seek(position)
            val count = file.read(bytes)
            if (count == -1) return -1
            sink.write(bytes, 0, count)
            position += count
            return count.toLong()
        }

        override fun timeout() = Timeout.NONE

        override fun close() {}
    }

    fun close() = file.close()
}

/** A zip file's entries by path. */
class p0_2(val zipPath: File, val fileSystem: Any, val entries: Map<File, m40.i>)
