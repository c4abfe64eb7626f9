/*
 * Defines the closed, parcelable set of dashboard element kinds: five fixed singletons plus a Flow
 * variant carrying flow actions.
 */
package com.rendalix.test

import android.os.Parcelable
import com.rendalix.repositories.api.response.FlowEntity
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class DashboardElementConfig : Parcelable {

    @Parcelize
    data object CheckIn : DashboardElementConfig()

    @Parcelize
    data object CheckVehicle : DashboardElementConfig()

    @Parcelize
    data object SpecialService : DashboardElementConfig()

    @Parcelize
    data object CustomService : DashboardElementConfig()

    @Parcelize
    data object ChildSeat : DashboardElementConfig()

    /**
     * Flow is a plain class, so instances with equal actions are not equal.
     */
    @Parcelize
    class Flow(val actions: Set<FlowEntity.FlowAction>) : DashboardElementConfig()
}
