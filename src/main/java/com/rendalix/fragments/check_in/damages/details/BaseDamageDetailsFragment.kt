/*
 * Shows one vehicle damage in a dismissable dialog, picked by the id in Args. It looks the id up
 * among old damage entities first and then among new damage wrappers. It fills the badge, date,
 * title, note, read-only photos and a pictogram child fragment. Subclasses supply the two damage
 * lists and store or return a DamageChange per id through the four abstract methods. For old
 * damages only, an edit section restores any stored change, lets the user tick "repaired" and
 * attach photos, and saving hands a DamageChange to saveData before dismissing.
 */
package com.rendalix.fragments.check_in.damages.details

import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.databinding.FragmentDamageDetailBinding
import com.rendalix.fragments.check_in.damages.DamageMarkType
import com.rendalix.fragments.check_in.damages.wen.EditablePictogramPartFragment
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.request.DamageChange
import com.rendalix.repositories.api.response.LocationEntity
import com.rendalix.repositories.api.response.LocationEntity.Companion.toPointF
import com.rendalix.repositories.api.response.PhotoEntity
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.repositories.api.wenn.atSystemDefaultZone
import com.rendalix.utils.setVisibleIfNotEmpty
import dagger.hilt.android.AndroidEntryPoint
import java.nio.file.Paths
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber

@AndroidEntryPoint
abstract class BaseDamageDetailsFragment : Hilt_BaseDamageDetailsFragment(R.layout.fragment_damage_detail) {

    /**
     * damageId is matched against the id of both old and new damages; editable only takes effect
     * through getIsEditable, together with the damage not already being repaired.
     */
    @Parcelize
    data class Args(val damageId: Int, val editable: Boolean = false) : Parcelable

    private val binding by viewBinding(FragmentDamageDetailBinding::bind)


    /**
     * Read from the fragment arguments under EXTRA_ARGUMENTS, so whoever creates the fragment must
     * put an Args there under that key.
     */
    private val args by fragmentArgs<Args>(EXTRA_ARGUMENTS)

    /**
     * Returns the change stored earlier for this damage id, or null; null leaves the checkbox
     * unchecked and adds no editable photos.
     */
    abstract fun getDamageChanges(id: Int): DamageChange?

    abstract fun saveData(damageChange: DamageChange)

    abstract fun damageOldEntities(): List<DamageOldEntity>

    abstract fun damageWrappers(): List<DamageWrapper<DamageNewEntity>>

    private fun back() {
        dismiss()
    }

    /**
     * The toolbar listener is attached first so the close button works even when the lookup fails
     * and the dialog dismisses itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbar(binding)
        val foundDamage = damageOldEntities().find { it.id == args.damageId }
        if (foundDamage != null) {
            Timber.d("Found damage: $foundDamage")
        }
        val foundDamageNew = damageWrappers().find { it.id == args.damageId }

        if (foundDamageNew != null) {
            Timber.d("Found damage: $foundDamageNew")
        }
        when {
            // Old damages win: if both lists hold the same id, only the old entity is shown and
            // made editable.
            foundDamage != null -> {
                updateDamageInfo(binding, foundDamage)
                updateEditSection(binding, foundDamage)
            }

            foundDamageNew != null -> {
                updateDamageInfo(binding, foundDamageNew)
                // New damages pass null, so the edit section, checkbox, save button and editable
                // photo grid are all hidden.
                updateEditSection(binding, null)
            }

            else -> {
                Timber.e("Not found damage, close dialog")
                // An id found in neither list dismisses the dialog immediately.
                back()
            }
        }
    }

    // Changes are only saved when the damage is marked as repaired
    private fun FragmentDamageDetailBinding.saveData(id: Int) {
        // Nothing is saved while the checkbox is unchecked, so a DamageChange built below always
        // has repaired set to true.
        val isChecked = repairedCheckbox.isChecked
        if (isChecked.not()) return
        // Local photos without a localUrl are dropped; the rest become the string paths stored in
        // the change.
        val photoUris: MutableList<String>? = photoGridEditable.getLocalPhotos()
            .takeIf { isChecked }
            ?.map { it.localUrl }
            ?.mapNotNull { it }
            ?.toMutableList()
        saveData(
            DamageChange(
                id = id,
                photos = photoUris ?: mutableListOf(),
                repaired = isChecked
            )
        )
    }

    /**
     * For example, editable = true with repaired = true gives false, so an already repaired damage
     * is never editable.
     */
    private fun getIsEditable(damage: DamageOldEntity) = args.editable && damage.repaired.not()

    private fun setToolbar(binding: FragmentDamageDetailBinding) {
        binding.close.setOnSafeClickListener { back() }
    }

