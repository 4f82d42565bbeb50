/* Stand-in for the softphone library (libsualib.so with libsoftphoneandroid.so) behind
 * com.dorvovex.internetboxvoiplibrary.SualibApp: a plain SIP line. appInit keeps the account
 * ("sip:<dn>@<box host>", "sip:<box host>", proxy, user, password); the box host is the one the app
 * passes (its box address setting). appRun starts the line and registers it with the box's SIP face
 * (the box stand-in, POST /sip/<request> on the box's port; the answer's HTTP status is the SIP
 * code); callMake, sendDTMF, callEnd and callAnswer send the call's requests the same way, and a
 * thread waits for the box's calls to the line (GET /sip/wait) and for a caller's cancel of a call
 * still ringing (told as DISCONNECTED). Each outcome is called back to the static members of
 * SualibJNIInterface, as the library does: appStarted, registrationStatus (the code), callStatus
 * ("<uri> <state>": TRYING, RINGING, CONNECTED, DISCONNECTED, BUSY, REJECTED, ERROR) and incomingCall
 * ("\"name\" <sip:number@host>"); a call's end is told once, and callEnd or callAnswer on a call that has ended
 * sends nothing. Microphone and speaker are the phone's: their levels are only kept. */
#include <jni.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

static JavaVM *vm;
static jclass events;              /* SualibJNIInterface, global */
static char host[128];             /* the box's SIP face: host:port from the domain */
static char aor[256], user[128], password[128];
static char remote[256];           /* the call's other end as the app named it */
static int running, registered, waiting;
static int in_call;                /* the line has a call (offered, dialled or running) that has not ended */
static float speaker_level = 1.f, microphone_level = 1.f;

static void copy(JNIEnv *env, jstring from, char *to, size_t size) {
    to[0] = 0;
    if (from != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, from, NULL);
        snprintf(to, size, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, from, chars);
    }
}

static void event(JNIEnv *env, const char *name, const char *value) {
    jmethodID method = (*env)->GetStaticMethodID(env, events, name, "(Ljava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, events, method, (*env)->NewStringUTF(env, value));
}

static void call_status(JNIEnv *env, const char *state) {
    char value[300];
    snprintf(value, sizeof value, "%s %s", remote, state);
    /* an end state (DISCONNECTED, BUSY, REJECTED, ERROR) ends the line's call: it is told once */
    in_call = !strcmp(state, "TRYING") || !strcmp(state, "RINGING") || !strcmp(state, "CONNECTED");
    event(env, "callStatus", value);
}

/* One request to the box's SIP face; returns the SIP code (0: the box is not reached), its text in reply. */
static int sip(const char *method, const char *path, const char *body, char *reply, size_t size) {
    char name[128], text[1024], request[2048];
    snprintf(name, sizeof name, "%s", host);
    snprintf(text, sizeof text, "user=%s\npassword=%s\naor=%s\n%s", user, password, aor, body);
    char *colon = strchr(name, ':');
    int port = colon ? atoi(colon + 1) : 5060;
    if (colon) *colon = 0;
    struct sockaddr_in address = {0};
    address.sin_family = AF_INET;
    address.sin_port = htons(port);
    if (inet_pton(AF_INET, name, &address.sin_addr) != 1) return 0;
    int fd = socket(AF_INET, SOCK_STREAM, 0);
    if (fd < 0) return 0;
    if (connect(fd, (struct sockaddr *) &address, sizeof address) != 0) { close(fd); return 0; }
    int length = snprintf(request, sizeof request, "%s /sip/%s HTTP/1.1\r\nHost: %s\r\nContent-Type: text/plain\r\n"
                          "Content-Length: %zu\r\nConnection: close\r\n\r\n%s", method, path, host, strlen(text), text);
    if (write(fd, request, length) != length) { close(fd); return 0; }
    char answer[2048];
    size_t got = 0;
    ssize_t n;
    while (got < sizeof answer - 1 && (n = read(fd, answer + got, sizeof answer - 1 - got)) > 0) got += n;
    answer[got] = 0;
    close(fd);
    int code = 0;
    sscanf(answer, "HTTP/%*s %d", &code);
    const char *content = strstr(answer, "\r\n\r\n");
    if (reply != NULL) snprintf(reply, size, "%s", content ? content + 4 : "");
    return code;
}

static void do_register(JNIEnv *env, int expires) {
    char body[32], code[16];
    snprintf(body, sizeof body, "expires=%d\n", expires);
    int status = sip("POST", "register", body, NULL, 0);
    registered = expires > 0 && status == 200;
    /* an ended registration is told as code 0: the line is not registered */
    snprintf(code, sizeof code, "%d", expires == 0 ? 0 : status ? status : 408);
    event(env, "registrationStatus", code);
}

/* Waits for the box's calls to the line while it runs; each is told as incomingCall. */
static void *wait_calls(void *unused) {
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    char from[256];
    while (running) {
        int code = sip("GET", "wait", "", from, sizeof from);
        if (!running) break;
        if (code == 200 && from[0]) {
            /* the caller: "name" <sip:number@host>, named so in the call's states */
            snprintf(remote, sizeof remote, "%s", from);
            in_call = 1;
            event(env, "incomingCall", from);
        } else if (code == 487) {
            /* the caller cancelled the call offered to the line before it was answered */
            call_status(env, "DISCONNECTED");
        } else if (code != 204) {
            sleep(1);
        }
    }
    waiting = 0;
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

#define SUA(name) Java_com_dorvovex_internetboxvoiplibrary_SualibApp_##name

JNIEXPORT jint JNICALL SUA(appInit)(JNIEnv *env, jclass cls, jstring sipUri, jstring domain, jstring proxy,
        jstring username, jstring pass) {
    char value[160];
    (*env)->GetJavaVM(env, &vm);
    if (events == NULL)
        events = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "com/dorvovex/internetboxvoiplibrary/SualibJNIInterface"));
    copy(env, sipUri, aor, sizeof aor);
    copy(env, username, user, sizeof user);
    copy(env, pass, password, sizeof password);
    copy(env, domain, value, sizeof value);
    snprintf(host, sizeof host, "%s", strncmp(value, "sip:", 4) == 0 ? value + 4 : value);
    return host[0] && user[0] ? 0 : -1;
}

