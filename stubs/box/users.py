"""Box stand-in: device info, the box's users and the admin password's recovery (see box.py)."""
import select
import socket

import box
from box import method, face, ok, state, BoxError


@method("DeviceInfo", "get", auth=False)
def device_info(parameters, call):
    return ok(dict(state["deviceInfo"]))


@method("UserManagement", "getUsers")
def get_users(parameters, call):
    return ok([{k: v for k, v in user.items() if k != "password"} for user in state["users"]])


@method("UserManagement", "addUser")
def add_user(parameters, call):
    if box.find_user(parameters["name"]) is not None:
        raise BoxError(400, "User exists")
    state["users"].append({
        "name": parameters["name"], "password": parameters["password"],
        "friendlyname": parameters.get("friendlyname"), "groups": parameters.get("groups", []),
        "usertype": parameters.get("usertype", "limited"), "enable": parameters.get("enable", True)})
    return ok()


@method("UserManagement", "removeUser")
def remove_user(parameters, call):
    user = box.find_user(parameters["name"])
    if user is None or user["name"] == "admin":
        return ok(False)
    state["users"].remove(user)
    box.drop_contexts(user["name"])
    return ok()


# The admin password's recovery: enabled or not (a setting), and while the box's button is pressed
# during a recovery ("Processing") a new admin password may be set without a session.
@method("PasswordRecovery", "getStatus", auth=False)
def recovery_status(parameters, call):
    return ok([state["passwordRecovery"]["status"]])


@method("PasswordRecovery", "setEnable")
def recovery_enable(parameters, call):
    state["passwordRecovery"]["status"] = "Enabled" if parameters["Enable"] else "Disabled"
    return ok()


@method("PasswordRecovery", "start", auth=False)
def recovery_start(parameters, call):
    if state["passwordRecovery"]["status"] == "Disabled":
        raise BoxError(403, "Password recovery disabled")
    state["passwordRecovery"]["status"] = "Processing"
    state["passwordRecovery"].pop("pressed", None)
    return ok()


@method("PasswordRecovery", "stop", auth=False)
def recovery_stop(parameters, call):
    if state["passwordRecovery"]["status"] == "Processing":
        state["passwordRecovery"]["status"] = "Enabled"
    state["passwordRecovery"].pop("pressed", None)
    return ok()


@method("PasswordRecovery", "setPassword", auth=False)
def recovery_set_password(parameters, call):
    recovery = state["passwordRecovery"]
    if call.user != "admin" and not (recovery["status"] == "Processing" and recovery.get("pressed") == "Allowed"):
        call.user = box.session_user(call)
        if call.user != "admin":
            raise BoxError(401, "Permission denied")
    box.find_user("admin")["password"] = parameters["password"]
    box.drop_contexts("admin")
    return ok()


@method("events", "read", auth=False)
def read_events(parameters, call):
    """The event channel (POST /ws with events and channelid): the events queued for the handlers asked,
    waited for up to ten seconds as the box holds the request; a request the app has given up (its
    connection closed) takes none, so they stay for the app's next read."""
    handlers = [e["handler"] for e in parameters.get("events", [])]
    box.changed.wait_for(lambda: gone(call) or any(e["data"]["handler"] in handlers for e in state["events"]), timeout=10)
    found = [] if gone(call) else [e for e in state["events"] if e["data"]["handler"] in handlers]
    for event in found:
        state["events"].remove(event)
    return {"events": found, "channelid": parameters.get("channelid", 0) + 1}


def gone(call):
    """The app has closed the request's connection (it cancelled the read)."""
    connection = call.handler.connection
    try:
        return bool(select.select([connection], [], [], 0)[0]) and not connection.recv(1, socket.MSG_PEEK)
    except OSError:
        return True


@face(lambda path, query: path == "/stand-in/button")
def press_button(call):
    """The host presses the box's button (a device action): during a recovery it allows the new password."""
    recovery = state["passwordRecovery"]
    if recovery["status"] == "Processing":
        recovery["pressed"] = recovery.get("button", "Allowed")
        state["events"].append({"data": {"handler": "PasswordRecovery", "object": {
            "reason": "PasswordRecovery", "attributes": {"response": recovery["pressed"]}}}})
        box.changed.notify_all()
    return ok(recovery["status"])
