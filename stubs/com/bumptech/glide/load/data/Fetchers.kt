// Joins: Glide's DataFetcher (d_2) and its asset stream fetcher (j_2) under the names the code uses.
package com.bumptech.glide.load.data

import android.content.res.AssetManager

typealias d_2 = DataFetcher<*>

class j_2(assetManager: AssetManager, path: String, val kind: Int) : StreamAssetPathFetcher(assetManager, path)
