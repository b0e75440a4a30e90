#!/bin/bash
# Build step (generate-sources): links the files listed in build-sources.txt into target/src-build (unless the
# whole tree is compiled), runs Debian's aapt over the app's and the libraries' resources to make R and the
# resource package that Robolectric loads, and writes each library's own R class from its R.txt.
set -e
all=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
target=$3
list=$4
aarres="$root/deps/target/aar-res"
if [ "$all" != "true" ]; then
  rm -rf "$target/src-build"
  mkdir -p "$target/src-build"
  grep -v '^#' "$list" | while read -r f; do
    [ -n "$f" ] || continue
    mkdir -p "$target/src-build/$(dirname "$f")"
    ln -s "$root/src/main/java/$f" "$target/src-build/$f"
  done
fi
gen="$target/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen" "$target/test-classes/com/android/tools"
args=(-S "$root/src/main/res")
for d in "$aarres"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$framework" -J "$gen" --output-text-symbols "$target" -F "$target/resources.apk"
python3 "$root/tools/library_r.py" "$target/R.txt" "$aarres" "$gen"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=no.mivarex.minbank
PROPS
