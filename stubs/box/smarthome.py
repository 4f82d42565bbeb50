"""Box stand-in: the box's smart-home engine (a device: plain) over Debian's redis-server (see box.py).

At the box's start it starts redis-server on a free port (keyspace notifications on, nothing saved) and
loads the sample home of state/smarthome.json into it ("keys": key -> value). Two parts run over it:
- the webdis face: requests with ?service=webdis on the box's port (the storage tunnel's port), as the
  app's webdis client sends them: GET /CMD/arg/..., PUT /CMD/arg/... with the body as the last argument,
  POST with "CMD/arg/..." as the body. The answer is {"CMD": reply} (status replies as [true, "OK"],
  errors as [false, "ERR ..."]). (P)SUBSCRIBE streams {"PSUBSCRIBE": [...]} objects, one a message,
  for as long as the app reads.
- the engine: it listens on the command channels and does what each command asks on the store:
  device:<id>:command sets the device's state keys and publishes each on its own channel (a bulb's
  group commands set or drop meta:group and state:group on the bulbs named, meta:group_name on the one it
  was sent to; a speaker's join_group and unjoin_group move it between multi-room groups, each member's
  state:zone_topology naming the group's master and the others; its play and play_fav play a track of its
  state:queue or state:favs, which it reports as state:nowplaying with the track's duration, its state:elapsed
  moving a second each second while it plays; next and prev play the queue's next and previous track, seek
  moves state:elapsed to its sec);
  device:<id>:delete removes the device's keys; the sample's waiting devices ("waiting") wait as
  newdevice:<domain>:<address>:info, and newdevice:<domain>:<address>:add pairs one: it becomes
  device:<id> with the name asked for, its newdevice key goes and newdevice:feedback tells the app
  (a test, the device's blink, changes nothing in the store; a second add answers as the first did);
  a bridge's devices ("bridge": its id) wait once it is paired; an Ikea gateway pairs on its security
  code (helper:tradfri:security_code, checked against its "security_code"; a wrong one is refused on
  newdevice:feedback), with meta:auth:psk and meta:auth:identity; a device stored under a waiting
  device's address (a voice assistant, which the app stores itself) waits no more; scene:command runs
  the scene's commands; a device's push tokens that the app sets (state:pushTokens:GCM) it publishes on
  their key's channel, as it does the state it sets itself.
"""
import ctypes
import json
import os
import secrets
import shutil
import signal
import socket
import subprocess
import sys
import tempfile
import threading
import time
from urllib.parse import urlparse, unquote_plus

import box
from box import face, state

REDIS = shutil.which("redis-server") or "/usr/bin/redis-server"


class RedisError(Exception):
    pass


class Redis:
    """One connection to redis-server speaking its protocol (RESP)."""

    def __init__(self, port):
        self.sock = socket.create_connection(("127.0.0.1", port))
        self.file = self.sock.makefile("rb")

    def send(self, *args):
        out = [b"*%d\r\n" % len(args)]
        for arg in args:
            data = arg if isinstance(arg, bytes) else str(arg).encode("utf-8")
            out.append(b"$%d\r\n%s\r\n" % (len(data), data))
        self.sock.sendall(b"".join(out))

    def read(self):
        line = self.file.readline()
        if not line:
            raise ConnectionError("redis-server closed the connection")
        kind, rest = line[:1], line[1:-2].decode("utf-8")
        if kind == b"+":
            return ("status", rest)
        if kind == b"-":
            return RedisError(rest)
        if kind == b":":
            return int(rest)
        if kind == b"$":
            if int(rest) < 0:
                return None
            data = self.file.read(int(rest) + 2)[:-2]
            return data.decode("utf-8", "replace")
        if kind == b"*":
            if int(rest) < 0:
                return None
            return [self.read() for _ in range(int(rest))]
        raise ConnectionError("unexpected reply %r" % line)

    def call(self, *args):
        self.send(*args)
        reply = self.read()
        if isinstance(reply, RedisError):
            raise reply
        return reply

    def close(self):
        try:
            self.sock.close()
        except OSError:
            pass


