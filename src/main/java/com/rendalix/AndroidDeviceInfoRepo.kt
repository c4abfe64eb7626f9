package com.rendalix

/** A repo to provide Android device information */
interface AndroidDeviceInfoRepo {

    /**
     * Information about the Android device.
     */
    val deviceInfo: String
}
