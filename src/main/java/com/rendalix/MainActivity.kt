/*
 * Hosts the app's navigation, update prompts, snackbar feedback and sync trigger. On first
 * creation onCreate launches init, which starts the update listener and waits for a settled update
 * state. Unless a locking required update is reported, it then prepares OCR cache files on the IO
 * dispatcher, picks the start destination and only afterwards collects external logout events. On
 * recreation only the update listener and logout collection restart, and the splash screen stays
 * up while that launch job is active.
 */
package com.rendalix

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.navigation.fragment.NavHostFragment
import com.rendalix.imageprocessing.scanner.OfflineOcrScanner
import com.rendalix.repositories.ExternalLogoutEvent
import com.rendalix.sync.util.SyncManagerImpl
import com.rendalix.utils.navigate
import com.rendalix.views.snackbar.ErrorSnackbar
import com.rendalix.views.snackbar.PredefinedSnackbar
import com.rendalix.views.snackbar.SuccessSnackbar
import com.rendalix.views.snackbar.info
import com.example.update.UpdateManager
import com.example.update.UpdateState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.internal.common.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import timber.log.Timber
import java.net.UnknownHostException
import kotlin.time.Duration.Companion.seconds
import retrofit2.HttpException

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Deprecated("migrate to jetpack navigation")
    fun addFragment(fragment: Fragment): Boolean {
        // Each call replaces the container content under the same tag and pushes it onto the back
        // stack, so Back undoes it; the result is always true.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, "TAG").addToBackStack("TAG").commit()
        return true
    }

    fun clearAllFragments() {
        // A null name with the inclusive flag pops every back stack entry, not just the newest.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Lazy because the NavHostFragment exists only after setContentView in onCreate, so first
     * access must come after that call.
     */
    private val navController: NavController by lazy {
        initNavController(R.id.fragment_container)
    }

    fun runSynchronization() {
        syncManager.requestSync()
    }

    fun showError(text: String) {
        val bar = ErrorSnackbar.make(findViewById(R.id.activity_root), text)
        bar.show()
    }

    fun showSuccess(text: String, duration: Int = Snackbar.LENGTH_SHORT) {
        val bar = SuccessSnackbar.make(findViewById(R.id.activity_root), text, duration)
        bar.show()
    }

    /**
     * Stays null until onCreate assigns the factory result; while null, the update listener exits
     * at once and getUpdateState returns null.
     */
    private var updateManager: UpdateManager? = null

    private fun listenForAppUpdate() = lifecycleScope.launch {
        val manager = updateManager ?: return@launch

        // store last dialog reference
        var dialog: Dialog? = null

        // States are collected only while resumed and debounced by 200 ms, and each one is paired
        // with the one before it, starting from Init. collectLatest cancels work for a state still
        // being handled when a newer one arrives.
        manager
            .updateState
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .debounce(200)
            .onEach {
                Timber.d("UpdateState: $it")
            }
            .withPrevious(UpdateState.Init)
            .collectLatest { (previous, state) ->
                when (state) {
                    is UpdateState.Downloading -> {
                        // Shown only on the transition into Downloading, so repeated Downloading
                        // emissions do not stack snackbars.
                        if (previous !is UpdateState.Downloading) {
                            PredefinedSnackbar.info(
                                findViewById(R.id.activity_root),
                                getString(R.string.update_will_be_downloaded_in_background),
                            ).show()
                        }
                    }

                    is UpdateState.Downloaded -> {
                        // Indefinite so the install action stays reachable until the user taps it
                        // and completeUpdate runs.
                        PredefinedSnackbar.info(findViewById(R.id.activity_root), getString(R.string.update_downloaded_message), Snackbar.LENGTH_INDEFINITE).setAction(
                            getString(R.string.install),
                        ) {
                            lifecycleScope.launch {
                                state.completeUpdate()
                            }
                        }.show()
                    }

                    is UpdateState.Optional -> {
                        // An update already under way resumes without a prompt.
                        if (state.inProgress) {
                            lifecycleScope.launch {
                                state.startUpdate()
                            }
                            return@collectLatest
                        }
                        // When no prompt is wanted, any dialog already showing is left as it is.
                        if (!state.shouldPrompt) return@collectLatest

                        dialog?.dismiss()

                        dialog = MaterialAlertDialogBuilder(this@MainActivity)
                            .setTitle(getString(R.string.update_available))
                            .setMessage(getString(R.string.update_available_message))
                            .setPositiveButton(getString(R.string.update_now)) { _, _ ->
                                lifecycleScope.launch {
                                    state.startUpdate()
                                    // Dismissed only after startUpdate returns, inside the same
                                    // coroutine.
                                    dialog?.dismiss()
                                }
                            }
                            .setNeutralButton(getString(R.string.remind_me_later)) { _, _ ->
                                lifecycleScope.launch {
                                    state.declineUpdate()
                                    dialog?.dismiss()
                                }
                            }.setCancelable(false)
                            .show()
                    }

                    is UpdateState.Required -> {
                        // Cleared first so a required prompt never sits on top of an optional one.
                        dialog?.dismiss()
                        if (state.inProgress) {
                            lifecycleScope.launch {
                                state.startUpdate()
                                dialog?.dismiss()
                            }
                            return@collectLatest
                        }
                        dialog = MaterialAlertDialogBuilder(this@MainActivity)
                            .setTitle(getString(R.string.update_required))
                            .setMessage(getString(R.string.update_required_message))
                            .setPositiveButton(getString(R.string.update_now)) { _, _ ->
                                lifecycleScope.launch {
                                    state.startUpdate()
                                }
                            }
                            .setCancelable(!state.lockApp)
                            .show()
                    }

                    is UpdateState.Init,
                    UpdateState.NotAvailable,
                    -> {
                        // No update to offer, so any leftover prompt is closed.
                        dialog?.dismiss()
                    }
                }
            }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions return
        // without asking.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            return
        }

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    /**
     * Built during field initialization with the activity itself as argument.
     */
    private val syncManager = SyncManagerImpl(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recreation after rotation or process restore skips init(), because the navigation graph
        // restores its own back stack; only the update listener and the flows start again.
        val firstTimeSetup = savedInstanceState == null
        // Installed before super.onCreate, as the splash screen library requires.
        val splashScreen = installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        addNotificationChannels(this)
        updateManager = UpdateManagerFactory().create(this)

        // Kept so the splash keep condition can poll whether init, or the lighter restart path, is
        // still running.
        val initJob =
            lifecycleScope.launch {
                if (firstTimeSetup) {
                    init()
                } else {
                    listenForAppUpdate()
                    collectFlows()
                }
            }
        setupSplashScreen(firstTimeSetup, splashScreen) {
            initJob.isActive // keep splash screen visible as long as init() is running
        }
    }

    private fun collectFlows() {
        viewModel.externalLogoutEvents.onEach { event ->
            handleExternalLogout(event)
        }.launchWithLifecycleOwner(this@MainActivity)
    }

    private suspend fun init() {
        listenForAppUpdate()
        val updateState = getUpdateState()
        // Setup proceeds when the state is null, not Required, or Required without lockApp. For
        // example, Required with lockApp true skips cache setup, navigation and logout collection,
        // leaving only the update dialog.
        if (updateState !is UpdateState.Required || updateState.lockApp.not()) {
            withContext(Dispatchers.IO) {
                // Moved to IO because preparing the OCR cache files works with files off the main
                // thread.
                prepareCacheFiles()
            }
            initialConditionalNavigation()

            // to be called after initial conditional navigation
            collectFlows()
        }
    }

    private suspend fun getUpdateState(): UpdateState? {
        if (updateManager == null) {
            Timber.e("UpdateManager is null")
            return null
        }

        // Init is skipped and the first real state returned. If nothing arrives within 10 seconds,
        // timeout throws, catch logs it and emits NotAvailable, so init goes on instead of waiting
        // forever.
        return updateManager!!
            .updateState
            .filterNot { it is UpdateState.Init }
            .timeout(10.seconds)
            .catch {
                Timber.e(it)
                emit(UpdateState.NotAvailable)
            }.firstOrNull()
    }

    private fun setupSplashScreen(
        showSplashScreen: Boolean,
        splashScreen: SplashScreen,
        keepCondition: KeepOnScreenCondition,
    ) {
        // A 200 ms splash on first launch and none on recreation, where nothing heavy runs.
        val splashDuration = if (showSplashScreen) 200L else 0L
        val view = findViewById<View>(android.R.id.content)
        SplashScreenUtil.setCustomSplashScreenPriorApi31(view, splashScreen, splashDuration)
        splashScreen.setKeepOnScreenCondition(splashDuration, keepCondition = keepCondition)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the user check and the permission request repeat each time the
        // activity becomes visible.
        viewModel.checkUser()
        requestNotificationPermission()
    }

    private val viewModel: MainActivityViewModel by viewModels()

    private fun initNavController(@IdRes navigationContainer: Int): NavController {
        // The cast throws if the container holds anything other than a NavHostFragment.
        return (supportFragmentManager.findFragmentById(navigationContainer) as NavHostFragment).navController
    }

    private fun handleExternalLogout(event: ExternalLogoutEvent) {
        showError(getString(event.reason))
        // The user is told why before being sent to sign-in with the back stack cleared.
        navController.navigate(GraphMainDirections.actionGlobalSignInFragmentClearBackstack())
    }

    private fun initialConditionalNavigation() {
        // Checks run in order and the first match wins. A rooted device is always blocked, even
        // when logged in. A logged-in user with no selected site goes to site selection, and only
        // a user with both reaches the dashboard.
        val direction = when {
            CommonUtils.isRooted() -> GraphMainDirections.actionGlobalRootBlockFragmentClearBackstack()
            viewModel.isLoggedIn().not() -> GraphMainDirections.actionGlobalSignInFragmentClearBackstack()
            viewModel.hasSelectedSite().not() -> GraphMainDirections.actionGlobalSelectSiteFragmentClearBackstack()
            else -> GraphMainDirections.actionGlobalDashboardFragmentClearBackstack()
        }

        // The current destination is popped inclusively, so Back from the chosen screen does not
        // return to the graph's start destination.
        navController.navigate(direction, navOptions {
            launchSingleTop = true
            navController.currentDestination?.let {
                popUpTo(it.id) { inclusive = true }
            }
        })
    }

    @Deprecated("error handling should be done in activity, to be removed")
    fun handleException(
        exception: Throwable?,
        httpHandler: (HttpException) -> Boolean = { false },
    ) {
        // Unknown host errors get a network message with no logging. HTTP errors go to httpHandler
        // first, and a true result means it was handled, so nothing is shown. Otherwise the error
        // is logged and a generic message shown, with the localized message appended only in the
        // dev environment.
        when (exception) {
            is UnknownHostException -> {
                showError(getString(R.string.network_connection_problem))
            }

            is HttpException -> {
                if (httpHandler(exception)) {
                    return
                }

                Timber.e(exception)
                showError(
                    if (isDevEnvironment()) getString(R.string.error_unknown) + ": " + exception.localizedMessage else getString(R.string.error_unknown),
                )
            }

            else -> {
                Timber.e(exception)
                showError(
                    if (isDevEnvironment()) getString(R.string.error_unknown) + ": " + exception?.localizedMessage else getString(R.string.error_unknown),
                )
            }
        }
    }

    /**
     * runCatching turns any exception into a Result that init ignores, so a cache failure does not
     * stop startup.
     */
    private fun prepareCacheFiles() = runCatching {
        OfflineOcrScanner.prepareCacheFiles(this)
    }
}
