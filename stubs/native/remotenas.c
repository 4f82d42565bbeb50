/* Stand-in for the remote storage part of the common client library (com.weldenor.commonclient.RemoteNAS
 * in libCommonClient.so, built with commonclient.c): the box is found and paired over its web service
 * (DeviceInfo:get, then createContext with the admin password), the storage accounts the app registers are
 * kept in memory, and activating the box's storage opens "the tunnel": the storage device is reported with
 * the port of the box stand-in's storage face, the system property internetbox.storage.port (none: the
 * activation fails). Callbacks come on the calling thread, as the library's replies to each call. */
#include <jni.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/socket.h>
#include <unistd.h>

#define MAX_ACCOUNTS 32
#define NAS_DEVICE_ID 1

struct account {
    char name[128], email[128], password[128];
    int activated; /* the box's storage is one of the account's devices */
};

static struct account accounts[MAX_ACCOUNTS];
static int account_count;
static int current = -1;      /* the account last logged in */
static char session[33];      /* its session, empty when none */
static char box_host[128];    /* host:port of the box found by discoverStargate */
static char paired_mac[64];   /* the box whose admin allowed the pairing */

static void copy(JNIEnv *env, jstring from, char *to, size_t size) {
    to[0] = 0;
    if (from != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, from, NULL);
        snprintf(to, size, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, from, chars);
    }
}

/* POSTs a web-service call to the box; returns the HTTP status (0: not reached), the answer in reply. */
static int box_call(const char *body, char *reply, size_t size) {
    char host[128], request[1024];
    snprintf(host, sizeof host, "%s", box_host);
    char *colon = strchr(host, ':');
    int port = colon ? atoi(colon + 1) : 80;
    if (colon) *colon = 0;
    struct sockaddr_in address = {0};
    address.sin_family = AF_INET;
    address.sin_port = htons(port);
    if (inet_pton(AF_INET, host, &address.sin_addr) != 1) return 0;
    int fd = socket(AF_INET, SOCK_STREAM, 0);
    if (fd < 0) return 0;
    if (connect(fd, (struct sockaddr *) &address, sizeof address) != 0) { close(fd); return 0; }
    int length = snprintf(request, sizeof request, "POST /ws HTTP/1.1\r\nHost: %s\r\nContent-Type: application/x-sah-ws-4-call+json\r\n"
                          "Content-Length: %zu\r\nConnection: close\r\n\r\n%s", box_host, strlen(body), body);
    if (write(fd, request, length) != length) { close(fd); return 0; }
    size_t got = 0;
    ssize_t n;
    while (got < size - 1 && (n = read(fd, reply + got, size - 1 - got)) > 0) got += n;
    reply[got] = 0;
    close(fd);
    int status = 0;
    sscanf(reply, "HTTP/%*s %d", &status);
    return status;
}

/* The string value of "key" in a JSON answer. */
static int json_string(const char *json, const char *key, char *value, size_t size) {
    char pattern[64];
    snprintf(pattern, sizeof pattern, "\"%s\": \"", key);
    const char *at = strstr(json, pattern);
    if (at == NULL) return 0;
    at += strlen(pattern);
    const char *end = strchr(at, '"');
    if (end == NULL || (size_t) (end - at) >= size) return 0;
    memcpy(value, at, end - at);
    value[end - at] = 0;
    return 1;
}

static void setting(JNIEnv *env, const char *name, char *value, size_t size) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    copy(env, (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name)), value, size);
}

static int storage_port(JNIEnv *env) {
    char port[16];
    setting(env, "internetbox.storage.port", port, sizeof port);
    return atoi(port);
}

static void callback(JNIEnv *env, jobject self, const char *name, const char *signature, ...) {
    va_list args;
    va_start(args, signature);
    jmethodID method = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), name, signature);
    (*env)->CallVoidMethodV(env, self, method, args);
    va_end(args);
}

static jobject nas_device(JNIEnv *env) {
    jclass type = (*env)->FindClass(env, "com/weldenor/commonclient/model/Device");
    jmethodID create = (*env)->GetStaticMethodID(env, type, "create",
            "(ILjava/lang/String;IZLjava/lang/String;ZLjava/lang/String;)Lcom/weldenor/commonclient/model/Device;");
    return (*env)->CallStaticObjectMethod(env, type, create, NAS_DEVICE_ID, (*env)->NewStringUTF(env, "Internet-Box"),
            storage_port(env), JNI_FALSE, (*env)->NewStringUTF(env, accounts[current].email), JNI_TRUE,
            (*env)->NewStringUTF(env, "nas"));
}

