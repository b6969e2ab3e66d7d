#!/usr/bin/env python3
"""Writes aapt2's --stable-ids file: for every resource of the tracked R.java that res/ defines, the id
that R.java gives it, so that the linked resource table agrees with the R class the code is compiled with.
Usage: stable-ids.py <R.java> <res dir> <out file>"""
import os
import re
import sys
import xml.etree.ElementTree as ET

r_java, res, out = sys.argv[1:4]

defined = set()
for folder in sorted(os.listdir(res)):
    kind = folder.split("-")[0]
    path = os.path.join(res, folder)
    for name in sorted(os.listdir(path)):
        full = os.path.join(path, name)
        if kind != "values":
            defined.add((kind, name.split(".")[0]))
        if not name.endswith(".xml"):
            continue
        text = open(full, encoding="utf-8").read()
        for found in re.findall(r"@\+id/([A-Za-z0-9_]+)", text):
            defined.add(("id", found))
        if kind != "values":
            continue
        for el in ET.parse(full).getroot().iter():
            tag, name_attr = el.tag, el.get("name")
            if not name_attr or tag == "declare-styleable":
                continue
            if tag == "item":
                tag = el.get("type", "")
            elif tag in ("string-array", "integer-array"):
                tag = "array"
            defined.add((tag, name_attr))

# a style's dots are underscores in R
names = {(k, n.replace(".", "_")): n for (k, n) in defined}
rows, kind = [], None
for line in open(r_java, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r"\s*public static final int (\w+) = (0x7f[0-9a-fA-F]{6});", line)
    if m and (kind, m.group(1)) in names:
        rows.append("vn.talrolor.tcomics:%s/%s = %s" % (kind, names[(kind, m.group(1))], m.group(2)))

with open(out, "w", encoding="utf-8") as f:
    f.write("\n".join(rows) + "\n")
