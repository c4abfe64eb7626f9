/*
 * Describes the plate-recognition service's JSON response as a tree of immutable data classes that
 * Gson fills by reflection. Each property is matched to the JSON key in its @SerializedName, not
 * to its Kotlin name. The root holds credit counters, image size, timings, and three lists:
 * searched regions, recognised plates and detected vehicles. Each plate Result carries candidates,
 * outline points and its own vehicle attributes, while each root-level Vehicle pairs a bounding
 * box with a Details block of the same attribute lists. Every parameter has a default, so Kotlin
 * emits a no-argument constructor and any key missing from the JSON keeps its default.
 */
package pl.velrabex.carplatescanner.integrations.rekor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OpenalprResponse(
    @SerializedName("credit_cost")
    val creditCost: Int = 0,
    @SerializedName("credits_monthly_total")
    val creditsMonthlyTotal: Int = 0,
    @SerializedName("credits_monthly_used")
    val creditsMonthlyUsed: Int = 0,
    @SerializedName("data_type")
    val dataType: String = "",
    @SerializedName("epoch_time")
    val epochTime: Long = 0L,
    @SerializedName("error")
    val `error`: Boolean = false,
    @SerializedName("img_height")
    val imgHeight: Int = 0,
    @SerializedName("img_width")
    val imgWidth: Int = 0,
    @SerializedName("processing_time")
    val processingTime: ProcessingTime = ProcessingTime(),
    @SerializedName("regions_of_interest")
    val regionsOfInterest: List<RegionsOfInterest> = listOf(),
    @SerializedName("results")
    val results: List<Result> = listOf(),
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("vehicles")
    val vehicles: List<Vehicle> = listOf(),
    @SerializedName("version")
    val version: Int = 0
) {
    /**
     * Per-stage timings for the whole request are kept as Double, so fractional values survive. A
     * missing key reads as 0.0, which cannot be told apart from a stage that truly took zero time.
     */
    @Keep
    data class ProcessingTime(
        @SerializedName("plates")
        val plates: Double = 0.0,
        @SerializedName("total")
        val total: Double = 0.0,
        @SerializedName("vehicles")
        val vehicles: Double = 0.0
    )

    /**
     * A rectangle given by its x,y origin and its width and height, as integers in the same units
     * as imgWidth and imgHeight.
     */
    @Keep
    data class RegionsOfInterest(
        @SerializedName("height")
        val height: Int = 0,
        @SerializedName("width")
        val width: Int = 0,
        @SerializedName("x")
        val x: Int = 0,
        @SerializedName("y")
        val y: Int = 0
    )

    /**
     * One recognised plate: plate holds the chosen reading and candidates holds alternatives with
     * their own confidences. Nothing here ties the size of candidates to requestedTopn.
     * matchesTemplate is an Int, not a Boolean. Inside this class the name Vehicle resolves to the
     * nested Result.Vehicle, not the root's Vehicle. So vehicle holds the attribute lists directly
     * with no box, and vehicleRegion supplies the box separately.
     */
    @Keep
    data class Result(
        @SerializedName("candidates")
        val candidates: List<Candidate> = listOf(),
        @SerializedName("confidence")
        val confidence: Double = 0.0,
        @SerializedName("coordinates")
        val coordinates: List<Coordinate> = listOf(),
        @SerializedName("matches_template")
        val matchesTemplate: Int = 0,
        @SerializedName("plate")
        val plate: String = "",
        @SerializedName("plate_index")
        val plateIndex: Int = 0,
        @SerializedName("processing_time_ms")
        val processingTimeMs: Double = 0.0,
        @SerializedName("region")
        val region: String = "",
        @SerializedName("region_confidence")
        val regionConfidence: Int = 0,
        @SerializedName("requested_topn")
        val requestedTopn: Int = 0,
        @SerializedName("vehicle")
        val vehicle: Vehicle = Vehicle(),
        @SerializedName("vehicle_detected")
        val vehicleDetected: Boolean = false,
        @SerializedName("vehicle_region")
        val vehicleRegion: VehicleRegion = VehicleRegion()
    ) {
        // An alternative reading of the same plate. The list keeps the JSON array's order; Gson
        // does not sort it by confidence.
        @Keep
        data class Candidate(
            @SerializedName("confidence")
            val confidence: Double = 0.0,
            @SerializedName("matches_template")
            val matchesTemplate: Int = 0,
            @SerializedName("plate")
            val plate: String = ""
        )

        // One outline point of the plate. coordinates keeps the JSON array order, which matters if
        // the points are joined into a polygon.
        @Keep
        data class Coordinate(
            @SerializedName("x")
            val x: Int = 0,
            @SerializedName("y")
            val y: Int = 0
        )

        // Attribute guesses for the vehicle carrying this plate, each list holding name/confidence
        // pairs. A list is empty when its key is absent, and calling first() on an empty list
        // throws NoSuchElementException.
        @Keep
        data class Vehicle(
            @SerializedName("body_type")
            val bodyType: List<BodyType> = listOf(),
            @SerializedName("color")
            val color: List<Color> = listOf(),
            @SerializedName("make")
            val make: List<Make> = listOf(),
            @SerializedName("make_model")
            val makeModel: List<MakeModel> = listOf(),
            @SerializedName("orientation")
            val orientation: List<Orientation> = listOf(),
            @SerializedName("year")
            val year: List<Year> = listOf()
        ) {
            /**
             * These six classes share one shape but are separate types. They cannot be passed
             * where the same-named classes under the root Vehicle.Details are expected.
             */
            @Keep
            data class BodyType(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )

            @Keep
            data class Color(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )

            @Keep
            data class Make(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )

            @Keep
            data class MakeModel(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )

            @Keep
            data class Orientation(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )

            @Keep
            data class Year(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )
        }

        // The box of the vehicle around this plate. It has the same fields as RegionsOfInterest
        // but is a distinct type, so converting between them means copying field by field.
        @Keep
        data class VehicleRegion(
            @SerializedName("height")
            val height: Int = 0,
            @SerializedName("width")
            val width: Int = 0,
            @SerializedName("x")
            val x: Int = 0,
            @SerializedName("y")
            val y: Int = 0
        )
    }

    /**
     * A vehicle reported in the root list with its own box in x, y, width and height. Unlike
     * Result.Vehicle, its attributes sit one level deeper under details.
     */
    @Keep
    data class Vehicle(
        @SerializedName("details")
        val details: Details = Details(),
        @SerializedName("height")
        val height: Int = 0,
        @SerializedName("width")
        val width: Int = 0,
        @SerializedName("x")
        val x: Int = 0,
        @SerializedName("y")
        val y: Int = 0
    ) {
        /**
         * The same six lists and JSON keys as Result.Vehicle, but built from separate nested
         * classes. Code that reads both kinds needs two versions or a mapping between them.
         */
        @Keep
        data class Details(
            @SerializedName("body_type")
            val bodyType: List<BodyType> = listOf(),
            @SerializedName("color")
            val color: List<Color> = listOf(),
            @SerializedName("make")
            val make: List<Make> = listOf(),
            @SerializedName("make_model")
            val makeModel: List<MakeModel> = listOf(),
            @SerializedName("orientation")
            val orientation: List<Orientation> = listOf(),
            @SerializedName("year")
            val year: List<Year> = listOf()
        ) {
            @Keep
            data class BodyType(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )

            @Keep
            data class Color(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )

            @Keep
            data class Make(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )

            @Keep
            data class MakeModel(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )

            @Keep
            data class Orientation(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )

            @Keep
            data class Year(
                @SerializedName("confidence")
                val confidence: Double = 0.0,
                @SerializedName("name")
                val name: String = ""
            )
        }
    }
}
