#!/usr/bin/env bash
# Makes R and target/resources.apk with Debian's aapt v1 (no Android SDK here; see shared/BUILD.md):
# unpacks the AARs that Maven copied to target/aars, patches their resources for aapt v1, runs aapt over the
# app's, the stubs' and the AARs' resources, trims the libraries' copies of R and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
T=target
APP_PKG=com.magic.helay.player

# 1. Each AAR unpacked in its folder; its classes (and bundled jars) join target/classes.
mkdir -p $T/classes
for d in $T/aars/*/; do
  [ -f "$d/unpacked" ] && continue
  unzip -qo "$d"/*.aar -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF'
  done
  # 2. Patches for aapt v1: <id> items, formats on android: attrs, forward @id references.
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]+")#\1 \2#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
  fi
  touch "$d/unpacked"
done

# 3. aapt v1 has no navigation type: the app's graphs become xml resources.
rm -rf $T/app-res && cp -r src/main/res $T/app-res
for n in $T/app-res/navigation*; do [ -d "$n" ] && mv "$n" "${n/navigation/xml}"; done
grep -rl '@navigation/' $T/app-res | xargs -r sed -i 's#@navigation/#@xml/#g'

# 4. R for the app and for every library package, and the resources apk.
res=(-S $T/app-res -S stubs/res)
pkgs=com.ismaeldivita.chipnavigation
for d in $T/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${res[@]}" \
  -J $T/generated-sources/r -F $T/resources.apk --extra-packages "$pkgs"

# 5. The app's R classes open for subclassing; each library R an empty subclass of them (same ids).
R=$T/generated-sources/r/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$R"
classes=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$R")
find $T/generated-sources/r -name R.java ! -path "*/${APP_PKG//.//}/R.java" | while read -r f; do
  p=$(sed -n 's/^package \(.*\);/\1/p' "$f" | head -n 1)
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $APP_PKG.R.$c {}"; done
    echo "}"; } > "$f"
done

# 6. Robolectric finds the resources and manifest through this file on the test classpath.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
EOF
