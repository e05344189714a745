#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that target/aars.txt lists onto the class path,
# makes R and target/resources.ap_ with Debian's aapt, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")"
out=target; classes=$out/classes; gen=$out/generated-sources/r
rm -rf $out/aar $gen; mkdir -p $out/aar $classes $gen
res=(-S src/main/res); packages=()
for aar in $(tr ':' ' ' < $out/aars.txt); do
  dir=$out/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $classes
  done
  if [ -d "$dir/res" ]; then
    # aapt 10 reads neither resources of API 30 and up nor these newer forms.
    rm -rf "$dir"/res/*-v3[0-9]*
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */)?>(</id>)?#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g; s#(<attr) format="[^"]*"([^>]*name="android:)#\1\2#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
  fi
  [ -f "$dir/R.txt" ] && packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -J $gen \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $out/resources.ap_
javac -nowarn -d $classes $(find $gen -name R.java)
mkdir -p $classes/com/android/tools
cat > $classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=royal.kalyan
EOF
