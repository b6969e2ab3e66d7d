#!/usr/bin/env python3
"""Writes values/public.xml pinning, for every resource of the tracked R.java that res/ defines, the id
that R.java gives it, so that aapt's resource table agrees with the R class the code is compiled with.
Usage: public-xml.py <R.java> <res dir> <out public.xml>"""
import os
import re
import sys
import xml.etree.ElementTree as ET

r_java, res, out = sys.argv[1:4]

defined, layout_ids = set(), set()
for folder in sorted(os.listdir(res)):
    kind = folder.split("-")[0]
    path = os.path.join(res, folder)
    for name in sorted(os.listdir(path)):
        full = os.path.join(path, name)
        if kind != "values":
            defined.add((kind, name.split(".")[0]))
        if not name.endswith(".xml") or name == "public.xml":
            continue
        text = open(full, encoding="utf-8").read()
        for found in re.findall(r"@\+id/([A-Za-z0-9_]+)", text):
            layout_ids.add(found)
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

# aapt v1 pins only ids declared in values/: declare the ones that layouts and menus make
rows = ['    <item type="id" name="%s" />' % i for i in sorted(layout_ids) if ("id", i) not in defined]
defined |= {("id", i) for i in layout_ids}
kind = None
for line in open(r_java, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r"\s*public static final int (\w+) = (0x7f[0-9a-fA-F]{6});", line)
    if m and kind != "styleable":
        name = m.group(1)
        # a style's dots are underscores in R
        match = next((n for (k, n) in defined if k == kind and n.replace(".", "_") == name), None)
        if match:
            rows.append('    <public type="%s" name="%s" id="%s" />' % (kind, match, m.group(2)))

os.makedirs(os.path.dirname(out), exist_ok=True)
with open(out, "w", encoding="utf-8") as f:
    f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s\n</resources>\n" % "\n".join(rows))
