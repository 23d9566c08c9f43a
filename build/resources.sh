#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs, copies the sources that are in the build,
# links the resources with aapt (R classes and a resources APK) and writes Robolectric's test config.
# Usage: build/resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
T=$1
FRAMEWORK=$2
BASE=$(pwd)
mkdir -p "$T"
T=$(cd "$T" && pwd)

rm -rf "$T/aars" "$T/src-in"
mkdir -p "$T/aars" "$T/src-in" "$T/classes" "$T/test-classes/com/android/tools"

packages=()
res_dirs=()
for aar in "$T"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aars/$name"
    unzip -qo "$aar" -d "$dir"
    case "$name" in
        androidx.test*) out="$T/test-classes" ;;
        *) out="$T/classes" ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ "$out" = "$T/classes" ]; then
        [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done

# First-commit files that do not compile yet stay out of the build: build/excludes.txt, one path a
# line, relative to src/main/java. Only what is copied is seen by javac, so none is pulled in.
(cd src/main/java && find . -name '*.java' | sed 's|^\./||') | sort > "$T/all-sources.txt"
grep -v '^#' build/excludes.txt | sed '/^$/d' | sort > "$T/excluded.txt" || true
comm -23 "$T/all-sources.txt" "$T/excluded.txt" > "$T/included.txt"
tar -C src/main/java -cf - -T "$T/included.txt" | tar -C "$T/src-in" -xf -
[ -d stubs ] && cp -r stubs/. "$T/src-in/"

rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"

extra=$(IFS=:; echo "${packages[*]}")
res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" "${res_dirs[@]}" \
    -I "$FRAMEWORK" --extra-packages "$extra" \
    -J "$T/src-in" -F "$T/resources.apk"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.peltenia.kforce
PROPS
