#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aar-files, puts their classes on the class path (test
# scope beside the tests), and compiles their res with the app's own by aapt: R classes for the app
# and each library, and one resource APK that Robolectric loads. $2 is the framework-res.apk to link.
set -euo pipefail
target=$1
rm -rf "$target/aar"
res=()
packages=()
for aar in "$target"/aar-files/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=$target/aar/$scope/$(basename "$aar" .aar)
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    mkdir -p "$dir" "$classes"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    [ "$scope" = test ] && continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    if [ -d "$dir/res" ]; then
        # aapt 1 knows only the long form of an id declaration.
        { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0r sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g'
        res+=(-S "$dir/res")
    fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" --extra-packages "$extra" -I "$2" -F "$target/resources.ap_"
