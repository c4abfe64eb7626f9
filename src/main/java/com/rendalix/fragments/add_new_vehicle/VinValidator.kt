/*
 * Checks a VIN in two independent steps, each on a trimmed, uppercased copy. isValidVin checks
 * only the length and the allowed characters, which leave out I, O and Q. isChecksumValid computes
 * the weighted check digit and compares it with the ninth character. It indexes the weights by
 * position and reads index 8, so it expects a VIN that has already passed isValidVin.
 */
package com.rendalix.fragments.add_new_vehicle

internal object VinValidator {
	val VIN_LENGTH = 17

	internal const val VIN_VALID_CHARACTERS = "ABCDEFGHJKLMNPRSTUVWXYZ0123456789"

	private val VIN_TRANSLATION: Map<Char, Int> =
		mapOf(
			'A' to 1, 'L' to 3, 'Y' to 8,
			'B' to 2, 'M' to 4, 'Z' to 9,
			'C' to 3, 'N' to 5,
			'1' to 1, 'D' to 4, 'P' to 7,
			'2' to 2, 'E' to 5, 'R' to 9,
			'3' to 3, 'F' to 6, 'S' to 2,
			'4' to 4, 'G' to 7, 'T' to 3,
			'5' to 5, 'H' to 8, 'V' to 5,
			'6' to 6, 'J' to 1, 'W' to 6,
			'7' to 7, 'K' to 2, 'X' to 7,
			'8' to 8, '9' to 9, '0' to 0,
			'U' to 4
		)

	/**
	 * There is one weight per position, and the ninth (check digit) position has weight 0, so the
	 * check digit does not count toward its own sum.
	 */
	private val VIN_WEIGHT: List<Int> = listOf(8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2)

	fun isValidVin(vin: String): Boolean {
		val normalizedVin = vin.normalize()
		if (normalizedVin.length != VIN_LENGTH) return false

		for (char in normalizedVin) {
			if (char !in VIN_VALID_CHARACTERS) return false
		}

		return true
	}

	private fun String.normalize(): String {
		return this.trim().uppercase()
	}

	fun isChecksumValid(vin: String): Boolean {
        val normalizedVin = vin.normalize()

        val weighted: List<Int> = List(normalizedVin.length) { index ->
            VIN_WEIGHT[index] * VIN_TRANSLATION.getOrElse(normalizedVin[index]) { return@isChecksumValid false }
        }

        // A remainder of 10 is written as 'X' in the check digit position
        val rawChecksum = (weighted.sum() % 11).let { if (it == 10) "X" else it.toString() }

		// For example, a weighted sum of 351 gives 351 % 11 = 10, which is "X". Any other
		// remainder is a single digit.
		return normalizedVin[8] == rawChecksum[0]
	}
}
