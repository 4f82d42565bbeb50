"""Box stand-in: the box's speed-test server (see box.py), at the box's speed-test ports.

The box measures its internet line itself and serves the phone's Wi-Fi test (the native engine's
transfers). Both run here over real bytes moved over HTTP on this machine:
  GET  /test/start?origin=mobile&waitforlanresult=true|false   starts the line test: the box times a
       ping and a download and an upload against its own transfer faces below, paced to its line's
       current rates (state "line"), and answers {"status": "SUCCESS", "downloadDuration", "uploadDuration"}
       ({"status": "ERROR", "error_string": "ANOTHER_TEST_IN_PROGRESS"} while one runs)
  GET  /test/status     the run's next event: PROGRESS_PING / PROGRESS_DOWNLOAD / PROGRESS_UPLOAD
       {"progress", "time_remaining", "current_value"}, DOWNLOAD_DONE / UPLOAD_DONE {"max", "average"}
       (Mbit/s; ping in ms); IDLE when none runs (waits up to a second for the next one)
  GET  /test/stop       stops the run
  POST /test/result/lan {"connectionType", "downSpeed", "upSpeed", "protocol"}: the phone's Wi-Fi result
  GET  /download?bytes=N    N bytes;  POST /upload   reads the body, answers {"bytes": n}; both paced to the Wi-Fi
       link rates of the phone's station (the device the state's "speedtest.station" names: its
       LastDataDownlinkRate / LastDataUplinkRate, kbit/s), except the box's own line test (origin=box)
It answers on this machine (the box's address) at the speed-test ports of the box's state
("speedtest": wanTestPort, the line test, and lanTestPort, the Wi-Fi test's transfers: the ports the
app uses for a box that names none); while another stand-in holds them, it binds them once they are
free. The state's "speedtest" entry tells the host the bytes each transfer face moved, the last line
test's figures and the Wi-Fi result the phone sent (GET /stand-in/state).
"""
import http.client
import json
import os
import socket
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs
import urllib.request

import box
from box import state

CHUNK = 64 * 1024
# what one direction of the line test moves when the state names no rate
LINE_TEST_BYTES = 4 * 1024 * 1024

info = state.setdefault("speedtest", {})
info.update({"downloaded": 0, "uploaded": 0})
run = {"events": [], "running": False, "stop": False}
changed = threading.Condition()


def line_rates(node=None):
    """The line's current rates in kbit/s (down, up) from the box's line state (none: 0, 0)."""
    node = state.get("line", {}) if node is None else node
    if "Line_DownstreamCurrRate" in node:
        return node["Line_DownstreamCurrRate"], node["Line_UpstreamCurrRate"]
    for child in node.values():
        if isinstance(child, dict) and line_rates(child) != (0, 0):
            return line_rates(child)
    return 0, 0


def station_rates():
    """The Wi-Fi link rates in kbit/s (down, up) of the phone's station (none named: 0, 0)."""
    for device in state.get("devices", []):
        if device.get("Key") == info.get("station"):
            return device.get("LastDataDownlinkRate", 0), device.get("LastDataUplinkRate", 0)
    return 0, 0


def post(event, **fields):
    with changed:
        run["events"].append(dict(event=event, **fields))
        changed.notify_all()


def paced(moved, started, rate_kbits):
    """Sleeps while the bytes moved are ahead of the line's rate (no rate: no pacing)."""
    if rate_kbits:
        ahead = moved * 8 / (rate_kbits * 1000.0) - (time.time() - started)
        if ahead > 0:
            time.sleep(ahead)


