"""Clouds' stand-in, myStrom part: the myStrom cloud account of the older app that the migration
clears (see cloud.py), under the app's myStrom address (/mystrom-uri/api/...). Each call names the
account by its authToken (state/mystrom.json: accounts by token, each with its plugs and scenes).

GET api/devices lists the account's plugs with their schedules, POST api/setSchedule sets a plug's
schedule ({"deviceId", "schedule"}), GET api/scene lists the scenes, api/scene/update sets a scene's
schedules (the query's JSON: enabled, switches) and api/scene/delete removes a scene.
"""
import json

from cloud import route, state, CloudError

mystrom = state.setdefault("mystrom", {})
mystrom.setdefault("accounts", {})


def account(call):
    found = mystrom["accounts"].get(call.arg("authToken") or "")
    if found is None:
        raise CloudError(401, {"status": "error", "errorCode": "invalid authToken"})
    return found


def scene(found, scene_id):
    for entry in found["scenes"]:
        if entry["id"] == scene_id:
            return entry
    raise CloudError(404, {"status": "error", "errorCode": "no such scene"})


@route("GET", r"/mystrom-uri/api/devices")
def devices(call, match):
    return {"status": "ok", "devices": account(call)["devices"]}


@route("POST", r"/mystrom-uri/api/setSchedule")
def set_schedule(call, match):
    found, body = account(call), call.json()
    for device in found["devices"]:
        if device["id"] == body["deviceId"]:
            # the app's map may carry the flag as text
            enabled = body["schedule"]["enabled"] in (True, "true")
            device["schedule"] = {"enabled": enabled, "ranges": body["schedule"]["ranges"]}
            return {"status": "ok"}
    raise CloudError(404, {"status": "error", "errorCode": "no such device"})


@route("GET", r"/mystrom-uri/api/scene")
def scenes(call, match):
    return {"status": "ok", "scenes": account(call)["scenes"]}


@route("GET", r"/mystrom-uri/api/scene/update")
def update_scene(call, match):
    entry, schedules = scene(account(call), call.arg("sceneId")), json.loads(call.arg("schedules"))
    entry["enabled"] = schedules["enabled"] in (True, "true")
    entry["switches"] = schedules["switches"]
    return {"status": "ok"}


@route("GET", r"/mystrom-uri/api/scene/delete")
def delete_scene(call, match):
    found = account(call)
    found["scenes"].remove(scene(found, call.arg("sceneId")))
    return {"status": "ok"}
