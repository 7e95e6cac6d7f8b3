package com.bumptech.glide

import apk.ApkStorage

/** The app's downloaded-update storage, set when the application starts. */
object ApkStorageHolder {
    @JvmStatic
    lateinit var storage: ApkStorage
}
