#!/usr/bin/env python3
# usage: tools/fixpoint.py REPO CANDIDATES OUT  (after tools/try-all; REPO absolute) -- javac only: drops the candidates
# with errors until the rest compiles together with the build's classes, and writes the survivors to OUT.
import os, re, subprocess, sys
repo, cand, out = sys.argv[1:4]
T = repo + "/target"
cp = T + "/try/kotlin:" + T + "/classes:" + open(T + "/cp.txt").read().strip()
m2 = os.path.expanduser("~/.m2/repository")
lombok = m2 + "/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar"
src = repo + "/src/main/java/"
files = [l.strip() for l in open(cand) if l.strip().endswith(".java") and os.path.exists(src + l.strip())]
gen = [os.path.join(d, f) for d, _, fs in os.walk(T + "/generated-sources/r") for f in fs if f.endswith(".java")]
stubs = [os.path.join(d, f) for d, _, fs in os.walk(repo + "/stubs") for f in fs if f.endswith(".java")]
src = repo + "/src/main/java/"
it = 0
ARGS = T + "/fp-args.txt"; CLS = T + "/fp-classes"; os.makedirs(CLS, exist_ok=True)
while True:
    it += 1
    with open(ARGS, "w") as f:
        for x in files: f.write(src + x + "\n")
        for x in gen + stubs: f.write(x + "\n")
    r = subprocess.run(["javac", "-J-Xmx4g", "-encoding", "UTF-8", "--release", "17", "-nowarn", "-Xmaxerrs", "100000",
                        "-XDshould-stop.ifError=FLOW", "-proc:full", "-processorpath", lombok, "-cp", cp,
                        "-d", CLS, "@" + ARGS], capture_output=True, text=True)
    bad = set()
    for l in r.stderr.splitlines():
        m = re.match(r"(/\S+\.java):\d+: error:", l)
        if m and m.group(1).startswith(src): bad.add(m.group(1)[len(src):])
        elif m: print("error outside src:", l)
    if r.returncode and not bad: sys.exit("javac failed:\n" + r.stderr[:3000] + r.stdout[:3000] + str(r.returncode))
    print(f"round {it}: {len(files)} files, {len(bad)} with errors", flush=True)
    if not bad: break
    files = [x for x in files if x not in bad]
open(out, "w").write("".join(x + "\n" for x in sorted(files)))
