/*
 * Creates directories and copies one asset folder into the app cache directory, logging each step
 * with Timber. copyAssetsToCache first calls mkdirs and returns false if that fails or the asset
 * listing is null.
 */
package com.rendalix.imageprocessing.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

object DirUtils {
    fun mkdirs(path: String): Boolean {
        val actionFile = File(path)
        return if (actionFile.exists()) {
            Timber.d("Directory already exists $path")
            true
        } else if (actionFile.mkdirs()) {
            Timber.i("Created directory $path")
            true
        } else {
            Timber.e("ERROR: Creation of directory $path failed, check does Android Manifest have permission to write to external storage.")
            false
        }
    }

    fun copyAssetsToCache(
        context: Context,
        cacheDir: String,
        assetDir: String,
        overwrite: Boolean = false,
    ): Boolean {
        // For example, cacheDir "vision/ocr/data/models" gives the absolute cache path followed by
        // "/vision/ocr/data/models".
        val destDir = context.cacheDir.absolutePath + "/" + cacheDir
        if (!mkdirs(destDir)) return false
        val fileList = context.assets.list(assetDir) ?: run {
            Timber.e("fileList == null")
            return false
        }
        // Each listed name is joined to assetDir and opened as a single asset. Nested folders are
        // not walked.
        for (filename in fileList) {
            val assetPath = "$assetDir/$filename"
            val destFile = File(destDir, filename)
            if (overwrite) {
                Timber.d("$assetPath will be overriden")
            } else {
                // Without overwrite, an existing cached file is kept even if the asset has
                // changed.
                if (destFile.exists()) {
                    Timber.d("$assetPath already exists, skip")
                    continue
                }
            }
            Timber.d("cp assets/$assetPath -> $destFile")
            // Passing append=false truncates the target. use closes both streams, and an
            // IOException propagates to the caller instead of producing false.
            context.assets.open(assetPath).use { inputStream ->
                FileOutputStream(destFile, false).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            Timber.d("cp done")
        }
        return true
    }
}
