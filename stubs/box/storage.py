"""Box stand-in: the box's storage as the app reaches it through the tunnel (see box.py).

A second face of the box on a port of its own (the tunnel's end: the CommonClient stand-in reports
it as the storage device's port). It serves a scratch copy of the sample folder stubs/box/storage
(one folder a disk), made when the program starts, and does the real file operations on it:
  GET /?refresh=                          the disks (type 6)
  GET /<disk>/<path>?refresh=             a folder's entries, or a file's bytes
  GET /<disk>/<path>?action=mkdir | unlink | rmdir&recursive=1 | rename&to=<path on the disk>&replace=0|1
      | move&to=<disk>/<path> | thumbnail | create
  POST /<disk>/<path>?action=write        appends the body to the file
  GET /DLNA/<id>?service=dlna...          the media server's folders over the same files:
                                          0 > Pictures, Music, Videos > All ..., Folders > files
                                          (a picture's "thumb" is its own path: the file is served;
                                          a track's "artist" and "album" are its tags, or "Unknown ...");
                                          Music > Artist, Album > each artist or album > its tracks;
                                          sort=+dc:title (or -) puts a listing in title order,
                                          as Music's containers are when no order is asked
Answers are {"hc": 200 | 404 | 409, "total": n, "entries": [{"n","t","s","mt","id","l"}]}.
The state's "storage" entry tells the host the port and the scratch folder (GET /stand-in/state).
"""
import atexit
import json
import os
import shutil
import signal
import sys
import tempfile
import threading
from http.server import ThreadingHTTPServer
from urllib.parse import urlparse, unquote, parse_qs

import box
from box import state

DIRECTORY_TYPE, FILE_TYPE, DRIVE_TYPE = 4, 1, 6
# the media server's folders: name, its "all" category, the file kinds it shows
MEDIA = [("Pictures", "All Pictures", ("bmp", "gif", "jpg", "jpeg", "png", "webp")),
         ("Music", "All Music", ("m4a", "mp3", "wav", "ogg", "wma")),
         ("Videos", "All Videos", ("mp4", "3gp", "mov", "avi", "mkv", "m4v", "mpg"))]
TYPES = {"png": "image/png", "avi": "video/x-msvideo", "jpg": "image/jpeg", "jpeg": "image/jpeg", "gif": "image/gif", "wav": "audio/wav",
         "mp3": "audio/mpeg", "mp4": "video/mp4", "txt": "text/plain", "pdf": "application/pdf"}

root = tempfile.mkdtemp(prefix="box-storage-")
shutil.copytree(os.path.join(box.HERE, "storage"), root, dirs_exist_ok=True)
# the scratch copy goes when the program ends (the host stops it with SIGTERM)
atexit.register(shutil.rmtree, root, True)
if signal.getsignal(signal.SIGTERM) == signal.SIG_DFL:
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
update_id = [1]


def disks():
    labels = state.get("storage", {}).get("labels", {})
    return [{"n": name, "l": labels.get(name, name), "t": DRIVE_TYPE, "icon": "usb"}
            for name in sorted(os.listdir(root)) if os.path.isdir(os.path.join(root, name))]


def local(path):
    """The scratch file of a storage path (disk first); None outside the scratch folder."""
    full = os.path.normpath(os.path.join(root, path.strip("/")))
    return full if full == root or full.startswith(root + os.sep) else None


def entry(full, name=None, **more):
    info = os.stat(full)
    found = {"n": name or os.path.basename(full), "t": DIRECTORY_TYPE if os.path.isdir(full) else FILE_TYPE,
             "mt": int(info.st_mtime)}
    if not os.path.isdir(full):
        found["s"] = info.st_size
    found.update(more)
    return found


def listing(entries):
    return {"hc": 200, "total": len(entries), "entries": entries, "systemUpdateId": update_id[0]}


def changed():
    update_id[0] += 1
    return {"hc": 200}


def media_files(kinds, folder=None):
    """The files of these kinds: directly in folder (a storage path), or anywhere when folder is None."""
    found = []
    for path, dirs, files in os.walk(local(folder) if folder else root):
        dirs.sort()
        for name in sorted(files):
            if name.rsplit(".", 1)[-1].lower() in kinds and not name.startswith("."):
                found.append(os.path.relpath(os.path.join(path, name), root).replace(os.sep, "/"))
        if folder:
            break
    return found


