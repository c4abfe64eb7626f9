package com.rendalix.fragments.add_new_vehicle

import com.rendalix.repositories.api.response.MakeEntity
import com.rendalix.repositories.api.response.ModelEntity
import com.rendalix.test.form_lib.compose.state.SelectorValidatableState

/**
 * A plain id/name option, used to fill the selectors of the previews.
 */
data class ItemDto(
    val id: String,
    val name: String
)

/**
 * Numeric ids are kept; any other id gets the item's position, so every option stays distinct.
 */
private fun ItemDto.numericId(position: Int) = id.toIntOrNull() ?: position

/**
 * Offers the items as makes, without models.
 */
@JvmName("changeMakeItems")
internal fun SelectorValidatableState<MakeEntity?, *>.changeItems(items: List<ItemDto>) =
    setValues(items.mapIndexed { position, item -> MakeEntity(item.numericId(position), item.name, null) })

/**
 * Offers the items as models.
 */
@JvmName("changeModelItems")
internal fun SelectorValidatableState<ModelEntity?, *>.changeItems(items: List<ItemDto>) =
    setValues(items.mapIndexed { position, item -> ModelEntity(item.numericId(position), item.name) })

/**
 * Offers the item names, such as country codes.
 */
@JvmName("changeTextItems")
internal fun SelectorValidatableState<String, *>.changeItems(items: List<ItemDto>) =
    setValues(items.map { it.name })
