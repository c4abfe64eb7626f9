/*
 * Holds the validated fields of a park form: a note section, mileage text, bay number text and a
 * parking level selector, each seeded from a constructor argument. All four fields are collected
 * in the overridden validatables set.
 */
package com.rendalix.fragments.services.park

import com.rendalix.R
import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.repositories.api.response.IdNameEntity
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.toDisplayText
import com.rendalix.test.form_lib.orEmpty
import com.rendalix.test.form_lib.compose.state.SelectorValidatableState
import com.rendalix.test.form_lib.compose.state.TextFieldValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.core.and
import com.rendalix.test.form_lib.dsl.required
import com.rendalix.test.form_lib.dsl.validator
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.convertibleToLong
import com.rendalix.test.form_lib.validators.notEmpty
import com.rendalix.test.form_lib.validators.requiredNotNull

class ParkForm(
  levels: List<IdNameEntity> = listOf(),
  entity: IdNameEntity? = null,
  initBayNumberText: String = "",
  initMileageText: String = "",
  initNoteText: String = ""
) : Form() {
  val noteSectionState = NoteSectionState(initNoteText)
  /**
   * Mileage must be non-empty and parse as a Long, with both validators joined by and; for
   * example, "12a" passes notEmpty but fails convertibleToLong.
   */
  val mileageText: TextFieldValidatableState = TextFieldValidatableState(
    initMileageText,
    validator = and(Validators.notEmpty, Validators.convertibleToLong),
  )
  val bayNumberText: TextFieldValidatableState = TextFieldValidatableState(
    initBayNumberText,
    validator = validator { required() },
  )
  /**
   * The selection may start as null, and levels supply the choices. Each choice is shown by its
   * name, and a null entity or null name is shown as empty display text.
   */
  val levelSelector: SelectorValidatableState<IdNameEntity?, DisplayText> = SelectorValidatableState(
    entity,
    validator = validator {
      // The null check reports the shared required-not-null error text.
      validate(Validators.requiredNotNull(InputValidationErrorTexts.requiredNotNull))
    },
    initialValues = levels,
    label = DisplayText.from(R.string.parking_level),
    valueMapper = { it?.name?.toDisplayText().orEmpty() },
  )

  override val validatables: Iterable<Validatable<*, *>> = setOf(
    noteSectionState, mileageText, bayNumberText,
    levelSelector,
  )
}
