/*
 * Loads the damage Catalogue that matches the catalogue metadata given to init. The metadata is
 * held in a state flow; catalogue maps each new value to a repository fetch and exposes the
 * outcome as a StateFlow. Because mapLatest is used, an unfinished fetch is cancelled when new
 * metadata arrives. Sharing starts eagerly in viewModelScope, so the fetch begins as soon as init
 * sets metadata, even before anyone collects.
 */
package com.rendalix.fragments.check_in.damages.new_damage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.LegacyApiRepository
import com.rendalix.repositories.api.response.DamageCatalogueMetadataDto
import com.rendalix.repositories.catalogue.Catalogue
import com.rendalix.repositories.catalogue.Section
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import pl.velrabex.util.kotlin.BindException
import pl.velrabex.util.kotlin.ResultBindingImpl
import timber.log.Timber

@HiltViewModel
class NewDamageDataViewmodel @Inject constructor(
    val apiRepository: LegacyApiRepository
) : ViewModel() {

    private val _catalogueMeta: MutableStateFlow<DamageCatalogueMetadataDto?> =
        MutableStateFlow(null)
    val catalogue = _catalogueMeta.mapLatest { dto ->
        val catalogue = when {
            // Both missing metadata and a failed fetch give null, so observers cannot tell "not
            // loaded" from "failed".
            dto == null -> null
            else -> fetchCatalogue(dto)
                .getOrNull()
        }
        catalogue
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private suspend fun fetchCatalogue(damageCatalogueMetadataDto: DamageCatalogueMetadataDto?): Result<Catalogue> {
        Timber.d("fetchCatalogueAndCache damageCatalogueDto=$damageCatalogueMetadataDto")

        val binding = ResultBindingImpl<Catalogue>()
        val result: Result<Catalogue> = try {
            val catalogueDto =
                apiRepository.getCatalogueById(requireNotNull(damageCatalogueMetadataDto?.id))
            // bind() unwraps the repository result inside the binding scope; the catch turns its
            // BindException back into a failure.
            Result.success(with(binding) { catalogueDto.bind() })
        } catch (e: BindException) {
            // bind() throws BindException carrying the failed result's error as its cause
            Result.failure(e.cause!!)
        }
        // onFailure only logs and returns the same result, which the caller turns into null.
        return result.onFailure {
            Timber.e(it, "failed to get catalogue")
        }
    }

    /**
     * Reads the current snapshot only and is not reactive; it gives an empty map until a catalogue
     * has loaded.
     */
    val catalogueSections: Map<String, Section>
        get() = catalogue.value?.sections.orEmpty()

    fun init(catalogueMetadataDto: DamageCatalogueMetadataDto?) {
        Timber.i("init catalogueMetadataDto=$catalogueMetadataDto")
        // A MutableStateFlow drops a value equal to the current one, so calling init again with
        // the same metadata does not start a new fetch.
        _catalogueMeta.update { catalogueMetadataDto }
    }


}