def free_port():
    with socket.socket() as s:
        s.bind(("127.0.0.1", 0))
        return s.getsockname()[1]


def die_with_parent():
    # redis-server ends with the box (PR_SET_PDEATHSIG = 1)
    ctypes.CDLL(None).prctl(1, signal.SIGTERM)


def start_redis():
    port = free_port()
    folder = tempfile.mkdtemp(prefix="box-redis-")
    subprocess.Popen([REDIS, "--port", str(port), "--bind", "127.0.0.1", "--save", "", "--appendonly", "no",
                      "--dir", folder, "--notify-keyspace-events", "KA", "--daemonize", "no"],
                     stdout=subprocess.DEVNULL, stderr=sys.stderr, preexec_fn=die_with_parent)
    for _ in range(100):
        try:
            conn = Redis(port)
            conn.call("PING")
            return port, conn
        except (OSError, ConnectionError, RedisError):
            time.sleep(0.05)
    raise SystemExit("redis-server did not start on port %d" % port)


home = state.get("smarthome", {})
redis_port, store = start_redis()
store_lock = threading.Lock()
for key, value in home.get("keys", {}).items():
    store.call("SET", key, value if isinstance(value, str) else json.dumps(value))
for waiting in home.get("waiting", []):
    if "bridge" in waiting:
        continue  # a bridge's devices wait once the bridge is paired
    store.call("SET", "newdevice:%s:%s:info" % (waiting["domain"], waiting["address"]), json.dumps(waiting["info"]))
state.setdefault("smarthome", home)["redisPort"] = redis_port


def run(*args):
    with store_lock:
        return store.call(*args)


# -- the webdis face --------------------------------------------------------------------------

def webdis_value(reply):
    if isinstance(reply, tuple):
        return [True, reply[1]]
    if isinstance(reply, RedisError):
        return [False, str(reply)]
    if isinstance(reply, list):
        return [webdis_value(r) for r in reply]
    return reply


def webdis_args(call):
    if call.handler.command == "POST":
        parts = call.body.decode("utf-8").split("/")
    else:
        parts = urlparse(call.handler.path).path.split("/")[1:]
    args = [unquote_plus(p) for p in parts]
    # an empty last argument is handed on (SET/key/ sets an empty value); a subscription's channel list ends in a slash
    if args and args[-1] == "" and args[0].upper() in ("SUBSCRIBE", "PSUBSCRIBE"):
        args.pop()
    if call.handler.command == "PUT":
        args.append(call.body.decode("utf-8"))
    return args


@face(lambda path, query: query.get("service") == ["webdis"])
def webdis(call):
    args = webdis_args(call)
    if not args:
        return 400, {"error": "no command"}
    name = args[0].upper()
    if name in ("SUBSCRIBE", "PSUBSCRIBE"):
        stream(call, name, args[1:])
        return None
    conn = Redis(redis_port)
    try:
        conn.send(*args)
        reply = conn.read()
    finally:
        conn.close()
    return {name: webdis_value(reply)}


def stream(call, name, channels):
    handler = call.handler
    conn = Redis(redis_port)
    conn.send(name, *channels)
    handler.send_response(200)
    handler.send_header("Content-Type", "application/json")
    handler.send_header("Transfer-Encoding", "chunked")
    handler.end_headers()
    handler.close_connection = True
    # the stream holds no lock of the box: its other requests go on meanwhile
    box.lock.release()
    try:
        while True:
            reply = conn.read()
            data = json.dumps({name: webdis_value(reply)}, ensure_ascii=False, separators=(",", ":")).encode("utf-8")
            handler.wfile.write(b"%x\r\n%s\r\n" % (len(data), data))
            handler.wfile.flush()
    except (OSError, ConnectionError):
        pass
    finally:
        conn.close()
        box.lock.acquire()


# -- the engine -------------------------------------------------------------------------------

