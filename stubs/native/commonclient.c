/* Stand-in for the native part of the common client library (libCommonClient.so, with
 * libffmpeg-hm.so and libtinyxml2.so built empty beside it): the camera viewer, remote storage
 * and stream natives of com.weldenor.commonclient. Plain: calls do nothing, queries answer that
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

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_setServerUrl(JNIEnv *env, jclass cls, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_setupRnas(JNIEnv *env, jobject self, jstring a0, jstring a1, jlong a2) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_init(JNIEnv *env, jobject self, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_stop(JNIEnv *env, jobject self) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_addDevice(JNIEnv *env, jobject self, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_removeDevice(JNIEnv *env, jobject self, jint a0) {
    (void) env;
}

JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_RemoteNAS_deviceCount(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_RemoteNAS_getUploadBlockSize(JNIEnv *env, jobject self, jint a0) {
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_weldenor_commonclient_RemoteNAS_isSupportSortingByDate(JNIEnv *env, jobject self, jint a0) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_unshareDevice(JNIEnv *env, jobject self, jint a0, jstring a1) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_setCacheMaxDiskSpace(JNIEnv *env, jobject self, jlong a0) {
    (void) env;
}

JNIEXPORT jstring JNICALL Java_com_weldenor_commonclient_RemoteNAS_getSessionId(JNIEnv *env, jobject self) {
    return NULL;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_moveFolder(JNIEnv *env, jobject self, jint a0, jstring a1, jstring a2) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_pairStargate(JNIEnv *env, jclass cls, jstring a0, jstring a1, jstring a2, jobject a3) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_discoverStargate(JNIEnv *env, jclass cls, jstring a0, jobject a1) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_activateLanDevice(JNIEnv *env, jobject self, jstring a0) {
    (void) env;
}

JNIEXPORT jobject JNICALL Java_com_weldenor_commonclient_RemoteNAS_deviceWithId(JNIEnv *env, jobject self, jint a0) {
    return NULL;
}

JNIEXPORT jobject JNICALL Java_com_weldenor_commonclient_RemoteNAS_deviceAtIndex(JNIEnv *env, jobject self, jint a0) {
    return NULL;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_refreshDeviceList(JNIEnv *env, jobject self) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_showActivationCode(JNIEnv *env, jobject self) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_register(JNIEnv *env, jobject self, jstring a0, jstring a1, jstring a2, jstring a3) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_changeExpiredPassword(JNIEnv *env, jobject self, jstring a0, jstring a1, jstring a2) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_changePassword(JNIEnv *env, jobject self, jstring a0, jstring a1) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_resetPassword(JNIEnv *env, jobject self, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_removeUser(JNIEnv *env, jobject self) {
    (void) env;
}

JNIEXPORT jboolean JNICALL Java_com_weldenor_commonclient_RemoteNAS_isLocalTunnelType(JNIEnv *env, jobject self, jint a0) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_autologin(JNIEnv *env, jobject self, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_login(JNIEnv *env, jobject self, jstring a0, jstring a1, jboolean a2) {
    (void) env;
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
