package com.rendalix

import com.rendalix.stubs.play.PlayStoreStandIn
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host, starting it as Android does: the content providers of the
 * manifest (Firebase's, androidx.startup's) are installed before Application.onCreate; Play's
 * in-app updates reach the Play Store stand-in, which offers no update until a test sets one.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Every step here has to run before super.beforeTest, because that call sets up the
     * Application and its providers, which must already see these settings.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is looked up by name on the environment's runtime class and called with true,
        // so the manifest's providers are installed when the app is set up.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // The user's DataStore is kept per process by its delegate, at the files of the app that
        // first read it; each test is a new app with new files, so it gets a new DataStore, as a
        // new process would.
        val delegate = sandbox.robolectricClassLoader.loadClass("com.rendalix.repositories.UserLocalDataSource")
            .getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        // The delegate's INSTANCE field holds the DataStore it built. Setting it to null makes the
        // next read build a new one on the current app's files.
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        sandbox.robolectricClassLoader.loadClass(PlayStoreStandIn::class.java.name)
            .getMethod("offerUpdate", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).invoke(null, 0, 0)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /**
     * A JVM loads a native library into one class loader only: Secrets (libsecrets) is loaded outside
     * the sandboxes, so that sandboxes of other configurations (e.g. native graphics) can call it too.
     * Play's AppUpdateManagerFactory is instrumented, so that the Play Store stand-in can shadow it.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("com.rendalix.go.Secrets")
            .addInstrumentedClass("com.google.android.play.core.appupdate.AppUpdateManagerFactory").build()

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> = super.getExtraShadows(method) + PlayStoreStandIn::class.java
}
