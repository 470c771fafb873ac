#!/bin/sh
# Android resources and AAR classes for a plain Maven build; run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin:build-classpath wrote target/aar/{main,test}.txt
# (the AAR files of the runtime and of the test class path, in dependency order).
#  1. unzips every AAR into target/aar/NN-name/
#  2. extracts classes.jar and libs/*.jar of runtime AARs into target/classes (so javac, kotlinc
#     and surefire see them) and of test-only AARs (androidx.test:monitor) into target/test-classes
#  3. rewrites aapt2-only resource syntax into aapt 1 syntax (sanitize_res, expand_macros)
#  4. runs aapt 1 over the app's res/ plus every AAR's res/: target/resources.ap_ and, in
#     target/generated-sources/aapt, R.java for the app and for every library package
#  5. writes com/android/tools/test_config.properties for Robolectric
# usage: android-res.sh <project.basedir> <project.build.directory> <app package> [framework res]
#   framework res: what aapt links against (-I); default Debian's android-framework-res (API 29)
set -eu
BASE=$1; OUT=$2; APP_PKG=$3
FRAMEWORK_RES=${4:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "android-res: installing aapt and android-framework-res with apt-get" >&2
    apt-get update -qq >&2 && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >&2
    [ -f "$FRAMEWORK_RES" ] || { echo "android-res: $FRAMEWORK_RES missing" >&2; exit 1; }
  else
    echo "android-res: needs Debian's aapt and android-framework-res: apt-get install aapt android-framework-res" >&2
    exit 1
  fi
fi

# aapt2-only syntax that AAR resources (and newer app resources) use, rewritten for aapt 1:
#  <id name="x"/>                 -> <item type="id" name="x"/>
#  <attr name="android:x" format> -> <attr name="android:x">   (the framework defines it already)
#  <dimen name="x">30%</dimen>    -> <item name="x" type="dimen" format="fraction">30%</item>
#  "@id/x" forward references      -> "@+id/x"                  (aapt 1 wants ids declared first)
sanitize_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
    -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

# <macro name="m">?attr/x</macro> (material >= 1.8): aapt2 substitutes @macro/m at compile time;
# do the same, then drop the definitions.
expand_macros() {
  defs=$OUT/aar/macros.sed
  find "$@" -path '*/values*' -name '*.xml' -exec grep -h -o '<macro name="[^"]*">[^<]*</macro>' {} + \
    | sed -e 's/[&|\\]/\\&/g' \
          -e 's#<macro name="\([^"]*\)">\([^<]*\)</macro>#s|@macro/\1\\([^A-Za-z0-9_.]\\)|\2\\1|g#' > "$defs" || true
  [ -s "$defs" ] || return 0
  files=$(grep -rl '@macro/\|<macro ' "$@" || true)
  [ -n "$files" ] || return 0
  for f in $files; do
    sed -i -f "$defs" -e '/<macro name="[^"]*">[^<]*<\/macro>/d' "$f"
    sed -i -f "$defs" "$f"   # macros that name macros
  done
  if grep -rl '@macro/\|<macro ' "$@" >&2; then
    echo "android-res: unexpanded macros in the files above" >&2; exit 1
  fi
}

AARDIR=$OUT/aar
GEN=$OUT/generated-sources/aapt
CLASSES=$OUT/classes
TEST_CLASSES=$OUT/test-classes
rm -rf "$AARDIR"/[0-9]* "$GEN" "$OUT/app-res"
mkdir -p "$AARDIR" "$GEN" "$CLASSES" "$TEST_CLASSES/com/android/tools"
MAIN_LIST=$(cat "$AARDIR/main.txt")
TEST_LIST=$(cat "$AARDIR/test.txt")

cp -r "$BASE/src/main/res" "$OUT/app-res"
RES_DIRS=$OUT/app-res
set -- -S "$OUT/app-res"
[ -d "$BASE/src/main/assets" ] && set -- "$@" -A "$BASE/src/main/assets"
PKGS=""
n=0
OLDIFS=$IFS; IFS=:
for aar in $TEST_LIST; do
  IFS=$OLDIFS
  [ -n "$aar" ] || continue
  n=$((n + 1))
  d=$AARDIR/$(printf %02d $n)-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  case ":$MAIN_LIST:" in
    *":$aar:"*) dest=$CLASSES ;;
    *) dest=$TEST_CLASSES ;;   # test-scoped AAR (e.g. androidx.test:monitor)
  esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  # old android.support / android.arch libraries: classes only (their attributes clash with AndroidX's)
  case "$aar" in */com/android/support/*|*/android/arch/*) res_too=no ;; *) res_too=yes ;; esac
  if [ "$dest" = "$CLASSES" ] && [ "$res_too" = yes ]; then
    if [ -d "$d/res" ]; then
      RES_DIRS="$RES_DIRS $d/res"
      set -- "$@" -S "$d/res"
    fi
    if [ -d "$d/assets" ]; then set -- "$@" -A "$d/assets"; fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    # a library with an empty R.txt references no R class
    if [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
      case ":$PKGS:" in *":$pkg:"*) ;; *) PKGS="$PKGS${PKGS:+:}$pkg" ;; esac
    fi
  fi
  IFS=:
done
IFS=$OLDIFS
rm -f "$CLASSES/module-info.class" "$CLASSES/META-INF/MANIFEST.MF" \
      "$TEST_CLASSES/module-info.class" "$TEST_CLASSES/META-INF/MANIFEST.MF"

for r in $RES_DIRS; do sanitize_res "$r"; done
expand_macros $RES_DIRS

# -S order: the app first, then libraries, dependents before their dependencies (first wins)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "$@" \
  -I "$FRAMEWORK_RES" \
  -F "$OUT/resources.ap_" -J "$GEN" ${PKGS:+--extra-packages "$PKGS"}

# Robolectric's build system integration file (documented keys)
{
  echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$OUT/resources.ap_"
  [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets"
  echo "android_custom_package=$APP_PKG"
} > "$TEST_CLASSES/com/android/tools/test_config.properties"
echo "android-res: $n AARs; R classes for $APP_PKG${PKGS:+:$PKGS}" >&2
