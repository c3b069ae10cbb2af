"""The committed Dagger components (ui/application/InterApplication_HiltComponents.java, Hilt's tree,
and ui/application/ApplicationComponent.java, the older graph) list every entry point
(X_GeneratedInjector, X.XComponents, inject(X)) and module of the whole program. While some of them
are still in build/excludes.txt, the build's copies of those files (target/src-filtered, never src/)
leave out the ones whose source is not in the selection: their import, their place in an
`implements` list or a `modules` list, their inject method. Dagger's processor then builds the
graph of what is in. Nothing is changed once every entry point compiles."""
import os, re, sys

root = sys.argv[1]


def present(fqn):
    path = os.path.join(root, *fqn.split('.'))
    return os.path.exists(path + '.java') or os.path.exists(path + '.kt')


for dirpath, _, files in os.walk(root):
    for name in files:
        if not name.endswith('.java'):
            continue
        p = os.path.join(dirpath, name)
        s = open(p, encoding='utf-8').read()
        if '@Component(' not in s:
            continue
        gone = set()
        for m in re.finditer(r'^import ((?:com|fr)\.talviren\.[\w.]+);\n', s, re.M):
            if not present(m.group(1)):
                gone.add(m.group(1))
        # modules and entry points of the component's own package, named without an import
        pkg = os.path.relpath(dirpath, root).replace(os.sep, '.')
        for m in re.finditer(r'(?<![\w.])([A-Z]\w*)(?:\.class\b|(?<=_GeneratedInjector)\b)', s):
            if m.group(1) != name[:-5] and not re.search(r'^import [\w.]+\.' + m.group(1) + ';', s, re.M) \
                    and not present(pkg + '.' + m.group(1)):
                gone.add(pkg + '.' + m.group(1))
        # fully-qualified module references
        for m in re.finditer(r'\b((?:com|fr)\.talviren\.[\w.]+)\.class\b', s):
            if not present(m.group(1)):
                gone.add(m.group(1))
        if not gone:
            continue
        for fqn in sorted(gone):
            simple = fqn.rsplit('.', 1)[1]
            s = s.replace(f'import {fqn};\n', '')
            # an inject method of the older graph
            s = re.sub(r'\n[ \t]*[\w.]+ \w+\(' + re.escape(simple) + r' \w+\);[ \t]*(?=\n)', '', s)
            for ref in (re.escape(fqn), r'(?<![\w.])' + re.escape(simple)):
                # an entry in an implements list or a modules list, with its comma
                s = re.sub(ref + r'(?:\.\w+)*(?:\.class)?\s*,\s*', '', s)
                s = re.sub(r',\s*' + ref + r'(?:\.\w+)*(?:\.class)?(?=\s*[{}\n])', '', s)
                s = re.sub(r'(\{\s*)' + ref + r'(?:\.\w+)*(?:\.class)?(?=\s*\})', r'\1', s)
        open(p, 'w', encoding='utf-8').write(s)
        print(f'trim_hilt: {name}: {len(gone)} entry points/modules not in the selection left out')
