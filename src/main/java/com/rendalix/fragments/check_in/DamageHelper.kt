/*
 * Keeps the damage state of one check-in in a single immutable Damages snapshot held by a
 * MutableStateFlow, and derives display groups from it. Each mutator swaps in a copy through
 * update, which retries on contention, so two concurrent calls cannot drop each other's change.
 * groupedDamages regroups on Dispatchers.IO after every change and shares the result in the given
 * scope. Remote damages and their review list arrive through setRemoteDamages, user decisions
 * accumulate, and clear drops everything.
 */
package com.rendalix.fragments.check_in

import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.request.DamageAcceptance
import com.rendalix.repositories.api.request.DamageChange
import com.rendalix.repositories.api.response.DamageGroupEntity
import com.rendalix.repositories.api.wenn.WennDamage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

class DamageHelper(scope: CoroutineScope) {

    /**
     * Immutable snapshot of all damage inputs and decisions. Set fields ignore adding an element
     * equal to one already present, while list fields keep every appended element.
     */
    data class Damages(
            val remoteDamages: List<DamageOldEntity> = listOf(),
            val addedDamages: List<DamageWrapper<DamageNewEntity>> = listOf(),
            val detectedDamages: List<WennDamage> = listOf(),
            val damageChanges: Set<DamageChange> = setOf(),
            val damageAcceptances: Set<DamageAcceptance> = setOf(),
            val remoteDamagesToReview: List<DamageOldEntity> = listOf(),
            val remoteDamagesToReviewRejected: Set<Int> = setOf(),
            val remoteDamagesToReviewAccepted: List<DamageWrapper<DamageNewEntity>> = listOf()
    ) {
        /**
         * Groups this snapshot against itself, which is how the groupedDamages flow uses it.
         */
        fun groupedDamages(): GroupedDamages = groupedDamages(this)

        // The review lists are taken from this instance, everything else from [damages].
        fun groupedDamages(damages: Damages): GroupedDamages {
            // associateBy keeps the last element per id, so if two different acceptances share an
            // id, the one later in the set's insertion order decides.
            val damageAcceptancesById = damages.damageAcceptances.associateBy { it.id }
            val detectedDamages = damages.detectedDamages.filter { it.type == WennDamage.Type.CurrentPass }
            // Only detections with no acceptance at all stay pending. For example, current-pass
            // ids 1 and 2 with an acceptance for 2 leave only 1 to review.
            val detectedDamagesToReview = detectedDamages.filter { item -> damageAcceptancesById[item.id] == null }
            val detectedDamagesPrev = damages.detectedDamages.filter { it.type == WennDamage.Type.Previous }
            // A previous-pass detection counts as unaccepted under the same rule: it has no
            // acceptance with its id.
            val detectedDamagesPrevUnaccepted = detectedDamagesPrev.filter { item -> damageAcceptancesById[item.id] == null }
            // Rejected and duplicate lists span both pass types, not just the current pass.
            val detectedDamagesRejected = damages.detectedDamages.filter { damageAcceptancesById[it.id]?.isRejected() == true }
            val detectedDamagesDuplicate = damages.detectedDamages.filter { damageAcceptancesById[it.id]?.isDuplicate() == true }
            // partition returns the matching elements first, so repaired damages come before
            // unrepaired ones.
            val (remoteDamagesRepaired, remoteDamagesUnrepaired) = damages.remoteDamages.partition { it.repaired }
            val damageChangesById = damages.damageChanges.associateBy { it.id }
            // An unrepaired remote damage with any change recorded under its id leaves the
            // pre-existing group.
            val (remoteDamagesUnrepairedWithChange, remoteDamagesUnrepairedPreExisting) = remoteDamagesUnrepaired.partition { damageChangesById.containsKey(it.id) }
            // Added damages that carry autoDetect came from an accepted detection. The rest were
            // entered by hand and are split by their old flag.
            val (addedDamagesDetected, addedDamagesManual) = damages.addedDamages.partition { it.damage.autoDetect != null }
            val (addedDamagesOld, addedDamagesNew) = addedDamagesManual.partition { it.damage.old }
            val remoteDamagesToReviewAcceptedIds = remoteDamagesToReviewAccepted.map { it.id }.toSet()
            // Arguments are positional and must follow the GroupedDamages constructor order.
            // Changed remote damages are shown as copies marked repaired. The pending review list
            // drops both rejected ids and accepted wrapper ids, so an id that is both rejected and
            // accepted appears in the rejected and accepted lists only. For new added damages, the
            // final sort by createdAt descending sets the order, and the earlier stable sorts only
            // break ties.
            return GroupedDamages(
                    detectedDamagesToReview,
                    detectedDamagesRejected,
                    detectedDamagesDuplicate,
                    detectedDamagesPrevUnaccepted,
                    addedDamagesDetected.sortedByDescending { it.createdAt },
                    addedDamagesOld.sortedByDescending { it.createdAt },
                    addedDamagesNew.sortedBy { it.damage.autoDetect == null }.sortedBy { it.damage.old }.sortedByDescending { it.createdAt },
                    remoteDamagesUnrepairedWithChange.map { it.copy(repaired = true) }.sortedByDescending { it.createdAt },
                    remoteDamagesUnrepairedPreExisting.sortedByDescending { it.createdAt },
                    remoteDamagesRepaired.sortedByDescending { it.createdAt },
                    remoteDamagesToReview.filter { item -> !remoteDamagesToReviewRejected.contains(item.id) }.filter { item -> !remoteDamagesToReviewAcceptedIds.contains(item.id) },
                    remoteDamagesToReview.filter { item -> remoteDamagesToReviewRejected.contains(item.id) },
                    remoteDamagesToReviewAccepted)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Raw state of damage helper. Can be turned into [GroupedDamages] with [Damages.groupedDamages].
    private val _damages = MutableStateFlow(Damages())
    /**
     * Read-only view of the raw snapshot.
     */
    val damages: StateFlow<Damages> = _damages.asStateFlow().launchEventLogging { "damages.value=$it" }

    /**
     * mapLatest cancels a grouping still running when a newer snapshot arrives. Until the first
     * result, and for reads with no subscriber, the value can be GroupedDamages.empty or stale.
     * The upstream stays active for 5 seconds after the last subscriber leaves.
     */
    val groupedDamages: StateFlow<GroupedDamages> = _damages
        .mapLatest { it.groupedDamages() }
        .flowOn(Dispatchers.IO)
        .stateIn(scope, SharingStarted.WhileSubscribed(5000L), GroupedDamages.empty)
        .launchEventLogging { "groupedDamages.value=$it" }

    /**
     * Each of these getters reads the current snapshot once and is not observable.
     */
    val damageAcceptances: Set<DamageAcceptance> get() = damages.value.damageAcceptances
    val damageChanges: Set<DamageChange> get() = damages.value.damageChanges
    val addedDamages: List<DamageWrapper<DamageNewEntity>> get() = damages.value.addedDamages
    val detectedDamages: List<WennDamage>
        get() = damages.value.detectedDamages

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Public interface
    fun setDetectedDamages(damages: Iterable<WennDamage>) {
        Timber.d("setDetectedDamages: damages.size=${damages.count()}")
        // Replaces the whole detection list, while acceptances for vanished ids remain.
        _damages.update { it.copy(detectedDamages = damages.toList()) }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Public interface
    fun setToReview(damages: List<DamageOldEntity>) {
        Timber.d("setToReview: damages.size=${damages.size}")
        // Replaces the review list but keeps the accepted and rejected decisions, so they still
        // apply to matching ids in the new list.
        _damages.update { it.copy(remoteDamagesToReview = damages) }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Public interface
    fun clear() {
        // Resets inputs and every decision to an empty snapshot.
        _damages.update { Damages() }
    }

    // Public interface
    fun acceptDamageToReview(damage: DamageWrapper<DamageNewEntity>) {
        Timber.i("acceptToReview: damage=$damage")
        // Appends to a list, so accepting the same wrapper twice stores it twice.
        _damages.update { it.copy(remoteDamagesToReviewAccepted = it.remoteDamagesToReviewAccepted + damage) }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Public interface
    fun rejectDamageToReview(id: Int) {
        Timber.i("rejectToReview: damageId=$id")
        // Held in a set, so rejecting the same id again changes nothing.
        _damages.update { it.copy(remoteDamagesToReviewRejected = it.remoteDamagesToReviewRejected + id) }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Public interface
    fun markDetectedDamageDuplicate(damage: WennDamage) {
        Timber.i("markDetectedDamageDuplicate: damage=$damage")
        // A duplicate counts as accepted, with the duplicate flag set.
        val damageAcceptance =
            DamageAcceptance(damage.id, damage.appraisalId, accepted = true, duplicate = true)
        _damages.update { it.copy(damageAcceptances = it.damageAcceptances + damageAcceptance) }
    }

    // Public interface
    fun rejectDetectedDamage(damage: WennDamage) {
        Timber.i("rejectDetectedDamage: damage=$damage")
        val damageAcceptance =
            DamageAcceptance(damage.id, damage.appraisalId, accepted = false, duplicate = false)
        _damages.update { it.copy(damageAcceptances = it.damageAcceptances + damageAcceptance) }
    }

    fun acceptDetectedDamage(autoDetect: DamageNewEntity.AutoDetect) {
        Timber.i("acceptDetectedDamage: autoDetect=$autoDetect")
        // Takes id, appraisal id and duplicate flag from the detection data attached to the new
        // damage.
        val damageAcceptance = DamageAcceptance(autoDetect.id, autoDetect.appraisalId, accepted = true, duplicate = autoDetect.duplicate)
        _damages.update { it.copy(damageAcceptances = it.damageAcceptances + damageAcceptance) }
    }

    fun rejectDamageToReview(damage: DamageOldEntity) {
        // Only the id matters for rejection.
        rejectDamageToReview(damage.id)
    }

    fun addNewDamage(wrappedDamage: DamageWrapper<DamageNewEntity>) {
        Timber.i("addNewDamage: damage=$wrappedDamage")
        // Two separate updates follow, so collectors can briefly see the added damage while its
        // detection still has no acceptance.
        _damages.update { it.copy(addedDamages = it.addedDamages + wrappedDamage) }
        wrappedDamage.damage.autoDetect?.also { acceptDetectedDamage(it) }
    }

    fun addDamageChange(damageChange: DamageChange) {
        Timber.i("addDamageChange: damageChange=$damageChange")
        _damages.update { it.copy(damageChanges = it.damageChanges + damageChange) }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Public interface
    fun setRemoteDamages(remoteDamages: List<DamageOldEntity>) {
        Timber.d("setRemoteDamages: remoteDamages.size=${remoteDamages.size}")
        // Replaces the remote list outright.
        _damages.update { it.copy(remoteDamages = remoteDamages) }
    }

    fun setRemoteDamages(damageGroupEntity: DamageGroupEntity?) {
        Timber.d("setRemoteDamages: damageGroup=$damageGroupEntity")
        // A null group clears both the remote list and the review list, each in its own update.
        setRemoteDamages(damageGroupEntity?.damages ?: listOf())
        setToReview(damageGroupEntity?.damagesToReview ?: listOf())
    }
}
