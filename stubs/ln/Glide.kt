// Stand-ins for Glide's model loader plumbing under the names the code uses: loaders (r_2, b_2), their factories (s_2, a_2) and
// the registry that builds them (x_2).
package ln

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri

interface r_2

interface s_2 {
    fun X(factory: x_2): r_2

    fun b()
}

interface a_2 {
    fun y(assetManager: AssetManager, path: String): com.bumptech.glide.load.data.DataFetcher<*>
}

class x_2(private val loaders: Map<Pair<Class<*>, Class<*>>, r_2>) {
    fun b(model: Class<*>, data: Class<*>) = loaders.getValue(model to data)
}

/** An asset loader (file:///android_asset/ uris through [factory]) or a resource loader (ids as uris through [uriLoader]). */
class b_2 private constructor(val kind: Int, val assets: AssetManager?, val factory: a_2?, val resources: Resources?, val uriLoader: r_2?) : r_2 {
    constructor(kind: Int, assets: AssetManager, factory: a_2) : this(kind, assets, factory, null, null)
    constructor(resources: Resources, uriLoader: r_2) : this(-1, null, null, resources, uriLoader)

    fun fetcher(model: Uri) = factory!!.y(assets!!, model.path!!.removePrefix("/android_asset/"))

    fun resourceUri(id: Int): Uri = Uri.parse(
        "android.resource://${resources!!.getResourcePackageName(id)}/${resources.getResourceTypeName(id)}/${resources.getResourceEntryName(id)}"
    )
}
