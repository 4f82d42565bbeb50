"""Box stand-in: the WLAN boxes paired with the box (state["wlanBoxes"], stubs/box/state/wlanboxes.json;
see box.py): a box's LED brightness and its unpairing; the Internet-Booster (state["boosters"]) and the mobile
WAN it carries (state["wwan"]). Their names are set as any device's, and the box's topology shows them under
the port each is linked to (internet.py).
"""
import box
from box import method, ok, state, BoxError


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
