"""Box stand-in: the WLAN boxes paired with the box (state["wlanBoxes"], stubs/box/state/wlanboxes.json;
see box.py): a box's LED brightness and its unpairing. Their names are set as any device's (internet.py),
and the box's topology (internet.py) shows them under the port each is linked to.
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
