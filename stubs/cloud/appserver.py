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
The phone's push token for incoming calls (POST /app/hm/stardevice/voip/token, {"token", "type"}) is kept in
"voipTokens"; DELETE /app/hm/notification/<token> drops it.
"""
import uuid

from cloud import route, state

appserver = state.setdefault("appserver", {})
appserver.setdefault("recommendations", {})
appserver.setdefault("transmitters", {})
appserver.setdefault("voiceassistant", {}).setdefault("codes", [])
appserver.setdefault("voipTokens", [])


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


@route("POST", r"/app/hm/stardevice/voip/token$")
def voip_token(call, match):
    token = call.json()["token"]
    if token not in appserver["voipTokens"]:
        appserver["voipTokens"].append(token)
    return {"status": "OK"}


@route("DELETE", r"/app/hm/notification/(?P<token>.+)$")
def drop_token(call, match):
    appserver["voipTokens"] = [t for t in appserver["voipTokens"] if t != match.group("token")]
    return {"status": "OK"}
