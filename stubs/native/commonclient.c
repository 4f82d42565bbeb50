/* Stand-in for the native part of the common client library (libCommonClient.so, with
 * libffmpeg-hm.so and libtinyxml2.so built empty beside it): the camera viewer and stream natives
 * of com.weldenor.commonclient (the remote storage natives are in remotenas.c). The viewer gives each camera a plain
 * picture stream: solid frames in a colour of the camera's own (see Stream_poll); the other calls do nothing, audio
 * answers that nothing is there, the version names the stand-in. */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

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

/* The viewer: started for an account's session (the cameras of that account stream), empty (only the proxy
 * devices stream) or stopped. */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int viewer_running;
static char viewer_session[128];

/* Proxy devices: a camera reached at an address (rtsp), under an id of the viewer's own. */
#define MAX_PROXIES 32
#define FIRST_PROXY_ID 1000
static struct proxy { int id; char address[512]; } proxies[MAX_PROXIES];
static int next_proxy_id = FIRST_PROXY_ID;

/* Devices whose stream was prepared (Stream.prepare, until Stream.destroy). */
#define MAX_PREPARED 64
static int prepared[MAX_PREPARED];

/* An open stream: the device's frames, one each poll, until the decoder stops it. */
struct stream { int device; unsigned char rgb[3]; int stopped; };

#define FRAME_WIDTH 16
#define FRAME_HEIGHT 9
#define FRAME_MS 40

static void copy_string(JNIEnv *env, jstring from, char *to, size_t size) {
    to[0] = 0;
    if (from != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, from, NULL);
        snprintf(to, size, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, from, chars);
    }
}

static void start_viewer(JNIEnv *env, jstring session) {
    pthread_mutex_lock(&lock);
    copy_string(env, session, viewer_session, sizeof viewer_session);
    viewer_running = 1;
    pthread_mutex_unlock(&lock);
}

static struct proxy *proxy_of(int id) {
    for (int i = 0; i < MAX_PROXIES; i++)
        if (proxies[i].id == id && id != 0) return &proxies[i];
    return NULL;
}

/* A colour of the device's own: from its address for a proxy device, from its id for the account's cameras. */
static void colour_of(int device, const char *address, unsigned char rgb[3]) {
    char text[512];
    if (address != NULL) snprintf(text, sizeof text, "%s", address);
    else snprintf(text, sizeof text, "%d", device);
    unsigned hash = 2166136261u;
    for (const char *c = text; *c; c++) hash = (hash ^ (unsigned char) *c) * 16777619u;
    rgb[0] = hash >> 16; rgb[1] = hash >> 8; rgb[2] = hash;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_initViewer(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    viewer_running = 0;
    viewer_session[0] = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_finalizeViewer(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    viewer_running = 0;
    memset(proxies, 0, sizeof proxies);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_startViewer(JNIEnv *env, jobject self, jstring a0) {
    start_viewer(env, a0);
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_startViewerEmpty(JNIEnv *env, jobject self) {
    start_viewer(env, NULL);
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_reinitViewer(JNIEnv *env, jobject self, jstring a0) {
    start_viewer(env, a0);
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_stopViewer(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    viewer_running = 0;
    viewer_session[0] = 0;
    pthread_mutex_unlock(&lock);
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

/* A camera at the given address joins the viewer under a new id. */
JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_HomeMonitor_addProxyDevice(JNIEnv *env, jobject self, jstring a0) {
    int id = 0;
    pthread_mutex_lock(&lock);
    struct proxy *free_slot = NULL;
    for (int i = 0; i < MAX_PROXIES && free_slot == NULL; i++)
        if (proxies[i].id == 0) free_slot = &proxies[i];
    if (viewer_running && free_slot != NULL) {
        id = free_slot->id = next_proxy_id++;
        copy_string(env, a0, free_slot->address, sizeof free_slot->address);
    }
    pthread_mutex_unlock(&lock);
    return id;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_HomeMonitor_removeProxyDevice(JNIEnv *env, jobject self, jint a0) {
    pthread_mutex_lock(&lock);
    struct proxy *proxy = proxy_of(a0);
    if (proxy != NULL) memset(proxy, 0, sizeof *proxy);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jlong JNICALL Java_com_weldenor_commonclient_HomeMonitor_getTotalUsage(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_Stream_prepare(JNIEnv *env, jclass cls, jint a0) {
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_PREPARED; i++)
        if (prepared[i] == 0) { prepared[i] = a0; break; }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_Stream_destroy(JNIEnv *env, jclass cls, jint a0) {
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_PREPARED; i++)
        if (prepared[i] == a0) { prepared[i] = 0; break; }
    pthread_mutex_unlock(&lock);
}

/* A prepared device of the running viewer: a proxy device, or with an account's session one of its cameras. */
JNIEXPORT jlong JNICALL Java_com_weldenor_commonclient_Stream_open(JNIEnv *env, jclass cls, jint a0) {
    struct stream *stream = NULL;
    pthread_mutex_lock(&lock);
    int is_prepared = 0;
    for (int i = 0; i < MAX_PREPARED; i++) is_prepared |= a0 != 0 && prepared[i] == a0;
    struct proxy *proxy = proxy_of(a0);
    if (viewer_running && is_prepared && (proxy != NULL || (viewer_session[0] && a0 > 0))) {
        stream = calloc(1, sizeof *stream);
        stream->device = a0;
        colour_of(a0, proxy != NULL ? proxy->address : NULL, stream->rgb);
    }
    pthread_mutex_unlock(&lock);
    return (jlong) (intptr_t) stream;
}

/* The next frame, paced at 25 a second: a solid picture in the device's colour, as a binary PPM
 * ("P6 16 9 255" and the RGB pixels). 0 once the stream is stopped or the buffer is too small. */
JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_Stream_poll(JNIEnv *env, jclass cls, jlong a0, jobject a1) {
    struct stream *stream = (struct stream *) (intptr_t) a0;
    unsigned char *out = (*env)->GetDirectBufferAddress(env, a1);
    jlong capacity = (*env)->GetDirectBufferCapacity(env, a1);
    if (stream == NULL || out == NULL || stream->stopped) return 0;
    usleep(FRAME_MS * 1000);
    char header[32];
    int length = snprintf(header, sizeof header, "P6\n%d %d\n255\n", FRAME_WIDTH, FRAME_HEIGHT);
    if (capacity < length + FRAME_WIDTH * FRAME_HEIGHT * 3) return 0;
    memcpy(out, header, length);
    for (int i = 0; i < FRAME_WIDTH * FRAME_HEIGHT; i++, length += 3) memcpy(out + length, stream->rgb, 3);
    return length;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_Stream_close(JNIEnv *env, jclass cls, jlong a0) {
    free((struct stream *) (intptr_t) a0);
}

/* The decoder's events: it stopped (2) or failed (1); either way the stream sends no more frames. */
JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_Stream_event(JNIEnv *env, jclass cls, jlong a0, jint a1) {
    struct stream *stream = (struct stream *) (intptr_t) a0;
    if (stream != NULL) stream->stopped = 1;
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
