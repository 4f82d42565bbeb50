"""Clouds' stand-in, QBee part: the camera cloud's account (log in, register, forgotten password),
its cameras (list, settings, push registrations, each camera's local config), events and their
clips, and the newest snapshot, under /app/hm/..., /app/event/..., /app/snapshot/... (see cloud.py).
The box's QBee gateway (stubs/box/cameras.py) registers the cameras paired on the box under the account
it logged in with (POST /app/hm/ld: a new camera, in a colour of its own; a known one takes its name).

Accounts and cameras come from state/qbee.json; sessions, events and clips are made per run: each
camera has a motion event when the stand-in starts, and a snapshot asked for adds a manual one.
Pictures are plain PNGs in the camera's own colour; an event's clip is the sample clip.mp4 (H.264 in MP4:
12 frames of one colour, 12 s, as long as a motion event).
"""
import os
import struct
import time
import uuid
import zlib

from cloud import route, state, CloudError

qbee = state.setdefault("qbee", {})
qbee.setdefault("accounts", [])
qbee.setdefault("cameras", [])
qbee.setdefault("sessions", {})
qbee.setdefault("events", [])
qbee.setdefault("resets", [])


def png(rgb, width=64, height=48):
    """A solid PNG picture of the given '#rrggbb' colour."""
    pixel = bytes.fromhex(rgb.lstrip("#"))
    rows = b"".join(b"\x00" + pixel * width for _ in range(height))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def account_named(username):
    for account in qbee["accounts"]:
        if account["username"].lower() == (username or "").lower():
            return account
    return None


def session_account(call):
    """The account of the call's JSESSIONID (cookie, or query for the clip and picture links)."""
    session_id = call.arg("JSESSIONID")
    for part in (call.header("Cookie") or "").split(";"):
        name, _, value = part.strip().partition("=")
        if name == "JSESSIONID":
            session_id = value
    username = qbee["sessions"].get(session_id or "")
    if username is None:
        raise CloudError(401, {"status": "FAILED", "errorCode": "NOT_AUTHENTICATED"})
    return account_named(username)


def cameras_of(account):
    return [camera for camera in qbee["cameras"] if camera["owner"] == account["username"]]


def camera_of(account, lan_device_id):
    for camera in cameras_of(account):
        if camera["lanDeviceId"] == int(lan_device_id):
            return camera
    raise CloudError(404, {"status": "FAILED", "errorCode": "NOT_FOUND"})


def add_event(camera, trigger, when=None):
    event_id = max([event["eventId"] for event in qbee["events"]] + [0]) + 1
    when = when or time.time()
    duration = 12 if trigger == "MOTION" else 0
    qbee["events"].append({
        "eventId": event_id, "lanDeviceId": camera["lanDeviceId"], "cameraName": camera["name"],
        "dateEvent": time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime(when)), "eventTrigger": trigger,
        "duration": duration, "imageFileSize": len(png(camera["colour"])),
        "videoFileSize": len(CLIP) if duration else 0, "isPrepared": True})
    return event_id


with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "clip.mp4"), "rb") as sample:
    CLIP = sample.read()


for index, sample in enumerate(qbee["cameras"]):
    add_event(sample, "MOTION", time.time() - 600 * (index + 1))


def public(camera):
    return {k: v for k, v in camera.items() if k not in ("owner", "colour", "config", "notifications")}


@route("POST", r"/app/hm/user/authenticate")
def authenticate(call, match):
    body = call.json()
    account = account_named(body.get("username"))
    if account is None or account["password"] != body.get("password"):
        return {"status": "FAILED", "errorCode": "WRONG_CREDENTIALS"}
    if not account.get("activated", True):
        return {"status": "FAILED_NOTACTIVATED", "errorCode": "NOT_ACTIVATED"}
    session_id = uuid.uuid4().hex
    qbee["sessions"][session_id] = account["username"]
    call.headers.append(("Set-Cookie", "JSESSIONID=%s; Path=/" % session_id))
    return {"status": "SUCCESS", "sessionId": session_id}


