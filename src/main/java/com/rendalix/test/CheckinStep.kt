/*
 * Names the wizard's steps. Declaration order and sequence agree, but the wizard reads sequence,
 * so a new step must be added there as well as here.
 */
package com.rendalix.test

/**
 * The steps of the check-in wizard. Titles are in CheckinStepKt.
 */
enum class CheckinStep {
    EXTERNAL_DAMAGE,
    INTERNAL_DAMAGE,
    TECHNICAL_DEFECTS,
    MISSING_EQUIPMENTS,
    ICHECK_ACCESSORIES,
    FUEL,
    CLEANLINESS,
    LOST_PROPERTY,
    LAST_STEP,
    SUMMARY;

    companion object {
        /**
         * The order in which the wizard shows the steps; the ones disabled by the check-in
         * settings are skipped.
         */
        val sequence: List<CheckinStep> by lazy {
            // Built once on first read as a read-only List, so callers cannot reorder the shared
            // instance.
            listOf(
                EXTERNAL_DAMAGE,
                INTERNAL_DAMAGE,
                TECHNICAL_DEFECTS,
                MISSING_EQUIPMENTS,
                ICHECK_ACCESSORIES,
                FUEL,
                CLEANLINESS,
                LOST_PROPERTY,
                LAST_STEP,
                SUMMARY,
            )
        }
    }
}
