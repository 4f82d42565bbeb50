"""Box stand-in: the Internet tab's part of the box (see box.py): its LAN and WAN addresses, the
home network's devices (Devices.get by expression, renamed through Devices.Device.<key>:set), how the
box stands (its position sensor's verdict, "Good" when placed well), the access-point mode, the DECT base (the phone lines the device list shows are phone.py's); Wi-Fi and guest Wi-Fi,
weekly schedules, parental control's daily surf time, and the internet line's diagnostics."""
import json
import time

import box
from box import method, ok, state, BoxError


@method("NMC", "getLANIP")
def lan_ip(parameters, call):
    return ok(True, dict(state["lan"]))


@method("NMC", "getWANStatus")
def wan_status(parameters, call):
    return ok(True, dict(state["wan"]))


@method("NMC.Orientation", "get")
def orientation(parameters, call):
    return ok(dict(state["orientation"]))


@method("APController.PowerManagement", "getMode")
def access_point_mode(parameters, call):
    return ok(True, {"mode": state["accessPoint"]["mode"]})


@method("APController.LAN", "get")
def access_point_lan(parameters, call):
    point = state["accessPoint"]
    return ok({"IP": point["IP"], "Netmask": point["Netmask"], "Gateway": point["Gateway"]})


@method("DECT", "getBaseState")
def dect_base(parameters, call):
    return ok(state["dect"]["base"])


@method("DECT", "getVersion")
def dect_version(parameters, call):
    return ok(state["dect"]["version"])


def matches(device, expression):
    """The app's expressions: "<tag> and not (<tag> or <tag> ...)" over the device's Tags."""
    tags = device.get("Tags", "").split()
    wanted, _, rest = expression.partition(" and not ")
    excluded = rest.strip().strip("()").replace(" or ", " ").split()
    return wanted.strip() in tags and not any(tag in tags for tag in excluded)


@method("Devices", "get")
def devices(parameters, call):
    expression = parameters.get("expression", "")
    return ok([dict(device) for device in state["devices"] + state.get("boosters", []) if matches(device, expression)])


@method("Devices.Device.*", "set")
def set_device(parameters, call):
    key = call.service[len("Devices.Device."):]
    values = parameters.get("parameters", parameters)
    for device in state["devices"] + state.get("wlanBoxes", []):
        if device["Key"] == key:
            device.update({name: values[name] for name in ("Name", "DeviceType") if name in values})
            return ok()
    raise BoxError(404, "No device " + key)


def topology_node(key, name, tags, children, **more):
    node = {"Key": key, "Name": name, "Tags": tags, "Active": True, "Children": children}
    node.update(more)
    return node


def radio(port):
    """A Wi-Fi interface's band and channel: those of the radio its access point runs on (none for other ports)."""
    vap = state["wifi"]["vaps"].get(port)
    return {name: state["wifi"]["radios"][vap["radio"]][name] for name in ("OperatingFrequencyBand", "Channel")} if vap else {}


@method("Devices.Device.HGW", "topology")
def topology(parameters, call):
    """The box as the root of its network: its interfaces, and under each the devices on it."""
    ports = {}
    for device in state["devices"] + state.get("wlanBoxes", []) + state.get("boosters", []):
        ports.setdefault(device.get("InterfaceName", "eth1"), []).append(dict(device, Children=[]))
    lan = topology_node("lan", "lan", "interface bridge", [
        topology_node(port, port, "interface " + ("vap wifi" if port.startswith("wl") else "eth"), devices, **radio(port))
        for port, devices in sorted(ports.items())],
        IPv4Address=[{"Address": state["lan"]["Address"], "Status": "reachable"}])
    info = state["deviceInfo"]
    root = topology_node("HGW", info["ModelName"], "hgw physical", [lan], PhysAddress=info["MACAddress"],
                         IPv4Address=[{"Address": state["lan"]["Address"], "Status": "reachable"}])
    return ok([root])


# The box's lights: switched off automatically or not, and each light's brightness.
@method("NMC.Led", "get")
def led(parameters, call):
    return ok({"AutoSwitchOff": state["led"]["AutoSwitchOff"]})


