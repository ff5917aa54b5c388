#!/usr/bin/env bash
# Puts each AAR's classes into target/classes and links the app's and the AARs' res/ with aapt:
# R sources into target/generated-sources/r, the resource apk that Robolectric loads into target/.
set -euo pipefail
t=target; rm -rf $t/aar; mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(); pkgs=()
for a in $(tr ':' ' ' < $t/aars.txt); do
  d=$t/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  [ -d "$d/res" ] || continue
  # aapt 10 reads neither <id name=…> nor a styleable's android:lStar (core): give both older forms.
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' {} +
  res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
rm -rf $t/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
echo "android_resource_apk=$PWD/$t/resources.apk" > $t/test-classes/com/android/tools/test_config.properties
