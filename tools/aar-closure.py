#!/usr/bin/env python3
"""Compute the flattened dependency closure of Android (AAR/JAR) artifacts the way
Gradle would (highest requested version wins), using the POMs Maven already
downloaded, and print <dependency> elements for pom.xml: each with the right
<type> (aar or jar) and a wildcard exclusion, so Maven resolves exactly this list.

Why: Google's Gradle-published POMs (e.g. material) list AAR dependencies without
<type>aar</type>, so Maven's own transitive resolution asks for *.jar files that
do not exist.

usage: tools/aar-closure.py [--pom pom.xml] [--pin g:a:v ...] g:a:v [g:a:v ...]
       tools/aar-closure.py --pom pom.xml @tools/aar-deps.args
  --pom rewrites the lines between <!-- aar-closure:begin --> and <!-- aar-closure:end -->
        in that pom instead of printing them; @FILE reads arguments from FILE.
  --pin forces a version (e.g. androidx.core:core:1.5.0 to keep android:lStar out);
        g:*:v pins a whole group (e.g. androidx.lifecycle:*:2.6.1: Gradle aligns those
        through module-metadata constraints that a POM does not carry).
Missing POMs are fetched with one `mvn dependency:get` per POM.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

REPO = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            m = re.match(r"(alpha|beta|rc)(\d*)", p.lower())
            if m:
                key.append((1, {"alpha": 0, "beta": 1, "rc": 2}[m.group(1)], m.group(2)))
            else:
                key.append((0, 0, p))
    return key

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

def read_pom(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.isfile(p):
        subprocess.run(["mvn", "-q", "-B", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get",
                        f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"], check=True, stdout=sys.stderr)
    root = ET.parse(p).getroot()
    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    packaging = t(root, "packaging", "jar")
    deps = []
    d = root.find(NS + "dependencies")
    for dep in (d if d is not None else []):
        scope = t(dep, "scope", "compile")
        if scope not in ("compile", "runtime") or t(dep, "optional", "false") == "true":
            continue
        dv = t(dep, "version")
        if dv is None:
            continue
        dv = dv.strip("[]()").split(",")[0]
        if "${" in dv:  # an unresolved property (animal-sniffer in okhttp's POM): not an Android dependency
            continue
        deps.append((t(dep, "groupId"), t(dep, "artifactId"), dv))
    return packaging, deps

def main(argv):
    pins, roots, pom = {}, [], None
    args = []
    for arg in argv:
        if arg.startswith("@"):
            for line in open(arg[1:]):
                args += line.split("#", 1)[0].split()
        else:
            args.append(arg)
    it = iter(args)
    for arg in it:
        if arg == "--pom":
            pom = next(it)
        elif arg == "--pin":
            g, a, v = next(it).split(":"); pins[(g, a)] = v
        else:
            g, a, v = arg.split(":"); roots.append((g, a, v))
    chosen = {}
    while True:  # iterate to a fixpoint: highest requested version of each reachable g:a
        req = {}
        for g, a, v in roots:
            req.setdefault((g, a), []).append(v)
        seen, order, stack = set(), [], [(g, a) for g, a, _ in roots]
        pin = lambda ga: pins.get(ga) or pins.get((ga[0], "*"))
        cur = lambda ga: pin(ga) or chosen.get(ga) or max(req[ga], key=vkey)
        while stack:
            ga = stack.pop(0)
            if ga in seen:
                continue
            seen.add(ga); order.append(ga)
            _, deps = read_pom(ga[0], ga[1], cur(ga))
            for dg, da, dv in deps:
                req.setdefault((dg, da), []).append(dv)
                stack.append((dg, da))
        new = {ga: pin(ga) or max(req[ga], key=vkey) for ga in seen}
        if new == chosen:
            break
        chosen = new
    for ga, v in sorted(chosen.items()):
        top = max(req[ga], key=vkey)
        if vkey(top) > vkey(v):
            print(f"aar-closure: {ga[0]}:{ga[1]} pinned to {v}, {top} requested", file=sys.stderr)
    # order: dependents before their dependencies (aapt -S precedence: first wins)
    graph = {ga: [(dg, da) for dg, da, _ in read_pom(ga[0], ga[1], chosen[ga])[1]] for ga in chosen}
    out, state = [], {}
    def visit(ga):
        if state.get(ga) == 2: return
        if state.get(ga) == 1: return  # cycle: ignore
        state[ga] = 1
        for d in graph[ga]: visit(d)
        state[ga] = 2; out.append(ga)
    for ga in order: visit(ga)
    out.reverse()
    lines = []
    for g, a in out:
        v = chosen[(g, a)]
        packaging = read_pom(g, a, v)[0]
        if packaging == "pom":  # a relocation/redirect POM (e.g. kotlin-stdlib-common 2.x): nothing to add
            continue
        typ = "aar" if packaging == "aar" else "jar"
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
              + (f"<type>aar</type>" if typ == "aar" else "")
              + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

    if pom is None:
        print("\n".join(lines))
        return
    text = open(pom).read()
    b, e = "<!-- aar-closure:begin -->", "<!-- aar-closure:end -->"
    head, rest = text.split(b, 1)
    _, tail = rest.split(e, 1)
    open(pom, "w").write(head + b + "\n" + "\n".join(lines) + "\n    " + e + tail)
    print(f"{pom}: {len(lines)} dependencies", file=sys.stderr)

if __name__ == "__main__":
    main(sys.argv[1:])
