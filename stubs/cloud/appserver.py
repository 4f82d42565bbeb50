"""Clouds' stand-in, the app server's part: the improvement recommendations it has made for a box's
home network, under /app/hm/crm/recommendations?ldId=<the box's LAN device id> (see cloud.py).

The recommendations come from state/appserver.json, per LAN device id: each names the weak link it
found (its type), how bad it is (severity) and the device it watched (monitoredPointName).
"""
from cloud import route, state

appserver = state.setdefault("appserver", {})
appserver.setdefault("recommendations", {})


@route("GET", r"/app/hm/crm/recommendations")
def recommendations(call, match):
    return appserver["recommendations"].get(str(int(call.arg("ldId"))), [])
