#!/usr/bin/env bash
# Takes the AARs that Maven copied to target/aars apart (classes into target/classes, resources
# for aapt) and has aapt make R for the app and for each library, and the resource package
# target/app.ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p "$t/classes" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for aar in "$t"/aars/*.aar; do
  d="${aar%.aar}"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    (cd "$d" && jar xf "../$(basename "$aar")")
  fi
  [ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "../../$d/classes.jar")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -rf "$t/classes/META-INF"
aapt package -f -m --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/app.ap_"
# the app keeps its own Manifest.java (the MAPS_RECEIVE permission): drop aapt's twin
rm -f "$t/generated-sources/r/com/prilelix/cooplite/wheelsglobal/Manifest.java"