def tags(full):
    """A track's artist and album as the media server reads them from its tags (a WAV's RIFF INFO: IART, IPRD);
    a track without them is by "Unknown artist" on "Unknown album", as the media server names it."""
    with open(full, "rb") as f:
        data = f.read()
    found, at = {"artist": "Unknown artist", "album": "Unknown album"}, 12
    while data[:4] == b"RIFF" and at + 8 <= len(data):
        kind, size = data[at:at + 4], int.from_bytes(data[at + 4:at + 8], "little")
        if kind in (b"IART", b"IPRD"):
            found["artist" if kind == b"IART" else "album"] = data[at + 8:at + 8 + size].rstrip(b"\0").decode()
        # the INFO list's items are chunks of their own: walk into it
        at += 12 if kind == b"LIST" and data[at + 8:at + 12] == b"INFO" else 8 + size + size % 2
    return found


def dlna(object_id, sort=""):
    """Ids: 0, <Media>, <Media>/all, <Media>/folders[/<disk>/<path>], Music/artist[/<artist>], Music/album[/<album>]."""
    if object_id in ("", "0"):
        return listing([{"n": name, "t": DIRECTORY_TYPE, "id": name} for name, _, _ in MEDIA])
    name, _, rest = object_id.partition("/")
    media = [m for m in MEDIA if m[0] == name]
    if not media:
        return {"hc": 404}
    _, all_name, kinds = media[0]
    if rest == "":
        # music is also browsed by the tracks' artists and albums, under the names the app looks for
        return listing([{"n": all_name, "t": DIRECTORY_TYPE, "id": name + "/all"},
                        {"n": "Folders", "t": DIRECTORY_TYPE, "id": name + "/folders"}]
                       + ([{"n": "Artist", "t": DIRECTORY_TYPE, "id": name + "/artist"},
                           {"n": "Album", "t": DIRECTORY_TYPE, "id": name + "/album"}] if name == "Music" else []))
    category, _, folder = rest.partition("/")
    entries, files = [], []
    if category in ("artist", "album") and name == "Music":
        # an artist or album is a container of its own, from the tracks' tags; opened, it lists its tracks
        tracks = [(path, tags(os.path.join(root, path))[category]) for path in media_files(kinds)]
        if not folder:
            entries = [{"n": tag, "t": DIRECTORY_TYPE, "id": "%s/%s/%s" % (name, category, tag)} for tag in sorted({tag for _, tag in tracks})]
        files = [path for path, tag in tracks if tag == folder] if folder else []
    elif category == "folders":
        base = local(folder)
        if base is None or not os.path.isdir(base):
            return {"hc": 404}
        for sub in sorted(os.listdir(base)):
            if os.path.isdir(os.path.join(base, sub)) and not sub.startswith("."):
                entries.append(entry(os.path.join(base, sub), id="%s/folders/%s" % (name, (folder + "/" + sub).strip("/"))))
    if category in ("all", "folders"):
        files = media_files(kinds) if category == "all" else media_files(kinds, folder) if folder else []
    for path in files:
        # a picture's thumbnail is served from its own path, as the media server names it
        more = {"thumb": "/" + path} if name == "Pictures" else tags(os.path.join(root, path)) if name == "Music" else {}
        entries.append(entry(os.path.join(root, path), orig="/" + path, id=name + "/item/" + path, parent_id=object_id, **more))
    # the order asked for (a "+" may arrive as a space); music's containers come in title order when none is asked
    order = sort.strip() or ("+dc:title" if name == "Music" else "")
    if order.lstrip("+-") == "dc:title":
        entries.sort(key=lambda found: found["n"].lower(), reverse=order.startswith("-"))
    return listing(entries)