def set_state(device, attr, value):
    key = "device:%s:state:%s" % (device, attr)
    value = value if isinstance(value, str) else json.dumps(value)
    run("SET", key, value)
    run("PUBLISH", key, value)


def bulb_mono(device, args):
    if "temp" in args:
        set_state(device, "mono", str(args["temp"]))
    set_state(device, "mode", "mono")


def device_command(device, command, alone=False):
    name, args = command.get("name"), command.get("args") or {}
    # a bulb group's command, sent to its first bulb (whose id each bulb of the group carries), reaches each bulb
    if not alone and "group" not in (name or "") and run("GET", "device:%s:meta:group" % device) == device:
        for key in run("KEYS", "device:*:meta:group"):
            if run("GET", key) == device:
                device_command(key.split(":")[1], command, True)
        return
    # a toggle's command is named after the state it sets (bulbs: on, switches: relay)
    if name in ("on", "relay") and "state" in args:
        state = args["state"]
        if state == "toggle":
            state = "off" if run("GET", "device:%s:state:%s" % (device, name)) == "on" else "on"
        set_state(device, name, state)
    if name == "all" and "state" in args:
        set_state(device, "on", args["state"])
    if name in ("color", "all") and "hsv" in args:
        set_state(device, "mode", "color")
        set_state(device, "color", args["hsv"])
    if name in ("xyz", "all") and "xyz" in args:
        set_state(device, "color_xyz", args["xyz"])
    if name in ("mono", "all") and "temp" in args:
        bulb_mono(device, args)
    # a command named after a capability the device lists (meta:capabilities) applies its brightness too
    if (name in ("mono", "all") or name in (run("GET", "device:%s:meta:capabilities" % device) or "").split(",")) and "bri" in args:
        set_state(device, "bri", str(args["bri"]))
    # a speaker: playback (of a track of its queue, or of a favourite: what it plays is its nowplaying), mode and volume
    if name == "play":
        play_from(device, "queue", args.get("track"))
    if name == "play_fav" and "num" in args:
        play_from(device, "favs", args["num"])
    if name in ("next", "prev"):
        play_next(device, 1 if name == "next" else -1)
    if name == "seek" and "sec" in args:
        set_state(device, "elapsed", str(int(args["sec"])))
    if name == "set_mode" and "mode" in args:
        set_state(device, "mode", str(args["mode"]))
    if name == "pause":
        set_state(device, "player", "PAUSED_PLAYBACK")
    if name == "set_volume" and "volume" in args:
        set_state(device, "volume", str(args["volume"]))
    # a camera's motion detection (a tap on its tile, its Surveillance switch), its sensitivity and whether motion records a video
    if name == "motion" and "enable" in args:
        set_state(device, "motion_detection", args["enable"])
    if name == "motion_params" and "value" in args:
        set_state(device, "motion_detection_sens", str(args["value"]))
    if name == "record_video_on_motion" and "enable" in args:
        set_state(device, "record_video", args["enable"])
    # a bulb group, or a speaker's multi-room group
    if name in ("join_group", "unjoin_group") and run("GET", "device:%s:meta:class" % device) == "speaker":
        speaker_group(device, name, args)
    elif name in ("create_group", "join_group", "unjoin_group", "destroy_group"):
        bulb_group(device, name, args)


def play_from(device, source, number):
    # the track numbered (from 1) of the speaker's queue or favourites; a plain play goes on with what it played,
    # else starts its queue's first; a favourite names its artist "desc", what plays names it "creator"
    tracks = json.loads(run("GET", "device:%s:state:%s" % (device, source)) or "[]")
    if tracks and (number is not None or run("GET", "device:%s:state:nowplaying" % device) is None):
        track = tracks[int(number or 1) - 1]
        playing = {"title": track.get("title"), "creator": track.get("creator", track.get("desc")), "uri": track.get("uri"),
                   "protocol": track.get("protocol"), "duration": track.get("duration")}
        set_state(device, "nowplaying", json.dumps(playing, separators=(",", ":")))
        set_state(device, "elapsed", "0")
    set_state(device, "player", "PLAYING")