@method("NMC.Led", "set")
def set_led(parameters, call):
    state["led"]["AutoSwitchOff"] = parameters["AutoSwitchOff"]
    return ok()


@method("NMC.LEDs.LED.*", "get")
def light(parameters, call):
    return ok(dict(state["led"]["lights"][call.service.rsplit(".", 1)[1]]))


@method("NMC.LEDs.LED.*", "set")
def set_light(parameters, call):
    state["led"]["lights"][call.service.rsplit(".", 1)[1]]["Brightness"] = parameters["Brightness"]
    return ok()


@method("com.dorvovex.stargate/ws/nas/devices.com.dorvovex.stargate.nas.devices", "list")
def usb_disks(parameters, call):
    return ok(json.dumps({"status": 200, "data": state["usbDisks"]}))


# Wi-Fi: the radios and their access points (wl0, wl1 for the home network, wlguest2 for guests), each on its radio.
@method("NeMo.Intf.*", "isUp")
def interface_up(parameters, call):
    guest_timer_left()
    vap = state["wifi"]["vaps"].get(call.service[len("NeMo.Intf."):])
    if vap is None:
        raise BoxError(404, "No interface " + call.service)
    return ok(vap["up"])


@method("NeMo.Intf.*", "getMIBs")
def wifi_mibs(parameters, call):
    wifi = state["wifi"]
    zone = call.service[len("NeMo.Intf."):]
    if zone == "data":
        # the internet line's interface: its DSL line (copper) or optical module (fiber)
        return ok({name: dict(values) for name, values in state["line"]["mibs"].items()})
    names = ["wlguest2"] if zone == "guest" else ["wl0", "wl1"]
    vaps = {name: {k: v for k, v in wifi["vaps"][name].items() if k not in ("up", "radio")} for name in names}
    penable = {name: {"PersistentEnable": radio["PersistentEnable"]} for name, radio in wifi["radios"].items()}
    return ok({"wlanradio": dict(wifi["radios"]), "wlanvap": vaps, "penable": penable})


@method("NeMo.Intf.*", "setWLANConfig")
def set_wifi_config(parameters, call):
    for name, config in parameters.get("mibs", {}).get("wlanradio", {}).items():
        wifi_radio = state["wifi"]["radios"][name]
        wifi_radio["PersistentEnable"] = config.get("PersistentEnable", wifi_radio["PersistentEnable"])
    for name, config in parameters.get("mibs", {}).get("wlanvap", {}).items():
        vap = state["wifi"]["vaps"].get(name)
        if vap is None:
            raise BoxError(404, "No interface " + name)
        if "SSID" in config:
            vap["SSID"] = config["SSID"]
        if "SSIDAdvertisementEnabled" in config:
            vap["SSIDAdvertisementEnabled"] = config["SSIDAdvertisementEnabled"]
        vap["Security"].update({k: v for k, v in config.get("Security", {}).items() if v is not None})
    return ok()


@method("NMC.Wifi", "get")
def wifi_get(parameters, call):
    wifi = state["wifi"]
    return ok(True, {name: wifi[name] for name in ("Status", "ConfigurationMode", "Scheduler", "WPSEnable")})


@method("NMC.Wifi", "set")
def wifi_set(parameters, call):
    wifi = state["wifi"]
    if "ConfigurationMode" in parameters and parameters["ConfigurationMode"] is not None:
        wifi["ConfigurationMode"] = parameters["ConfigurationMode"]
    if "Enable" in parameters:
        wifi["Status"] = parameters["Enable"]
        for name in ("wl0", "wl1"):
            wifi["vaps"][name]["up"] = parameters["Enable"]
    return ok()


@method("NMC.Guest", "set")
def guest_set(parameters, call):
    wifi = state["wifi"]
    wifi["vaps"]["wlguest2"]["up"] = parameters["Enable"]
    if not parameters["Enable"]:
        wifi["guestTimerEnds"] = 0
    return ok()


