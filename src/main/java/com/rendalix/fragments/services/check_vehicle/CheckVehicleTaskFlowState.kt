/*
 * Splits a task's services into completed and upcoming lists for the task flow screen, keeping the
 * vehicle's licence plate alongside.
 */
package com.rendalix.fragments.services.check_vehicle

import com.rendalix.repositories.api.response.Service
import com.rendalix.repositories.api.response.Task
import com.rendalix.repositories.api.response.VehicleEntity

data class CheckVehicleTaskFlowState(
    val licensePlate: String?,
    val completedServices: List<CompletedService>,
    val upcomingServices: List<UpcomingService>
) {
    /**
     * completedAt decides the side, so each service lands in exactly one list, in its original
     * order. This filter also keeps the completedAt!! in toCompletedService from throwing, and a
     * null services list gives two empty lists.
     */
    constructor(task: Task, vehicle: VehicleEntity) : this(
        vehicle.licensePlate,
        task.services.orEmpty()
            .filter { it.completedAt != null }
            .map(Service::toCompletedService),
        task.services.orEmpty()
            .filter { it.completedAt == null }
            .map { UpcomingService(it.serviceType) }
    )

    companion object {
        val mocked by lazy {
            CheckVehicleTaskFlowState(
                licensePlate = "licensePlate",
                completedServices = CompletedService.mockedList,
                upcomingServices = UpcomingService.mockedList
            )
        }
    }
}