    private fun updateTitle(binding: FragmentDamageDetailBinding, title: String?) {
        // Visibility is set from the text just assigned, so a null title goes through the same
        // path as an empty one.
        binding.title.apply {
            text = title
            setVisibleIfNotEmpty()
        }
    }

    private fun updateNote(binding: FragmentDamageDetailBinding, note: String?) {
        binding.apply {
            this.note.text = note
            this.note.setVisibleIfNotEmpty()
            // Must run after setVisibleIfNotEmpty so the header copies the note's final
            // visibility.
            noteHeader.isVisible = this.note.isVisible
        }
    }

    private fun updateSeparator(
        binding: FragmentDamageDetailBinding
    ) {
        binding.apply {
            // Depends on the visibility of note and photoGrid, which is why both updateDamageInfo
            // overloads call this last.
            separationLine.isVisible = note.isVisible || photoGrid.isVisible
        }
    }

    private fun updatePhotoVisibility(
        binding: FragmentDamageDetailBinding,
        isChecked: Boolean
    ) {
        binding.apply {
            photoGridEditable.isVisible = isChecked
            photoHint.isVisible = isChecked
        }
    }


    private fun updateDamageInfo(
        binding: FragmentDamageDetailBinding,
        damage: DamageWrapper<DamageNewEntity>
    ) {
        // New damages always show the same visible badge, unlike old ones, whose text depends on
        // repaired.
        binding.badge.apply {
            text = getString(R.string.new_damage)
            isVisible = true
        }
        updatePictogram(damage)
        updateDate(binding, damage.createdAt)
        updateTitle(binding, damage.title())
        updateNote(binding, damage.damage.note)
        updatePhotos(
            binding = binding,
            photos =
                damage.damage.photos.map {
                    // Each photo string becomes a PhotoEntity with a fresh random UUID as id, with
                    // the string passed as both the second and third arguments.
                    PhotoEntity(
                        UUID.randomUUID().toString(),
                        it,
                        it,
                    )
                }
        )
        updateSeparator(binding)
    }

    private fun updateDamageInfo(
        binding: FragmentDamageDetailBinding,
        damage: DamageOldEntity
    ) {
        updateBadge(binding, damage)
        updatePictogram(damage)
        updateDate(binding, damage.createdAt)
        updateTitle(binding, damage.title())
        // A null note is turned into an empty string before display.
        updateNote(binding, damage.note.orEmpty())
        updatePhotos(binding = binding, photos = damage.photos.orEmpty())
        updateSeparator(binding)
    }

    private fun updatePhotos(
        binding: FragmentDamageDetailBinding,
        photos: List<PhotoEntity>
    ) {
        val photoEntities = photos.map { it.toPhoto() }
        binding.photoGrid.apply {
            // Clearing first makes the grid show exactly this list; the grid is read-only and
            // hidden when the list is empty.
            reset()
            addPhotos(photoEntities)
            editable = false
            isVisible = photoEntities.isNotEmpty()
        }
    }

    private fun updateDate(binding: FragmentDamageDetailBinding, date: Instant?) {
        binding.datetime.apply {
            // A null date or any formatting failure leaves the text null instead of crashing.
            text = runCatching { date?.atSystemDefaultZone()?.format(formatter) }.getOrNull()
            setVisibleIfNotEmpty()
        }
    }

    private fun updateBadge(binding: FragmentDamageDetailBinding, damage: DamageOldEntity) {
        binding.badge.apply {
            // Text is uppercased after lookup, so the string resources can stay in normal case.
            text =
                if (damage.repaired) getString(R.string.repaired).uppercase()
                else getString(R.string.old_damage).uppercase()
            setVisibleIfNotEmpty()
        }
    }

    private fun updateEditSection(binding: FragmentDamageDetailBinding, damage: DamageOldEntity?) {
        // The section shows only for editable old damages; the three updates below still run even
        // when it is hidden.
        damage?.let {
            binding.editSection.isVisible = getIsEditable(damage)
        } ?: run {
            binding.editSection.isVisible = false
        }
        // Order matters: the checkbox state is restored first, then the save button and photo grid
        // read that restored isChecked.
        updateRepairedCheckbox(binding, damage)
        updateActionButton(binding, damage)
        updateEditablePhotos(binding, damage)
    }

    private fun updateEditablePhotos(
        binding: FragmentDamageDetailBinding,
        damage: DamageOldEntity?
    ) {
         // Without an old damage both the save button and the editable photo views are hidden.
         if (damage == null) {
            binding.save.isVisible = false
            updatePhotoVisibility(binding, false)
            return
        }
        val isChecked = binding.repairedCheckbox.isChecked
        updatePhotoVisibility(binding, isChecked)
        val damageChanges = getDamageChanges(damage.id)
        val photos = damageChanges?.photos.orEmpty()
        // Stored paths are turned into absolute paths with java.nio, so a relative path is
        // resolved against the process working directory.
        val photosPaths = photos.map { path ->
            Paths.get(path)
        }.map { filePath -> filePath.toFile() }.map { file -> file.absolutePath }
        val photosToAdd = photosPaths.map { absolutePath -> Photo(localUrl = absolutePath) }
        // Photos are appended to the grid without clearing it first.
        binding.photoGridEditable.addPhotos(photosToAdd)
    }


