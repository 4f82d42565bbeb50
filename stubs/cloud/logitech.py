"""Clouds' stand-in, Logitech part: the sign-in service's code for the box's client (GET
/identity/oauth2/authorize, answered as the sign-in does once the account has signed in: a redirect
to the app's redirect_uri with the code) and its token endpoint (POST .../identity/oauth2/token,
under the app's Logitech sign-in address), which trades a code it gave, or a refresh token, for
tokens (see cloud.py); its API lists the cameras (accessories) of the account a bearer token was
given for (GET .../api/accessories, as the box's Logitech gateway asks it).

The clients (the box's client id and secret), the account and its cameras come from state/logitech.json; codes
and tokens are made per run.
"""
import base64
import uuid

from cloud import route, state, CloudError

logitech = state.setdefault("logitech", {})
logitech.setdefault("clients", {})
logitech.setdefault("accounts", [])
logitech.setdefault("codes", {})
logitech.setdefault("tokens", {})
logitech.setdefault("accessories", [])


@route("GET", r"/identity/oauth2/authorize")
def authorize(call, match):
    redirect = call.arg("redirect_uri")
    if call.arg("client_id") not in logitech["clients"] or not redirect:
        raise CloudError(400, {"error": "invalid_client"})
    code = uuid.uuid4().hex
    logitech["codes"][code] = {"client": call.arg("client_id"), "account": logitech["accounts"][0]["email"]}
    call.headers.append(("Location", "%s?code=%s&state=%s" % (redirect, code, call.arg("state", ""))))
    return 302, {}


@route("POST", r"/logitech-auth-uri/identity/oauth2/token")
def token(call, match):
    client, _, secret = base64.b64decode(call.header("Authorization") or "").decode("utf-8").partition(":")
    if logitech["clients"].get(client) != secret:
        raise CloudError(401, {"error": "invalid_client"})
    if call.arg("grant_type") == "authorization_code":
        given = logitech["codes"].pop(call.arg("code"), None)
        if given is None or given["client"] != client:
            raise CloudError(400, {"error": "invalid_grant"})
        account = given["account"]
    elif call.arg("grant_type") == "refresh_token":
        old = logitech["tokens"].pop(call.arg("refresh_token"), None)
        if old is None or old["client"] != client:
            raise CloudError(400, {"error": "invalid_grant"})
        account = old["account"]
    else:
        raise CloudError(400, {"error": "unsupported_grant_type"})
    access, refresh = uuid.uuid4().hex, uuid.uuid4().hex
    logitech["tokens"][refresh] = {"client": client, "account": account, "access_token": access}
    return {"access_token": access, "refresh_token": refresh, "token_type": "Bearer", "expires_in": 3600}


@route("GET", r"/logitech-api-uri/api/accessories")
def accessories(call, match):
    access = (call.header("Authorization") or "").partition("Bearer ")[2]
    given = next((t for t in logitech["tokens"].values() if t["access_token"] == access), None)
    if given is None:
        raise CloudError(401, {"error": "invalid_token"})
    return [a for a in logitech["accessories"] if a["owner"] == given["account"]]
