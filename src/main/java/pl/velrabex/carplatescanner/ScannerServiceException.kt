package pl.velrabex.carplatescanner

import java.io.IOException

/**
 * The plate-scanning service answered with an error; [message] is the service's own message when
 * it sent one, otherwise the status line and body.
 */
class ScannerServiceException(message: String) : IOException(message)
