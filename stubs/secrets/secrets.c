/*
 * Stand-in for the app's native `secrets` library (libsecrets.so), which is not part of the
 * sources. It exports the JNI functions of com.rendalix.go.Secrets; each returns the value of a
 * Java system property set by whoever runs the app (the start command and the tests point the
 * backend properties at the backend stand-in on this machine). It holds no address or key itself.
 *
 *   rendalix.apiUrl           base URL of every region (getApiEnvDe, ...Es, ...At, ...Fr, ...Dk, ...Dev, ...Dev2, ...Enterprise)
 *   rendalix.plateApiAuth     credential of the plate-recognition service (getAgPlateApiAuth)
 *   rendalix.openAlprKey      OpenALPR key (getOpenAlprKey)
 * An unset property gives "".
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
                                                    (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

#define SECRET(fn, prop) \
    JNIEXPORT jstring JNICALL Java_com_rendalix_go_Secrets_##fn(JNIEnv *env, jobject self, jstring packageName) { \
        return property(env, prop); \
    }

SECRET(getApiEnvDev, "rendalix.apiUrl")
SECRET(getApiEnvDev2, "rendalix.apiUrl")
SECRET(getApiEnvEs, "rendalix.apiUrl")
SECRET(getApiEnvDe, "rendalix.apiUrl")
SECRET(getApiEnvDk, "rendalix.apiUrl")
SECRET(getApiEnvEnterprise, "rendalix.apiUrl")
SECRET(getApiEnvAt, "rendalix.apiUrl")
SECRET(getApiEnvFr, "rendalix.apiUrl")
SECRET(getAgPlateApiAuth, "rendalix.plateApiAuth")
SECRET(getOpenAlprKey, "rendalix.openAlprKey")
