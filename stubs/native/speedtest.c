/* Stand-in for the native speed-test engine (libspeedtest.so) of com.dorvovex.speedtestlibrary.
 * InternetSpeedTester, for runs and tests on this machine. The local (Wi-Fi) test times real
 * transfers over HTTP against the server startLocalTest is given ("host:port", the box's speed-test
 * server: the box stand-in's stubs/box/speedtest.py): a download (GET /download?bytes=N) and an
 * upload (POST /upload), each for the set duration or until LOCAL_TEST_BYTES are moved, and reports
 * through JNIInterface.handleEvent what it measured (the upload: what the server has taken, the bytes
 * sent less those still waiting in the socket): PROGRESS_DOWNLOAD / PROGRESS_UPLOAD every set
 * period with the current rate, DOWNLOAD_DONE / UPLOAD_DONE with the maximum and average rate
 * (Mbit/s), ERROR with the reason when the server is not reached. The upload keeps to the set
 * maximum speed. The end-to-end test (no server to measure against) answers -1: no test ran. */
#define _GNU_SOURCE
#include <jni.h>
#include <netdb.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <linux/sockios.h>
#include <sys/ioctl.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <time.h>
#include <unistd.h>

#define ST(name) Java_com_dorvovex_speedtestlibrary_InternetSpeedTester_##name
#define LOCAL_TEST_BYTES (16L * 1024 * 1024)
#define CHUNK 65536

static JavaVM *vm;
static jclass messageClass, interfaceClass, integerClass, doubleClass;
static int downloadDuration = 5000, uploadDuration = 5000, downloadPeriod = 100, uploadPeriod = 100;
static long maxSpeedKbps;
static volatile int stopped;
static char server[256];

static double now_ms(void) {
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return tv.tv_sec * 1000.0 + tv.tv_usec / 1000.0;
}

static void set_field(JNIEnv *env, jobject message, const char *name, const char *type, jobject value) {
    (*env)->SetObjectField(env, message, (*env)->GetFieldID(env, messageClass, name, type), value);
    if (value != NULL) (*env)->DeleteLocalRef(env, value);
}

static jobject boxed_int(JNIEnv *env, int v) {
    return (*env)->CallStaticObjectMethod(env, integerClass,
            (*env)->GetStaticMethodID(env, integerClass, "valueOf", "(I)Ljava/lang/Integer;"), v);
}

static jobject boxed_double(JNIEnv *env, double v) {
    return (*env)->CallStaticObjectMethod(env, doubleClass,
            (*env)->GetStaticMethodID(env, doubleClass, "valueOf", "(D)Ljava/lang/Double;"), v);
}

/* one event to the Java side: progress events carry progress, time remaining and the current
 * value, done events the maximum and average, an error its text */
static void report(JNIEnv *env, const char *event, int progress, int remaining, double current,
        double max, double average, const char *error) {
    jobject message = (*env)->AllocObject(env, messageClass);
    set_field(env, message, "event", "Ljava/lang/String;", (*env)->NewStringUTF(env, event));
    if (error != NULL) {
        set_field(env, message, "error", "Ljava/lang/String;", (*env)->NewStringUTF(env, error));
    } else if (strstr(event, "DONE") != NULL) {
        set_field(env, message, "max", "Ljava/lang/Double;", boxed_double(env, max));
        set_field(env, message, "average", "Ljava/lang/Double;", boxed_double(env, average));
    } else {
        set_field(env, message, "progress", "Ljava/lang/Integer;", boxed_int(env, progress));
        set_field(env, message, "timeRemaining", "Ljava/lang/Integer;", boxed_int(env, remaining));
        set_field(env, message, "currentValue", "Ljava/lang/Double;", boxed_double(env, current));
    }
    (*env)->CallStaticVoidMethod(env, interfaceClass, (*env)->GetStaticMethodID(env, interfaceClass,
            "handleEvent", "(Lcom/dorvovex/speedtestlibrary/message/JNIMessage;)V"), message);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    (*env)->DeleteLocalRef(env, message);
}

