"""aapt1 keeps attr as the package's first type, where the committed R tables have anim first and attr
fourth: those two types (and the styleable arrays made of attr ids) cannot be pinned. In the build's
copies of the committed R.java files (target/src-filtered, never src/), their values are replaced
with the ids of the packed table, so that code and resources agree. Every other id keeps the
committed value (public.xml)."""
import os, re, sys

gen_r, copies = sys.argv[1:3]
table = {}
for t in ('attr', 'anim', 'styleable'):
    table[t] = {}
text = open(gen_r, encoding='utf-8').read()
for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
    if cls.group(1) in table:
        for m in re.finditer(r'public static final int(\[\])? (\w+)\s*=\s*(\{.*?\}|[^;]+);', cls.group(2), re.S):
            table[cls.group(1)][m.group(2)] = m.group(3).strip()

for dirpath, _, files in os.walk(copies):
    if 'R.java' not in files:
        continue
    p = os.path.join(dirpath, 'R.java')
    s = open(p, encoding='utf-8').read()
    def patch_class(cls):
        t, body = cls.group(1), cls.group(2)
        if t not in table:
            return cls.group(0)
        def value(m):
            v = table[t].get(m.group(3))
            return m.group(0) if v is None else f'{m.group(1)}{m.group(2) or ""} {m.group(3)} = {v};'
        body = re.sub(r'(public static (?:final )?int)(\[\])? (\w+)\s*=\s*(\{.*?\}|[^;{]+);', value, body, flags=re.S)
        return f'public static final class {t} {{{body}\n    }}'
    s2 = re.sub(r'public static final class (\w+) \{(.*?)\n    \}', patch_class, s, flags=re.S)
    if s2 != s:
        open(p, 'w', encoding='utf-8').write(s2)
