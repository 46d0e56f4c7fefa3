#!/usr/bin/env bash
# Android resources for the Maven build (run by antrun in generate-sources):
# unpacks every AAR that maven-dependency-plugin copied into TARGET/aars (classes.jar and
# libs/*.jar into TARGET/classes, res/ kept for aapt), then runs Debian's aapt over
# src/main/res and the AARs' res folders. Out: com.gc.android.R and each library package's R
# in TARGET/generated-sources/aapt, and TARGET/resources.ap_ for Robolectric.
# usage: android-resources.sh TARGET FRAMEWORK_APK
set -euo pipefail
target=$1 framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
classes=$target/classes gen=$target/generated-sources/aapt
mkdir -p "$classes" "$gen" "$target/aar"
res_args=(-S "$root/src/main/res")
packages=()
# assets: the AARs', src/main/assets, and the lookups' databases made from src/main/databases
rm -rf "$target/assets"; mkdir -p "$target/assets"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && unzip -qo "$jar" -x 'META-INF/*')
    done
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$target/assets/"
python3 "$root/build/lookup-databases.py" "$root/src/main/databases" "$target/assets"
assets=(-A "$target/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
