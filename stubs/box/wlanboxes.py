"""Box stand-in: the WLAN boxes paired with the box (state["wlanBoxes"], stubs/box/state/wlanboxes.json;
see box.py): a box's LED brightness and its unpairing; the Internet-Booster (state["boosters"]) and the mobile
WAN it carries (state["wwan"]). Their names are set as any device's, and the box's topology shows them under
the port each is linked to (internet.py). A booster being set up waits in state["boostersWaiting"] until its
cable is plugged into the box (the host's hand: /stand-in/plug) or it joins the box's Wi-Fi (/stand-in/wps), then
starts (see plug).
"""
import threading

import box
from box import face, method, ok, state, BoxError


def ahead(service, name):
    """Registers a handler before the others: Devices.Device.* (a device's set) would take these calls too."""
    def register(fn):
        method(service, name)(fn)
        box.METHODS.insert(0, box.METHODS.pop())
        return fn
    return register


def wlan_box(service):
    """The WLAN box a service names: Devices.Device.<key>.SSW..."""
    key = service[len("Devices.Device."):].split(".SSW", 1)[0]
    for wlan in state["wlanBoxes"]:
        if wlan["Key"] == key:
            return wlan
    raise BoxError(404, "No WLAN box " + key)


@ahead("Devices.Device.*.SSW.LED.*", "set")
def set_led(parameters, call):
    """The named LED of the WLAN box takes the brightness (0: off)."""
    name = call.service.rsplit(".", 1)[1]
    for led in wlan_box(call.service)["SSW"]["LED"]:
        if led["Name"] == name:
            led["Brightness"] = int(parameters["Brightness"])
            return ok()
    raise BoxError(404, "No LED " + name)


@ahead("Devices.Device.*.SSW", "unpair")
def unpair(parameters, call):
    """The WLAN box leaves the pairing: it stays on the network as a discovered one."""
    wlan_box(call.service)["SSW"]["State"] = "Discovered"
    return ok()


# The Internet-Booster (state["boosters"], a device tagged netwwan) and the box's mobile WAN it carries
# (state["wwan"]): its mode, the multipath TCP service over it and each mobile device's results.
@method("NMC.WWAN", "getWWanMode")
def wwan_mode(parameters, call):
    return ok(state["wwan"]["mode"])


@method("MultipathTCP", "get")
def multipath_tcp(parameters, call):
    return ok(dict(state["wwan"]["mptcp"]))


@method("NetWWAN.Device", "get")
def wwan_devices(parameters, call):
    return ok({name: {} for name in state["wwan"]["devices"]})


@method("NetWWAN.Device.*", "getResults")
def wwan_results(parameters, call):
    name = call.service[len("NetWWAN.Device."):]
    if name not in state["wwan"]["devices"]:
        raise BoxError(404, "No mobile device " + name)
    return ok(dict(state["wwan"]["devices"][name]))


# A new WLAN box's pairing: the app listens to the box's SAHPairing events (eventmanager.get_events, a channel
# per listener); the box then takes a WLAN box switched on and waiting to pair (state["wlanBoxesWaiting"]) and it
# joins state["wlanBoxes"] as paired; with none waiting, the pairing times out.
CHANNELS = {}


def pairing_event(reason, attributes):
    return {"data": {"object": {"reason": reason, "attributes": attributes}}}


@method("eventmanager", "get_events")
def get_events(parameters, call):
    if parameters.get("events"):
        channel = len(CHANNELS) + 1
        CHANNELS[channel] = [(e["service"], e["event"]) for e in parameters["events"]]
        events = [pairing_event("pairingReady", {"reason": "Started"})]
    else:
        channel = int(parameters["channelid"])
        if ("SAHPairing", "pairingDone") not in CHANNELS.get(channel, []):
            raise BoxError(404, "No channel %s" % channel)
        waiting = state.get("wlanBoxesWaiting", [])
        if waiting:
            wlan = waiting.pop(0)
            wlan["SSW"]["State"] = "Paired"
            state["wlanBoxes"].append(wlan)
            events = [pairing_event("pairingDone", {"reason": "Paired", "macAddress": wlan["PhysAddress"]})]
        else:
            events = [pairing_event("pairingDone", {"reason": "Timeout"})]
    return ok({"channelid": channel, "events": events})


@method("NMC.Wifi", "setWPSEnable")
def set_wps(parameters, call):
    state["wifi"]["WPSEnable"] = bool(parameters["enable"])
    return ok()


# A booster's start, from its cable plugged into the box until it is in service (seconds).
BOOSTER_START = 8


@face(lambda path, query: path == "/stand-in/plug")
def plug(call):
    """The host plugs the waiting booster's cable into the box, as the user does at the setup's cable step: the box
    knows it at once, starting (inactive); once started it is active, as the app's status polls then read."""
    return join(None)


@face(lambda path, query: path == "/stand-in/wps")
def wps(call):
    """The host presses the pairing buttons of the box and of the waiting booster, as the setup's Wi-Fi pairing step
    asks the user: the booster joins the box's Wi-Fi (its link on the box's wl0), starting, then in service."""
    return join("wl0")


def join(interface):
    if not state.get("boostersWaiting"):
        return 404, {"error": "no booster waiting"}
    booster = state["boostersWaiting"].pop(0)
    booster["Active"] = False
    if interface:
        booster.update(InterfaceName=interface, Tags=booster["Tags"].replace(" eth ", " wifi "))
    state["boosters"].append(booster)
    threading.Timer(BOOSTER_START, started, [booster]).start()
    return ok(booster["Key"])


def started(booster):
    with box.lock:
        booster["Active"] = True
