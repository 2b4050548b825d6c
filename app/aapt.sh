#!/bin/sh
# Builds R.java (the app's and each AAR package's) and resources.ap_ with Debian's aapt,
# from src/main/res and the res/ of every AAR that kiosk-aars unpacked.
set -e
top=$(cd "$(dirname "$0")/.." && pwd)
out="$top/app/target"
aars="$top/aars/target/aar-res"
framework="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
rm -rf "$out/generated-r" && mkdir -p "$out/generated-r"
set -- -S "$top/src/main/res"
extra=""
for d in "$aars"/*; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && extra="$extra${extra:+:}$pkg"
  [ -d "$d/res" ] && set -- "$@" -S "$d/res"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -I "$framework" "$@" \
  ${extra:+--extra-packages "$extra"} \
  -J "$out/generated-r" -F "$out/resources.ap_"
