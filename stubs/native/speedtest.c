/* Stand-in for the native speed-test engine (libspeedtest.so) of com.dorvovex.speedtestlibrary.
 * InternetSpeedTester. Plain: settings and start/stop calls do nothing, a test start answers -1
 * (no test ran), so no measurement event ever reaches the Java side. */
#include <jni.h>

#define ST(name) Java_com_dorvovex_speedtestlibrary_InternetSpeedTester_##name

JNIEXPORT jint JNICALL ST(startEndToEndTest)(JNIEnv *env, jclass cls) { return -1; }
JNIEXPORT jint JNICALL ST(startLocalTest)(JNIEnv *env, jclass cls, jstring url) { return -1; }
JNIEXPORT void JNICALL ST(setBroadcomParameters)(JNIEnv *env, jclass cls, jint pktSize, jint trafficCapacity,
        jint lanPktCapacity, jint retryNum, jboolean interrupted, jint rate, jstring sendOnly, jstring serverAddress) { }
JNIEXPORT void JNICALL ST(setDownloadDuration)(JNIEnv *env, jclass cls, jint v) { }
JNIEXPORT void JNICALL ST(setUploadDuration)(JNIEnv *env, jclass cls, jint v) { }
JNIEXPORT void JNICALL ST(setMaxSpeedKbps)(JNIEnv *env, jclass cls, jint v) { }
JNIEXPORT void JNICALL ST(setDownloadPeriod)(JNIEnv *env, jclass cls, jint v) { }
JNIEXPORT void JNICALL ST(setUploadPeriod)(JNIEnv *env, jclass cls, jint v) { }
JNIEXPORT void JNICALL ST(setSendLanResultField)(JNIEnv *env, jclass cls, jboolean v) { }
JNIEXPORT void JNICALL ST(setTestType)(JNIEnv *env, jclass cls, jstring type) { }
JNIEXPORT void JNICALL ST(stopLocalTest)(JNIEnv *env, jclass cls) { }
JNIEXPORT void JNICALL ST(initTest)(JNIEnv *env, jclass cls) { }
JNIEXPORT void JNICALL ST(deInitTest)(JNIEnv *env, jclass cls) { }
JNIEXPORT void JNICALL ST(setLoggingCallback)(JNIEnv *env, jclass cls, jobject appender, jstring tag) { }
