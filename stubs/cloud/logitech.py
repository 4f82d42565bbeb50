"""Clouds' stand-in, Logitech part: the sign-in service's code for the box's client (GET
/identity/oauth2/authorize, answered as the sign-in does once the account has signed in: a redirect
to the app's redirect_uri with the code) and its token endpoint (POST .../identity/oauth2/token,
under the app's Logitech sign-in address), which trades a code it gave, or a refresh token, for
tokens (see cloud.py); its API lists the cameras (accessories) of the account a bearer token was
given for (GET .../api/accessories, as the box's Logitech gateway asks it), and for each of them its live
stream's address (.../live/rtsp: the camera viewer stand-in plays the address it is given) and its activities
(POST .../activities, a page older than the one named; .../activities/<id>/image, a picture in the camera's colour).

The clients (the box's client id and secret), the account and its cameras come from state/logitech.json; codes,
tokens and activities are made per run (each camera has two motion activities when the stand-in starts).
"""
import base64
import struct
import time
import uuid
import zlib

from cloud import route, state, CloudError

logitech = state.setdefault("logitech", {})
logitech.setdefault("clients", {})
logitech.setdefault("accounts", [])
logitech.setdefault("codes", {})
logitech.setdefault("tokens", {})
logitech.setdefault("accessories", [])
logitech.setdefault("activities", [])
for index, sample in enumerate(logitech["accessories"]):
    for age in (300, 1800):
        start = time.time() - age * (index + 1)
        logitech["activities"].append({
            "accessoryId": sample["accessoryId"], "activityId": uuid.uuid4().hex, "relevanceLevel": 1,
            "startTime": time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime(start)),
            "endTime": time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime(start + 12)), "playbackDuration": 12})


@route("GET", r"/identity/oauth2/authorize")
def authorize(call, match):
    redirect = call.arg("redirect_uri")
    if call.arg("client_id") not in logitech["clients"] or not redirect:
        raise CloudError(400, {"error": "invalid_client"})
    code = uuid.uuid4().hex
    logitech["codes"][code] = {"client": call.arg("client_id"), "account": logitech["accounts"][0]["email"]}
    call.headers.append(("Location", "%s?code=%s&state=%s" % (redirect, code, call.arg("state", ""))))
    return 302, {}


@route("POST", r"/logitech-auth-uri/identity/oauth2/token")
def token(call, match):
    client, _, secret = base64.b64decode(call.header("Authorization") or "").decode("utf-8").partition(":")
    if logitech["clients"].get(client) != secret:
        raise CloudError(401, {"error": "invalid_client"})
    if call.arg("grant_type") == "authorization_code":
        given = logitech["codes"].pop(call.arg("code"), None)
        if given is None or given["client"] != client:
            raise CloudError(400, {"error": "invalid_grant"})
        account = given["account"]
    elif call.arg("grant_type") == "refresh_token":
        old = logitech["tokens"].pop(call.arg("refresh_token"), None)
        if old is None or old["client"] != client:
            raise CloudError(400, {"error": "invalid_grant"})
        account = old["account"]
    else:
        raise CloudError(400, {"error": "unsupported_grant_type"})
    access, refresh = uuid.uuid4().hex, uuid.uuid4().hex
    logitech["tokens"][refresh] = {"client": client, "account": account, "access_token": access}
    return {"access_token": access, "refresh_token": refresh, "token_type": "Bearer", "expires_in": 3600}


def own_accessories(call):
    """The cameras of the account the call's bearer token was given for."""
    access = (call.header("Authorization") or "").partition("Bearer ")[2]
    given = next((t for t in logitech["tokens"].values() if t["access_token"] == access), None)
    if given is None:
        raise CloudError(401, {"error": "invalid_token"})
    return [a for a in logitech["accessories"] if a["owner"] == given["account"]]


def own_accessory(call, accessory_id):
    found = next((a for a in own_accessories(call) if a["accessoryId"] == accessory_id), None)
    if found is None:
        raise CloudError(404, {"error": "no such accessory"})
    return found


@route("GET", r"/logitech-api-uri/api/accessories")
def accessories(call, match):
    return own_accessories(call)


@route("GET", r"/logitech-api-uri/api/accessories/([^/]+)/live/rtsp")
def live_stream(call, match):
    own_accessory(call, match.group(1))
    return {"rtspUri": "rtsp://%s/logitech/%s/live" % (call.header("Host"), match.group(1))}


@route("POST", r"/logitech-api-uri/api/accessories/([^/]+)/activities")
def activities(call, match):
    own_accessory(call, match.group(1))
    page = sorted((a for a in logitech["activities"] if a["accessoryId"] == match.group(1)),
                  key=lambda a: a["startTime"], reverse=True)
    body = call.json()
    older = next((a["startTime"] for a in page if a["activityId"] == body.get("startActivityId")), None)
    if older is not None:
        page = [a for a in page if a["startTime"] < older]
    return {"activities": page[:int(body.get("limit", 30))]}


@route("GET", r"/logitech-api-uri/api/accessories/([^/]+)/activities/([^/]+)/image")
def activity_image(call, match):
    own_accessory(call, match.group(1))
    if not any(a["activityId"] == match.group(2) for a in logitech["activities"]):
        raise CloudError(404, {"error": "no such activity"})
    digest = zlib.crc32(match.group(1).encode("utf-8"))
    pixel = bytes((64 + digest % 160, 64 + (digest >> 8) % 160, 64 + (digest >> 16) % 160))
    rows = b"".join(b"\x00" + pixel * 64 for _ in range(48))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 64, 48, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))
