#!/bin/bash
# Maven's generate-sources step: puts the AARs' classes on the class path, then makes R and the
# resource package (aapt) that Robolectric loads. The AARs come from maven-dependency-plugin.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-res $T/generated-sources/r
mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools
RES=()
PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" classes.jar -d $T/aar-res/$name 2>/dev/null && unzip -qo $T/aar-res/$name/classes.jar -d $T/classes -x 'META-INF/*' >/dev/null
  for jar in $(unzip -Z1 "$aar" 'libs/*.jar' 2>/dev/null); do
    unzip -qo "$aar" "$jar" -d $T/aar-res/$name && unzip -qo $T/aar-res/$name/$jar -d $T/classes -x 'META-INF/*'
  done
  if unzip -Z1 "$aar" 'res/*' 2>/dev/null | grep -q '[^/]$'; then
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d $T/aar-res/$name
    RES+=(-S $T/aar-res/$name/res)
    PKGS+=($(grep -o 'package="[^"]*"' $T/aar-res/$name/AndroidManifest.xml | cut -d'"' -f2))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${RES[@]}" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.evritro.rlf
PROPS