@route("POST", r"/app/hm/user/register")
def register(call, match):
    body = call.json()
    # a refusal names its reason in the status, as the app reads it
    if account_named(body["username"]) is not None:
        return {"status": "FAILED_USERNAMETAKEN"}
    if any(a["email"].lower() == (body.get("email") or "").lower() for a in qbee["accounts"]):
        return {"status": "FAILED_EMAILTAKEN"}
    qbee["accounts"].append({"username": body["username"], "email": body["email"],
                             "password": body["password"], "language": body.get("language"),
                             "activated": False})
    return {"status": "SUCCESS"}


@route("GET", r"/app/hm/user/forgotPassword")
def forgot_password(call, match):
    # the app sends the account's name or its e-mail address
    if call.arg("username"):
        account = account_named(call.arg("username"))
        if account is None:
            return {"status": "INCORRECTUSERNAME", "errorCode": "USER_NOT_FOUND"}
    else:
        email = (call.arg("email") or "").lower()
        account = next((a for a in qbee["accounts"] if a["email"].lower() == email), None)
        if account is None:
            return {"status": "INCORRECTEMAIL", "errorCode": "USER_NOT_FOUND"}
    qbee["resets"].append({"username": account["username"], "email": account["email"]})
    return {"status": "SUCCESS"}


@route("GET", r"/app/hm/ld")
def cameras(call, match):
    account = session_account(call)
    return {"status": "SUCCESS", "devices": [public(c) for c in cameras_of(account)
                                             if call.arg("class") in (None, c["class"])]}


def colour_of(mac):
    """A colour of the camera's own, from its address."""
    digest = zlib.crc32(mac.encode("utf-8"))
    return "#%02x%02x%02x" % (64 + digest % 160, 64 + (digest >> 8) % 160, 64 + (digest >> 16) % 160)


@route("POST", r"/app/hm/ld")
def register_camera(call, match):
    account = session_account(call)
    body = call.json()
    known = [c for c in cameras_of(account) if c["mac"].lower() == body["mac"].lower()]
    if known:
        known[0]["name"] = known[0]["settings"]["name"] = body.get("name") or known[0]["name"]
        return {"status": "SUCCESS", "lanDeviceId": known[0]["lanDeviceId"]}
    lan_device_id = max([c["lanDeviceId"] for c in qbee["cameras"]] + [0]) + 1
    params = [{"name": "record_video", "value": "ON"}, {"name": "motion_detection", "value": "ON"},
              {"name": "resolution", "value": "1280x720"}, {"name": "resolution_low", "value": "640x360"}]
    camera = {"owner": account["username"], "class": "camera", "lanDeviceId": lan_device_id,
              "mac": body["mac"], "name": body.get("name") or body["mac"], "devicePort": lan_device_id,
              "colour": colour_of(body["mac"]), "recording": True, "lanDeviceParams": params,
              "gatewayClient": {"status": "CONNECTED", "gatewayClientId": 1},
              "settings": {"name": body.get("name") or body["mac"], "lanDeviceParams": params},
              "config": {"motion_detection_objs": 1, "motion_detection_sens": 50, "privacy": "off", "siren": "off"},
              "notifications": []}
    qbee["cameras"].append(camera)
    return {"status": "SUCCESS", "lanDeviceId": lan_device_id}


@route("DELETE", r"/app/hm/ld/(\d+)")
def delete_camera(call, match):
    camera = camera_of(session_account(call), match.group(1))
    qbee["cameras"].remove(camera)
    return {"status": "SUCCESS"}


@route("GET", r"/app/hm/ld/recordingStatus")
def recording_status(call, match):
    return {str(c["lanDeviceId"]): c["recording"] for c in cameras_of(session_account(call))}


