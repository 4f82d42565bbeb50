#!/usr/bin/env python3
"""Stand-in for the clouds the app talks to (QBee, Logitech, Dordatix, myStrom, Spotify token, voice
assistant, the app server), for runs and tests on this machine: they can't be had here.

One small program on the port it is given; each party answers under its own path prefix, from the
state it loads (stubs/cloud/state/*.json, merged: plain sample data) and applies the changes it is
asked for to that state. The app's addresses for these parties are settings pointing here (the
app's URLInterceptor keeps the request's path and replaces scheme, host and port).

Each party is a module of this folder that registers its handlers with @route(verb, path regex);
a handler gets (call, match) and returns (status, body) or a body (a dict or list: JSON, bytes: as
is). GET /stand-in/state shows the state as it is now (for the host's checks).

usage: cloud.py [--port N] [--state DIR]   (port 0: a free one; the port is printed as "port N")
"""
import argparse
import glob
import importlib.util
import json
import os
import re
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, unquote, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))

state = {}
lock = threading.RLock()
# (verb, compiled path regex, handler)
ROUTES = []


class CloudError(Exception):
    def __init__(self, status, body):
        super().__init__(str(body))
        self.status = status
        self.body = body


def route(verb, pattern):
    def register(fn):
        ROUTES.append((verb, re.compile(pattern + "$"), fn))
        return fn
    return register


class Call:
    """One request as the handlers see it."""

    def __init__(self, handler, path, query, body):
        self.handler = handler
        self.path = path
        self.query = query
        self.body = body
        self.headers = []

    def header(self, name):
        return self.handler.headers.get(name)

    def json(self):
        return json.loads(self.body.decode("utf-8")) if self.body.strip() else {}

    def form(self):
        return {k: v[0] for k, v in parse_qs(self.body.decode("utf-8")).items()}

    def arg(self, name, default=None):
        return self.query.get(name, [default])[0]


def load_state(folder):
    merged = {}
    for path in sorted(glob.glob(os.path.join(folder, "*.json"))):
        with open(path, encoding="utf-8") as f:
            merged.update(json.load(f))
    return merged


def load_modules():
    for path in sorted(glob.glob(os.path.join(HERE, "*.py"))):
        name = os.path.splitext(os.path.basename(path))[0]
        if name == "cloud":
            continue
        spec = importlib.util.spec_from_file_location("cloud_" + name, path)
        spec.loader.exec_module(importlib.util.module_from_spec(spec))


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if os.environ.get("CLOUD_LOG"):
            sys.stderr.write("cloud: " + fmt % args + "\n")

    def answer(self, status, body, headers=()):
        if isinstance(body, bytes):
            data, kind = body, "application/octet-stream"
        else:
            data, kind = json.dumps(body).encode("utf-8"), "application/json"
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        for name, value in headers:
            self.send_header(name, value)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def handle_any(self):
        url = urlparse(self.path)
        path = unquote(url.path)
        length = int(self.headers.get("Content-Length") or 0)
        call = Call(self, path, parse_qs(url.query), self.rfile.read(length) if length else b"")
        try:
            with lock:
                if path == "/stand-in/state":
                    return self.answer(200, state)
                for verb, pattern, fn in ROUTES:
                    match = pattern.match(path)
                    if match and verb == self.command:
                        result = fn(call, match)
                        status, body = result if isinstance(result, tuple) else (200, result)
                        return self.answer(status, body, call.headers)
                raise CloudError(404, {"error": "not found: %s %s" % (self.command, path)})
        except CloudError as e:
            self.answer(e.status, e.body)
        except (ValueError, KeyError, TypeError) as e:
            self.log_message("bad request %s: %r", path, e)
            self.answer(400, {"error": repr(e)})

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = do_HEAD = handle_any


def main():
    parser = argparse.ArgumentParser(description="the clouds' stand-in")
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--state", default=os.path.join(HERE, "state"))
    args = parser.parse_args()
    state.update(load_state(args.state))
    load_modules()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    print("port %d" % server.server_address[1], flush=True)
    server.serve_forever()


sys.modules["cloud"] = sys.modules[__name__]

if __name__ == "__main__":
    main()
