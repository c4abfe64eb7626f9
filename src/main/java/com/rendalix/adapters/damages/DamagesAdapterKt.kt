/*
 * Turns the damage groups of a check-in into one flat list of adapter items for the damages list.
 * Each extension maps one source collection to one Item subtype. DamageFromExternalSource is
 * tagged with a State (New, Rejected or Duplicate), and DamageToReview is filled either from a
 * reviewed wrapper or from an old entity. group concatenates any number of these lists under one
 * header, and toCheckinVhItemList builds six groups in a fixed order and flattens them.
 */
@file:JvmName("DamagesAdapterKt")

package com.rendalix.adapters.damages

import android.content.Context

import com.rendalix.R
import com.rendalix.fragments.check_in.GroupedDamages
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.wenn.WennDamage

import pl.velrabex.util.collection.join

fun Iterable<WennDamage>.duplicateVhItems(): Iterable<DamagesAdapter.Item> =
    this
        .map {
            DamagesAdapter.DamageFromExternalSource(it, DamagesAdapter.DamageFromExternalSource.State.Duplicate)
        }

/**
 * Adds the sequences left to right with reduce, so at least one item argument is needed, because
 * reduce throws on an empty array. The HeaderItem built from header is passed to join as its
 * prefix.
 */
fun group(header: String, vararg items: Iterable<DamagesAdapter.Item>): List<DamagesAdapter.Item> =
    items.reduce { acc, item -> acc + item }
        .join(prefix = DamagesAdapter.HeaderItem(header))

/**
 * Each wrapper becomes a DamageNewItem through toDamageNewItem below.
 */
@JvmName("newDamageEntitiesVhItems")
fun Iterable<DamageWrapper<DamageNewEntity>>.newDamageEntitiesVhItems(): Iterable<DamagesAdapter.Item> =
    this
        .map { it.toDamageNewItem() }

@JvmName("newDamageReviewEntitiesVhItems")
fun Iterable<DamageWrapper<DamageNewEntity>>.newDamageReviewEntitiesVhItems(): Iterable<DamagesAdapter.Item> =
    this
        .map { DamagesAdapter.DamageToReview(damageReviewed = it) }

fun Iterable<WennDamage>.newVhItems(): Iterable<DamagesAdapter.Item> =
    this
        .map { DamagesAdapter.DamageFromExternalSource(it, DamagesAdapter.DamageFromExternalSource.State.New) }

@JvmName("oldDamageEntitiesVhItems")
fun Iterable<DamageOldEntity>.oldDamageEntitiesVhItems(): Iterable<DamagesAdapter.Item> =
    this
        .map { DamagesAdapter.DamageOldItem(it) }

/**
 * rejected defaults to false; only the damagesToReviewRejected call in toCheckinVhItemList passes
 * true.
 */
@JvmName("oldDamageReviewEntitiesVhItems")
fun Iterable<DamageOldEntity>.oldDamageReviewEntitiesVhItems(
    rejected: Boolean = false,
): Iterable<DamagesAdapter.Item> =
    this
        .map { DamagesAdapter.DamageToReview(damageToReview = it, rejected = rejected) }

fun Iterable<WennDamage>.rejectedVhItems(): Iterable<DamagesAdapter.Item> =
    this
        .map {
            DamagesAdapter.DamageFromExternalSource(
                    it,
                    DamagesAdapter.DamageFromExternalSource.State.Rejected
            )
        }

/**
 * The first group gathers eight collections already settled in this check-in, and each of the
 * other five groups holds one collection. The order inside listOf sets the display order, and
 * flatten merges the groups into one list, each with the header item passed to group.
 */
fun Context.toCheckinVhItemList(damages: GroupedDamages): List<DamagesAdapter.Item> =
    listOf(
        group(
            getString(R.string.current_check_in),
            damages.addedNewDamages.newDamageEntitiesVhItems(),
            damages.addedOldDamages.newDamageEntitiesVhItems(),
            damages.addedRepairedDamages.oldDamageEntitiesVhItems(),
            damages.detectedDamagesAccepted.newDamageEntitiesVhItems(),
            damages.detectedDamagesRejected.rejectedVhItems(),
            damages.detectedDamagesMarkedDuplicate.duplicateVhItems(),
            damages.damagesToReviewAccepted.newDamageReviewEntitiesVhItems(),
            damages.damagesToReviewRejected.oldDamageReviewEntitiesVhItems(true)
        ),
        group(
            getString(R.string.damages_to_review),
            damages.damagesToReview.oldDamageReviewEntitiesVhItems()
        ),
        group(
            getString(R.string.detected_in_current_pass),
            damages.detectedDamagesToReview.newVhItems()
        ),
        group(
            getString(R.string.detected_in_last_passes),
            damages.detectedDamagesHistorical.newVhItems()
        ),
        group(
            getString(R.string.old_damage),
            damages.remoteOldDamages.oldDamageEntitiesVhItems()
        ),
        group(
            getString(R.string.repaired_damages),
            damages.remoteRepairedDamages.oldDamageEntitiesVhItems()
        )
    )
        .flatten()

/**
 * Copies the wrapper's id and its part, severity and type names into the item, and keeps the
 * wrapped entity as damageEntity.
 */
fun DamageWrapper<DamageNewEntity>.toDamageNewItem(): DamagesAdapter.DamageNewItem =
    DamagesAdapter.DamageNewItem(
        id = id,
        part = partName,
        severity = severityName,
        damageType = typeName,
        damageEntity = damage
    )
