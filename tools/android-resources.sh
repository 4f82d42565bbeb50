#!/usr/bin/env bash
# Unpacks the AARs into target/classes, runs aapt v1 over src/main/res and the AARs' res (R.java for the app,
# its own packages and the libraries), and writes Robolectric's test_config.properties.
set -euo pipefail
T=$1; BASE=$2; APPPKG=$3; FWRES=$4; OWNPKGS=$5
CLS=$T/classes; GEN=$T/generated-sources/r; CFG=$T/generated-test-resources/com/android/tools
rm -rf $GEN; mkdir -p $CLS $GEN $CFG $T/aars-unpacked $T/test-aars-unpacked
RES=""; PKGS=""
# unpack every AAR; its classes.jar (and libs/*.jar) go into target/classes
for aar in $T/aars/*.aar; do
  d=$T/aars-unpacked/$(basename $aar .aar)
  rm -rf $d; mkdir -p $d; unzip -q -o $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -q -o $j -d $CLS; fi
  done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    # aapt v1 does not know aapt2's <id name=".."/> tag (savedstate, lifecycle-*): rewrite it
    find $d/res -name '*.xml' -path '*/values*' -exec sed -i 's#<id \(name="[^"]*"\) */>#<item type="id" \1/>#g' {} +
    RES="$RES -S $d/res"
  fi
  if [ -s $d/R.txt ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n1)
    PKGS="$PKGS:$p"
  fi
done
# test-only AARs (androidx.test:monitor, espresso-idling-resource): classes.jar next to them
for aar in $T/test-aars/*.aar; do
  n=$(basename $aar .aar)
  unzip -q -o -p $aar classes.jar > $T/test-aars-unpacked/$n.jar
done
aapt package -f -m --auto-add-overlay \
  -M $BASE/src/main/AndroidManifest.xml -S $BASE/src/main/res $RES \
  -I $FWRES -J $GEN -F $T/resources.ap_ \
  --extra-packages $OWNPKGS$PKGS
# the numeric ids the code writes keep their values: R must hold each id that public.xml pins
bash $BASE/tools/check-public-ids.sh $BASE/src/main/res/values/public.xml $GEN/$(echo $APPPKG | tr . /)/R.java
cat > $CFG/test_config.properties <<EOT
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APPPKG
EOT