/* The tunnel to the box's storage is up: state 1 with the device and its loopback port. */
static void report_active(JNIEnv *env, jobject self) {
    callback(env, self, "activeCallback", "(ILcom/weldenor/commonclient/model/Device;)V", 1, nas_device(env));
}

static int logged_in(void) {
    return current >= 0 && session[0] != 0;
}

static int find_account(const char *email) {
    for (int i = 0; i < account_count; i++)
        if (strcmp(accounts[i].email, email) == 0) return i;
    return -1;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_setServerUrl(JNIEnv *env, jclass cls, jstring a0) {
    (void) env;
}

/* The engine starts afresh: no session until a login. */
JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_setupRnas(JNIEnv *env, jobject self, jstring a0, jstring a1, jlong a2) {
    current = -1;
    session[0] = 0;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_init(JNIEnv *env, jobject self, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_stop(JNIEnv *env, jobject self) {
    session[0] = 0;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_addDevice(JNIEnv *env, jobject self, jstring a0) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_removeDevice(JNIEnv *env, jobject self, jint a0) {
    if (logged_in() && a0 == NAS_DEVICE_ID) accounts[current].activated = 0;
}

JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_RemoteNAS_deviceCount(JNIEnv *env, jobject self) {
    return logged_in() && accounts[current].activated ? 1 : 0;
}

JNIEXPORT jint JNICALL Java_com_weldenor_commonclient_RemoteNAS_getUploadBlockSize(JNIEnv *env, jobject self, jint a0) {
    return logged_in() && accounts[current].activated && a0 == NAS_DEVICE_ID ? 64 * 1024 : 0;
}

JNIEXPORT jboolean JNICALL Java_com_weldenor_commonclient_RemoteNAS_isSupportSortingByDate(JNIEnv *env, jobject self, jint a0) {
    return logged_in() && accounts[current].activated && a0 == NAS_DEVICE_ID;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_unshareDevice(JNIEnv *env, jobject self, jint a0, jstring a1) {
    (void) env;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_setCacheMaxDiskSpace(JNIEnv *env, jobject self, jlong a0) {
    (void) env;
}

JNIEXPORT jstring JNICALL Java_com_weldenor_commonclient_RemoteNAS_getSessionId(JNIEnv *env, jobject self) {
    return logged_in() ? (*env)->NewStringUTF(env, session) : NULL;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_moveFolder(JNIEnv *env, jobject self, jint a0, jstring a1, jstring a2) {
    (void) env;
}

/* Pairing: the box's admin (user, password) is checked by the box itself. */
JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_pairStargate(JNIEnv *env, jclass cls, jstring mac, jstring user, jstring password, jobject done) {
    char name[128], secret[128], body[512], reply[4096];
    copy(env, user, name, sizeof name);
    copy(env, password, secret, sizeof secret);
    snprintf(body, sizeof body, "{\"service\": \"sah.Device.Information\", \"method\": \"createContext\", "
             "\"parameters\": {\"applicationName\": \"webui\", \"username\": \"%s\", \"password\": \"%s\"}}", name, secret);
    int status = box_host[0] ? box_call(body, reply, sizeof reply) : 0;
    const char *outcome = status == 200 ? "Allowed" : status == 401 ? "Denied" : status == 0 ? "ConnectionError" : "UnexpectedError";
    if (status == 200) copy(env, mac, paired_mac, sizeof paired_mac);
    jclass type = (*env)->FindClass(env, "com/weldenor/commonclient/RemoteNAS$PairStatus");
    jobject value = (*env)->GetStaticObjectField(env, type,
            (*env)->GetStaticFieldID(env, type, outcome, "Lcom/weldenor/commonclient/RemoteNAS$PairStatus;"));
    callback(env, done, "call", "(Lcom/weldenor/commonclient/RemoteNAS$PairStatus;Ljava/lang/String;)V", value, mac);
}

/* Discovery: the box at the given host answers its device info; the reply names its MAC and address. */
JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_discoverStargate(JNIEnv *env, jclass cls, jstring host, jobject done) {
    char reply[8192], mac[64] = "", address[128];
    /* the box's names resolve on its own network; on this machine the setting internetbox.address tells where it is */
    setting(env, "internetbox.address", box_host, sizeof box_host);
    if (box_host[0] == 0) copy(env, host, box_host, sizeof box_host);
    int found = box_call("{\"service\": \"DeviceInfo\", \"method\": \"get\", \"parameters\": {}}", reply, sizeof reply) == 200
                && json_string(reply, "MACAddress", mac, sizeof mac);
    snprintf(address, sizeof address, "%s", box_host);
    char *colon = strchr(address, ':');
    if (colon) *colon = 0;
    callback(env, done, "call", "(ZLjava/lang/String;Ljava/lang/String;)V", found ? JNI_TRUE : JNI_FALSE,
             found ? (*env)->NewStringUTF(env, mac) : NULL, found ? (*env)->NewStringUTF(env, address) : NULL);
}

/* Activation of the paired box's storage for the logged-in account: the tunnel opens. */
JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_activateLanDevice(JNIEnv *env, jobject self, jstring mac) {
    char asked[64];
    copy(env, mac, asked, sizeof asked);
    int ok = logged_in() && paired_mac[0] && strcasecmp(asked, paired_mac) == 0 && storage_port(env) > 0;
    if (ok) accounts[current].activated = 1;
    callback(env, self, "activateLanDeviceCallback", "(I)V", ok ? 0 : 1);
    if (ok) report_active(env, self);
}

JNIEXPORT jobject JNICALL Java_com_weldenor_commonclient_RemoteNAS_deviceWithId(JNIEnv *env, jobject self, jint a0) {
    return logged_in() && accounts[current].activated && a0 == NAS_DEVICE_ID ? nas_device(env) : NULL;
}

JNIEXPORT jobject JNICALL Java_com_weldenor_commonclient_RemoteNAS_deviceAtIndex(JNIEnv *env, jobject self, jint a0) {
    return logged_in() && accounts[current].activated && a0 == 0 ? nas_device(env) : NULL;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_refreshDeviceList(JNIEnv *env, jobject self) {
    if (logged_in() && accounts[current].activated) report_active(env, self);
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_showActivationCode(JNIEnv *env, jobject self) {
    (void) env;
}

/* A new account: 0, or 5 when the email is taken. */
JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_register(JNIEnv *env, jobject self, jstring user, jstring password, jstring email, jstring tracking) {
    char address[128];
    copy(env, email, address, sizeof address);
    int status = find_account(address) >= 0 ? 5 : account_count == MAX_ACCOUNTS ? 1 : 0;
    if (status == 0) {
        struct account *added = &accounts[account_count++];
        copy(env, user, added->name, sizeof added->name);
        copy(env, password, added->password, sizeof added->password);
        snprintf(added->email, sizeof added->email, "%s", address);
        added->activated = 0;
    }
    callback(env, self, "registerCallback", "(ILjava/lang/String;)V", status, user);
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

/* The account last logged in is removed with its devices; with none logged in there is none left to remove. */
JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_removeUser(JNIEnv *env, jobject self) {
    int removed = current >= 0;
    jstring name = removed ? (*env)->NewStringUTF(env, accounts[current].email) : NULL;
    if (removed) {
        accounts[current] = accounts[--account_count];
        current = -1;
        session[0] = 0;
    }
    callback(env, self, "removeUserCallback", "(ZLjava/lang/String;)V", JNI_TRUE, name);
}

JNIEXPORT jboolean JNICALL Java_com_weldenor_commonclient_RemoteNAS_isLocalTunnelType(JNIEnv *env, jobject self, jint a0) {
    return logged_in() && accounts[current].activated && a0 == NAS_DEVICE_ID;
}

JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_autologin(JNIEnv *env, jobject self, jstring a0) {
    (void) env;
}

/* Login with an account's email and password: 0 and a new session, else 1; its activated storage comes up. */
JNIEXPORT void JNICALL Java_com_weldenor_commonclient_RemoteNAS_login(JNIEnv *env, jobject self, jstring email, jstring password, jboolean stay) {
    char address[128], secret[128];
    copy(env, email, address, sizeof address);
    copy(env, password, secret, sizeof secret);
    int found = find_account(address);
    int ok = found >= 0 && strcmp(accounts[found].password, secret) == 0;
    if (ok) {
        current = found;
        for (int i = 0; i < 32; i++) session[i] = "0123456789abcdef"[rand() % 16];
        session[32] = 0;
    }
    callback(env, self, "loginCallback", "(ILjava/lang/String;)V", ok ? 0 : 1, email);
    if (ok && accounts[current].activated) report_active(env, self);
}