static int connect_server(void) {
    char host[256], *colon;
    struct addrinfo hints = {0}, *addresses;
    int fd = -1;
    const char *start = strstr(server, "://") ? strstr(server, "://") + 3 : server;
    snprintf(host, sizeof host, "%s", start);
    colon = strrchr(host, ':');
    if (colon == NULL) return -1;
    *colon = 0;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, colon + 1, &hints, &addresses) != 0) return -1;
    fd = socket(addresses->ai_family, SOCK_STREAM, 0);
    if (fd >= 0 && connect(fd, addresses->ai_addr, addresses->ai_addrlen) != 0) {
        close(fd);
        fd = -1;
    }
    freeaddrinfo(addresses);
    return fd;
}

/* moves bytes one way for the duration (or LOCAL_TEST_BYTES), reporting every period;
 * returns 0, or -1 when the server was not reached */
static int measure(JNIEnv *env, int upload, int duration, int period, double *max, double *average) {
    static char block[CHUNK];
    char request[256];
    long moved = 0, taken = 0, lastTaken = 0;
    double started, last, t;
    int fd = connect_server(), headerDone = upload, waiting = 0, sendBuffer = CHUNK;
    ssize_t got;
    if (fd < 0) return -1;
    if (upload) {
        /* a small send buffer keeps the upload's end near its duration */
        setsockopt(fd, SOL_SOCKET, SO_SNDBUF, &sendBuffer, sizeof sendBuffer);
        snprintf(request, sizeof request, "POST /upload HTTP/1.1\r\nHost: %s\r\nContent-Length: %ld\r\n"
                "Connection: close\r\n\r\n", server, LOCAL_TEST_BYTES);
    } else {
        snprintf(request, sizeof request, "GET /download?bytes=%ld HTTP/1.1\r\nHost: %s\r\n"
                "Connection: close\r\n\r\n", LOCAL_TEST_BYTES, server);
    }
    if (send(fd, request, strlen(request), 0) < 0) {
        close(fd);
        return -1;
    }
    memset(block, 'x', sizeof block);
    *max = 0;
    started = last = now_ms();
    while (!stopped && moved < LOCAL_TEST_BYTES && (t = now_ms()) - started < duration) {
        if (upload) {
            long size = LOCAL_TEST_BYTES - moved < CHUNK ? LOCAL_TEST_BYTES - moved : CHUNK;
            got = send(fd, block, size, MSG_NOSIGNAL);
            if (got > 0 && maxSpeedKbps > 0) {
                double ahead = (moved + got) * 8.0 / maxSpeedKbps - (now_ms() - started);
                if (ahead > 0) usleep((useconds_t) (ahead * 1000));
            }
        } else {
            got = recv(fd, block, sizeof block, 0);
            if (got > 0 && !headerDone) {
                /* the answer's head is not counted */
                char *end = memmem(block, got, "\r\n\r\n", 4);
                if (end == NULL) break;
                got -= end + 4 - block;
                headerDone = 1;
                if (got == 0) continue;
            }
        }
        if (got <= 0) break;
        moved += got;
        taken = moved - (upload && ioctl(fd, SIOCOUTQ, &waiting) == 0 ? waiting : 0);
        t = now_ms();
        if (t - last >= period) {
            double current = (taken - lastTaken) * 8.0 / (t - last) / 1000.0;
            if (current > *max) *max = current;
            report(env, upload ? "PROGRESS_UPLOAD" : "PROGRESS_DOWNLOAD", (int) ((t - started) * 100 / duration),
                    (int) (duration - (t - started)), current, 0, 0, NULL);
            last = t;
            lastTaken = taken;
        }
    }
    close(fd);
    t = now_ms() - started;
    if (taken == 0) return -1;
    *average = taken * 8.0 / (t > 0 ? t : 1) / 1000.0;
    if (*average > *max) *max = *average;
    return 0;
}

