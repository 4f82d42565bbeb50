"""Box stand-in: the smart-home engine's Logitech gateway (a device part: plain), beside smarthome.py.

When the app publishes gateway:logitech:added (after the Circle link stored the account's tokens in
gateway:logitech:access_token/refresh_token), the gateway asks Logitech's API for the account's cameras with that token and puts each
camera the engine does not hold yet on the box as a new device waiting to be paired
(newdevice:logitech:<address>:info, class camera, vendor logitech, the cloud's model), which the wizard's search finds.
The API is the clouds' stand-in at the box's --cloud address (host:port).
"""
import json
import socket
import sys
import threading
import time
import urllib.request

from box import state


def call(port, *args):
    """One command to the engine's redis-server (its protocol, RESP); bulk and status replies."""
    with socket.create_connection(("127.0.0.1", port)) as sock:
        out = [b"*%d\r\n" % len(args)]
        for arg in args:
            data = str(arg).encode("utf-8")
            out.append(b"$%d\r\n%s\r\n" % (len(data), data))
        sock.sendall(b"".join(out))
        reply = sock.makefile("rb")
        line = reply.readline()
        if line[:1] == b"$":
            return None if int(line[1:-2]) < 0 else reply.read(int(line[1:-2]) + 2)[:-2].decode("utf-8")
        return line[1:-2].decode("utf-8")


def list_cameras(port, token):
    request = urllib.request.Request("http://%s/logitech-api-uri/api/accessories" % state["cloud"],
                                     headers={"Authorization": "Bearer " + token})
    with urllib.request.urlopen(request, timeout=10) as answer:
        cameras = json.load(answer)
    home = state["smarthome"]
    for camera in cameras:
        address = camera["accessoryId"]
        if any(w["domain"] == "logitech" and w["address"] == address for w in home.setdefault("waiting", [])):
            continue
        info = {"address": address, "class": "camera", "vendor": "logitech", "domain": "logitech",
                "name": camera["name"], "mac": camera["mac"], "model": camera["model"]}
        home["waiting"].append({"id": "circle-" + address, "domain": "logitech", "address": address,
                                "info": info, "state": {"online": "true"}})
        call(port, "SET", "newdevice:logitech:%s:info" % address, json.dumps(info))


def gateway():
    while "redisPort" not in state.get("smarthome", {}):
        time.sleep(0.05)
    port = state["smarthome"]["redisPort"]
    listener = socket.create_connection(("127.0.0.1", port))
    listener.sendall(b"*2\r\n$9\r\nSUBSCRIBE\r\n$22\r\ngateway:logitech:added\r\n")
    messages = listener.makefile("rb")
    while True:
        line = messages.readline()
        if not line:
            return
        if line.rstrip() != b"message":
            continue
        token = call(port, "GET", "gateway:logitech:access_token")
        try:
            if token:
                list_cameras(port, token)
        except Exception as e:  # a failed listing leaves the gateway running
            sys.stderr.write("logitech: the cameras of the account: %r\n" % e)


threading.Thread(target=gateway, daemon=True).start()
