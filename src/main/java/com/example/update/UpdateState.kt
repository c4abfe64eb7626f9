package com.example.update

/**
 * Update phases: Init and NotAvailable are stateless singletons, the others expose actions.
 */
interface UpdateState {

    data object Init : UpdateState

    data object NotAvailable : UpdateState

    /**
     * Unlike Optional, this state offers no way to decline the update.
     */
    interface Required : UpdateState {

        fun startUpdate()

        val inProgress: Boolean

        val lockApp: Boolean

    }

    interface Optional : UpdateState {

        fun startUpdate()

        fun declineUpdate()

        val inProgress: Boolean

        val shouldPrompt: Boolean

    }

    interface Downloaded : UpdateState {

        suspend fun completeUpdate()

    }

    interface Downloading : UpdateState {

        val progressPercent: Int

    }

}
