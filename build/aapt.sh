#!/usr/bin/env bash
# Packs the app's resources with Debian's aapt (aapt1), inside the Maven build.
#  - every unpacked AAR's res/ goes in as an overlay, mended in a copy where aapt1 stumbles
#    (<id> and <macro> in values, android: attributes newer than framework-res.apk, duplicate attrs);
#  - res/values/public.xml (generated into target/aapt/public) pins each resource of the committed
#    R.java files to the id that those files give it, so that the packed table matches them;
#  - the R classes that the code imports and the commit lacks are written to target/generated-sources/r
#    (--extra-packages); aapt's copies of the committed R classes are deleted there.
set -euo pipefail
TARGET=$1
BASE=$(cd "$(dirname "$0")/.." && pwd)
AARS=$TARGET/aars
OUT=$TARGET/aapt
GEN=$TARGET/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
mkdir -p "$OUT"

# 0. Unpack the AARs that maven-dependency-plugin fetched.
for f in "$TARGET"/aar-files/*.aar; do
  d="$AARS/$(basename "$f" .aar)"
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] || (cd "$d" && mkdir -p empty && jar cf classes.jar -C empty . && rmdir empty)
    touch "$d/.unpacked"
  fi
done

# R packages the code imports that have no committed R.java.
EXTRA="fr.talviren.franceinfo.presentation:fr.talviren.alarm:fr.talviren.alarm.ui:com.lanrovo.cmp:com.talviren.android.rfengage.ui:com.talviren.android.cruiserapi.bodymarkdown:fr.talviren.versionchecker:com.dailymotion.android:com.talviren.rating:com.talviren.progresscirclebutton:com.talviren.player.view.autobinder"
# The committed R classes: they stay and win.
COMMITTED=$(cd "$BASE/src/main/java" && find . -name R.java | sed 's|^\./||')

stamp=$(cat "$MANIFEST" $(find "$BASE/src/main/res" -type f | sort) "$BASE/build/aapt.sh" $(cd "$BASE/src/main/java" && find . -name R.java | sort | sed "s|^|$BASE/src/main/java/|") 2>/dev/null | md5sum | cut -d' ' -f1)
if [ -f "$OUT/stamp" ] && [ "$(cat "$OUT/stamp")" = "$stamp" ] && [ -f "$OUT/resources.ap_" ]; then
  python3 "$BASE/build/patch_r.py" "$OUT/R.java" "$TARGET/src-filtered"
  echo "aapt: resources up to date"; exit 0
fi

# 1. Mended copies of the AARs' res folders, and their packages.
rm -rf "$OUT/aar-res"; mkdir -p "$OUT/aar-res"
aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$OUT/framework-attrs.txt"
RES_ARGS=()
for d in "$AARS"/*/; do
  name=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && EXTRA="$EXTRA:$pkg"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$OUT/aar-res/$name"
    RES_ARGS+=(-S "$OUT/aar-res/$name")
  fi
done
# qualifiers past the framework's API 29 name framework resources aapt does not know
find "$OUT/aar-res" -mindepth 2 -maxdepth 2 -type d -regex '.*-v3[0-9]\(-.*\)?' -exec rm -rf {} +
python3 "$BASE/build/mend_res.py" "$OUT/framework-attrs.txt" "$OUT/aar-res"

run_aapt() { # $1: extra -S dir or "", $2: R dir, $3: apk
  local extra=()
  [ -n "$1" ] && extra=(-S "$1")
  rm -rf "$2"; mkdir -p "$2"
  local assets=()
  [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -S "$BASE/src/main/res" "${extra[@]}" "${RES_ARGS[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" --extra-packages "$EXTRA" -J "$2" -F "$3"
}

# 2. A first pass tells which resources exist under which real names; public.xml pins the
#    committed ids of those.
run_aapt "" "$OUT/r-first" "$OUT/first.ap_"
aapt dump resources "$OUT/first.ap_" > "$OUT/first-dump.txt"
mkdir -p "$OUT/public/values"
python3 "$BASE/build/public_xml.py" "$BASE/src/main/java" "$OUT/first-dump.txt" "$OUT/public/values/public.xml"

# 3. The real pass.
run_aapt "$OUT/public" "$GEN" "$OUT/resources.ap_"
python3 "$BASE/build/lstar_r.py" $(find "$GEN" -name R.java)
cp "$GEN/com/talviren/radio/franceinter/android/R.java" "$OUT/R.java"
python3 "$BASE/build/patch_r.py" "$OUT/R.java" "$TARGET/src-filtered"
for r in $COMMITTED; do rm -f "$GEN/$r"; done
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
echo "$stamp" > "$OUT/stamp"
echo "aapt: packed $OUT/resources.ap_"
