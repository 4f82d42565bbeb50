"""Box stand-in: the smart-home engine's QBee gateway (a device part: plain), beside smarthome.py.

When the app publishes gateway:qbee:added (after the QBee login stored the account in
gateway:qbee:username/password, and after a QBee camera was paired or removed), and when a device's
name is set in the engine (a pairing, a rename), the gateway logs in to the QBee cloud with that
account and registers each QBee camera the engine holds (class camera, vendor askey: its address and
name) there, so the cloud lists it under its name; a camera it registered that the engine no longer
holds (removed) it deletes there; when a QBee camera's motion settings change in the engine
(state:motion_detection_sens, state:record_video), the gateway sets them in the camera's config at the cloud. The cloud is the clouds' stand-in
at the box's --cloud address (host:port); without one the gateway reaches no cloud and says so.
"""
import json
import socket
import sys
import threading
import time
import urllib.request

from box import state


class Store:
    """A plain connection to the engine's redis-server (its protocol, RESP)."""

    def __init__(self, port):
        self.sock = socket.create_connection(("127.0.0.1", port))
        self.file = self.sock.makefile("rb")

    def send(self, *args):
        out = [b"*%d\r\n" % len(args)]
        for arg in args:
            data = str(arg).encode("utf-8")
            out.append(b"$%d\r\n%s\r\n" % (len(data), data))
        self.sock.sendall(b"".join(out))

    def read(self):
        line = self.file.readline()
        kind, rest = line[:1], line[1:-2].decode("utf-8")
        if kind == b"$":
            return None if int(rest) < 0 else self.file.read(int(rest) + 2)[:-2].decode("utf-8")
        if kind == b"*":
            return [self.read() for _ in range(max(int(rest), 0))]
        if not line:
            raise ConnectionError("redis-server closed the connection")
        return rest

    def call(self, *args):
        self.send(*args)
        return self.read()


def cloud_call(method, path, body, session=None):
    request = urllib.request.Request("http://%s%s" % (state["cloud"], path), method=method,
                                     data=json.dumps(body).encode("utf-8"),
                                     headers={"Content-Type": "application/json"})
    if session:
        request.add_header("Cookie", "JSESSIONID=" + session)
    with urllib.request.urlopen(request, timeout=10) as answer:
        return json.load(answer)


def qbee_cameras(store):
    cameras = []
    for key in store.call("KEYS", "device:*:meta:vendor"):
        device = key.split(":")[1]
        if store.call("GET", key) == "askey" and store.call("GET", "device:%s:meta:class" % device) == "camera":
            cameras.append({"mac": store.call("GET", "device:%s:meta:address" % device),
                            "name": store.call("GET", "device:%s:meta:name" % device), "device": device})
    return cameras


registered = {}  # the address of each camera the gateway registered: its lanDeviceId in the cloud


def register_cameras(store):
    username = store.call("GET", "gateway:qbee:username")
    password = store.call("GET", "gateway:qbee:password")
    if not username or not password:
        return
    if not state.get("cloud"):
        sys.stderr.write("cameras: no --cloud address, the QBee cameras stay unregistered\n")
        return
    login = cloud_call("POST", "/app/hm/user/authenticate", {"username": username, "password": password})
    if login.get("status") != "SUCCESS":
        sys.stderr.write("cameras: the QBee cloud refused the gateway's login: %r\n" % login)
        return
    held = qbee_cameras(store)
    for camera in held:
        added = cloud_call("POST", "/app/hm/ld", camera, login["sessionId"])
        registered[camera["mac"]] = added["lanDeviceId"]
        # the motion settings the engine holds for the camera go to its config
        config = {}
        sens = store.call("GET", "device:%s:state:motion_detection_sens" % camera["device"])
        if sens:
            config["motion_detection_sens"] = int(sens)
        video = store.call("GET", "device:%s:state:record_video" % camera["device"])
        if video:
            config["record_video"] = video
        if config:
            cloud_call("POST", "/qbee-server-webdis-uri/%s/config/set" % added["lanDeviceId"], config, login["sessionId"])
    # a camera it registered that the engine no longer holds (removed) is gone from the cloud too
    for mac in set(registered) - {camera["mac"] for camera in held}:
        cloud_call("DELETE", "/app/hm/ld/%d" % registered.pop(mac), {}, login["sessionId"])


def gateway():
    while "redisPort" not in state.get("smarthome", {}):
        time.sleep(0.05)
    port = state["smarthome"]["redisPort"]
    listener, store = Store(port), Store(port)
    listener.call("SUBSCRIBE", "gateway:qbee:added")
    listener.call("PSUBSCRIBE", "__keyspace@0__:device:*:meta:name")
    listener.call("PSUBSCRIBE", "__keyspace@0__:device:*:state:motion_detection_sens")
    listener.call("PSUBSCRIBE", "__keyspace@0__:device:*:state:record_video")
    while True:
        message = listener.read()
        if message and message[0] in ("message", "pmessage"):
            try:
                register_cameras(store)
            except Exception as e:  # a failed registration leaves the gateway running
                sys.stderr.write("cameras: gateway:qbee:added: %r\n" % e)


threading.Thread(target=gateway, daemon=True).start()
