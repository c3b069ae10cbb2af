"""Writes public.xml that gives each resource of the committed R.java files the id those files
give it, for the resources that the first aapt pass found (under their real names: R's
Theme_App is style Theme.App)."""
import os, re, sys

src, dump, out = sys.argv[1:4]
real = {}
for line in open(dump):
    m = re.search(r'spec resource 0x[0-9a-f]+ [^:]+:([a-z\-]+)/(\S+?):', line)
    if m:
        t, n = m.groups()
        real.setdefault((t, n.replace('.', '_').replace('-', '_')), n)
ids = {}
for dirpath, _, files in os.walk(src):
    if 'R.java' not in files:
        continue
    text = open(os.path.join(dirpath, 'R.java'), encoding='utf-8').read()
    app = dirpath.endswith('radio/franceinter/android')
    for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        t = cls.group(1)
        if t in ('styleable', 'attr', 'anim'):
            # aapt1 wants attr as the first type; the committed tables put anim first and attr
            # fourth, so these two keep aapt's ids (build/patch_r.py carries them into the R copies)
            continue
        for m in re.finditer(r'public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);', cls.group(2)):
            v = int(m.group(2), 0)
            key = (t, m.group(1))
            if key not in ids or app:
                ids[key] = v
    # Library R classes (player, action, provider) assign their ids in static blocks instead
    # (R.string.x = 2131951711;).
    for m in re.finditer(r'R\.(\w+)\.(\w+) = (-?\d+|0x[0-9a-fA-F]+);', text):
        if m.group(1) not in ('styleable', 'attr', 'anim'):
            ids.setdefault((m.group(1), m.group(2)), int(m.group(3), 0))
used = set()
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
    if (t, n) not in real or v in used:
        continue
    used.add(v)
    if t == 'id':  # ids made by @+id in layouts are defined after public.xml is read
        lines.append(f'    <item type="id" name="{real[(t, n)]}"/>')
    lines.append(f'    <public type="{t}" name="{real[(t, n)]}" id="0x{v & 0xffffffff:08x}"/>')
lines.append('</resources>')
open(out, 'w').write('\n'.join(lines) + '\n')
print(f'public.xml: {len(used)} of {len(ids)} committed ids pinned')
