#!/bin/sh
# Builds R.java (the app's and each AAR package's) and resources.ap_ with Debian's aapt,
# from src/main/res and the res/ of every AAR that kiosk-aars unpacked.
# Debian's aapt and framework-res.apk (API 29) are older than the AARs: their res are copied to
# target/aar-res with <id> tags written as <item type="id">, and a styleable's framework attribute
# newer than API 29 (android:lStar) declared as a local attribute android_lStar, which keeps the
# R.styleable field name (ColorStateListItem_android_lStar) that the library classes read.
set -e
top=$(cd "$(dirname "$0")/.." && pwd)
out="$top/app/target"
aars="$top/aars/target/aar-res"
framework="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
rm -rf "$out/generated-r" "$out/aar-res" && mkdir -p "$out/generated-r" "$out/aar-res"
set -- -S "$top/src/main/res"
extra=""
for d in "$aars"/*; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && extra="$extra${extra:+:}$pkg"
  [ -d "$d/res" ] || continue
  res="$out/aar-res/$(basename "$d")"
  cp -r "$d/res" "$res"
  find "$res" -name '*.xml' -path '*/values*' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
    -e 's/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/' {} +
  set -- "$@" -S "$res"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -I "$framework" "$@" \
  ${extra:+--extra-packages "$extra"} \
  -J "$out/generated-r" -F "$out/resources.ap_"
