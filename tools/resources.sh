#!/bin/bash
# Build step (generate-sources): links the files listed in build-sources.txt into target/src-build (unless the
# whole tree is compiled), runs Debian's aapt2 over the app's and the libraries' resources to make R and the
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
args=()
for z in "$aarres"/*/res.zip; do
  args+=(-R "$z")
done
rm -rf "$target/app-res.zip" "$target/resources.apk"
aapt2 compile --dir "$root/src/main/res" -o "$target/app-res.zip"
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" "${args[@]}" -R "$target/app-res.zip" \
  --auto-add-overlay --java "$gen" --output-text-symbols "$target/R.txt" -o "$target/resources.apk" 2>&1 \
  | grep -v 'warn: generated id' || true
[ -f "$target/resources.apk" ] || exit 1
python3 "$root/tools/library_r.py" "$target/R.txt" "$aarres" "$gen"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=no.mivarex.minbank
PROPS
