"""The sources Dagger's processor reads (target/kapt-src): the selection (target/src-filtered) without
the committed Dagger-generated classes (factories and members injectors, which it would write
again), plus those of aapt's R classes (target/generated-sources/r) that the selection names; the
rest of aapt's R classes (hundreds of MB) is left to the compile. Usage: dagger_src.py SELECTION GEN_R OUT"""
import os, re, shutil, sys

selection, gen_r, out = sys.argv[1:4]
shutil.rmtree(out, ignore_errors=True)
generated = re.compile(r'implements (Factory|MembersInjector)<')
packages = set()
for dirpath, _, files in os.walk(selection):
    for name in files:
        if not name.endswith(('.java', '.kt')):
            continue
        src = os.path.join(dirpath, name)
        text = open(src, encoding='utf-8', errors='replace').read()
        if name.endswith('.java') and generated.search(text):
            continue
        m = re.search(r'^package ([\w.]+)', text, re.M)
        if m:
            packages.add(m.group(1))
        packages.update(re.findall(r'\b([a-z]\w*(?:\.[a-z_]\w*)+)\.R\b', text))
        dst = os.path.join(out, os.path.relpath(src, selection))
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copyfile(src, dst)
for dirpath, _, files in os.walk(gen_r):
    if 'R.java' in files and os.path.relpath(dirpath, gen_r).replace(os.sep, '.') in packages:
        dst = os.path.join(out, os.path.relpath(dirpath, gen_r), 'R.java')
        if not os.path.exists(dst):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(os.path.join(dirpath, 'R.java'), dst)