def guest_timer_left():
    """Seconds until the guest Wi-Fi's timer turns it off (0: no timer); at the end it goes off."""
    wifi = state["wifi"]
    if wifi["guestTimerEnds"] and time.time() >= wifi["guestTimerEnds"]:
        wifi["guestTimerEnds"] = 0
        wifi["vaps"]["wlguest2"]["up"] = False
    return int(round(wifi["guestTimerEnds"] - time.time())) if wifi["guestTimerEnds"] else 0


@method("NMC.WlanTimer", "getActivationTimer")
def guest_timer(parameters, call):
    return ok(guest_timer_left())


@method("NMC.WlanTimer", "setActivationTimer")
def set_guest_timer(parameters, call):
    """Turns the guest Wi-Fi on for the hours given ("0": without end)."""
    hours = int(parameters.get("Timeout") or 0)
    state["wifi"]["guestTimerEnds"] = time.time() + hours * 3600 if hours > 0 else 0
    state["wifi"]["vaps"]["wlguest2"]["up"] = True
    return ok()


@method("SSW.Steering", "get")
def steering(parameters, call):
    return ok({"Enable": state["wifi"]["steering"]})


# Weekly schedules by type ("WLAN": the Wi-Fi's hours off): each entry's begin and end are seconds
# from the start of the week (day 0, 00:00) in which the thing is off.
@method("Scheduler", "getCompleteSchedules")
def schedules(parameters, call):
    return ok(True, {"scheduleInfo": [dict(schedule) for schedule in state["schedules"].get(parameters["type"], [])]})


@method("Scheduler", "addSchedule")
def add_schedule(parameters, call):
    info = dict(parameters["info"])
    info.setdefault("schedule", [])
    kept = [s for s in state["schedules"].get(parameters["type"], []) if s["ID"] != info["ID"]]
    state["schedules"][parameters["type"]] = kept + [info]
    if parameters["type"] == "WLAN":
        state["wifi"]["Scheduler"] = info["enable"]
    return ok()


# Parental control's daily surf time (ToD: "MST" entries): per device (subject "MAC:<address>") the
# minutes allowed each weekday and the minutes it has used today; its hours off are the Scheduler's
# "ToD" schedules above, one a device.
def surf_time(entry_id):
    for entry in state["surfTime"]:
        if entry["id"] == entry_id:
            return entry
    raise BoxError(404, "No surf time " + str(entry_id))


@method("ToD", "findMST")
def find_surf_time(parameters, call):
    subject = parameters["subject"].upper()
    return ok(True, {"ids": [entry["id"] for entry in state["surfTime"] if entry["subject"].upper() == subject]})


@method("ToD", "getMST")
def get_surf_time(parameters, call):
    entry = surf_time(parameters["id"])
    return ok(True, {"subject": entry["subject"], "enable": entry["enable"], "allowedTime": dict(entry["allowedTime"])})


@method("ToD", "setMST")
def set_surf_time(parameters, call):
    try:
        entry = surf_time(parameters["id"])
    except BoxError:
        entry = {"id": parameters["id"], "consumed": 0}
        state["surfTime"].append(entry)
    entry.update(subject=parameters["subject"], enable=parameters["enable"], allowedTime=dict(parameters["allowedTime"]))
    return ok()


@method("ToD", "statsMST")
def surf_time_stats(parameters, call):
    """Today's use: the minutes used and those left of today's allowance."""
    entry = surf_time(parameters["id"])
    today = time.strftime("%a", time.localtime())
    allowed = entry["allowedTime"].get(today, 24 * 60)
    return ok(True, {"consumed": entry["consumed"], "enable": entry["enable"],
                     "left": max(allowed - entry["consumed"], 0) if entry["enable"] else 0})


@method("ToD", "resetMST")
def reset_surf_time(parameters, call):
    surf_time(parameters["id"])["consumed"] = 0
    return ok()


# Diagnostics: the DSL line's error counters and the second access point's software.
@method("NeMo.Intf.dsl0", "getDSLChannelStats")
def dsl_channel_stats(parameters, call):
    return ok(dict(state["line"]["channelStats"]))


@method("APController", "getSoftWareVersion")
def access_point_version(parameters, call):
    return ok(True, {"version": state["accessPoint"]["version"]})
