#!/bin/bash
# Unpacks the AAR libraries (classes into target/classes, resources for aapt), runs aapt to make
# resources.ap_ and one R per package, links the Kotlin files that are not on pom.xml's exclusion
# list for the Kotlin compiler, and writes Robolectric's test_config.properties.
set -e
t=target; rm -rf $t/aar $t/generated-sources/kotlin; mkdir -p $t/aar $t/classes $t/generated-sources/r $t/generated-sources/kotlin
pkgs=(); res=()
for a in $t/aars/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/$n; mkdir -p $d; unzip -q -o "$a" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $t/classes -x 'META-INF/*' >/dev/null 2>&1; done
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    find $d/res -path '*values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    res+=(-S $d/res)
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && pkgs+=($p)
done
# R packages that the code imports (the app's own is the manifest's package)
pkgs+=(com.selvono.kaoyanzhijia.examination com.selvono.kaoyanzhijia.combiz com.selvono.kaoyanzhijia.comsdk
  com.zalterix.sdk.ui com.zalterix.sdk.upgrade com.zalterix.sdk.photoviewer com.zalterix.sdk.photo com.zalterix.sdk.live.pull
  com.zalterix.sdk.live.lib com.zalterix.sdk.live.chat com.zalterix.sdk.live.player skin.support com.scwang.smartrefresh.layout)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F $t/resources.ap_
excluded=$(sed -n 's#.*<exclude>\(.*\.kt\)</exclude>.*#\1#p' pom.xml)
(cd src/main/java && find . -name '*.kt' | sed 's#^\./##') | while read -r f; do
  grep -qxF "$f" <<<"$excluded" || { mkdir -p "$t/generated-sources/kotlin/$(dirname "$f")"; ln -sf "$PWD/src/main/java/$f" "$t/generated-sources/kotlin/$f"; }
done
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
P
