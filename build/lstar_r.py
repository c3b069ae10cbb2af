"""framework-res.apk (API 29) has no android:lStar, so mend_res.py drops it from androidx.core's
ColorStateListItem and aapt1 writes that styleable without it; ColorStateListInflaterCompat reads
R.styleable.ColorStateListItem_android_lStar. In each generated R.java given, the styleable gets
android:lStar back with its platform id (the SDK's android.R.attr.lStar), the array kept sorted."""
import re, sys

LSTAR = 0x01010647
for p in sys.argv[1:]:
    s = open(p, encoding='utf-8').read()
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', s)
    if not m or 'ColorStateListItem_android_lStar' in s:
        continue
    old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    new = sorted(old + [LSTAR])
    s = s[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % v for v in new) + '\n        ' + s[m.end(2):]
    def index(f):
        return f'{f.group(1)} = {new.index(old[int(f.group(2))])};'
    s = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+)\s*=\s*(\d+);', index, s)
    s = s.replace('public static final int[] ColorStateListItem = {',
                  'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % new.index(LSTAR), 1)
    open(p, 'w', encoding='utf-8').write(s)
