#!/bin/sh
# Unpacks the AARs, puts their classes on the class path and compiles the resources with aapt.
# usage: android-res.sh <basedir> <builddir>
set -e
A=$2/android
rm -rf "$A/lib" "$A/gen"; mkdir -p "$A/lib" "$A/gen" "$A/assets" "$2/classes" "$2/test-classes"
S=""; P=""
for aar in "$A"/aars/main/*.aar "$A"/aars/test/*.aar; do
  d=$A/lib/$(basename "$aar" .aar)
  [ -d "$d" ] && continue                      # the test list repeats the main ones
  unzip -q -o "$aar" -d "$d"
  case $aar in */main/*) out=$2/classes ;; *) out=$2/test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  rm -f "$out/META-INF/MANIFEST.MF"
  [ "$out" = "$2/classes" ] || continue        # test-only AARs: classes only
  if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -J "$A/gen" -M "$1/src/main/AndroidManifest.xml" \
  -S "$1/src/main/res" $S -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${P#:}" -F "$A/res.apk"