def play_next(device, step):
    # the queue's track after (or before) the one playing, from the queue's end to its start and back
    tracks = json.loads(run("GET", "device:%s:state:queue" % device) or "[]")
    uri = json.loads(run("GET", "device:%s:state:nowplaying" % device) or "{}").get("uri")
    at = next((i for i, track in enumerate(tracks) if track.get("uri") == uri), -1 if step > 0 else 0)
    if tracks:
        play_from(device, "queue", (at + step) % len(tracks) + 1)


def clock():
    # a playing track goes on: its state:elapsed moves a second each second, and at its end the queue's next plays
    while True:
        time.sleep(1)
        for key in run("KEYS", "device:*:state:player"):
            device = key.split(":")[1]
            playing = json.loads(run("GET", "device:%s:state:nowplaying" % device) or "{}")
            if run("GET", key) == "PLAYING" and playing.get("duration"):
                elapsed = run("INCR", "device:%s:state:elapsed" % device)
                run("PUBLISH", "device:%s:state:elapsed" % device, str(elapsed))
                if elapsed >= int(playing["duration"]):
                    play_next(device, 1)


def bulb_group(device, name, args):
    # the initiator names the group (meta:group_name) and each bulb of it carries the initiator's id
    members = [d for d in (args.get("devices") or "").split(";") if d]
    if name == "create_group":
        run("SET", "device:%s:meta:group_name" % device, run("GET", "device:%s:meta:name" % device) or device)
        members = members + [device] if device not in members else members
    if name == "destroy_group":
        run("DEL", "device:%s:meta:group_name" % device)
        members = [key.split(":")[1] for key in run("KEYS", "device:*:meta:group") if run("GET", key) == device]
    for member in members:
        if name in ("create_group", "join_group"):
            run("SET", "device:%s:meta:group" % member, device)
            set_state(member, "group", device)
        else:
            run("DEL", "device:%s:meta:group" % member, "device:%s:state:group" % member)


def topology(device):
    value = run("GET", "device:%s:state:zone_topology" % device)
    return json.loads(value) if value else {"m": device, "s": []}


def set_topology(members):
    # each speaker of a multi-room group reports it: its master ("m") and the others ("s"), and their number
    for member in members:
        set_state(member, "group_count", str(len(members)))
        set_state(member, "zone_topology", json.dumps({"m": members[0], "s": members[1:]}, separators=(",", ":")))


def speaker_group(device, name, args):
    old = topology(device)
    others = [m for m in [old["m"]] + old["s"] if m != device]
    if others:
        set_topology(others)
    if name == "join_group" and args.get("master_id") not in (None, device):
        group = topology(args["master_id"])
        set_topology([m for m in [group["m"]] + group["s"] if m != device] + [device])
    else:
        set_topology([device])


def delete_device(device):
    for key in run("KEYS", "device:%s:*" % device):
        run("DEL", key)


paired = set()


def pair_device(domain, address, request, auth=None):
    key = "newdevice:%s:%s:info" % (domain, address)
    waiting = next((w for w in home.get("waiting", []) if w["domain"] == domain and w["address"] == address), None)
    if (domain, address) in paired:
        # an add for a device just paired answers as the first did
        feedback = {"address": address, "status": "OK"}
    elif waiting is None or run("GET", key) is None:
        feedback = {"address": address, "status": "ERROR", "reason": "No such device"}
    else:
        device, info = waiting["id"], waiting["info"]
        meta = {"class": info.get("class"), "vendor": info.get("vendor"), "model": info.get("model"),
                "address": address, "name": request.get("name") or info.get("name"),
                # what the device can do: its info's list, else its kind's (a bulb: colours, whites, brightness)
                "capabilities": info.get("capabilities") or {"bulb": "color,mono,bri"}.get(info.get("class"))}
        meta.update(auth or {})
        for attr, value in meta.items():
            if value is not None:
                run("SET", "device:%s:meta:%s" % (device, attr), value)
        for attr, value in waiting.get("state", {}).items():
            set_state(device, attr, value)
        run("DEL", key)
        paired.add((domain, address))
        # a bridge's devices now wait to be added
        for child in home.get("waiting", []):
            if child.get("bridge") == device:
                run("SET", "newdevice:%s:%s:info" % (child["domain"], child["address"]), json.dumps(child["info"]))
        feedback = {"address": address, "status": "OK"}
    run("PUBLISH", "newdevice:feedback", json.dumps(feedback))


