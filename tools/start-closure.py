#!/usr/bin/env python3
# tools/start-closure.py REPO ROOTFILE... : the files that the roots reach (imports, fully qualified names, same-package
# names outside comments and strings and not shadowed by an import, and the ButterKnife X_ViewBinding that X is bound by);
# prints counts and writes /tmp/closure.txt
import os, re, sys
repo = sys.argv[1]; src = repo + "/src/main/java/"
files = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith((".java", ".kt")):
            p = os.path.join(d, f)[len(src):]
            files[p] = None
byfqn = {}; bypkg = {}
for p in files:
    pkg = os.path.dirname(p).replace("/", "."); name = os.path.basename(p).rsplit(".", 1)[0]
    byfqn[pkg + "." + name] = p; bypkg.setdefault(pkg, {})[name] = p
def deps(p):
    s = open(src + p, errors="replace").read()
    # comments and string texts name no class
    s = re.sub(r'/\*.*?\*/|//[^\n]*|"(?:\\.|[^"\\\n])*"', ' ', s, flags=re.S)
    out = set(); pkg = os.path.dirname(p).replace("/", ".")
    shadow = set(m.group(1) for m in re.finditer(r"^import\s+[\w.]+\.([A-Z]\w*)\s*;?\s*$", s, re.M))
    words = set(re.findall(r"\b[A-Z]\w*", s)) - shadow
    for m in re.finditer(r"^import\s+(?:static\s+)?([\w.]+?)(\.\*)?;?\s*$", s, re.M):
        fq = m.group(1)
        if m.group(2):
            for n, q in bypkg.get(fq, {}).items():
                if n in words: out.add(q)
        else:
            parts = fq.split(".")
            for k in range(len(parts), 0, -1):
                if ".".join(parts[:k]) in byfqn: out.add(byfqn[".".join(parts[:k])]); break
    for n, q in bypkg.get(pkg, {}).items():
        if n in words: out.add(q)
    for m in re.finditer(r"\b((?:[a-z]\w*\.)+[A-Z]\w*)", s):
        if m.group(1) in byfqn: out.add(byfqn[m.group(1)])
    return out
seen = set(); todo = list(sys.argv[2:])
while todo:
    p = todo.pop()
    if p in seen: continue
    seen.add(p); todo.extend(deps(p) - seen)
    # ButterKnife finds X_ViewBinding by reflection
    vb = p.rsplit(".", 1)[0] + "_ViewBinding.java"
    if vb in files and vb not in seen: todo.append(vb)
inset = set(l.strip() for f in os.listdir(repo + "/build/sources") for l in open(repo + "/build/sources/" + f) if l.strip())
open("/tmp/closure.txt", "w").write("".join(x + "\n" for x in sorted(seen)))
print(len(seen), "files reachable;", len(seen & inset), "in the build")
