"""Box stand-in: the smart-home engine's Dordatix gateway (a device part: plain), beside smarthome.py.

With a cloud (the box's --cloud address, host:port, where the clouds' stand-in runs) the gateway
offers its sign-in: gateway:dordatix:oauth2:authorize_url is the Dordatix sign-in service's
authorize address for the box's client (state/dordatix.json), whose answer comes back to the app
(redirect_uri). When the app publishes the code of that answer on gateway:dordatix:oauth2:authorize_code,
the gateway trades it with the cloud's token endpoint and stores the tokens in
gateway:dordatix:oauth2:tokens ({"access_token", "refresh_token"}), which the app reads; a code the
cloud refuses stores empty tokens. Without a cloud the gateway offers no sign-in and says so.
The app's discovery ({"name": "discover"} on gateway:dordatix:command) asks the cloud for the account's
stations with those tokens and puts each station the engine does not hold yet on the box as a new device
waiting to be paired (newdevice:dordatix:<address>:info), which the wizard's search finds.
"""
import json
import socket
import sys
import threading
import time
import urllib.error
import urllib.parse
import urllib.request
import uuid

from box import state

AUTHORIZE_CODE = "gateway:dordatix:oauth2:authorize_code"
COMMAND = "gateway:dordatix:command"


class Store:
    """A plain connection to the engine's redis-server (RESP, the replies this gateway reads)."""

    def __init__(self, port):
        self.sock = socket.create_connection(("127.0.0.1", port))
        self.file = self.sock.makefile("rb")

    def call(self, *args):
        out = [b"*%d\r\n" % len(args)]
        for arg in args:
            data = str(arg).encode("utf-8")
            out.append(b"$%d\r\n%s\r\n" % (len(data), data))
        self.sock.sendall(b"".join(out))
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


def trade(code):
    client = state["dordatix"]
    form = urllib.parse.urlencode({"grant_type": "authorization_code", "code": code,
                                   "client_id": client["client_id"], "client_secret": client["client_secret"],
                                   "redirect_uri": client["redirect_uri"]}).encode("utf-8")
    try:
        with urllib.request.urlopen("http://%s/oauth2/token" % state["cloud"], data=form, timeout=10) as answer:
            tokens = json.load(answer)
    except urllib.error.HTTPError as e:
        sys.stderr.write("dordatix: the cloud refused the code: %s\n" % e.read().decode("utf-8", "replace"))
        return ""
    return json.dumps({"access_token": tokens["access_token"], "refresh_token": tokens["refresh_token"]})


def discover(store):
    tokens = json.loads(store.call("GET", "gateway:dordatix:oauth2:tokens") or "{}")
    with urllib.request.urlopen("http://%s/api/getstationsdata?%s" % (state["cloud"], urllib.parse.urlencode(
            {"access_token": tokens.get("access_token", "")})), timeout=10) as answer:
        stations = json.load(answer)["body"]["devices"]
    home = state["smarthome"]
    paired = [store.call("GET", key) for key in store.call("KEYS", "device:*:meta:address")]
    for station in stations:
        address = station["_id"].replace(":", "")
        if address in paired or any(w["domain"] == "dordatix" and w["address"] == address for w in home.setdefault("waiting", [])):
            continue
        info = {"address": address, "class": "sensor", "vendor": "dordatix", "domain": "dordatix",
                "model": station["type"], "name": station["station_name"]}
        home["waiting"].append({"id": "ws-" + address, "domain": "dordatix", "address": address, "info": info,
                                "state": {"online": "true"}})
        store.call("SET", "newdevice:dordatix:%s:info" % address, json.dumps(info))


def gateway():
    while "redisPort" not in state.get("smarthome", {}):
        time.sleep(0.05)
    port = state["smarthome"]["redisPort"]
    listener, store = Store(port), Store(port)
    if state.get("cloud"):
        client = state["dordatix"]
        store.call("SET", "gateway:dordatix:oauth2:authorize_url", "http://%s/oauth2/authorize?%s" % (
            state["cloud"], urllib.parse.urlencode({"client_id": client["client_id"], "response_type": "code",
                                                    "redirect_uri": client["redirect_uri"], "state": uuid.uuid4().hex})))
    listener.call("SUBSCRIBE", AUTHORIZE_CODE, COMMAND)
    while True:
        message = listener.read()
        if message and message[0] == "message" and message[1] == COMMAND:
            try:
                if json.loads(message[2]).get("name") == "discover" and state.get("cloud"):
                    discover(store)
            except Exception as e:  # a failed discovery leaves the gateway running
                sys.stderr.write("dordatix: %s: %r\n" % (COMMAND, e))
        elif message and message[0] == "message":
            if not state.get("cloud"):
                sys.stderr.write("dordatix: no --cloud address, the sign-in's code stays untraded\n")
                continue
            try:
                store.call("SET", "gateway:dordatix:oauth2:tokens", trade(message[2]))
            except Exception as e:  # a failed trade leaves the gateway running
                sys.stderr.write("dordatix: %s: %r\n" % (AUTHORIZE_CODE, e))


threading.Thread(target=gateway, daemon=True).start()
