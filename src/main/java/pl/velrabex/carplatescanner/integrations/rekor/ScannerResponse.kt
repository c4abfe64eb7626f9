package pl.velrabex.carplatescanner.integrations.rekor

/**
 * Only the plate number is required. Consumers must handle a null score or country.
 */
data class ScannerResponse(
  val plateNumber: String,
  val score: Float?,
  val country: String?,
)
