#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and compiles the resources with aapt.
set -euo pipefail
t=target; mkdir -p $t/classes $t/generated-sources/r $t/test-classes
res=(-S src/main/res); pk=()
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${pk[*]}")
# aapt writes Manifest.java too: the first commit holds it as a source, so generate into a scratch folder and keep only R
gen=$t/aapt-gen; rm -rf $gen; mkdir -p $gen
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $gen \
  ${extra:+--extra-packages $extra} -F $t/resources.ap_
rm -rf $t/generated-sources/r; mkdir -p $t/generated-sources/r
(cd $gen && find . -name R.java) | while read -r f; do
  # the first commit ships its own copies of some library R classes: keep those
  [ -f "src/main/java/$f" ] && continue
  mkdir -p "$t/generated-sources/r/$(dirname "$f")"; cp "$gen/$f" "$t/generated-sources/r/$f"
done
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.selrirex.iart
P