    private fun updateActionButton(binding: FragmentDamageDetailBinding, damage: DamageOldEntity?) {
        if (damage == null) {
            binding.save.isVisible = false
            return
        }
        // The save button mirrors the checkbox; afterwards the checkbox listener keeps it in sync.
        binding.save.isVisible = binding.repairedCheckbox.isChecked
        binding.save.setOnSafeClickListener {
            // Saving and dismissing happen together, so a damage that is not checked is closed
            // without storing anything.
            binding.saveData(damage.id)
            back()
        }
    }

    private fun updateRepairedCheckbox(
        binding: FragmentDamageDetailBinding,
        damage: DamageOldEntity?
    ) {
        if (damage == null) {
            binding.repairedCheckbox.isVisible = false
            return
        }
        binding.repairedCheckbox.isVisible = getIsEditable(damage)
        // The stored state is restored before the listener is attached, so this assignment does
        // not fire the listener.
        binding.repairedCheckbox.isChecked = getDamageChanges(damage.id)?.repaired ?: false
        // Toggling shows or hides both the photo views and the save button in step with the
        // checkbox.
        binding.repairedCheckbox.setOnCheckedChangeListener { _, isChecked ->
            updatePhotoVisibility(binding, isChecked)
            binding.save.isVisible = isChecked
        }
    }

    private fun updatePictogram(damage: DamageOldEntity) {
        try {
            // A missing location or pictogramId is thrown on purpose, so it reaches the same catch
            // as any other failure: the pictogram container is hidden and the error logged.
            val location = damage.location
                ?: throw IllegalArgumentException("Damage has no location, skipping pictogram")
            val pictogramId = damage.pictogramId
                ?: throw IllegalArgumentException("Damage has no pictogramId, skipping pictogram")
            val damageMarkType =
                if (damage.repaired) DamageMarkType.Repaired else DamageMarkType.Old
            updatePictogram(
                location = location,
                section = SectionKey.fromString(damage.section),
                pictogramId = pictogramId,
                damageMarkType = damageMarkType
            )
        } catch (e: Throwable) {
            binding.container.isVisible = false
            Timber.e(e)
        }
    }

    private fun updatePictogram(damage: DamageWrapper<DamageNewEntity>) {
        try {
            val location = damage.damage.location
                ?: throw IllegalArgumentException("Damage has no location, skipping pictogram")
            // For new damages a missing section is allowed and passed on as null.
            val section = damage.damage.section?.let { SectionKey.fromString(it) }
            updatePictogram(
                location = location,
                section = section,
                pictogramId = damage.pictogramId,
                damageMarkType = DamageMarkType.New
            )
        } catch (e: Throwable) {
            binding.container.isVisible = false
            Timber.e(e)
        }
    }

    private fun updatePictogram(
        location: LocationEntity,
        section: SectionKey?,
        pictogramId: Int?,
        damageMarkType: DamageMarkType
    ) {
        // The location is converted before the id check, so a conversion failure still lands in
        // the caller's catch.
        val pointF = location.toPointF()
        binding.container.isVisible = true
        // No pictogram id means nothing to draw, so the container is hidden instead of showing an
        // empty child.
        if (pictogramId == null) {
            binding.container.isVisible = false
        } else {
            binding.container.isVisible = true
            showWenDamageDetailedPartFragment(
                pictogramId = pictogramId,
                damageMarkType = damageMarkType,
                point = pointF,
                section = section
            )
        }
    }

    private fun showWenDamageDetailedPartFragment(
        pictogramId: Int,
        damageMarkType: DamageMarkType,
        point: PointF,
        section: SectionKey?
    ) {
        val fragment = EditablePictogramPartFragment.newInstance(
            pictogramId = pictogramId,
            type = damageMarkType,
            normalizedPoint = point,
            sectionKey = section
        )
        // Replacing the fragment in the container keeps at most one pictogram child, even if this
        // runs again.
        childFragmentManager.beginTransaction().replace(binding.container.id, fragment)
            .commit()
    }

    companion object {
        const val EXTRA_ARGUMENTS = "ARGUMENTS"
        /**
         * The pattern gives an unpadded day, abbreviated month, four-digit year, a literal comma,
         * then 24-hour time. It uses the default locale captured when the companion is first
         * loaded.
         */
        private val formatter =
            DateTimeFormatter.ofPattern("d MMM yyyy',' HH:mm").withLocale(Locale.getDefault())
    }
}
