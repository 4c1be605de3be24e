#!/usr/bin/env bash
# Resource step (run by the pom at generate-sources): unpacks the AARs, adapts their resources to aapt 1,
# builds R classes and the resource apk with Debian's aapt, and writes Robolectric's test config.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/classes $T/generated-sources/r
RES=""; PKGS=""
for a in $T/aar-files/*.aar; do
  d=$T/aar/$(basename $a .aar); unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qqo $d/classes.jar -d $T/classes -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*'
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    find $d/res -name '*.xml' -path '*/values*' -exec sed -i -E -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find $d/res -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES="$RES -S $d/res"; PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
# stubs/ holds the stand-in GoBackend (the library's needs a native library): drop the library's own classes.
rm -f $T/classes/com/wireguard/android/backend/GoBackend*.class
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES $A \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${PKGS#:}:com.dorrafen.jetpackmvvm"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lm.leapacc
P
