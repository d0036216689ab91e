#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin at generate-sources).
#   $1 = ${project.build.directory}; maven-dependency-plugin has already copied every AAR to $1/aar/.
# 1. unpacks each AAR: classes.jar (+ libs/*.jar) into $1/classes, res/ + manifest into $1/aar-x/<name>/
# 2. aapt2 compile + link of the AARs' res, src/main/res and src/main/assets against the API-29 framework-res.apk,
#    with the ids of the hand-written R classes (R.java, R$*.java under src/main/java) pinned via --stable-ids
# 3. compiles the library R classes (androidx.appcompat.R, com.google.android.material.R, ...) into $1/classes;
#    aapt2's own R for the app package is dropped: the hand-written R.java wins
# 4. writes $1/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail; export LC_ALL=C
T=$(realpath "$1"); M=src/main; FW=/usr/share/android-framework-res/framework-res.apk
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $M/AndroidManifest.xml | head -1)
rm -rf "$T/aar-x" "$T/res-flat" "$T/r-src" && mkdir -p "$T/aar-x" "$T/res-flat" "$T/r-src" "$T/classes"
overlays=(); pkgs=""
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar-x/$n"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  rm -rf "$d"/res/*-v3[0-9]*          # qualifiers above API 29 name attrs framework-res.apk (API 29) lacks
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$T/res-flat/$n.zip"; overlays+=(-R "$T/res-flat/$n.zip")
  fi
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/classes/module-info.class" "$T/classes/META-INF/versions"
aapt2 compile --dir $M/res -o "$T/res-flat/app.zip"

# name = id lines for --stable-ids from the hand-written R classes (styleable arrays skipped);
# R names with '_' for a style whose res name has '.' are mapped back via the <style name=".."> list in res/values*
cat $M/res/values*/*.xml > "$T/all-values.xml"
find $M/java \( -name R.java -o -name 'R$*.java' \) -print0 | xargs -0 awk -v pkg="$PKG" '
  FNR == 1 { t = "" }
  FILENAME == ARGV[1] { s = $0; while (match(s, /<style name="[^"]+"/)) { n = substr(s, RSTART + 13, RLENGTH - 14)
      m = n; gsub(/\./, "_", m); dotted[m] = n; s = substr(s, RSTART + RLENGTH) } next }
  match($0, /class R\$[a-z]+/) { t = substr($0, RSTART + 8, RLENGTH - 8); next }
  match($0, /static final class [a-z]+/) { t = substr($0, RSTART + 19, RLENGTH - 19); next }
  t != "" && t != "styleable" && match($0, /static final int [A-Za-z0-9_]+ *= *[0-9]+;/) {
      split(substr($0, RSTART + 17), kv, /[ =;]+/); name = kv[1]
      if (t == "style" && (name in dotted)) name = dotted[name]
      printf "%s:%s/%s = 0x%08x\n", pkg, t, name, kv[2] }' "$T/all-values.xml" | sort -u > "$T/stable-ids.txt"
dups=$(sed 's/ = .*//' "$T/stable-ids.txt" | uniq -d)
[ -z "$dups" ] || { echo "hand-written R classes give two ids to: $dups" >&2; exit 1; }

aapt2 link -o "$T/resources.ap_" -I $FW --manifest $M/AndroidManifest.xml --auto-add-overlay \
  "${overlays[@]}" -R "$T/res-flat/app.zip" --java "$T/r-src" --extra-packages "${pkgs#:}" \
  --stable-ids "$T/stable-ids.txt" $( [ -d $M/assets ] && echo -A $M/assets )
# every resource that res/ defines must carry the id the hand-written R gives it (a pinned name that
# res/ does not define is only reserved by aapt2): compare aapt2's own R for the app package with the
# pins, then drop that R (the hand-written one wins)
appR="$T/r-src/${PKG//.//}/R.java"
awk 'match($0, /static final class [a-z]+/) { t = substr($0, RSTART + 19, RLENGTH - 19) }
     match($0, /static final int [A-Za-z0-9_]+=0x[0-9a-f]+/) { split(substr($0, RSTART + 17), kv, /[=;]/); print t "/" kv[1] " = " kv[2] }' \
  "$appR" | sort > "$T/table-ids.txt"
moved=$(sed 's/^[^:]*://; s/\./_/g' "$T/stable-ids.txt" | sort | join -t' ' -1 1 -2 1 - "$T/table-ids.txt" | awk '$3 != $5')
[ -z "$moved" ] || { echo "resources whose id differs from the hand-written R:"$'\n'"$moved" >&2; exit 1; }
rm -f "$appR"
find "$T/r-src" -name R.java -print0 | xargs -0 javac -nowarn -encoding UTF-8 --release 8 -d "$T/classes"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(realpath $M/AndroidManifest.xml)
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
