"""Clouds' stand-in, the app server's part: the improvement recommendations it has made for a box's
home network, under /app/hm/crm/recommendations?ldId=<the box's LAN device id> (see cloud.py).

The recommendations come from state/appserver.json, per LAN device id: each names the weak link it
found (its type), how bad it is (severity) and the device it watched (monitoredPointName).
The Internet-Booster's reception recommendations (/app/hm/bonding/transmitters?ldId=...) rank the directions
its antenna may face by the speed measured from there (state "transmitters", per LAN device id): fastest first.
The app's version check at its start (/files/RemoteNASVersion.json?v=<the time, against caches>) answers the
version of the app the server offers now (state "appVersion").
The box's token for the voice assistant (/app/hm/tvb/token, plain text): a code the voice assistant's sign-in
trades for its token, made per call and kept in "voiceassistant" "codes".
"""
import uuid

from cloud import route, state

appserver = state.setdefault("appserver", {})
appserver.setdefault("recommendations", {})
appserver.setdefault("transmitters", {})
appserver.setdefault("voiceassistant", {}).setdefault("codes", [])


@route("GET", r"/app/hm/crm/recommendations")
def recommendations(call, match):
    return appserver["recommendations"].get(str(int(call.arg("ldId"))), [])


@route("GET", r"/app/hm/bonding/transmitters")
def booster_recommendations(call, match):
    measured = appserver["transmitters"].get(str(int(call.arg("ldId"))), {})
    ranked = sorted(measured.items(), key=lambda item: -item[1])
    return [{"direction": direction, "speed": speed, "order": order}
            for order, (direction, speed) in enumerate(ranked, 1)]


@route("GET", r"/files/RemoteNASVersion\.json")
def app_version(call, match):
    return {"version": appserver["appVersion"]}


@route("GET", r"/app/hm/tvb/token")
def voice_assistant_token(call, match):
    code = uuid.uuid4().hex
    appserver["voiceassistant"]["codes"].append(code)
    return code.encode("utf-8")
