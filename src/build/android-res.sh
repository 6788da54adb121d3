# Unpacks the AARs into target/classes and runs Debian's aapt over the app's and the AARs' resources:
# R.java for the app and every AAR package, resources.ap_, and Robolectric's test_config.properties.
# Arguments: project dir, build dir, framework-res.apk.
set -euo pipefail; base=$1; out=$2; fw=$3
classes=$out/classes; gen=$out/generated-sources/r; cfgdir=$out/generated-test-resources/android/com/android/tools
mkdir -p "$classes" "$gen" "$cfgdir"; rm -rf "$out/aar"; mkdir -p "$out/aar"
for f in "$out"/aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "$out/aar/$n"; (cd "$out/aar/$n" && jar xf "$f"); done
# aapt2-era AAR resources made readable by aapt 1
find "$out/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
find "$out/aar" -mindepth 3 -maxdepth 3 -path '*/res/*' -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
find "$out/aar" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
res=(-S "$base/src/main/res"); pkgs=()
for d in $(ls -d "$out"/aar/*/ | awk '{print (/material\.material\/$/?0:1) "\t" $0}' | sort | cut -f2); do d=${d%/}
  [ -f "$d/classes.jar" ] && (cd "$classes" && jar xf "$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$classes" && jar xf "$j"); done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p"); done
rm -f "$classes/META-INF/MANIFEST.MF"
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -m -J "$gen" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" -F "$out/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' "$base/src/main/AndroidManifest.xml" \
  "$out/resources.ap_" "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)" > "$cfgdir/test_config.properties"
