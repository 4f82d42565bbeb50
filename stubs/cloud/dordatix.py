"""Clouds' stand-in, Dordatix part: the weather-station cloud's sign-in service for the box's client
(GET /oauth2/authorize, answered as the sign-in does once the account has signed in: a redirect to
the redirect_uri with a code), its token endpoint (POST /oauth2/token, which the box's Dordatix
gateway calls with a code it was handed, or a refresh token), the account's stations (GET
.../api/getstationsdata, which the gateway's discovery asks for) and the measures the app's chart asks
for (GET .../api/getmeasure under the app's Dordatix API address: the stored measurements of a
station's module from date_begin on, averaged per step of the scale asked for, the types in the
order asked; see cloud.py).

The client, the account with its stations and each module's stored measurements come from
state/dordatix.json (a measurement's "ago" is minutes before the stand-in's start: it is stored at
that time); codes and tokens are made per run.
"""
import time
import uuid

from cloud import route, state, CloudError

dordatix = state.setdefault("dordatix", {})
dordatix.setdefault("clients", {})
dordatix.setdefault("accounts", [])
dordatix.setdefault("stations", {})
dordatix.setdefault("codes", {})
dordatix.setdefault("tokens", {})

STARTED = int(time.time())
for station in dordatix["stations"].values():
    for module in station["modules"].values():
        for measurement in module["measurements"]:
            measurement["time"] = STARTED - 60 * measurement.pop("ago")

SCALES = {"30min": 1800, "1hour": 3600, "3hours": 3 * 3600, "1day": 24 * 3600, "1week": 7 * 24 * 3600}


@route("GET", r"/oauth2/authorize")
def authorize(call, match):
    redirect = call.arg("redirect_uri")
    if call.arg("client_id") not in dordatix["clients"] or not redirect:
        raise CloudError(400, {"error": "invalid_client"})
    code = uuid.uuid4().hex
    dordatix["codes"][code] = {"client": call.arg("client_id"), "account": dordatix["accounts"][0]["email"]}
    call.headers.append(("Location", "%s?code=%s&state=%s" % (redirect, code, call.arg("state", ""))))
    return 302, {}


@route("POST", r"/oauth2/token")
def token(call, match):
    form = call.form()
    client = form.get("client_id")
    if client not in dordatix["clients"] or dordatix["clients"][client] != form.get("client_secret"):
        raise CloudError(400, {"error": "invalid_client"})
    if form.get("grant_type") == "authorization_code":
        given = dordatix["codes"].pop(form.get("code"), None)
    elif form.get("grant_type") == "refresh_token":
        given = dordatix["tokens"].pop(form.get("refresh_token"), None)
    else:
        raise CloudError(400, {"error": "unsupported_grant_type"})
    if given is None or given["client"] != client:
        raise CloudError(400, {"error": "invalid_grant"})
    access, refresh = uuid.uuid4().hex, uuid.uuid4().hex
    dordatix["tokens"][refresh] = {"client": client, "account": given["account"], "access_token": access}
    return {"access_token": access, "refresh_token": refresh, "expires_in": 10800}


def account_of(access_token):
    for grant in dordatix["tokens"].values():
        if access_token and grant["access_token"] == access_token:
            return grant["account"]
    raise CloudError(403, {"error": {"code": 2, "message": "Invalid access_token"}})


@route("GET", r"(/[^/]+)?/api/getmeasure")
def getmeasure(call, match):
    account = account_of(call.arg("access_token"))
    owned = [a["stations"] for a in dordatix["accounts"] if a["email"] == account][0]
    station = call.arg("device_id")
    if station not in owned or station not in dordatix["stations"]:
        raise CloudError(400, {"error": {"code": 9, "message": "Device not found"}})
    module = dordatix["stations"][station]["modules"].get(call.arg("module_id") or station)
    step = SCALES.get(call.arg("scale"))
    if module is None or step is None:
        raise CloudError(400, {"error": {"code": 21, "message": "Invalid argument"}})
    types = call.arg("type", "").split(",")
    begin = int(call.arg("date_begin", "0"))
    steps = {}
    for measurement in module["measurements"]:
        if measurement["time"] >= begin:
            steps.setdefault(measurement["time"] // step * step, []).append(measurement)
    body = {}
    for at, measurements in sorted(steps.items()):
        row = []
        for kind in types:
            values = [m[kind] for m in measurements if m.get(kind) is not None]
            row.append(round(sum(values) / len(values), 1) if values else None)
        body[str(at)] = row
    return {"status": "ok", "body": body}


@route("GET", r"(/[^/]+)?/api/getstationsdata")
def getstationsdata(call, match):
    account = account_of(call.arg("access_token"))
    owned = [a["stations"] for a in dordatix["accounts"] if a["email"] == account][0]
    return {"status": "ok", "body": {"devices": [
        {"_id": station, "station_name": dordatix["stations"][station]["name"], "type": dordatix["stations"][station]["type"]}
        for station in owned if station in dordatix["stations"]]}}
