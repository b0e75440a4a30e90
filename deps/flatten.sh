#!/bin/bash
# Unpacks each AAR copied to $1/aar: classes.jar and libs/*.jar into $1/classes (one class tree; each
# META-INF/*.kotlin_module kept under its own name), res/ (and res.zip, compiled by Debian's aapt2), R.txt and AndroidManifest.xml into $1/aar-res/NAME.
set -e
target=$1
rm -rf "$target/aar-res" "$target/unpack"
mkdir -p "$target/classes" "$target/aar-res"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  tmp="$target/unpack/$name"
  mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] || continue
    mkdir -p "$tmp/jar"
    unzip -qq -o "$jar" -d "$tmp/jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    for km in "$tmp"/jar/META-INF/*.kotlin_module; do
      [ -f "$km" ] || continue
      if [ -e "$target/classes/META-INF/$(basename "$km")" ]; then mv "$km" "$tmp/jar/META-INF/$name.kotlin_module"; fi
    done
    cp -r "$tmp/jar/." "$target/classes/"
    rm -rf "$tmp/jar"
  done
  if [ -d "$tmp/res" ] || [ -f "$tmp/R.txt" ]; then
    mkdir -p "$target/aar-res/$name"
    [ -d "$tmp/res" ] && cp -r "$tmp/res" "$target/aar-res/$name/" && python3 "$(dirname "$0")/fix_res.py" "$target/aar-res/$name/res"
    cp "$tmp/AndroidManifest.xml" "$target/aar-res/$name/"
    [ -f "$tmp/R.txt" ] && cp "$tmp/R.txt" "$target/aar-res/$name/"
    [ -d "$target/aar-res/$name/res" ] && aapt2 compile --dir "$target/aar-res/$name/res" -o "$target/aar-res/$name/res.zip"
  fi
done
rm -rf "$target/unpack"
