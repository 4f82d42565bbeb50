#!/usr/bin/env python3
# usage: tools/fixpoint.py REPO CANDIDATES OUT  (after tools/try-all; REPO absolute) -- drops the candidates with errors
# (Kotlin files first, then Java files, again until neither has one) until the rest compiles together with the build's
# classes, and writes the survivors to OUT.
import glob, os, re, subprocess, sys
repo, cand, out = sys.argv[1:4]
T = repo + "/target"
base_cp = T + "/classes:" + open(T + "/cp.txt").read().strip()
m2 = os.path.expanduser("~/.m2/repository")
lombok = m2 + "/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar"
kcp = ":".join(j for p in ["kotlin-compiler-embeddable", "kotlin-stdlib", "kotlin-script-runtime", "kotlin-daemon-embeddable"]
               for j in glob.glob(f"{m2}/org/jetbrains/kotlin/{p}/1.9.25/*.jar") if "sources" not in j)
kcp += ":" + ":".join(glob.glob(m2 + "/org/jetbrains/kotlin/kotlin-reflect/*/*.jar") + glob.glob(m2 + "/org/jetbrains/intellij/deps/trove4j/*/*.jar")
                      + glob.glob(m2 + "/org/jetbrains/annotations/13.0/*.jar"))
src = repo + "/src/main/java/"
files = [l.strip() for l in open(cand) if l.strip().endswith((".java", ".kt")) and os.path.exists(src + l.strip())]
gen = [os.path.join(d, f) for d, _, fs in os.walk(T + "/generated-sources/r") for f in fs if f.endswith(".java")]
stubs = [os.path.join(d, f) for d, _, fs in os.walk(repo + "/stubs") for f in fs if f.endswith((".java", ".kt"))]
if os.environ.get("TRY_WAITING"):   # the stand-ins waiting for their views, as tools/try-all takes them
    stubs += [os.path.join(d, f) for d, _, fs in os.walk(repo + "/build/stubs-waiting") for f in fs if f.endswith(".kt")]
ARGS = T + "/fp-args.txt"; CLS = T + "/fp-classes"; KCLS = T + "/fp-kotlin"
def bad_files(text, ext):
    bad = set()
    for l in text.splitlines():
        m = re.match(r"(?:e: )?(?:file://)?(/\S+\%s):\d+(?::\d+)?:? (?:error: )?" % ext, l)
        if m and not l.startswith("w:") and (ext == ".kt" or " error: " in l):
            p = os.path.realpath(os.path.join(os.getcwd(), m.group(1)))
            if p.startswith(src): bad.add(p[len(src):])
            else: print("error outside src:", l)
    return bad
def unresolved_supertypes(text):
    found = set()
    for fq in re.findall(r"^\s+class ([\w.]+), unresolved supertypes:", text, re.M):
        parts = fq.split(".")
        for k in range(len(parts), 0, -1):
            for ext in (".java", ".kt"):
                if os.path.exists(src + "/".join(parts[:k]) + ext): found.add("/".join(parts[:k]) + ext)
            if found: break
    return found
kexclude = set()  # Java files whose supertypes kotlinc cannot resolve: kept for javac, hidden from kotlinc
it = 0
while True:
    it += 1
    kts = [x for x in files if x.endswith(".kt")]
    subprocess.run(["rm", "-rf", KCLS, CLS]); os.makedirs(KCLS); os.makedirs(CLS)
    if kts:
        r = subprocess.run(["java", "-Xmx4g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                            "-Xplugin=" + m2 + "/org/jetbrains/kotlin/kotlin-lombok-compiler-plugin-embeddable/1.9.25/kotlin-lombok-compiler-plugin-embeddable-1.9.25.jar", "-no-stdlib", "-no-reflect",
                            "-jvm-target", "17", "-nowarn", "-Xnullability-annotations=@android.annotation.Nullable:warn", "-cp", base_cp, "-d", KCLS] + [src + x for x in files if x not in kexclude]
                           + gen + stubs, capture_output=True, text=True, cwd="/tmp")  # kotlinc names files under its cwd by relative paths
        bad = bad_files(r.stdout + r.stderr, ".kt")
        sup = unresolved_supertypes(r.stdout + r.stderr) - kexclude
        if sup:
            kexclude |= sup; print(f"round {it} kotlin: {len(sup)} Java files hidden from kotlinc", flush=True); continue
        if r.returncode and not bad: sys.exit("kotlinc failed:\n" + (r.stdout + r.stderr)[:3000])
        print(f"round {it} kotlin: {len(kts)} files, {len(bad)} with errors", flush=True)
        if bad:
            files = [x for x in files if x not in bad]; continue
    with open(ARGS, "w") as f:
        for x in files:
            if x.endswith(".java"): f.write(src + x + "\n")
        for x in gen + stubs:
            if x.endswith(".java"): f.write(x + "\n")
    r = subprocess.run(["javac", "-J-Xmx4g", "-encoding", "UTF-8", "--release", "17", "-nowarn", "-Xmaxerrs", "100000",
                        "-XDshould-stop.ifError=FLOW", "-proc:full", "-processorpath", lombok, "-cp", KCLS + ":" + base_cp,
                        "-d", CLS, "@" + ARGS], capture_output=True, text=True)
    bad = bad_files(r.stderr, ".java")
    if r.returncode and not bad: sys.exit("javac failed:\n" + r.stderr[:3000] + r.stdout[:3000] + str(r.returncode))
    print(f"round {it} java: {len(files)} files, {len(bad)} with errors", flush=True)
    if not bad: break
    files = [x for x in files if x not in bad]
open(out, "w").write("".join(x + "\n" for x in sorted(files)))