/* Starts the line and registers it; the box's calls are awaited from then on. */
JNIEXPORT jint JNICALL SUA(appRun)(JNIEnv *env, jclass cls) {
    if (!host[0]) return -1;
    running = 1;
    event(env, "appStarted", aor);
    do_register(env, 3600);
    if (!waiting) {
        pthread_t thread;
        waiting = 1;
        pthread_create(&thread, NULL, wait_calls, NULL);
        pthread_detach(thread);
    }
    return 0;
}

JNIEXPORT void JNICALL SUA(appKeepAlive)(JNIEnv *env, jclass cls) {
    do_register(env, 3600);
}

/* As the library ends its line's calls when it is destroyed: the call ends on the box, as a hang-up ends it, and is
 * told as DISCONNECTED, as callEnd tells it; then the line is unregistered. */
JNIEXPORT jint JNICALL SUA(appDestroy)(JNIEnv *env, jclass cls) {
    if (in_call) {
        sip("POST", "bye", "", NULL, 0);
        call_status(env, "DISCONNECTED");
    }
    if (registered) do_register(env, 0);
    running = 0;
    return 0;
}

/* An outgoing call to the number the app dialled: the box rings it and tells whether it was taken. */
JNIEXPORT jint JNICALL SUA(callMake)(JNIEnv *env, jclass cls, jstring number) {
    char body[300];
    copy(env, number, remote, sizeof remote);
    snprintf(body, sizeof body, "to=%s\n", remote);
    call_status(env, "TRYING");
    int code = sip("POST", "invite", body, NULL, 0);
    if (code == 180 || code == 200) call_status(env, "RINGING");
    call_status(env, code == 200 ? "CONNECTED" : code == 486 ? "BUSY" : code == 603 ? "REJECTED" : "ERROR");
    return code ? 0 : -1;
}

JNIEXPORT jint JNICALL SUA(callEnd)(JNIEnv *env, jclass cls) {
    /* a call that has ended already (the caller's cancel, a decline) is not there to end again */
    if (!in_call) return -1;
    int code = sip("POST", "bye", "", NULL, 0);
    call_status(env, "DISCONNECTED");
    return code == 200 ? 0 : -1;
}

/* The ringing call from the box: taken (200) or declined (603). */
JNIEXPORT jint JNICALL SUA(callAnswer)(JNIEnv *env, jclass cls, jboolean answer) {
    if (!in_call) return -1;
    int code = sip("POST", "answer", answer ? "code=200\n" : "code=603\n", NULL, 0);
    call_status(env, code != 200 ? "ERROR" : answer ? "CONNECTED" : "REJECTED");
    return code == 200 ? 0 : -1;
}

JNIEXPORT jint JNICALL SUA(sendDTMF)(JNIEnv *env, jclass cls, jstring digits) {
    char value[64], body[80];
    copy(env, digits, value, sizeof value);
    snprintf(body, sizeof body, "dtmf=%s\n", value);
    return sip("POST", "info", body, NULL, 0) == 200 ? 0 : -1;
}

JNIEXPORT jint JNICALL SUA(setSpeakerVolumeLevel)(JNIEnv *env, jclass cls, jfloat level) {
    speaker_level = level;
    return 0;
}

JNIEXPORT jint JNICALL SUA(setMicrophoneVolumeLevel)(JNIEnv *env, jclass cls, jfloat level) {
    microphone_level = level;
    return 0;
}
