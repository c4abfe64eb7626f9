package com.example.network

interface ProgressCallback {

    /**
     * Progress is reported against total for the transfer identified by tag. The default body
     * ignores the event.
     */
    fun onProgress(tag: Long, progress: Long, total: Long) {}

    fun onFinished(tag: Long) {}

    companion object {
        // Returns a callback that forwards every event to both given callbacks, skipping null ones.
        // The result is never null; with both arguments null it ignores every event.
        fun merge(first: ProgressCallback?, second: ProgressCallback?): ProgressCallback =
            object : ProgressCallback {
                override fun onProgress(tag: Long, progress: Long, total: Long) {
                    // The first callback always sees each event before the second.
                    first?.onProgress(tag, progress, total)
                    second?.onProgress(tag, progress, total)
                }

                override fun onFinished(tag: Long) {
                    first?.onFinished(tag)
                    second?.onFinished(tag)
                }
            }
    }
}
