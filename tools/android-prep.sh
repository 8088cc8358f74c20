#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the
# AARs to $T/aar/main/*.aar and $T/aar/test/*.aar.
# Usage: android-prep.sh <build dir> <app package> <colon-separated packages that also get an R class>
#  1. unpack each AAR to $T/aar/<scope>/<name>/ and its classes.jar (+ libs/*.jar) into
#     $T/classes (main) or $T/test-classes (test): both are on javac's, kotlinc's and surefire's
#     class path, so no AAR has to be on Maven's class path.
#  2. aapt: R.java for the app package and every AAR package, and a resources APK.
#  3. com/android/tools/test_config.properties, which Robolectric reads from the class path.
set -eu
T=$1; PKG=$2; APP_R=${3:-}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f $FW ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes"
for scope in main test; do
  dest="$T/classes"; [ $scope = test ] && dest="$T/test-classes"
  for a in "$T/aar/$scope"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; unzip -qo "$a" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$dest"
    done
  done
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest/META-INF/MANIFEST.MF"
done

# -S order matters: the first directory wins, so the app's res comes first.
RES="-S src/main/res"; PKGS=":$APP_R"
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ]; then
    # aapt 1 knows no <id name=".."/> tag (aapt2 does): rewrite it as <item type="id" ../>.
    # framework-res.apk is API 29: drop android:lStar (API 31) and the -v30+ folders, whose
    # values name newer framework resources (@android:color/system_*).
    rm -rf "$d/res1"; cp -r "$d/res" "$d/res1"
    rm -rf "$d"/res1/*-v3[0-9] "$d"/res1/*-v3[0-9]-* "$d"/res1/*-v[4-9][0-9]
    find "$d/res1" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
    RES="$RES -S $d/res1"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && PKGS="$PKGS:$p"
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml $RES -I $FW \
  -J "$T/generated-sources/r" --extra-packages "${PKGS#:}" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
B=$(cd "$T" && pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=$PKG
EOP
