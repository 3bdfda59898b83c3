#!/usr/bin/env bash
#   $1 = project basedir, $2 = build dir (target), $3 = app package
set -euo pipefail
BASE="$1"; OUT="$2"; PKG="$3"
AAPT="${AAPT:-/usr/bin/aapt}"
FW="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
[ -x "$AAPT" ] || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ]   || { echo "framework-res.apk not found: apt-get install android-framework-res" >&2; exit 1; }

unz() { # unz ARCHIVE DESTDIR
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

# 1. unpack each AAR next to itself; make its values readable by aapt v1; classes onto class paths
for scope in main test; do
  [ -d "$OUT/aar/$scope" ] || continue
  classes="$OUT/classes"; [ "$scope" = test ] && classes="$OUT/test-classes"
  while IFS= read -r aar; do
    d="${aar%.aar}"
    rm -rf "$d"; unz "$aar" "$d"
    if [ -d "$d/res" ]; then          # AAR values are written for aapt2
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unz "$j" "$classes"
    done
  done < <(find "$OUT/aar/$scope" -name '*.aar' | sort)
done

# 2. aapt: app res first (first -S wins), then every AAR's res; an R for every library that has one
res_args=(); extra=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
while IFS= read -r aar; do
  d="${aar%.aar}"
  p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then extra+=("$p"); fi
done < <(find "$OUT/aar/main" -name '*.aar' | sort)
gen="$OUT/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$BASE/src/main/AndroidManifest.xml" -I "$FW"
      "${res_args[@]}" -J "$gen" -F "$OUT/resources.ap_")
[ ${#extra[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
"$AAPT" "${args[@]}"
# the app's Manifest class (its custom permissions) is committed in src/main/java
rm -f "$gen/$(echo "$PKG" | tr . /)/Manifest.java"

# 3. Robolectric's build-system properties (absolute paths, written at build time)
cfg="$OUT/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
