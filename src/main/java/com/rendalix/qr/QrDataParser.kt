/*
 * Parses "key: value" text into a map, where each value ends where the next word followed by a
 * colon begins.
 */
package com.rendalix.qr

open class QrDataParser {
    private val pattern = """(\w+)\s*:\s*((?:(?!\w+\s*:\s*).)*)""".toRegex()

    fun parse(input: String): Map<String, String> {
        val trimmedInput = input.trim().replace("\n", "")  // Remove all newlines
        // Example: "level: B2 number: 14" yields level=B2 and number=14. A repeated key keeps its
        // last value.
        return pattern.findAll(trimmedInput)
            .associate { matchResult ->
                val key = matchResult.groupValues[1]
                val value = matchResult.groupValues[2].trim()
                key to value
            }
    }
}
