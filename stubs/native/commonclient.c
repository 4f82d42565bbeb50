/* Stand-in for the native part of the common client library (libCommonClient.so, with
 * libffmpeg-hm.so and libtinyxml2.so built empty beside it): the camera viewer and stream natives
 * of com.weldenor.commonclient (the remote storage natives are in remotenas.c). Plain: calls do nothing, queries answer that
 * nothing is there (no devices, no session, no video), the version names the stand-in. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_CommClient_setProperty(JNIEnv *env, jclass cls, jstring a0, jstring a1) {
    (void) env;
}

JNIEXPORT jstring JNICALL Java_com_weldenor_commonclient_CommClient_getVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "stand-in");
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_CommClient_setCACertificatePath(JNIEnv *env, jclass cls, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_CommClient_setLoggingConfig(JNIEnv *env, jclass cls, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_CommClient_setUserAgent(JNIEnv *env, jclass cls, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_CommClient_setDLNAControlPath(JNIEnv *env, jclass cls, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_CommClient_setLoggingCallback(JNIEnv *env, jclass cls, jobject a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_CommClient_start(JNIEnv *env, jclass cls) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_CommClient_stop(JNIEnv *env, jclass cls) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_setServerUrl(JNIEnv *env, jclass cls, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_initViewer(JNIEnv *env, jobject self) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_finalizeViewer(JNIEnv *env, jobject self) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_startViewer(JNIEnv *env, jobject self, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_startViewerEmpty(JNIEnv *env, jobject self) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_reinitViewer(JNIEnv *env, jobject self, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_stopViewer(JNIEnv *env, jobject self) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_refreshDeviceList(JNIEnv *env, jobject self) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_mute(JNIEnv *env, jobject self, jint a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_unmute(JNIEnv *env, jobject self, jint a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_muteAll(JNIEnv *env, jobject self) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_unmuteAll(JNIEnv *env, jobject self) {
    (void) env;
}

JNIEXPORT jboolean JNICALL Java_com_weldenor_commonclient_HomeMonitor_startVideo(JNIEnv *env, jobject self, jint a0, jboolean a1) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_stopVideo(JNIEnv *env, jobject self, jint a0) {
    (void) env;
}

JNIEXPORT jboolean JNICALL Java_com_weldenor_commonclient_HomeMonitor_startTwoWayAudio(JNIEnv *env, jobject self, jint a0) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_weldenor_commonclient_HomeMonitor_stopTwoWayAudio(JNIEnv *env, jobject self, jint a0) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_HomeMonitor_addProxyDevice(JNIEnv *env, jobject self, jstring a0) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_removeProxyDevice(JNIEnv *env, jobject self, jint a0) {
    (void) env;
}

JNIEXPORT jlong JNICALL Java_com_weldenor_commonclient_HomeMonitor_getTotalUsage(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_Stream_prepare(JNIEnv *env, jclass cls, jint a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_Stream_destroy(JNIEnv *env, jclass cls, jint a0) {
    (void) env;
}

JNIEXPORT jlong JNICALL Java_com_weldenor_commonclient_Stream_open(JNIEnv *env, jclass cls, jint a0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_Stream_poll(JNIEnv *env, jclass cls, jlong a0, jobject a1) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_Stream_close(JNIEnv *env, jclass cls, jlong a0) {
    (void) env;
}

JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_Stream_event(JNIEnv *env, jclass cls, jlong a0, jint a1) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_decoder_Audio_push(JNIEnv *env, jclass cls, jlong a0, jobject a1) {
    (void) env;
}

JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_decoder_Audio_event(JNIEnv *env, jclass cls, jlong a0, jint a1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_decoder_Audio_poll(JNIEnv *env, jclass cls, jlong a0, jobject a1) {
    return 0;
}
