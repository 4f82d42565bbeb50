"""Clouds' stand-in, Spotify part: the accounts service's sign-in for the app's client (GET /authorize,
answered as the sign-in does once the account has signed in: a redirect to the app's redirect_uri
with the code) and its token endpoint (POST api/token under the app's Spotify address,
/spotify-api-uri/api/token: the client's id and secret as Basic credentials, a form with
grant_type=authorization_code, the code and the same redirect_uri), which trades a code it gave
for tokens (see cloud.py).

The clients (id and secret) and the account come from state/spotify.json; codes and tokens are made
per run.
"""
import base64
import uuid

from cloud import route, state, CloudError

spotify = state.setdefault("spotify", {})
spotify.setdefault("clients", {})
spotify.setdefault("accounts", [])
spotify.setdefault("codes", {})
spotify.setdefault("tokens", {})


@route("GET", r"/authorize")
def authorize(call, match):
    redirect = call.arg("redirect_uri")
    if call.arg("client_id") not in spotify["clients"] or not redirect or call.arg("response_type") != "code":
        raise CloudError(400, {"error": "invalid_client"})
    code = uuid.uuid4().hex
    spotify["codes"][code] = {"client": call.arg("client_id"), "account": spotify["accounts"][0]["id"],
                              "redirect_uri": redirect, "scope": call.arg("scope", "")}
    call.headers.append(("Location", "%s?code=%s" % (redirect, code)))
    return 302, {}


@route("POST", r"/spotify-api-uri/api/token")
def token(call, match):
    basic = (call.header("Authorization") or "").partition("Basic ")[2]
    client, _, secret = base64.b64decode(basic).decode("utf-8").partition(":")
    if spotify["clients"].get(client) != secret:
        raise CloudError(401, {"error": "invalid_client"})
    form = call.form()
    if form.get("grant_type") != "authorization_code":
        raise CloudError(400, {"error": "unsupported_grant_type"})
    given = spotify["codes"].pop(form.get("code"), None)
    if given is None or given["client"] != client or given["redirect_uri"] != form.get("redirect_uri"):
        raise CloudError(400, {"error": "invalid_grant"})
    access, refresh = uuid.uuid4().hex, uuid.uuid4().hex
    spotify["tokens"][refresh] = {"client": client, "account": given["account"], "access_token": access}
    return {"access_token": access, "token_type": "Bearer", "scope": given["scope"], "expires_in": 3600,
            "refresh_token": refresh}
