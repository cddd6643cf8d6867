#!/usr/bin/env bash
# Does what Android's Gradle plugin would for the resources: unpacks the AARs that Maven copied to
# target/aar, puts their classes on the class paths, compiles src/main/res with their res/ through
# Debian's aapt into target/resources.ap_ (which Robolectric reads) and writes their R classes to
# target/gen. The app keeps its own R.java.
set -e
cd "$(dirname "$0")/target"
rm -rf res gen
mkdir -p res gen classes test-classes/com/android/tools
res=() pkgs=()
for aar in aar/*/*.aar; do
  d=res/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=classes
  [[ $aar == aar/test/* ]] && out=test-classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out
  done
  [ -d "$d/res" ] || continue
  # aapt v1 rejects <id/>, a format on an android: attribute, and @id/x before x is declared
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" -J gen \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_
rm -rf gen/asus/aspect/ratiochanger/R.java classes/META-INF test-classes/META-INF
echo "android_resource_apk=$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
