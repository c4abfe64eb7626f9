/*
 * Wraps one ServiceType in an immutable data class and offers a fixed sample list of five entries,
 * one per listed service type.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Immutable
import com.rendalix.test.ServiceType

@Immutable
data class UpcomingService(
    val serviceType: ServiceType
){
    companion object{
        /**
         * The list is built on first read and then reused, so every caller gets the same instance.
         */
        val mockedList by lazy {
            listOf(
                UpcomingService(
                    serviceType = ServiceType.MOVEMENT
                ),
                UpcomingService(
                    serviceType = ServiceType.ADBLUE
                ),
                UpcomingService(
                    serviceType = ServiceType.BUFFER
                ),
                UpcomingService(
                    serviceType = ServiceType.PARK
                ),
                UpcomingService(
                    serviceType = ServiceType.SPECIAL
                ),
            )
        }
    }
}