@route("GET", r"/app/hm/ld/(\d+)/settings")
def camera_settings(call, match):
    camera = camera_of(session_account(call), match.group(1))
    settings = dict(camera["settings"])
    # whether the phone asking (its push token) gets the camera's notifications, as a param of the camera
    on = call.arg("appleDeviceId") in camera["notifications"]
    settings["lanDeviceParams"] = [p for p in settings["lanDeviceParams"] if p["name"] != "iphone_notification"] + [
        {"name": "iphone_notification", "value": "ON" if on else "OFF"}]
    return {"status": "SUCCESS", "settings": settings}


@route("POST", r"/app/hm/ld/(\d+)/notification")
def push_on(call, match):
    camera = camera_of(session_account(call), match.group(1))
    token = call.json()["token"] if call.body else None
    if token and token not in camera["notifications"]:
        camera["notifications"].append(token)
    return {"status": "SUCCESS"}


@route("DELETE", r"/app/hm/ld/(\d+)/notification")
def push_off(call, match):
    camera = camera_of(session_account(call), match.group(1))
    token = call.json().get("token") if call.body else None
    camera["notifications"] = [t for t in camera["notifications"] if t != token]
    return {"status": "SUCCESS"}


@route("GET", r"/app/hm/ld/(\d+)/snapshot")
def take_snapshot(call, match):
    camera = camera_of(session_account(call), match.group(1))
    add_event(camera, "MANUAL")
    return {"status": "SUCCESS"}


def events_of(account, lan_device_ids=None):
    own = {c["lanDeviceId"] for c in cameras_of(account)}
    wanted = {int(i) for i in lan_device_ids} if lan_device_ids else own
    found = [e for e in qbee["events"] if e["lanDeviceId"] in own & wanted]
    return sorted(found, key=lambda e: e["dateEvent"], reverse=True)


@route("GET", r"/app/hm/event")
def events(call, match):
    return events_of(session_account(call))


@route("GET", r"/app/hm/eventPage")
def event_page(call, match):
    found = events_of(session_account(call), call.query.get("lanDeviceId"))
    if call.arg("eventTrigger"):
        found = [e for e in found if e["eventTrigger"] == call.arg("eventTrigger")]
    if call.arg("dateFrom"):
        found = [e for e in found if e["dateEvent"][:10] >= call.arg("dateFrom")]
    if call.arg("dateTo"):
        found = [e for e in found if e["dateEvent"][:10] <= call.arg("dateTo")]
    page, size = int(call.arg("page", 0)), int(call.arg("size", 50))
    return {"content": found[page * size:(page + 1) * size], "number": page,
            "totalPages": (len(found) + size - 1) // size}


@route("DELETE", r"/app/hm/event")
def delete_events(call, match):
    own = {e["eventId"] for e in events_of(session_account(call))}
    gone = set(call.json().get("eventIds", [])) & own
    qbee["events"] = [e for e in qbee["events"] if e["eventId"] not in gone]
    return {"status": "SUCCESS"}


def event_of(call):
    for event in events_of(session_account(call)):
        if event["eventId"] == int(call.arg("eventId")):
            return event
    raise CloudError(404, {"status": "FAILED", "errorCode": "NOT_FOUND"})


def camera_by_id(lan_device_id):
    return next(c for c in qbee["cameras"] if c["lanDeviceId"] == lan_device_id)


@route("GET", r"/app/event/image")
def event_image(call, match):
    return png(camera_by_id(event_of(call)["lanDeviceId"])["colour"])


@route("GET", r"/app/event/video")
def event_video(call, match):
    event_of(call)
    return CLIP


@route("GET", r"/app/snapshot/last")
def last_snapshot(call, match):
    return png(camera_of(session_account(call), call.arg("lanDeviceId"))["colour"])


@route("GET", r"/qbee-server-webdis-uri/(\d+)/config/get")
def camera_config(call, match):
    camera = camera_of(session_account(call), match.group(1))
    return dict(camera["config"], status="OK")


@route("POST", r"/qbee-server-webdis-uri/(\d+)/config/set")
def camera_config_set(call, match):
    camera = camera_of(session_account(call), match.group(1))
    camera["config"].update(call.json())
    return {"status": "OK"}
