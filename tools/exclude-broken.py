#!/usr/bin/env python3
"""Computes build-excluded.txt: the project sources the build leaves out for now.

Run from the repo root:  python3 tools/exclude-broken.py [--reset] [--online]

Loop: compile (mvn compile); add every project file kotlinc/javac reports an error in;
add every file that refers to a top-level name declared in an excluded file (textual closure:
same package, an import of it, or its full name); repeat until the compile passes.
--reset starts from the first commit's R pieces (R.java, R.2.java ...; aapt's R is the one copy)
and the A.2.kt / A.2.java files (the rest of A, to be merged into A by hand); without it the
current list is kept and only grows.
"""
import os, re, subprocess, sys, time

ROOT = os.getcwd()
LIST = "build-excluded.txt"
SRC = "src/main/java"
BASES = (SRC, "stubs", "target/gen-r")
PIECE = re.compile(r"\.\d+\.(kt|java)$")
R_PIECE = re.compile(r"^src/main/java/com/lorlavio/classroom/R(\.\d+)?\.java$")
ANSI = re.compile(r"\x1b\[[0-9;]*m")
KT_ERR = re.compile(r"^\[ERROR\] file://(/\S+?\.(?:kt|java)):\d+:\d+ ")
JAVA_ERR = re.compile(r"^\[ERROR\] (/\S+?\.java):\[\d+,\d+\]")
TOP = re.compile(r"^(?:@[\w.]+(?:\([^)\n]*\))?\s+)*(?:(?:public|internal|private|open|abstract|sealed|data|enum|annotation|inline|value|"
                 r"final|expect|actual|const|lateinit|suspend|infix|operator|tailrec|external|fun)\s+)*"
                 r"(?:class|interface|object|fun|val|var|typealias)\s+(?:<[^>]*>\s*)?"
                 r"(?:[\w.<>?, ]+\.)?`?(\w+)`?", re.M)
WORD = re.compile(r"[A-Za-z_]\w*")


def all_sources():
    out = []
    for base in (SRC, "stubs"):
        for dp, _, fs in os.walk(base):
            out += [os.path.join(dp, f) for f in fs if f.endswith((".kt", ".java"))]
    return sorted(out)


def read_list():
    if not os.path.exists(LIST):
        return set()
    return {l.strip() for l in open(LIST, encoding="utf-8") if l.strip()}


def write_list(ex):
    data = "".join(p + "\n" for p in sorted(ex, key=lambda s: s.encode()))
    open(LIST, "w", encoding="utf-8").write(data)


class Info:
    def __init__(self, path):
        self.path = path
        text = open(path, encoding="utf-8", errors="replace").read()
        self.text = text
        m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        self.pkg = m.group(1) if m else ""
        self.imports = set(re.findall(r"^\s*import\s+(?:static\s+)?([\w.*]+)", text, re.M))
        self.words = set(WORD.findall(text))
        if path.endswith(".java"):
            self.names = {os.path.basename(path).split(".")[0]}
        else:
            self.names = set(TOP.findall(text))

    def refers(self, pkg, name):
        if name not in self.words:
            return False
        return (self.pkg == pkg or pkg + "." + name in self.imports or pkg + ".*" in self.imports
                or (pkg and (pkg + "." + name) in self.text))


def closure(ex, infos):
    """Adds the files that refer to a name declared in an excluded file, until nothing changes."""
    todo = [p for p in ex if p in infos and not PIECE.search(p) and not R_PIECE.match(p)]
    done = set()
    while todo:
        names = set()
        for p in todo:
            done.add(p)
            for n in infos[p].names:
                # a name still declared by a file in the build is not lost
                names.add((infos[p].pkg, n))
        live = [i for p, i in infos.items() if p not in ex]
        declared = {(i.pkg, n) for i in live for n in i.names}
        names -= declared
        todo = []
        if not names:
            break
        for i in live:
            if any(i.refers(pkg, n) for pkg, n in names):
                ex.add(i.path)
                todo.append(i.path)
        todo = [p for p in todo if p not in done]
    return ex


def to_source(path):
    rel = os.path.relpath(path, os.path.join(ROOT, "target/src-main"))
    for base in BASES:
        if os.path.exists(os.path.join(base, rel)):
            return os.path.join(base, rel)
    return None


def compile_once(online):
    cmd = ["mvn", "-q", "compile"] + ([] if online else ["-o"])
    t = time.time()
    p = subprocess.run(cmd, capture_output=True, text=True)
    out = ANSI.sub("", p.stdout + p.stderr)
    print(f"  compile: rc={p.returncode} in {time.time() - t:.0f}s", flush=True)
    return p.returncode, out


def main():
    reset = "--reset" in sys.argv
    online = "--online" in sys.argv
    srcs = all_sources()
    ex = set() if reset else read_list()
    ex |= {p for p in srcs if R_PIECE.match(p) or (PIECE.search(p) and p.startswith(SRC))}
    ex = {p for p in ex if os.path.exists(p)}
    infos = {p: Info(p) for p in srcs}
    write_list(ex)
    rnd = 0
    while True:
        rnd += 1
        print(f"round {rnd}: {len(ex)} excluded", flush=True)
        rc, out = compile_once(online)
        if rc == 0:
            print("compile passes")
            return
        bad, foreign = set(), set()
        for line in out.splitlines():
            m = KT_ERR.match(line) or JAVA_ERR.match(line)
            if not m:
                continue
            s = to_source(m.group(1))
            if s is None:
                foreign.add(m.group(1))
            elif s.startswith(SRC + "/"):
                bad.add(s)
            else:
                foreign.add(s)
        if foreign:
            print("errors outside the project's sources (stubs/, generated R): fix them by hand:")
            for f in sorted(foreign):
                print("  " + f)
            for l in out.splitlines():
                if any(f in l for f in foreign):
                    print("  " + l[:300])
            sys.exit(1)
        new = bad - ex
        if not new:
            print("compile fails with no project file to leave out:")
            print("\n".join(l for l in out.splitlines() if "ERROR" in l or "error" in l)[-4000:])
            sys.exit(1)
        ex |= new
        n = len(ex)
        closure(ex, infos)
        print(f"  +{len(new)} with errors, +{len(ex) - n} referring to them", flush=True)
        write_list(ex)


if __name__ == "__main__":
    main()
