#!/usr/bin/env python3
"""Stand-in for the Internet-Box (a device: plain, not rebuilt), for runs and tests on this machine.

One small program on the port it is given. It answers the box's web service as the app calls it:
  POST /ws                            {"service": S, "method": M, "parameters": {...}}
  POST /sysbus/<Service/Path>:<method> {"parameters": {...}}
from the state it loads (stubs/box/state/*.json, merged: plain sample data of one box) and applies
the app's sets, adds and deletes to that state, so a later read shows them. createContext checks the
user's password against the state: right gives a context id and the session cookie, wrong gives 401;
a call that needs a session, without one, gives 401 (DeviceInfo:get needs none).

The methods live in the other modules of this folder (one module a part of the box); each registers
its handlers with @method. GET /stand-in/state shows the state as it is now (for the host's checks).

usage: box.py [--port N] [--state DIR]   (port 0: a free one; the port is printed as "port N")
"""
import argparse
import fnmatch
import glob
import importlib.util
import json
import os
import secrets
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, unquote, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))

state = {}
lock = threading.RLock()
# told when the box's events change; a handler waiting on it lets other requests in meanwhile
changed = threading.Condition(lock)
# context id -> {"user": name, "sessid": id}
contexts = {}
# (service pattern, method pattern) -> (handler, needs session)
METHODS = []
# other faces of the box (storage, webdis...): path prefix or query service -> handler(request)
FACES = []


class BoxError(Exception):
    """An error answer: the HTTP status and the box's error body."""

    def __init__(self, status, description):
        super().__init__(description)
        self.status = status
        self.description = description


def method(service, name, auth=True):
    """Registers a handler for service (dots or slashes, * allowed) and method name.
    The handler gets (parameters, call) and returns the answer's body (a dict)."""
    def register(fn):
        METHODS.append((service.replace("/", "."), name, fn, auth))
        return fn
    return register


def face(match):
    """Registers a handler for another face of the box: match(path, query) tells whether it is its."""
    def register(fn):
        FACES.append((match, fn))
        return fn
    return register


def ok(status=True, data=None):
    body = {"status": status}
    if data is not None:
        body["data"] = data
    return body


def find_user(name):
    for user in state.get("users", []):
        if user["name"] == name:
            return user
    return None


def load_state(folder):
    merged = {}
    for path in sorted(glob.glob(os.path.join(folder, "*.json"))):
        with open(path, encoding="utf-8") as f:
            merged.update(json.load(f))
    return merged


def load_modules():
    for path in sorted(glob.glob(os.path.join(HERE, "*.py"))):
        name = os.path.splitext(os.path.basename(path))[0]
        if name == "box":
            continue
        spec = importlib.util.spec_from_file_location("box_" + name, path)
        module = importlib.util.module_from_spec(spec)
        spec.loader.exec_module(module)


class Call:
    """One request as the handlers see it: who is logged in, the headers, the raw body."""

    def __init__(self, handler, path, query, body):
        self.handler = handler
        self.path = path
        self.query = query
        self.body = body
        self.user = None
        self.cookies = []

    def header(self, name):
        return self.handler.headers.get(name)


def session_user(call):
    auth = call.header("Authorization") or ""
    if not auth.startswith("X-Sah ") and call.header("X-Context") is None:
        return None
    context = call.header("X-Context") or auth[len("X-Sah "):]
    known = contexts.get(context)
    if known is None:
        return None
    cookie = call.header("Cookie")
    if cookie is not None and ("/sessid=" + known["sessid"]) not in cookie:
        return None
    return known["user"]


def dispatch(service, name, parameters, call):
    service = service.replace("/", ".")
    for pattern, method_name, fn, auth in METHODS:
        if fnmatch.fnmatchcase(service, pattern) and fnmatch.fnmatchcase(name, method_name):
            if auth:
                call.user = session_user(call)
                if call.user is None:
                    raise BoxError(401, "Permission denied")
            call.service = service
            return fn(parameters or {}, call)
    raise BoxError(404, "Function %s:%s not found" % (service, name))


@method("sah.Device.Information", "createContext", auth=False)
def create_context(parameters, call):
    user = find_user(parameters.get("username"))
    if user is None or not user.get("enable", True) or user.get("password") != parameters.get("password"):
        call.handler.log_message("createContext refused for %r", parameters.get("username"))
        raise BoxError(401, "Permission denied")
    context = secrets.token_urlsafe(24)
    sessid = secrets.token_hex(16)
    contexts[context] = {"user": user["name"], "sessid": sessid}
    call.cookies.append("%s/sessid=%s; path=/" % (state["deviceInfo"]["SerialNumber"], sessid))
    return {"status": 0, "data": {"contextID": context, "username": user["name"], "groups": ",".join(user.get("groups", []))}}


@method("sah.Device.Information", "releaseContext")
def release_context(parameters, call):
    for context, known in list(contexts.items()):
        if known["user"] == call.user:
            del contexts[context]
    return {"status": 0}


def drop_contexts(name):
    for context, known in list(contexts.items()):
        if known["user"] == name:
            del contexts[context]


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if os.environ.get("BOX_LOG"):
            sys.stderr.write("box: " + fmt % args + "\n")

    def answer(self, status, body, headers=(), content_type="application/json"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        for name, value in headers:
            self.send_header(name, value)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def handle_any(self):
        url = urlparse(self.path)
        path = unquote(url.path)
        query = parse_qs(url.query)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        call = Call(self, path, query, body)
        try:
            with lock:
                for match, fn in FACES:
                    if match(path, query):
                        result = fn(call)
                        if result is not None:
                            self.answer(*result) if isinstance(result, tuple) else self.answer(200, result)
                        return
                if path == "/stand-in/state":
                    return self.answer(200, state)
                request = json.loads(body.decode("utf-8")) if body.strip() else {}
                if path.rstrip("/") == "/ws" and "events" in request:
                    service, name, request = "events", "read", {"parameters": request}
                elif path.rstrip("/") == "/ws":
                    service, name = request.get("service", ""), request.get("method", "")
                elif path.startswith("/sysbus/") and ":" in path:
                    service, name = path[len("/sysbus/"):].rsplit(":", 1)
                else:
                    raise BoxError(404, "Not found: " + path)
                result = dispatch(service, name, request.get("parameters"), call)
            self.answer(200, result, [("Set-Cookie", c) for c in call.cookies])
        except BoxError as e:
            self.answer(e.status, {"status": None, "errors": [{"error": e.status, "description": e.description, "info": ""}]})
        except (ValueError, KeyError, TypeError) as e:
            self.log_message("bad request %s: %r %r", path, e, body[:200])
            self.answer(400, {"status": None, "errors": [{"error": 400, "description": repr(e), "info": ""}]})

    do_GET = do_POST = do_PUT = do_DELETE = do_HEAD = handle_any


def main():
    parser = argparse.ArgumentParser(description="Internet-Box stand-in")
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--state", default=os.path.join(HERE, "state"))
    parser.add_argument("--cloud", help="the clouds' stand-in (host:port) that the engine's gateways reach")
    args = parser.parse_args()
    state.update(load_state(args.state), cloud=args.cloud)
    load_modules()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    print("port %d" % server.server_address[1], flush=True)
    server.serve_forever()


sys.modules["box"] = sys.modules[__name__]

if __name__ == "__main__":
    main()
