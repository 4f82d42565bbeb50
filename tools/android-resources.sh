#!/usr/bin/env bash
# Unpacks the AARs into target/classes, runs aapt v1 over src/main/res and the AARs' res (R.java for the app,
# its own packages and the libraries), and writes Robolectric's test_config.properties.
set -euo pipefail
T=$1; BASE=$2; APPPKG=$3; FWRES=$4; OWNPKGS=$5
CLS=$T/classes; GEN=$T/generated-sources/r; CFG=$T/generated-test-resources/com/android/tools
rm -rf $GEN; mkdir -p $CLS $GEN $CFG $T/aars-unpacked $T/test-aars-unpacked
RES=""; PKGS=""
# AARs built on the old android.support classes whose types reach the app's code (dagger-android-support 2.23.2
# takes a Fragment): rewrite them to androidx with Jetifier, as the Android build did, into $T/aars
if ls $T/aars-jetify/*.aar >/dev/null 2>&1; then
  cat > $T/jetify.jsh <<'EOJ'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
var p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
var maps = new java.util.HashSet<FileMapping>();
for (var f : new java.io.File(System.getProperty("in")).listFiles())
  maps.add(new FileMapping(f, new java.io.File(System.getProperty("out"), f.getName())));
p.transform2(maps, true, false);
/exit
EOJ
  jshell -J-Djava.util.prefs.userRoot=$T/jetifier-prefs -R-Din=$T/aars-jetify -R-Dout=$T/aars --class-path "$(ls $T/jetifier/*.jar | tr '\n' ':')" $T/jetify.jsh
fi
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
    # actionbarsherlock declares attrs that androidx appcompat/material declare with another format:
    # keep appcompat's definitions, ABS's styleables then only refer to them
    case $(basename $d) in actionbarsherlock-*)
      perl -0pi -e 's#<attr name="(background|navigationMode|displayOptions|itemBackground|actionBarSize|windowMinWidthMajor|windowMinWidthMinor)"(?: format="[^"]*")?\s*/>#<attr name="$1"/>#g; s#<attr name="(navigationMode|displayOptions|actionBarSize)"(?: format="[^"]*")?>.*?</attr>#<attr name="$1"/>#gs; s#\n    <attr name="(background|navigationMode|displayOptions|itemBackground|actionBarSize|windowMinWidthMajor|windowMinWidthMinor)"/>##g' $d/res/values/values.xml;;
    esac
    RES="$RES -S $d/res"
  fi
  if [ -s $d/R.txt ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n1)
    PKGS="$PKGS:$p"
  fi
done
# old android.support AARs: classes only; their res clash with androidx's (same attrs, other formats),
# androidx res stands in, and their R classes are generated from the merged res via --extra-packages
for aar in $T/aars-nores/*.aar; do
  [ -f "$aar" ] || continue
  d=$T/aars-unpacked/$(basename $aar .aar)
  rm -rf $d; mkdir -p $d; unzip -q -o $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -q -o $j -d $CLS; fi
  done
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
  -A $BASE/src/main/assets -I $FWRES -J $GEN -F $T/resources.ap_ \
  --extra-packages $OWNPKGS$PKGS
# the manifest declares the app's permissions; their Manifest class is in the tree (com/dorvovex/internetbox/Manifest.java)
rm -f $GEN/$(echo $APPPKG | tr . /)/Manifest.java
# the numeric ids the code writes keep their values: R must hold each id that public.xml pins
bash $BASE/tools/check-public-ids.sh $BASE/src/main/res/values/public.xml $GEN/$(echo $APPPKG | tr . /)/R.java
cat > $CFG/test_config.properties <<EOT
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=$APPPKG
EOT
