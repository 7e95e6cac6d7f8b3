// Stand-in for a shrunk class R8 merged from library statics: okio's File.toPath (v) and its resource-root filter (g).
package k7

import java.io.File

object q_2 {
    @JvmStatic
    fun v(file: File): File = file.canonicalFile

    /** Whether a zip entry is kept as a resource: class files are not. */
    @JvmStatic
    fun g(path: File) = !path.name.endsWith(".class", ignoreCase = true)
}
