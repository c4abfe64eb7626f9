/*
 * Manages sign-in state: logIn posts credentials and, through saveData, replaces the stored token,
 * user id and user in both local stores. Being authorized only means a token is stored. checkUser
 * asks the server for the user and reports a 401 as an ExternalLogoutEvent on
 * externalLogoutEvents. logout calls the server, then clears both stores.
 */
package com.rendalix

import com.rendalix.di.ApiClientProvider
import com.rendalix.repositories.ExternalLogoutEvent
import com.rendalix.repositories.UserLocalDataSource
import com.rendalix.repositories.api.ApiClient
import com.rendalix.repositories.api.request.LogInRequest
import com.rendalix.repositories.api.request.ResetPasswordRequestBody
import com.rendalix.repositories.api.response.LogInResponse
import com.rendalix.repositories.api.response.UserEntity
import com.rendalix.repositories.api.response.toDomain
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import retrofit2.await
import timber.log.Timber

@Singleton
data class AuthRepository @Inject constructor(
    private val apiProvider: ApiClientProvider,
    private val userLocalDataSource: UserLocalDataSource,
    private val authLocalDataSource: AuthLocalDataSource
) : Repository, LocalDataOwner {
    /**
     * Read from the provider on every use rather than cached, so each call gets whatever client
     * the provider currently returns.
     */
    private val api: ApiClient get() = apiProvider.get()

    /**
     * A default Channel is rendezvous, so send suspends until a collector receives, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _externalLogoutChannel = Channel<ExternalLogoutEvent>()

    val externalLogoutEvents: Flow<ExternalLogoutEvent> = _externalLogoutChannel.receiveAsFlow()

    suspend fun checkUser() {
        if (isAuthorized().not()) return //only for authorized users
        try {
            apiProvider.get().getUser()
        } catch (e: retrofit2.HttpException) {
            if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                _externalLogoutChannel.send(ExternalLogoutEvent(ExternalLogoutEvent.REASON_UNAUTHORIZED))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override suspend fun clearLocalData() {
        authLocalDataSource.clearLocalData()
        userLocalDataSource.clearLocalData()
    }

    /**
     * Only checks that a token is stored; it is not validated against the server.
     */
    fun isAuthorized(): Boolean = authLocalDataSource.getAuthToken() != null

    fun isLoginBlocked() = false

    suspend fun logIn(login: String, password: String): Result<UserEntity> = apiCall {
        Timber.d("logIn $login")

        // saveData finishes before the user is returned, so local storage is updated by the time
        // success is seen.
        api.postLogIn(LogInRequest(login, password))
            .also { saveData(it) }
            .user
    }.onSuccess {
        Timber.d("logIn onSuccess $it")
    }

    suspend fun logout() {
        withContext(Dispatchers.IO) {
            Timber.d("logout")
            apiCall {
                api.logout()
            }
            authLocalDataSource.clearLocalData()
            userLocalDataSource.clearLocalData()
        }
    }

    suspend fun resetPassword(login: String): Result<Any> = apiCall {
        Timber.d("resetPassword $login")

        api.resetPassword(ResetPasswordRequestBody(login)).await()
    }

    suspend fun saveData(response: LogInResponse) {
        val user = response.user.toDomain()
        val token = response.token

        // Each store is cleared first so no values from a previous account survive; both stores
        // receive the same user id.
        authLocalDataSource.clearLocalData()
        authLocalDataSource.setAuthToken(token)
        authLocalDataSource.setUserId(user.id)

        userLocalDataSource.clearLocalData()
        userLocalDataSource.setCurrentUserId(user.id)
        userLocalDataSource.setUser(user)
    }
}