def measure(direction, duration, rate_kbits, progress_event, done_event):
    """Moves to or from the transfer faces what the line's rate moves in duration ms (LINE_TEST_BYTES
    unpaced when the state names no rate), reports the progress every 200 ms and the maximum and
    average rate in Mbit/s. Each transfer's size is what it moves, so it ends with its whole body."""
    port = info["wanTestPort"]
    started = last = time.time()
    moved = last_moved = 0
    best = 0.0
    total = int(rate_kbits * 125 * duration // 1000) if rate_kbits else LINE_TEST_BYTES
    if direction == "down":
        stream = urllib.request.urlopen("http://127.0.0.1:%d/download?bytes=%d&origin=box" % (port, total))
        read = lambda: len(stream.read(min(CHUNK, total - moved)))
    else:
        connection = http.client.HTTPConnection("127.0.0.1", port)
        connection.putrequest("POST", "/upload?origin=box")
        connection.putheader("Content-Length", str(total))
        connection.endheaders()
        block = os.urandom(CHUNK)
        def read():
            size = min(CHUNK, total - moved)
            connection.send(block[:size])
            return size
    while moved < total and not run["stop"]:
        got = read()
        if not got:
            break
        moved += got
        paced(moved, started, rate_kbits)
        now = time.time()
        if now - last >= 0.2:
            best = max(best, (moved - last_moved) * 8 / (now - last) / 1e6)
            post(progress_event, progress=int(100 * (now - started) * 1000 / duration),
                 time_remaining=max(0, int(duration - (now - started) * 1000)),
                 current_value=(moved - last_moved) * 8 / (now - last) / 1e6)
            last, last_moved = now, moved
    if direction == "down":
        stream.close()
    else:
        if moved == total:
            connection.getresponse().read()
        connection.close()
    average = moved * 8 / max(time.time() - started, 1e-6) / 1e6
    best = max(best, average)
    post(done_event, max=best, average=average)
    return {"max": best, "average": average}


def line_test(download_duration, upload_duration):
    down_rate, up_rate = line_rates()
    try:
        started = time.time()
        urllib.request.urlopen("http://127.0.0.1:%d/download?bytes=1&origin=box" % info["wanTestPort"]).read()
        ping = (time.time() - started) * 1000
        post("PROGRESS_PING", progress=100, time_remaining=0, current_value=ping)
        down = measure("down", download_duration, down_rate, "PROGRESS_DOWNLOAD", "DOWNLOAD_DONE")
        up = measure("up", upload_duration, up_rate, "PROGRESS_UPLOAD", "UPLOAD_DONE")
        with box.lock:
            info["line"] = {"ping": ping, "download": down, "upload": up}
    except OSError as e:
        post("ERROR", error_string=str(e))
    finally:
        run["running"] = False


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if os.environ.get("BOX_LOG"):
            box.sys.stderr.write("speedtest: " + fmt % args + "\n")

    def answer(self, body):
        data = json.dumps(body).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        if url.path == "/download":
            size = int(query.get("bytes", ["0"])[0])
            self.send_response(200)
            self.send_header("Content-Type", "application/octet-stream")
            self.send_header("Content-Length", str(size))
            self.end_headers()
            block, sent, started = os.urandom(CHUNK), 0, time.time()
            rate = 0 if query.get("origin") == ["box"] else station_rates()[0]
            try:
                while sent < size:
                    self.wfile.write(block[:min(CHUNK, size - sent)])
                    sent += min(CHUNK, size - sent)
                    paced(sent, started, rate)
            except OSError:
                self.close_connection = True
            with box.lock:
                info["downloaded"] += sent
        elif url.path == "/test/start":
            if run["running"]:
                return self.answer({"status": "ERROR", "error_string": "ANOTHER_TEST_IN_PROGRESS"})
            durations = {"downloadDuration": info.get("downloadDuration", 2000),
                         "uploadDuration": info.get("uploadDuration", 2000)}
            run.update(events=[], running=True, stop=False)
            with box.lock:
                info["waitForLanResult"] = query.get("waitforlanresult") == ["true"]
                info.pop("lanResult", None)
            threading.Thread(target=line_test, args=(durations["downloadDuration"], durations["uploadDuration"]),
                             daemon=True).start()
            self.answer(dict(status="SUCCESS", **durations))
        elif url.path == "/test/status":
            with changed:
                if not run["events"] and run["running"]:
                    changed.wait(1)
                self.answer(run["events"].pop(0) if run["events"] else {"event": "IDLE"})
        elif url.path == "/test/stop":
            run["stop"] = True
            self.answer({"status": "SUCCESS"})
        else:
            self.send_error(404)

    def do_POST(self):
        url = urlparse(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        if url.path == "/upload":
            got, started = 0, time.time()
            rate = 0 if parse_qs(url.query).get("origin") == ["box"] else station_rates()[1]
            # paced reads of 10 ms of the link each, so that what the sender sees taken follows the link
            step = int(rate * 125 // 100) or CHUNK
            try:
                while got < length:
                    data = self.rfile.read(min(step, length - got))
                    if not data:
                        break
                    got += len(data)
                    paced(got, started, rate)
            except OSError:
                pass
            with box.lock:
                info["uploaded"] += got
            if got < length:
                self.close_connection = True
                return
            self.answer({"bytes": got})
        elif url.path == "/test/result/lan":
            result = json.loads(self.rfile.read(length).decode("utf-8"))
            with box.lock:
                info["lanResult"] = result
                info["waitForLanResult"] = False
            self.answer({"status": "SUCCESS"})
        else:
            self.send_error(404)


def serve():
    """Binds the speed-test ports (while another stand-in holds one, again a moment later) and serves them."""
    while True:
        servers = []
        try:
            for port in sorted({info["wanTestPort"], info["lanTestPort"]}):
                servers.append(ThreadingHTTPServer(("127.0.0.1", port), Handler))
            break
        except OSError:
            for each in servers:
                each.server_close()
            time.sleep(0.2)
    for server in servers:
        server.daemon_threads = True
        if server.server_address[1] == info["lanTestPort"]:
            # the Wi-Fi test's face: a small receive window of Ethernet-sized segments, so that what the
            # phone's engine sees the server take (acknowledge) is what its paced reading took
            server.socket.setsockopt(socket.SOL_SOCKET, socket.SO_RCVBUF, 4096)
            server.socket.setsockopt(socket.IPPROTO_TCP, socket.TCP_MAXSEG, 1460)
        threading.Thread(target=server.serve_forever, daemon=True).start()


threading.Thread(target=serve, daemon=True).start()
