/*
 * Passes HeaderInjectInterceptor the X-DeviceInfo name and a lambda that reads
 * infoProvider.deviceInfo when it is called.
 */
package com.rendalix

class AddDeviceInfoInterceptor(
    private val infoProvider: AndroidDeviceInfoRepo
) : HeaderInjectInterceptor(HEADER_NAME, { infoProvider.deviceInfo }) {
    companion object {
        const val HEADER_NAME = "X-DeviceInfo"
    }
}
