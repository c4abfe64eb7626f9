/*
 * Maps a child-seat API response onto ChildSeatInfoModel, copying its fields and keeping only the
 * name of the seat's model.
 */
package com.rendalix.fragments.childseats

import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.ChildSeatStatus

fun ChildSeatResponse.toChildSeatInfoModel(): ChildSeatInfoModel {
    val id = this.id
    val pid = this.pid
    val lastUpdate = this.lastUpdate
    val type = this.type
    // A null model gives a null model name instead of failing.
    val model = this.model?.name
    val site = this.site
    val client = this.client
    // The client is kept only for RENTED and RENTED_FORCE_MAINTENANCE; every other status sets it
    // to null.
    return ChildSeatInfoModel(
        id = id,
        lastUpdate = lastUpdate,
        type = type,
        model = model,
        site = site,
        // The client is only exposed while the seat is rented
        client = if (this.getStatus() == ChildSeatStatus.RENTED || this.getStatus() == ChildSeatStatus.RENTED_FORCE_MAINTENANCE)
            client
        else
            null,
        pid = pid
    )
}
