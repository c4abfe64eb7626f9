package com.rendalix

import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * The media type of this file, taken from its extension (e.g. "photo.jpg" gives image/jpeg);
 * null when the extension is missing or unknown.
 */
fun File.getMediaTypeOrNull(): MediaType? =
    extension.takeIf { it.isNotEmpty() }
        ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(Locale.ROOT)) }
        ?.toMediaTypeOrNull()
