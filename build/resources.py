#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

Puts the classes of every AAR on the class path (target/classes, test-only AARs in target/test-classes),
links the app's resources with the AARs' resources through Debian's aapt into target/resources.ap_,
writes R for com.dalrilix.svdsoftware, the same R for com.dalrilix, an R for each library package,
and Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
MAIN_AARS = os.path.join(TARGET, "aars", "main")
ALL_AARS = os.path.join(TARGET, "aars", "all")
R_SRC = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dalrilix.svdsoftware"
# Resource overlays: the first takes precedence, so dependents come before what they build on.
ORDER = ["material", "preference", "navigation", "play-services", "app-update", "appcompat", "core"]
# Attributes of API levels newer than Debian's framework-res (API 29): dropped from the AARs' copies.
NEWER_ATTRS = ["lStar"]


def aar_name(path):
    return re.sub(r"-\d[\w.-]*\.aar$", "", os.path.basename(path))


def extract_classes(aars, dest, stamp_name):
    stamp = os.path.join(TARGET, stamp_name)
    names = "\n".join(sorted(os.path.basename(a) for a in aars))
    if os.path.exists(stamp) and open(stamp).read() == names:
        return
    os.makedirs(dest, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for inner in z.namelist():
                if inner == "classes.jar" or (inner.startswith("libs/") and inner.endswith(".jar")):
                    jar = os.path.join(TARGET, "tmp.jar")
                    with open(jar, "wb") as f:
                        f.write(z.read(inner))
                    with zipfile.ZipFile(jar) as j:
                        for entry in j.namelist():
                            out = os.path.join(dest, entry)
                            if entry.endswith("/") or os.path.exists(out):
                                continue
                            if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                                continue
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, "wb") as f:
                                f.write(j.read(entry))
                    os.remove(jar)
    with open(stamp, "w") as f:
        f.write(names)


def rewrite_values(text):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*(/>|>\s*</id>)", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">([^<]*%)</dimen>", r'<item type="dimen" name="\1">\2</item>', text)
    for attr in NEWER_ATTRS:
        text = re.sub(r"<attr\s+name=\"android:%s\"[^>]*/>" % attr, "", text)
        text = re.sub(r"<item\s+name=\"android:%s\">[^<]*</item>" % attr, "", text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if not name.startswith("android:"):
                return a.group(0)
            if name in seen:
                return ""
            seen.add(name)
            return '<attr name="%s"/>' % name

        return re.sub(r"<attr\b[^>]*?name=\"([^\"]+)\"[^>]*?/>", attr, m.group(0))

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_res(aar, dest, macros):
    with zipfile.ZipFile(aar) as z:
        entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")
                   and not any(int(v) > 29 for v in re.findall(r"-v(\d+)", e.split("/")[1]))]
        if not entries:
            return False
        for entry in entries:
            data = z.read(entry)
            out = os.path.join(dest, entry[4:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if entry.endswith(".xml"):
                text = data.decode("utf-8")
                for m in re.finditer(r"<macro\s+name=\"([^\"]+)\">([^<]*)</macro>", text):
                    macros[m.group(1)] = m.group(2).strip()
                text = re.sub(r"\s*<macro\s+name=\"[^\"]+\">[^<]*</macro>", "", text)
                if "/values" in entry:
                    text = rewrite_values(text)
                if "/layout" in entry:
                    text = text.replace('"@id/', '"@+id/')
                for attr in NEWER_ATTRS:
                    text = re.sub(r"\s+android:%s=\"[^\"]*\"" % attr, "", text)
                data = text.encode("utf-8")
            with open(out, "wb") as f:
                f.write(data)
    return True


def inline_macros(root, macros):
    if not macros:
        return
    for path in glob.glob(os.path.join(root, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def read_symbols(path):
    values, arrays = {}, {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if kind == "int[]":
            arrays[name] = [v.strip() for v in value.strip().strip("{}").split(",") if v.strip()]
        else:
            values[(rtype, name)] = value.strip()
    return values, arrays


def library_r(package, aar_symbols, link_values, link_arrays):
    values, arrays = read_symbols(aar_symbols)
    types = {}
    for (rtype, name), value in values.items():
        if rtype != "styleable":
            types.setdefault(rtype, {})[name] = link_values.get((rtype, name), value)
    styleables = {}
    for sname, own in arrays.items():
        children = {n[len(sname) + 1:]: int(v) for (t, n), v in values.items()
                    if t == "styleable" and n.startswith(sname + "_") and int(v) < len(own)
                    and not any(n.startswith(o + "_") and len(o) > len(sname) for o in arrays)}
        linked = link_arrays.get(sname, [])
        ids = {}
        for child, index in children.items():
            li = link_values.get(("styleable", sname + "_" + child))
            ids[child] = linked[int(li)] if li is not None and int(li) < len(linked) else own[index]
        ordered = sorted(set(ids.values()), key=lambda v: int(v, 16))
        styleables[sname] = (ordered, {c: ordered.index(i) for c, i in ids.items()})
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype, fields in sorted(types.items()):
        lines.append("  public static final class %s {" % rtype)
        lines += ["    public static final int %s = %s;" % (n, v) for n, v in sorted(fields.items())]
        lines.append("  }")
    if styleables:
        lines.append("  public static final class styleable {")
        for sname, (ordered, children) in sorted(styleables.items()):
            lines.append("    public static final int[] %s = { %s };" % (sname, ", ".join(ordered)))
            lines += ["    public static final int %s_%s = %d;" % (sname, c, i) for c, i in sorted(children.items())]
        lines.append("  }")
    lines.append("}")
    out = os.path.join(R_SRC, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")


def manifest_package(aar):
    with zipfile.ZipFile(aar) as z:
        text = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r"package=\"([^\"]+)\"", text).group(1)


def main():
    main_aars = sorted(glob.glob(os.path.join(MAIN_AARS, "*.aar")))
    test_aars = [a for a in sorted(glob.glob(os.path.join(ALL_AARS, "*.aar")))
                 if os.path.basename(a) not in {os.path.basename(m) for m in main_aars}]
    extract_classes(main_aars, os.path.join(TARGET, "classes"), "aar-classes.stamp")
    extract_classes(test_aars, os.path.join(TARGET, "test-classes"), "aar-test-classes.stamp")

    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)

    def rank(aar):
        name = aar_name(aar)
        for i, prefix in enumerate(ORDER):
            if name.startswith(prefix):
                return i
        return len(ORDER) - 1

    macros, res_dirs = {}, []
    for aar in sorted(main_aars, key=rank):
        dest = os.path.join(res_root, aar_name(aar))
        if copy_res(aar, dest, macros):
            res_dirs.append(dest)
    inline_macros(res_root, macros)

    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    symbols_dir = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(BASE, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"), "-J", R_SRC,
            "--output-text-symbols", symbols_dir]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    app_r = os.path.join(R_SRC, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r).read()
    out = os.path.join(R_SRC, "com", "dalrilix", "R.java")
    with open(out, "w") as f:
        f.write(text.replace("package %s;" % APP_PACKAGE, "package com.dalrilix;", 1))

    link_values, link_arrays = read_symbols(os.path.join(symbols_dir, "R.txt"))
    for aar in main_aars:
        package = manifest_package(aar)
        with zipfile.ZipFile(aar) as z:
            if "R.txt" not in z.namelist() or not z.read("R.txt").strip() or package == APP_PACKAGE:
                continue
            symbols = os.path.join(TARGET, "tmp-R.txt")
            with open(symbols, "wb") as f:
                f.write(z.read("R.txt"))
        library_r(package, symbols, link_values, link_arrays)
        os.remove(symbols)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
