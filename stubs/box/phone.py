"""Box stand-in: the voice application's call log and the box's phone book (see box.py).

Calls and contacts live in state["phone"] (stubs/box/state/phone.json); clearing a call, marking it
seen and adding, changing or removing a contact change that state.
"""
from box import method, ok, state, BoxError


def phone():
    return state["phone"]


def find_call(call_id):
    for call in phone()["calls"]:
        if call["callId"] == call_id:
            return call
    raise BoxError(404, "No call %s" % call_id)


def find_contact(unique_id):
    for contact in phone()["contacts"]:
        if contact["uniqueID"] == unique_id:
            return contact
    raise BoxError(404, "No contact %s" % unique_id)


@method("VoiceService.VoiceApplication", "getCallList")
def get_call_list(parameters, call):
    return ok([dict(c) for c in phone()["calls"]])


@method("VoiceService.VoiceApplication", "clearCallList")
def clear_call_list(parameters, call):
    # without a call id the whole log is cleared
    if parameters.get("callId") is None:
        phone()["calls"] = []
    else:
        phone()["calls"].remove(find_call(parameters["callId"]))
    return ok()


@method("VoiceService.VoiceApplication", "setViewedCallList")
def set_viewed(parameters, call):
    find_call(parameters["callId"])["viewed"] = bool(parameters.get("viewed", True))
    return ok()


def stored_contact(contact, unique_id):
    return {"uniqueID": unique_id, "name": contact.get("name"), "formattedName": contact.get("formattedName"),
            "telephoneNumbers": [dict(n) for n in contact.get("telephoneNumbers") or []]}


@method("Phonebook", "getAllContacts")
def get_all_contacts(parameters, call):
    return ok([dict(c) for c in phone()["contacts"]])


@method("Phonebook", "getContactByUniqueID")
def get_contact(parameters, call):
    return ok(dict(find_contact(parameters["uniqueID"])))


@method("Phonebook", "getMaxNumberOfContacts")
def max_contacts(parameters, call):
    return ok(phone()["maxContacts"])


@method("Phonebook", "addContactAndGenUUID")
def add_contact(parameters, call):
    if len(phone()["contacts"]) >= phone()["maxContacts"]:
        raise BoxError(400, "Phonebook full")
    unique_id = "c%d" % phone()["nextContactId"]
    phone()["nextContactId"] += 1
    phone()["contacts"].append(stored_contact(parameters["contact"], unique_id))
    return ok(unique_id)


@method("Phonebook", "modifyContactByUniqueID")
def modify_contact(parameters, call):
    contacts = phone()["contacts"]
    index = contacts.index(find_contact(parameters["uniqueID"]))
    contacts[index] = stored_contact(parameters["contact"], parameters["uniqueID"])
    return ok()


@method("Phonebook", "removeContactByUniqueID")
def remove_contact(parameters, call):
    phone()["contacts"].remove(find_contact(parameters["uniqueID"]))
    return ok()


# The phone's lines: the box's SIP extensions (on or off), its handsets (FXS, DECT and SIP lines the
# app may take for itself) and the trunks and groups that connect them to the outside numbers.
@method("VoiceService.VoiceApplication", "getSipExtensionsStatus")
def sip_extensions(parameters, call):
    return ok(phone()["sipExtensions"])


@method("VoiceService.VoiceApplication", "listHandsets")
def list_handsets(parameters, call):
    return ok([dict(h) for h in phone()["handsets"]])


@method("VoiceService.VoiceApplication", "setHandset")
def set_handset(parameters, call):
    handset = parameters["line"]
    for known in phone()["handsets"]:
        if known["line"] == handset["line"]:
            known.update({k: v for k, v in handset.items() if k in known or k in ("authUserName", "authPassword", "directoryNumber")})
            known["status"] = "Up" if known["enable"] == "Enabled" else "Disabled"
            return ok()
    raise BoxError(404, "No line %s" % handset["line"])


@method("VoiceService.VoiceApplication", "listTrunks")
def list_trunks(parameters, call):
    return ok([dict(t) for t in phone()["trunks"]])


@method("VoiceService.VoiceApplication", "listGroups")
def list_groups(parameters, call):
    return ok([dict(g) for g in phone()["groups"]])
