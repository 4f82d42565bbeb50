"""Box stand-in: the smart-home engine's Gigaset gateway (a device part: plain), beside smarthome.py.

The account link: gateway:gigaset:oauth2:requestnewloginurl starts a login, whose sign-in address
(the sign-in service's, state/gigaset.json, with the box's client id, redirect and a new state) goes
to gateway:gigaset:oauth2:authorize_url; the code that the sign-in service handed the app comes back
on gateway:gigaset:oauth2:authorize_code, and once a login is open the gateway keeps new tokens
(made per login) in gateway:gigaset:oauth2:tokens. The linked account's base station then waits to
be paired (newdevice:gigaset:<address>:info, paired by the engine); once it is, the gateway adds the
account's sensors under it. The alarm's commands (device:<id>:command): configure_intrusion_mode sets
the base station's mode (state:intrusion:mode) or a mode's privacy and sirens
(state:intrusion:settings:<mode>:...), configure_intrusion_trigger a sensor's action for an event in
a mode (meta:intrusion:settings:<mode>:<event>).
"""
import json
import secrets
import socket
import sys
import threading
import time
from urllib.parse import urlencode

from box import state


class Store:
    """A plain connection to the engine's redis-server (its protocol, RESP)."""

    def __init__(self, port):
        self.sock = socket.create_connection(("127.0.0.1", port))
        self.file = self.sock.makefile("rb")

    def call(self, *args):
        self.sock.sendall(b"".join([b"*%d\r\n" % len(args)] + [b"$%d\r\n%s\r\n" % (len(a), a) for a in
                                                               (str(arg).encode("utf-8") for arg in args)]))
        return self.read()

    def read(self):
        line = self.file.readline()
        if not line:
            raise ConnectionError("redis-server closed the connection")
        kind, rest = line[:1], line[1:-2].decode("utf-8")
        if kind == b"$":
            return None if int(rest) < 0 else self.file.read(int(rest) + 2)[:-2].decode("utf-8")
        if kind == b"*":
            return [self.read() for _ in range(max(int(rest), 0))]
        return rest


gigaset = state.get("gigaset", {})
login = {}


def set_state(store, device, attr, value):
    key = "device:%s:state:%s" % (device, attr)
    store.call("SET", key, value)
    store.call("PUBLISH", key, value)


def request_login(store):
    login["state"] = secrets.token_hex(8)
    query = urlencode({"response_type": "code", "client_id": gigaset["clientId"],
                       "redirect_uri": gigaset["redirectUri"], "state": login["state"]})
    store.call("SET", "gateway:gigaset:oauth2:authorize_url", "%s?%s" % (gigaset["signIn"], query))


def authorize(store, code):
    if not code or "state" not in login:
        sys.stderr.write("gigaset: a code without an open login\n")
        return
    del login["state"]
    tokens = {"access_token": secrets.token_hex(16), "refresh_token": secrets.token_hex(16),
              "token_type": "Bearer", "expires_in": 3600}
    store.call("SET", "gateway:gigaset:oauth2:tokens", json.dumps(tokens))
    base = gigaset["account"]["basestation"]
    waiting = state["smarthome"].setdefault("waiting", [])
    if base not in waiting:
        waiting.append(base)
    if store.call("GET", "device:%s:meta:class" % base["id"]) is None:
        store.call("SET", "newdevice:%s:%s:info" % (base["domain"], base["address"]), json.dumps(base["info"]))


def add_sensors(store, address):
    base = gigaset["account"]["basestation"]
    if address != base["address"]:
        return
    # the engine pairs the base station; its sensors come with it
    for _ in range(100):
        if store.call("GET", "device:%s:meta:class" % base["id"]) is not None:
            break
        time.sleep(0.05)
    for sensor in gigaset["account"]["sensors"]:
        for attr, value in sensor["meta"].items():
            store.call("SET", "device:%s:meta:%s" % (sensor["id"], attr), value)
        for attr, value in sensor["state"].items():
            set_state(store, sensor["id"], attr, value)


def command(store, device, message):
    if store.call("GET", "device:%s:meta:vendor" % device) != "gigaset":
        return
    sent = json.loads(message)
    name, args = sent.get("name"), sent.get("args") or {}
    if name == "configure_intrusion_mode" and "currentMode" in args:
        set_state(store, device, "intrusion:mode", args["currentMode"])
    if name == "configure_intrusion_mode" and "privacyMode" in args:
        set_state(store, device, "intrusion:settings:%s:privacy_mode" % args["mode"], args["privacyMode"])
    if name == "configure_intrusion_mode" and "sirensBehavior" in args:
        set_state(store, device, "intrusion:settings:%s:sirens_behavior" % args["mode"], args["sirensBehavior"])
    if name == "configure_intrusion_trigger":
        store.call("SET", "device:%s:meta:intrusion:settings:%s:%s" % (device, args["mode"], args["eventType"]),
                   args["action"])


def on_message(store, channel, message):
    if channel == "gateway:gigaset:oauth2:requestnewloginurl":
        request_login(store)
    elif channel == "gateway:gigaset:oauth2:authorize_code":
        authorize(store, message)
    elif channel.startswith("newdevice:gigaset:"):
        add_sensors(store, channel.split(":")[2])
    elif channel.startswith("device:"):
        command(store, channel.split(":")[1], message)


def gateway():
    while "redisPort" not in state.get("smarthome", {}):
        time.sleep(0.05)
    port = state["smarthome"]["redisPort"]
    listener, store = Store(port), Store(port)
    listener.call("PSUBSCRIBE", "gateway:gigaset:oauth2:requestnewloginurl", "gateway:gigaset:oauth2:authorize_code",
                  "newdevice:gigaset:*:add", "device:*:command")
    while True:
        message = listener.read()
        if message and message[0] == "pmessage":
            try:
                on_message(store, message[2], message[3])
            except Exception as e:  # a bad message leaves the gateway running
                sys.stderr.write("gigaset: %s: %r\n" % (message[2], e))


if gigaset:
    threading.Thread(target=gateway, daemon=True).start()
