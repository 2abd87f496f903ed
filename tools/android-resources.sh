#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aars by Maven) and links the app's resources with
# aapt2: their classes go into target/classes, the R sources into target/generated-sources/r and the
# linked resources into target/resources.ap_ (what Robolectric loads).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aar $T/aapt $T/classes $T/generated-sources/r
overlays=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' -d $T/classes
  done
  # The support-library AARs are here for their classes only (ARouter's fragment check).
  case "$name" in com.android.support.*|android.arch.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    zip=$T/aapt/$name.zip
    [ -f "$zip" ] && [ "$zip" -nt "$dir" ] || aapt2 compile --dir "$dir/res" -o "$zip"
    overlays+=(-R "$zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -f $T/aapt/app.zip
aapt2 compile --dir src/main/res -o $T/aapt/app.zip
extra=$(IFS=:; echo "${packages[*]}")
rm -rf $T/generated-sources/r/*
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml "${overlays[@]}" -R $T/aapt/app.zip \
  --auto-add-overlay --extra-packages "$extra" --java $T/generated-sources/r -o $T/resources.ap_
