#!/usr/bin/env bash
# Builds what Gradle's Android plugin would: puts the classes of the unpacked AARs (copied to target/aar-files by
# maven-dependency-plugin) on the class path (target/classes and target/aar-classes), compiles the app's and
# the libraries' resources with Debian's aapt into R.java (one per package) and $OUT/resources.ap_, tells
# Robolectric where the manifest and the resource package are, and copies src/main/java less the files
# named as arguments (the pom's exclude list), with stubs/, to target/ci-src, the tree that the build compiles.
# Usage: resources.sh BUILD_DIR [EXCLUDED ...]; OUT (default BUILD_DIR) lets the whole-tree report generate R elsewhere.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1
shift
OUT=${OUT:-$T}
GEN=$OUT/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/aar-classes $T/test-classes/com/android/tools $T/aar-res "$GEN"

# 1. AARs unpacked, their classes onto the class path (once each)
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d $T/aar/$n ] || unzip -qo "$f" -d $T/aar/$n
done
for d in $T/aar/*/; do
  n=$(basename "$d")
  [ -f "$d/.classes-done" ] && continue
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes
  done
  touch "$d/.classes-done"
done
# flexible-adapter 5.1.0 is served as Java 21 class files (major 65) of plain Java 7 code: mark them 61 so
# that Java 17's javac and JVM read them
python3 - $T/aar-classes <<'EOF'
import os, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith('.class'):
            with open(os.path.join(root, f), 'r+b') as h:
                head = h.read(8)
                if head[:4] == b'\xca\xfe\xba\xbe' and int.from_bytes(head[6:8], 'big') > 61:
                    h.seek(6)
                    h.write((61).to_bytes(2, 'big'))
EOF
[ "$OUT" = "$T" ] && cp -a $T/aar-classes/. $T/classes/

# 2. library resources, rewritten where aapt 1 does not read aapt2's syntax; dependents first
ORDER="flexible-adapter-ui flexible-adapter material appcompat appcompat-resources constraintlayout
  coordinatorlayout drawerlayout viewpager2 recyclerview fragment activity flexbox cardview dexter
  billing play-services-basement sdp-android ssp-android transition vectordrawable-animated
  vectordrawable work-runtime startup-runtime core"
names=""
for n in $ORDER; do [ -d $T/aar/$n/res ] && names="$names $n"; done
for d in $T/aar/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && [[ " $names " != *" $n "* ]] && names="$names $n"
done
resargs=(-S src/main/res)
packages=""
for n in $names; do
  out=$T/aar-res/$n
  if [ ! -d "$out" ]; then
    cp -r $T/aar/$n/res "$out"
    rm -rf "$out"/*-v3[0-9]* "$out"/*-v3[0-9]
    find "$out" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1">\2</item>#g' \
      -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g'
    find "$out" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
  resargs+=(-S "$out")
  if [ -f $T/aar/$n/R.txt ] && [ -s $T/aar/$n/R.txt ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml | head -1)
    [ -n "$p" ] && packages="$packages:$p"
  fi
done

# 3. R for every package, and the compiled resources
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml "${resargs[@]}" "${assets[@]}" -I $FRAMEWORK \
  --extra-packages "${packages#:}" -J "$GEN" -F $OUT/resources.ap_

[ "$OUT" = "$T" ] || exit 0

# 4. Robolectric finds the app through this file on the test class path
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.zalnotec.diarymylife.journal.diarywithlock
EOF

# 5. the sources that the build compiles: src/main/java and the stand-ins of stubs/, all but the exclude list;
# stubs/robolectric (Robolectric shadows) is a test source root in the pom, so it stays out
rm -rf $T/ci-src
cp -a src/main/java $T/ci-src
[ -d stubs ] && cp -a stubs/. $T/ci-src/ && rm -rf $T/ci-src/robolectric
for f in "$@"; do
  for x in $f; do rm -f "$T/ci-src/$x"; done
done