def tradfri_code(command):
    # an Ikea gateway's security code ("<address>,<code>" or the code alone): a right one pairs the gateway
    value = str(command.get("auto", "") if isinstance(command, dict) else command)
    address, code = value.split(",", 1) if "," in value else (None, value)
    for waiting in home.get("waiting", []):
        if waiting.get("security_code") and address in (None, waiting["address"]) \
                and run("GET", "newdevice:%s:%s:info" % (waiting["domain"], waiting["address"])) is not None:
            if code != waiting["security_code"]:
                run("PUBLISH", "newdevice:feedback", json.dumps(
                    {"address": waiting["address"], "status": "ERROR", "reason": "Invalid security code"}))
            else:
                pair_device(waiting["domain"], waiting["address"], {}, {
                    "auth:identity": "internetbox-%s" % secrets.token_hex(4), "auth:psk": secrets.token_hex(8)})
            return


def scene_command(command):
    if command.get("name") != "activate":
        return
    scene = (command.get("args") or {}).get("scene_id")
    commands = run("GET", "scene:%s:commands" % scene)
    for entry in json.loads(commands or "[]"):
        if entry.get("target") == "device":
            device_command(entry.get("id"), entry)
        elif entry.get("target") == "scene":
            scene_command(entry)


def on_command(channel, message):
    if channel.startswith("__keyspace@0__:") and ":state:" in channel:
        # a state the app writes itself (a device's push tokens): the engine tells it on the key's channel, as its own
        if message == "set":
            key = channel.split(":", 1)[1]
            run("PUBLISH", key, run("GET", key))
        return
    if channel.startswith("__keyspace@0__:"):
        # a device stored under a waiting device's address (the app stores a voice assistant itself): it waits no more
        address = run("GET", channel.split(":", 1)[1])
        for waiting in home.get("waiting", []):
            if waiting["address"] == address:
                run("DEL", "newdevice:%s:%s:info" % (waiting["domain"], waiting["address"]))
        return
    # an address may hold colons: newdevice:<domain>:<address>:add
    parts = channel.split(":")
    try:
        command = json.loads(message)
    except ValueError:
        command = message
    if parts[0] == "device" and parts[-1] == "command":
        device_command(parts[1], command)
    elif parts[0] == "device" and parts[-1] == "delete":
        delete_device(parts[1])
    elif parts[0] == "newdevice" and parts[-1] == "add":
        pair_device(parts[1], ":".join(parts[2:-1]), command)
    elif channel == "helper:tradfri:security_code":
        tradfri_code(command)
    elif channel == "scene:command":
        scene_command(command)


def engine():
    conn = Redis(redis_port)
    conn.send("PSUBSCRIBE", "device:*:command", "device:*:delete", "newdevice:*:*:add", "newdevice:*:*:test",
              "scene:command", "helper:tradfri:security_code",
              "__keyspace@0__:device:*:meta:address", "__keyspace@0__:device:*:state:pushTokens:*")
    while True:
        reply = conn.read()
        if isinstance(reply, list) and reply[0] == "pmessage":
            try:
                on_command(reply[2], reply[3])
            except Exception as e:  # a bad command leaves the engine running
                sys.stderr.write("smarthome: %s on %s: %r\n" % (reply[2], reply[3], e))


threading.Thread(target=engine, daemon=True).start()
threading.Thread(target=clock, daemon=True).start()
