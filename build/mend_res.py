"""Mends the build's copies of the AARs' res folders where Debian's aapt1 stumbles (never the
libraries themselves): <id name=".."/> in values becomes <item type="id" ../>, <macro> is expanded where it is used,
android: attributes that framework-res.apk lacks go, and an attr that two libraries both define
with a format is kept with its format once."""
import os, re, sys

known = set(open(sys.argv[1]).read().split())
root = sys.argv[2]
unknown_attr = lambda m: m.group(1) not in known
seen_attrs = {}
pct = {}
macros = {}
for dirpath, _, files in os.walk(root):
    for f in files:
        if f.endswith('.xml') and '/values' in dirpath:
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(os.path.join(dirpath, f), encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
def expand(m):
    v = m.group(1)
    for _ in range(10):
        if not v.startswith('@macro/'):
            break
        v = macros.get(v[7:], '@null')
    return v
for lib in sorted(os.listdir(root)):
    for dirpath, _, files in os.walk(os.path.join(root, lib)):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dirpath, f)
            s = open(p, encoding='utf-8').read()
            o = s
            s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<macro\b[^>]*>.*?</macro>', '', s, flags=re.S)
            s = re.sub(r'(@macro/[A-Za-z0-9_.]+)', expand, s)
            s = re.sub(r'<macro\b[^>]*/>', '', s)
            # android: attributes newer than the framework's table
            s = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: '' if m.group(1) not in known else m.group(0), s)
            s = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>', lambda m: '' if m.group(1) not in known else m.group(0), s, flags=re.S)
            s = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*/>', lambda m: '' if m.group(1) not in known else m.group(0), s)
            s = re.sub(r'<attr\s+name="android:([A-Za-z0-9_]+)"[^>]*/>', lambda m: '' if m.group(1) not in known else m.group(0), s)
            s = re.sub(r'\?android:attr/([A-Za-z0-9_]+)', lambda m: m.group(0) if m.group(1) in known else '@null', s)
            s = re.sub(r'\?android:(?!attr/)([A-Za-z0-9_]+)', lambda m: m.group(0) if m.group(1) in known else '@null', s)
            # a framework attr given a format again in a styleable
            s = re.sub(r'<attr format="[^"]*" name="(android:[A-Za-z0-9_]+)"', r'<attr name="\1"', s)
            # an id used before the layout that declares it
            if '/values' not in dirpath:
                s = re.sub(r'"@id/', '"@+id/', s)
            if '/values' in dirpath:
                # a percentage given as <dimen>: aapt1 takes it as an <item type="fraction">
                for name in re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', s):
                    pct[name] = True
                s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="fraction" name="\1">\2</item>', s)
                s = re.sub(r'@dimen/([A-Za-z0-9_]+)', lambda m: '@fraction/' + m.group(1) if m.group(1) in pct else m.group(0), s)
                # top-level attrs with a format defined by an earlier library: keep the first
                def top_attr(m):
                    name = m.group(1)
                    if name in seen_attrs and seen_attrs[name] != lib:
                        return ''
                    seen_attrs[name] = lib
                    return m.group(0)
                s = re.sub(r'(?m)^    <attr name="([A-Za-z0-9_]+)" format="[^"]*"\s*/>', top_attr, s)
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)
