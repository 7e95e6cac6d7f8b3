package com.bumptech.glide

import apk.ApkStorage

/** The app's downloaded-update storage, set when the application starts. */
object e_2 {
    @JvmStatic
    lateinit var a: ApkStorage
}
