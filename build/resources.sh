#!/usr/bin/env bash
# Makes R and the resource package (.ap_) with Debian's aapt from src/main/res, src/main/assets and the
# AARs that Maven copied, puts the AARs' classes on the class path, and points Robolectric at the result.
# Called by Maven in generate-sources with the build directory.
set -euo pipefail
out=$1
top=$(cd "$(dirname "$0")/.." && pwd)
gen=$out/generated-sources/r
assets=$out/merged-assets
rm -rf "$gen" "$assets"
mkdir -p "$gen" "$assets" "$out/classes" "$out/test-classes/com/android/tools"
res=(-S "$top/src/main/res")
pkgs=()
if [ -d "$top/src/main/assets" ]; then cp -r "$top/src/main/assets/." "$assets/"; fi
for file in "$out"/aars/*.aar "$out"/test-aars/*.aar; do
  if [ ! -d "${file%.aar}" ]; then unzip -qo "$file" -d "${file%.aar}"; fi
done
for aar in "$out"/aars/*/; do
  if [ -d "$aar/res" ]; then
    # Debian's aapt refuses <id name="x"/> in values files
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$aar/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  if [ -d "$aar/assets" ]; then cp -r "$aar/assets/." "$assets/"; fi
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out/classes"; fi
  done
done
for aar in "$out"/test-aars/*/; do
  if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d "$out/test-classes"; fi
done
aapt package -f -m -J "$gen" -M "$top/src/main/AndroidManifest.xml" "${res[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$assets" -F "$out/iglocker.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/iglocker.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.torvaza.iglocker
PROPS
