"""Box stand-in: the voice application's SIP face, where the app's own SIP line (the softphone stand-in,
stubs/native/sualib.c) registers and calls (see box.py).

The line sends POST /sip/<request> on the box's port, a text body of "key=value" lines (user, password,
aor: the handset's credentials and "sip:<directory number>@<box>"); the answer's HTTP status is the SIP
code. register (expires=0: unregister) takes only a SIP handset that the app enabled with these
credentials and number; invite (to=<uri>) calls the number, which the outside answers after a second of ringing; info (dtmf=) adds
keypad tones to the call; bye ends it; answer (code=200 or 603) takes or declines the call ringing on the
line; GET /sip/wait waits for a call to the line (or for the caller's cancel of the call it offered: 487). Registrations and the call live in state["voip"]
(stubs/box/state/voip.json); an ended call goes into the call log (state["phone"]["calls"]).
The host plays the outside caller: /stand-in/ring?from=<number>&name=<name> rings the app's line,
/stand-in/ring/end ends the call before it is answered (a missed call in the log; the line hears the cancel).
"""
import re
import time

from box import face, state, changed


def voip():
    return state["voip"]


def fields(call):
    return dict(line.split("=", 1) for line in call.body.decode("utf-8").splitlines() if "=" in line)


def own_line(request):
    """The enabled SIP handset with the line's credentials and number, or None."""
    number = re.match(r"sip:([^@]+)@", request.get("aor", ""))
    for handset in state["phone"]["handsets"]:
        if (handset.get("endpointType") == "SIP" and handset.get("enable") == "Enabled" and request.get("user")
                and handset.get("authUserName") == request.get("user")
                and handset.get("authPassword") == request.get("password")
                and number is not None and handset.get("directoryNumber") == number.group(1)):
            return handset
    return None


def log_call(call, call_type):
    calls = state["phone"]["calls"]
    outgoing = call["direction"] == "outgoing"
    calls.append({"callId": str(max([int(c["callId"]) for c in calls] + [0]) + 1), "callType": call_type,
                  "callOrigin": "local" if outgoing else "SIP", "callDestination": "SIP" if outgoing else "local",
                  "remoteName": call.get("remoteName", ""), "remoteNumber": call["remoteNumber"],
                  "startTime": time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime(call["start"])),
                  "duration": int(time.time() - call["connected"]) if call.get("connected") else 0, "viewed": False})
    voip()["call"] = None
    changed.notify_all()


@face(lambda path, query: path.startswith("/sip/"))
def sip(call):
    request = fields(call)
    name = call.path[len("/sip/"):]
    handset = own_line(request)
    if handset is None:
        return 401 if name == "register" else 403, b"Forbidden"
    line = handset["line"]
    current = voip()["call"]
    ours = current is not None and current["line"] == line
    if name == "register":
        if request.get("expires") == "0":
            voip()["registered"] = [l for l in voip()["registered"] if l != line]
        elif line not in voip()["registered"]:
            voip()["registered"].append(line)
        return 200, b"OK"
    if line not in voip()["registered"]:
        return 403, b"Not registered"
    if name == "wait":
        deadline = time.time() + 10
        while not (ours and current["state"] == "ringing" and not current.get("offered")) and time.time() < deadline:
            if line in voip()["cancelled"]:
                break
            changed.wait(deadline - time.time())
            current = voip()["call"]
            ours = current is not None and current["line"] == line
        if line in voip()["cancelled"]:
            # the caller hung up the call offered to the line: its CANCEL, answered 487 Request Terminated
            voip()["cancelled"].remove(line)
            return 487, b"Request terminated"
        if not (ours and current["state"] == "ringing" and not current.get("offered")):
            return 204, b""
        current["offered"] = True
        return 200, ('"%s" <sip:%s@%s>' % (current["remoteName"] or current["remoteNumber"], current["remoteNumber"],
                                          call.header("Host"))).encode("utf-8")
    if name == "invite":
        # the outside's phone rings a second before it is answered
        placed = time.time()
        while time.time() < placed + 1:
            changed.wait(placed + 1 - time.time())
        if voip()["call"] is not None:
            return 486, b"Busy here"
        number = re.match(r"(?:sip:)?([^@;]+)", request.get("to", ""))
        if number is None:
            return 400, b"Bad request"
        # the outside answers
        voip()["call"] = {"line": line, "direction": "outgoing", "remoteNumber": number.group(1), "remoteName": "",
                          "state": "connected", "start": placed, "connected": time.time(), "dtmf": ""}
        return 200, b"OK"
    if not ours:
        return 481, b"Call does not exist"
    if name == "info":
        current["dtmf"] += request.get("dtmf", "")
        return 200, b"OK"
    if name == "bye":
        log_call(current, "succeeded" if current.get("connected") else "missed")
        return 200, b"OK"
    if name == "answer" and current["state"] == "ringing":
        if request.get("code") == "200":
            current.update(state="connected", connected=time.time())
        else:
            log_call(current, "missed")
        return 200, b"OK"
    return 400, b"Bad request"


@face(lambda path, query: path.startswith("/stand-in/ring"))
def ring(call):
    """The outside calls the app's line (or ends its call before it is answered)."""
    current = voip()["call"]
    if call.path == "/stand-in/ring/end":
        if current is None or current["state"] != "ringing":
            return 404, {"error": "no ringing call"}
        if current.get("offered"):
            voip()["cancelled"].append(current["line"])
        log_call(current, "missed")
        return {"status": True}
    if current is not None or not voip()["registered"]:
        return 486, {"error": "busy or no line registered"}
    voip()["call"] = {"line": voip()["registered"][0], "direction": "incoming", "remoteNumber": call.query["from"][0],
                      "remoteName": call.query.get("name", [""])[0], "state": "ringing", "start": time.time(), "dtmf": ""}
    changed.notify_all()
    return {"status": True}
