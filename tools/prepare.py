#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the repo root:

1. unpacks every library in target/libs (AARs and jars copied by maven-dependency-plugin):
   classes.jar and libs/*.jar go into target/classes (test-only ones from target/test-libs
   into target/test-classes); each AAR's res is copied to target/lib-res/<name>, patched
   where aapt v1 can't read it;
2. merges the manifest (target/AndroidManifest.xml, see merge_manifest) and links it + src/main/res + the libraries' res with aapt v1 against
   the framework-res.apk: target/resources.ap_ and R for the app and every library package
   (target/gen-r, rewritten only where it changed, so incremental Kotlin stays incremental);
3. writes target/src-main: hard links of src/main/java, stubs/ and target/gen-r, minus the
   paths in build-excluded.txt and the first commit's R pieces (aapt's R is the one copy).
"""
import filecmp, json, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PKG = "com.lorlavio.classroom"
R_PIECE = re.compile(r"^src/main/java/com/lorlavio/classroom/R(\.\d+)?\.java$")


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.startswith("META-INF/versions/") or n in (
                    "META-INF/MANIFEST.MF", "module-info.class") or n.endswith(".SF") \
                    or n.endswith(".RSA") or n.endswith(".DSA"):
                continue
            z.extract(n, dest)


def patch_res(d):
    """Rewrites library res that aapt v1 (API 29 framework) can't read."""
    for dirpath, _, files in os.walk(d):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(dirpath, f)
            s = open(p, encoding="utf-8").read()
            o = s
            # format on an android: attr
            s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
            s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
            # <id name="x"/> -> <item type="id" name="x"/>
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            # forward @id/ references in layouts
            if "/layout" in dirpath or "/xml" in dirpath:
                s = s.replace('"@id/', '"@+id/')
            # android:lStar (API 31) is missing from the API 29 framework: keep the styleable
            # field name (ColorStateListItem_android_lStar) with a library attr of that name
            s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            s = re.sub(r'\s+android:lStar="[^"]*"', "", s)
            if s != o:
                open(p, "w", encoding="utf-8").write(s)


def lib_names():
    out = []
    for libdir in ("libs", "test-libs"):
        src = os.path.join(T, libdir)
        if os.path.isdir(src):
            out += [(libdir, f) for f in sorted(os.listdir(src))]
    return out


def drop_stale_libs(libs):
    """A library taken off the list (or moved to another version) leaves its classes in
    target/classes: start the unpacked state over when that happens."""
    current = {os.path.splitext(f)[0] for _, f in libs}
    mark = os.path.join(T, "aar", ".libset")
    if os.path.exists(mark):
        saved = set(open(mark).read().split())
        if saved - current:
            print("prepare: libraries removed (%s): unpacking all again" % " ".join(sorted(saved - current)))
            for d in ("classes", "test-classes", "aar", "lib-res", "kotlin-classes", "kotlin-test-classes", "kotlin-ic"):
                shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    os.makedirs(os.path.join(T, "aar"), exist_ok=True)
    open(mark, "w").write("\n".join(sorted(current)) + "\n")


def unpack_libs():
    libres, packages = [], []
    libs = lib_names()
    drop_stale_libs(libs)
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    for libdir, f in libs:
        dest = "classes" if libdir == "libs" else "test-classes"
        path = os.path.join(T, libdir, f)
        name, ext = os.path.splitext(f)
        d = os.path.join(T, "aar", name)
        done = os.path.join(d, ".done-" + dest)
        if not os.path.exists(done):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
            out = os.path.join(T, dest)
            if ext == ".aar":
                with zipfile.ZipFile(path) as z:
                    z.extractall(d)
                jars = [os.path.join(d, "classes.jar")]
                if os.path.isdir(os.path.join(d, "libs")):
                    jars += [os.path.join(d, "libs", j) for j in sorted(os.listdir(os.path.join(d, "libs"))) if j.endswith(".jar")]
                for j in jars:
                    if os.path.exists(j):
                        unzip_classes(j, out)
                r = os.path.join(d, "res")
                lr = os.path.join(T, "lib-res", name)
                shutil.rmtree(lr, ignore_errors=True)
                if os.path.isdir(r) and os.listdir(r):
                    shutil.copytree(r, lr)
                    patch_res(lr)
            else:
                unzip_classes(path, out)
            open(done, "w").close()
        if ext != ".aar" or dest != "classes":
            continue
        lr = os.path.join(T, "lib-res", name)
        if os.path.isdir(lr):
            libres.append(lr)
        rtxt = os.path.join(d, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
            if m and m.group(1) not in packages and m.group(1) != APP_PKG:
                packages.append(m.group(1))
    return libres, packages


def lib_package(lr):
    m = os.path.join(T, "aar", os.path.basename(lr), "AndroidManifest.xml")
    return re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read()).group(1)


def separate_layouts(libres):
    """Two libraries with a layout of one name (exoplayer-ui and media3-ui: exo_player_view, ...)
    would share one file, each inflating the other's views. The later library's copy gets its own
    name (and its references to it follow); fix_lib_r points that library's R at it.
    Returns {library package: {old name: new name}}."""
    owner = {}
    renames = {}
    for lr in libres:
        record = os.path.join(lr, ".renamed.json")
        done = json.load(open(record)) if os.path.exists(record) else {}
        names = set()
        for sub in os.listdir(lr):
            if sub == "layout" or sub.startswith("layout-"):
                names |= {f[:-4] for f in os.listdir(os.path.join(lr, sub)) if f.endswith(".xml")}
        clash = sorted(n for n in names if n in owner and owner[n] != lr)
        for n in names:
            owner.setdefault(n, lr)
        if clash:
            prefix = re.sub(r"[^a-z0-9]+", "_", os.path.basename(lr).lower()) + "__"
            new = {n: prefix + n for n in clash}
            for dp, _, fs in os.walk(lr):
                for f in fs:
                    p = os.path.join(dp, f)
                    if os.path.basename(dp).startswith("layout") and f[:-4] in new:
                        os.rename(p, os.path.join(dp, new[f[:-4]] + ".xml"))
                        p = os.path.join(dp, new[f[:-4]] + ".xml")
                    if f.endswith(".xml"):
                        s = open(p, encoding="utf-8").read()
                        t = re.sub(r"@layout/(\w+)\b", lambda m: "@layout/" + new.get(m.group(1), m.group(1)), s)
                        if t != s:
                            open(p, "w", encoding="utf-8").write(t)
            done.update(new)
            json.dump(done, open(record, "w"))
        if done:
            renames[lib_package(lr)] = done
    return renames


def fix_lib_r(gen, renames):
    """Points each renamed layout's field, in its own library's R only, at the library's copy."""
    for pkg, names in renames.items():
        p = os.path.join(gen, *pkg.split("."), "R.java")
        if not os.path.exists(p):
            continue
        s = open(p, encoding="utf-8").read()
        a = s.index("public static final class layout {")
        b = s.index("}", a)
        block = s[a:b]
        vals = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);", block))
        for old, new in names.items():
            if old in vals and new in vals:
                block = block.replace("int %s=%s;" % (old, vals[old]), "int %s=%s;" % (old, vals[new]))
        open(p, "w", encoding="utf-8").write(s[:a] + block + s[b:])


def sync_tree(src, dst):
    """Copies src over dst, touching only files whose content changed; drops stale files."""
    seen = set()
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            seen.add(rel)
            d = os.path.join(dst, rel)
            if not (os.path.exists(d) and filecmp.cmp(os.path.join(src, rel), d, shallow=False)):
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copyfile(os.path.join(src, rel), d)
    for dirpath, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), dst)
            if rel not in seen:
                os.remove(os.path.join(dst, rel))


ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"
# manifest attributes newer than the API 29 framework aapt v1 links against
NEWER_ATTRS = ("dataExtractionRules", "localeConfig", "enableOnBackInvokedCallback",
               "memtagMode", "requestRawExternalStorageAccess")


def merge_manifest():
    """target/AndroidManifest.xml: the app's manifest with ${applicationId} filled in, attributes
    the API 29 framework lacks dropped, and the libraries' components (activities, services,
    receivers, providers; same-name providers' meta-data joined) added, as a manifest merger does."""
    import xml.etree.ElementTree as ET
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    name_attr = "{%s}name" % ANDROID_NS
    text = open("src/main/AndroidManifest.xml", encoding="utf-8").read()
    pkg = re.search(r'package="([^"]+)"', text).group(1)
    text = text.replace("${applicationId}", pkg)
    for a in NEWER_ATTRS:
        text = re.sub(r'\s+android:%s="[^"]*"' % a, "", text)
    have = set(re.findall(r'<(?:activity|service|receiver|provider)\b[^>]*?android:name="([^"]+)"', text))
    merged = {}
    order = []
    for name in sorted(os.listdir(os.path.join(T, "aar"))):
        m = os.path.join(T, "aar", name, "AndroidManifest.xml")
        if not os.path.exists(m) or os.path.exists(os.path.join(T, "test-libs", name + ".aar")):
            continue
        root = ET.parse(m).getroot()
        lpkg = root.get("package")
        app = root.find("application")
        if app is None:
            continue
        for el in app:
            if el.tag not in ("activity", "service", "receiver", "provider", "activity-alias"):
                continue
            n = el.get(name_attr, "")
            if n.startswith("."):
                n = lpkg + n
                el.set(name_attr, n)
            if n in have:
                continue
            for e in el.iter():
                for k in list(e.attrib):
                    if k.startswith("{%s}" % TOOLS_NS):
                        del e.attrib[k]
            if n in merged:
                known = {c.get(name_attr) for c in merged[n]}
                for c in el:
                    if c.get(name_attr) not in known:
                        merged[n].append(c)
            else:
                merged[n] = el
                order.append(n)
    parts = [ET.tostring(merged[n], encoding="unicode").replace("${applicationId}", pkg) for n in order]
    text = text.replace("</application>", "\n".join(parts) + "\n    </application>", 1)
    out = os.path.join(T, "AndroidManifest.xml")
    if not (os.path.exists(out) and open(out, encoding="utf-8").read() == text):
        open(out, "w", encoding="utf-8").write(text)
    return out


ATTR_BODY = re.compile(r'<attr\b([^>]*?)\bname="([^"]+)"([^>]*?)(?<!/)>(.*?)</attr>', re.S)


def dedupe_enum_attrs(libres):
    """aapt v1 rejects an enum/flag attr defined again by a later library (even the same one, as
    exoplayer-ui and media3-ui do): the first definition (app res first) stands, a later one
    becomes a reference inside a styleable and is dropped at the top level."""
    seen = set()
    for i, d in enumerate(["src/main/res"] + libres):
        if not os.path.isdir(d):
            continue
        for vdir in sorted(os.listdir(d)):
            if not vdir.startswith("values"):
                continue
            for f in sorted(os.listdir(os.path.join(d, vdir))):
                p = os.path.join(d, vdir, f)
                s = open(p, encoding="utf-8").read()
                out, pos, changed = [], 0, False
                for m in ATTR_BODY.finditer(s):
                    name = m.group(2)
                    if "<enum" not in m.group(4) and "<flag" not in m.group(4):
                        continue
                    if name not in seen:
                        seen.add(name)
                        continue
                    if i == 0:
                        continue
                    before = s[:m.start()]
                    inside = before.rfind("<declare-styleable") > before.rfind("</declare-styleable>")
                    out.append(s[pos:m.start()])
                    out.append('<attr name="%s"/>' % name if inside else "")
                    pos = m.end()
                    changed = True
                if changed:
                    out.append(s[pos:])
                    open(p, "w", encoding="utf-8").write("".join(out))


def inputs_stamp(paths):
    """Names, sizes and times of every file under paths: aapt runs again only when it changes."""
    rows = []
    for base in paths:
        if os.path.isfile(base):
            st = os.stat(base)
            rows.append("%s %d %d" % (base, st.st_size, st.st_mtime_ns))
        for dp, _, fs in os.walk(base):
            for f in sorted(fs):
                st = os.stat(os.path.join(dp, f))
                rows.append("%s %d %d" % (os.path.join(dp, f), st.st_size, st.st_mtime_ns))
    return "\n".join(sorted(rows))


def link_resources(libres, packages):
    # R packages of libraries that stubs/ stands in for (no AAR brings them; set before the
    # stamp, so that a change here links again): ShadowLayout's
    # com.lihang.R, which the project's com/lihang/ScrollViewIndicator.java reads; XPopup's
    # com.lxj.xpopup.R, whose id design_bottom_sheet AudioListFragment reads.
    packages = packages + ["com.lihang", "com.lxj.xpopup"]
    dedupe_enum_attrs(libres)
    renames = separate_layouts(libres)
    manifest = merge_manifest()
    stamp_file = os.path.join(T, "aapt.stamp")
    stamp = inputs_stamp([manifest, "src/main/res", "src/main/assets"] + libres) + "\n" + ":".join(packages)
    if (os.path.exists(stamp_file) and open(stamp_file).read() == stamp
            and os.path.exists(os.path.join(T, "resources.ap_")) and os.path.isdir(os.path.join(T, "gen-r"))):
        return
    tmp = os.path.join(T, "gen-r.tmp")
    shutil.rmtree(tmp, ignore_errors=True)
    os.makedirs(tmp)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
           "-M", manifest, "-I", FRAMEWORK,
           "-J", tmp, "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir("src/main/res"):
        cmd += ["-S", "src/main/res"]
    for r in libres:
        cmd += ["-S", r]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["--extra-packages", ":".join(packages)]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("aapt failed")
    fix_lib_r(tmp, renames)
    sync_tree(tmp, os.path.join(T, "gen-r"))
    shutil.rmtree(tmp)
    open(stamp_file, "w").write(stamp)


def excluded():
    ex = set()
    if os.path.exists("build-excluded.txt"):
        for l in open("build-excluded.txt", encoding="utf-8"):
            l = l.strip()
            if l and not l.startswith("#"):
                ex.add(l)
    return ex


def write_sources():
    ex = excluded()
    dst = os.path.join(T, "src-main")
    shutil.rmtree(dst, ignore_errors=True)
    for base in ("src/main/java", "stubs", os.path.relpath(os.path.join(T, "gen-r"))):
        if not os.path.isdir(base):
            continue
        for dirpath, _, files in os.walk(base):
            for f in files:
                if not (f.endswith(".kt") or f.endswith(".java")):
                    continue
                p = os.path.join(dirpath, f)
                if p in ex or R_PIECE.match(p):
                    continue
                d = os.path.join(dst, os.path.relpath(p, base))
                os.makedirs(os.path.dirname(d), exist_ok=True)
                if os.path.exists(d):
                    sys.exit("two sources for one path: " + p)
                os.link(p, d)


if __name__ == "__main__":
    libres, packages = unpack_libs()
    link_resources(libres, packages)
    write_sources()
