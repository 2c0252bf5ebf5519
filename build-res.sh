#!/bin/bash
# Android resources for the JVM build: unpacks the AARs (classes into target/classes, res/ to aapt
# with each one's package), makes R (and the AARs' R classes) and target/resources.ap_ with Debian's
# aapt, makes R2 (ButterKnife's constant twin of R) from R, and points Robolectric at the resources.
set -e
T=target; mkdir -p $T/aar-x $T/classes $T/generated-sources/r
S=(); P=()
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aar-x/$n
  [ -d $d ] || { mkdir -p $d; unzip -q -o $a -d $d; }
  [ -f $d/classes.jar ] && unzip -qq -o $d/classes.jar -d $T/classes
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then S+=(-S $d/res); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && P+=($pkg)
done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
R=$T/generated-sources/r/com/cytatia/goodshop
sed 's/public final class R {/public final class R2 {/' $R/R.java > $R/R2.java
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cytatia.goodshop
P
