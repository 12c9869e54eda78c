#!/bin/bash
# Unpacks the AAR dependencies (their classes onto the class path, their res/ to aapt)
# and builds R and the resource package with Debian's aapt, for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r $T/classes/com/android/tools
RES=(-S src/main/res)
PKGS=com.galdalin.driver.uikit
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    dest=$T/classes; case "$name" in monitor-*|espresso-*) dest=$T/test-classes;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
    done
  fi
  case "$name" in monitor-*|espresso-*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  --extra-packages "$PKGS" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/driver.ap_
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/driver.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galdalin.driver
PROPS
# one hosts file per test fork: each fork's backend replacement binds its own loopback address
for n in 1 2 3 4; do sed "s/127\.0\.0\.1/127.0.1.$n/" build/hosts > $T/hosts-$n; done
