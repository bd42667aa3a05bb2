#!/bin/bash
# Called by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies put every AAR
# (direct and transitive, all scopes) into $T/aar-files. It:
#  1. unpacks each AAR into $T/aar/<name>/ and its classes.jar (+ libs/*.jar) into $T/classes,
#     so that javac (compile) and Surefire (test) see the classes: target/classes is on both class paths;
#     then src/build/Jetify.java renames the android.support classes two libraries use to androidx;
#  2. runs aapt over the app's res/ and assets/ plus every AAR's non-empty res/ -> $T/resources.ap_ (binary resources)
#     and R.java for the app package and, via --extra-packages, for each such AAR's package;
#  3. writes com/android/tools/test_config.properties for Robolectric into $T/test-classes.
# Usage: android-res.sh <target dir> <AndroidManifest.xml> <res dir>
set -euo pipefail
T=$1; MANIFEST=$(realpath "$2"); RES=$(realpath "$3")
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=(-S "$RES"); pkgs=()
# the app's bundled files (src/main/assets beside res/) go into the same resource APK
if [ -d "$(dirname "$RES")/assets" ]; then res_args+=(-A "$(dirname "$RES")/assets"); fi
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
# grantor and SwipeLayout were compiled against android.support: rename to androidx as Gradle's Jetifier does
java -cp "$T/build-tools/*" "$(dirname "$0")/Jetify.java" "$T/classes"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" \
  -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$T/resources.ap_"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$pkg
PROPS
