/* Stand-in for the app's native "keys" library, which is not part of the sources: each getter
 * hands over a value from the run's environment (empty when unset) and hides or decodes nothing.
 * getBase64Key, the purchase verification key, is always empty. */
#include <jni.h>
#include <stdlib.h>

static jstring env_value(JNIEnv *env, const char *name) {
    const char *value = name ? getenv(name) : NULL;
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL Java_com_ixrefen_weather365_main_MyApp_getAqiToken(JNIEnv *env, jclass cls) {
    return env_value(env, "WEATHER365_AQI_TOKEN");
}

JNIEXPORT jstring JNICALL Java_com_ixrefen_weather365_main_MyApp_getBase64Key(JNIEnv *env, jclass cls) {
    return env_value(env, NULL);
}

JNIEXPORT jstring JNICALL Java_com_ixrefen_weather365_main_MyApp_getNativeKey(JNIEnv *env, jclass cls) {
    return env_value(env, "WEATHER365_NATIVE_KEY");
}

JNIEXPORT jstring JNICALL Java_com_ixrefen_weather365_main_MyApp_getNativeKey2(JNIEnv *env, jclass cls) {
    return env_value(env, "WEATHER365_OWM_KEY");
}
