"""Box stand-in: the smart-home engine's backup and restore (an engine part: plain), beside smarthome.py.

The box's last backup of the home is state/restore.json's "backup" (keys -> values, as backed up).
A box that comes up with a backup to restore ("waiting": true, a replaced box) holds its engine in
haengine:state RESTORE_IN_PROGRESS until the app says what to do in restore:trigger:
- "try": restore:state goes RESTORE_REQUESTED, the backup's keys are written back into the store,
  restore:state goes RESTORE_OK_SUCCESS (RESTORE_OK_NO_RESTORE for an empty backup);
- "drop": the backup is dropped and the home set up as it is (restore:state RESTORE_OK_NO_RESTORE);
then haengine:state goes ENABLED. The app hears each change through the keys' keyspace events.
"""
import json
import socket
import sys
import threading
import time

from box import state

restore = state.setdefault("restore", {})
restore.setdefault("waiting", False)
restore.setdefault("backup", {})


class Store:
    """A plain connection to the engine's redis-server (its protocol, RESP)."""

    def __init__(self, port):
        self.sock = socket.create_connection(("127.0.0.1", port))
        self.file = self.sock.makefile("rb")

    def call(self, *args):
        out = [b"*%d\r\n" % len(args)]
        for arg in args:
            data = str(arg).encode("utf-8")
            out.append(b"$%d\r\n%s\r\n" % (len(data), data))
        self.sock.sendall(b"".join(out))
        return self.read()

    def read(self):
        line = self.file.readline()
        if not line:
            raise ConnectionError("redis-server closed the connection")
        kind, rest = line[:1], line[1:-2].decode("utf-8")
        if kind == b"$":
            return None if int(rest) < 0 else self.file.read(int(rest) + 2)[:-2].decode("utf-8")
        if kind == b"*":
            return [self.read() for _ in range(max(int(rest), 0))]
        return rest


def run_restore(store, trigger):
    if trigger == "try":
        store.call("SET", "restore:state", "RESTORE_REQUESTED")
        # the engine reads its backup meanwhile
        time.sleep(0.5)
        for key, value in restore["backup"].items():
            store.call("SET", key, value if isinstance(value, str) else json.dumps(value))
        store.call("SET", "restore:state", "RESTORE_OK_SUCCESS" if restore["backup"] else "RESTORE_OK_NO_RESTORE")
    elif trigger == "drop":
        restore["backup"] = {}
        store.call("SET", "restore:state", "RESTORE_OK_NO_RESTORE")
    else:
        return
    restore["waiting"] = False
    time.sleep(0.5)
    store.call("SET", "haengine:state", "ENABLED")


def engine():
    while "redisPort" not in state.get("smarthome", {}):
        time.sleep(0.05)
    port = state["smarthome"]["redisPort"]
    listener, store = Store(port), Store(port)
    listener.call("SUBSCRIBE", "__keyspace@0__:restore:trigger")
    if restore["waiting"]:
        store.call("SET", "haengine:state", "RESTORE_IN_PROGRESS")
    while True:
        message = listener.read()
        if message and message[0] == "message" and message[2] == "set":
            try:
                run_restore(store, store.call("GET", "restore:trigger"))
            except Exception as e:  # a failed restore leaves the engine running
                sys.stderr.write("restore: %r\n" % e)


threading.Thread(target=engine, daemon=True).start()
