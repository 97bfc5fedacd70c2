#!/usr/bin/env bash
# After maven-dependency-plugin copied every AAR to target/aar/*.aar: unzip each, put its classes.jar (+ libs/*.jar)
# into target/classes, then aapt v1 over the app's res + every AAR's res -> R.java per package + resources.ap_ for
# Robolectric. info.androidhive.barcode's R (ids of the barcode reader stand-in) comes from the app's own res.
set -euo pipefail
BASE=${1:?basedir}
T="$BASE/target"
AAR="$T/aar"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/android"
res_args=(-S "$BASE/src/main/res")
pkgs=(info.androidhive.barcode)
for a in "$AAR"/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$a")
  if [ -f "$d/classes.jar" ]; then (cd "$T/classes" && unzip -qo "$d/classes.jar"); fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$T/classes" && unzip -qo "$j"); done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 rejects a format= on an android: attr inside <declare-styleable> (aapt2 allows it)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"/*
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  $( [ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets" ) \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/android/resources.ap_"
cp "$BASE/src/main/AndroidManifest.xml" "$T/android/AndroidManifest.xml"
