/*
 * Stand-in for the game engine's native library (libgame): not the engine, which is not rebuilt.
 * It receives what the ad layer hands the game through QuickSDKH.AdStatusInfo and writes it to
 * the Android log under the tag AdStatusInfo, where the game would act on it.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_lz_wcdzz_QuickSDKH_AdStatusInfo(JNIEnv *env, jclass cls, jstring status) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "AdStatusInfo"), status);
}
