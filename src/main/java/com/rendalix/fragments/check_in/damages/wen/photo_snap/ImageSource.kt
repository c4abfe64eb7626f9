/*
 * Wraps the Uri of one image shown by the photo snap list.
 */
package com.rendalix.fragments.check_in.damages.wen.photo_snap

import android.net.Uri

data class ImageSource(
    val uri: Uri,
)
