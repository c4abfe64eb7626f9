/*
 * Builds one device string at construction from a fixed app version and android.os.Build fields.
 * Any semicolon inside a part becomes an underscore, and each part ends with ";".
 */
package com.rendalix

import android.os.Build

class AndroidDeviceInfoProvider : AndroidDeviceInfoRepo {

    private val appFullVersion = "1.16.0(245)"

    val osBuildNumber : String =
        Build.DISPLAY

    val osVersion : String =
        Build.VERSION.RELEASE

    val boardName : String =
        Build.BOARD

    val manufacturer : String =
        Build.MANUFACTURER

    /**
     * Removes the brand from the model name, whatever its case: manufacturer "Google" with MODEL
     * "google Pixel 7" gives "Pixel 7".
     */
    val model : String =
        Build.MODEL.replace(manufacturer, "", ignoreCase = true).trim { it <= ' ' }

    /**
     * Properties are set up in the order they are declared, so this must stay below every field it
     * reads.
     */
    override val deviceInfo : String =
        appFullVersion
            .formatAsDeviceInfo()
            .plus(manufacturer.formatAsDeviceInfo())
            .plus(model.formatAsDeviceInfo())
            .plus(boardName.formatAsDeviceInfo())
            .plus("${osVersion}(${osBuildNumber})".formatAsDeviceInfo())

    private fun String.formatAsDeviceInfo(): String =
        replace(";", "_").plus(";")
}
