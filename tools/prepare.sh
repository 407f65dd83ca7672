#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes onto the class paths,
# compiles src/main/res with every AAR's res through Debian's aapt into R classes and the resource
# apk that Robolectric reads, and relocates the Kotlin android-extensions plugin for the compiler.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar/x && mkdir -p $T/aar/x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
unpack() { # aar file, classes folder
  local d=$T/aar/x/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  # Debian's aapt (API 29) reads neither of these newer spellings
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' {} +
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml"):; fi
}
RES=(); PKGS=
for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar/test/*.aar; do [ -f "$T/aar/main/$(basename "$a")" ] || unpack "$a" $T/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${RES[@]}" -A src/main/assets \
  --extra-packages "${PKGS%:}" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.alnetor.fnlyq.iaae
P
cp=$(ls $T/tools/asm*.jar | tr '\n' :)
[ $T/tools/android-extensions.jar -nt $T/tools/kotlin-android-extensions.jar ] ||
  java -cp "$cp" tools/Relocate.java $T/tools/kotlin-android-extensions.jar $T/tools/android-extensions.jar