static void *local_test(void *unused) {
    JNIEnv *env;
    double max, average;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    if (measure(env, 0, downloadDuration, downloadPeriod, &max, &average) != 0) {
        report(env, "ERROR", 0, 0, 0, 0, 0, "SERVER_NOT_REACHABLE");
    } else if (!stopped) {
        report(env, "DOWNLOAD_DONE", 0, 0, 0, max, average, NULL);
        if (measure(env, 1, uploadDuration, uploadPeriod, &max, &average) != 0) {
            report(env, "ERROR", 0, 0, 0, 0, 0, "SERVER_NOT_REACHABLE");
        } else if (!stopped) {
            report(env, "UPLOAD_DONE", 0, 0, 0, max, average, NULL);
        }
    }
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static jclass global_class(JNIEnv *env, const char *name) {
    jclass local = (*env)->FindClass(env, name);
    jclass global = (*env)->NewGlobalRef(env, local);
    (*env)->DeleteLocalRef(env, local);
    return global;
}

JNIEXPORT jint JNICALL ST(startEndToEndTest)(JNIEnv *env, jclass cls) { return -1; }

JNIEXPORT jint JNICALL ST(startLocalTest)(JNIEnv *env, jclass cls, jstring url) {
    pthread_t thread;
    const char *chars;
    if (url == NULL) return -1;
    if (messageClass == NULL) {
        /* found here, through the loader of the app's classes that calls */
        (*env)->GetJavaVM(env, &vm);
        messageClass = global_class(env, "com/dorvovex/speedtestlibrary/message/JNIMessage");
        interfaceClass = global_class(env, "com/dorvovex/speedtestlibrary/interfaces/JNIInterface");
        integerClass = global_class(env, "java/lang/Integer");
        doubleClass = global_class(env, "java/lang/Double");
    }
    chars = (*env)->GetStringUTFChars(env, url, NULL);
    snprintf(server, sizeof server, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, url, chars);
    stopped = 0;
    if (pthread_create(&thread, NULL, local_test, NULL) != 0) return -1;
    pthread_detach(thread);
    return 0;
}

JNIEXPORT void JNICALL ST(setBroadcomParameters)(JNIEnv *env, jclass cls, jint pktSize, jint trafficCapacity,
        jint lanPktCapacity, jint retryNum, jboolean interrupted, jint rate, jstring sendOnly, jstring serverAddress) { }
JNIEXPORT void JNICALL ST(setDownloadDuration)(JNIEnv *env, jclass cls, jint v) { downloadDuration = v; }
JNIEXPORT void JNICALL ST(setUploadDuration)(JNIEnv *env, jclass cls, jint v) { uploadDuration = v; }
JNIEXPORT void JNICALL ST(setMaxSpeedKbps)(JNIEnv *env, jclass cls, jint v) { maxSpeedKbps = v; }
JNIEXPORT void JNICALL ST(setDownloadPeriod)(JNIEnv *env, jclass cls, jint v) { if (v > 0) downloadPeriod = v; }
JNIEXPORT void JNICALL ST(setUploadPeriod)(JNIEnv *env, jclass cls, jint v) { if (v > 0) uploadPeriod = v; }
JNIEXPORT void JNICALL ST(setSendLanResultField)(JNIEnv *env, jclass cls, jboolean v) { }
JNIEXPORT void JNICALL ST(setTestType)(JNIEnv *env, jclass cls, jstring type) { }
JNIEXPORT void JNICALL ST(stopLocalTest)(JNIEnv *env, jclass cls) { stopped = 1; }
JNIEXPORT void JNICALL ST(initTest)(JNIEnv *env, jclass cls) { stopped = 0; }
JNIEXPORT void JNICALL ST(deInitTest)(JNIEnv *env, jclass cls) { stopped = 1; }
JNIEXPORT void JNICALL ST(setLoggingCallback)(JNIEnv *env, jclass cls, jobject appender, jstring tag) { }