def act(action, path, query, body):
    full = local(path)
    # a rename's target is on the same disk; a move's names its disk
    to = query.get("to", [""])[0]
    disk = path.strip("/").split("/")[0]
    target = local(to if action == "move" else disk + "/" + to) if "to" in query else None
    if full is None or (action != "mkdir" and action != "create" and not os.path.exists(full)):
        return {"hc": 404, "error": "not found"}
    if action == "mkdir":
        if os.path.exists(full):
            return {"hc": 409, "error": "exists"}
        os.mkdir(full)
    elif action == "create":
        open(full, "wb").close()
    elif action == "write":
        with open(full, "ab") as f:
            f.write(body)
    elif action == "unlink":
        os.remove(full)
    elif action == "rmdir":
        shutil.rmtree(full) if query.get("recursive") == ["1"] else os.rmdir(full)
    elif action in ("rename", "move"):
        if target is None:
            return {"hc": 404, "error": "no target"}
        if os.path.exists(target) and query.get("replace") != ["1"]:
            return {"hc": 409, "error": "exists"}
        shutil.move(full, target)
        if action == "move" or query.get("transport") == ["stream"]:
            update_id[0] += 1
            return {"hc": 200, "status": "SUCCESS", "progress": 100}
    else:
        return {"hc": 404, "error": "unknown action " + action}
    return changed()


class Handler(box.Handler):

    def handle_any(self):
        # the box's other faces (webdis...) and its web interface (service=webif) are reached through the same tunnel
        query = parse_qs(urlparse(self.path).query)
        if query.get("service", [None])[0] == "webif" or any(match(unquote(urlparse(self.path).path), query) for match, _ in box.FACES):
            return super().handle_any()
        url = urlparse(self.path)
        path = unquote(url.path)
        query = parse_qs(url.query)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        with box.lock:
            action = query.get("action", [None])[0]
            if path.startswith("/DLNA/") and query.get("service") == ["dlna"] and "id" not in query:
                return self.answer(200, dlna(path[len("/DLNA/"):].strip("/"), query.get("sort", [""])[0]))
            if "wmax" in query and path.rsplit(".", 1)[-1].lower() not in MEDIA[0][2]:
                # a thumbnail's size is asked: a picture is its own, a track of the sample folder has no art
                return self.answer(404, {"hc": 404})
            if action == "thumbnail" or (action is None and os.path.isfile(local(path) or "")):
                return self.send_file(local(path))
            if action is not None:
                # printed as the box prints it: a field a line, a tab after the colon (the upload reads "hc" so)
                return self.answer(200, json.dumps(act(action, path, query, body), indent="\t", separators=(",", ":\t")).encode("utf-8"))
            if path.strip("/") == "":
                return self.answer(200, listing(disks()))
            full = local(path)
            if full is None or not os.path.isdir(full):
                return self.answer(200, {"hc": 404, "error": "not found"})
            return self.answer(200, listing([entry(os.path.join(full, name)) for name in sorted(os.listdir(full))]))

    def send_file(self, full):
        if full is None or not os.path.isfile(full):
            return self.answer(404, {"hc": 404})
        with open(full, "rb") as f:
            data = f.read()
        kind = TYPES.get(full.rsplit(".", 1)[-1].lower(), "application/octet-stream")
        # a player asks for a part of the file
        ranged = (self.headers.get("Range") or "").replace("bytes=", "").split("-")
        if len(ranged) == 2 and ranged[0].isdigit():
            start = int(ranged[0])
            end = int(ranged[1]) if ranged[1].isdigit() else len(data) - 1
            part = data[start:end + 1]
            self.send_response(206)
            self.send_header("Content-Type", kind)
            self.send_header("Content-Length", str(len(part)))
            self.send_header("Content-Range", "bytes %d-%d/%d" % (start, start + len(part) - 1, len(data)))
            self.send_header("Accept-Ranges", "bytes")
            self.end_headers()
            self.wfile.write(part)
            return
        self.answer(200, data, [("Accept-Ranges", "bytes")], kind)

    do_GET = do_POST = do_PUT = do_HEAD = handle_any


server = ThreadingHTTPServer(("127.0.0.1", int(os.environ.get("BOX_STORAGE_PORT", "0"))), Handler)
server.daemon_threads = True
threading.Thread(target=server.serve_forever, daemon=True).start()
state.setdefault("storage", {}).update({"port": server.server_address[1], "folder": root})
