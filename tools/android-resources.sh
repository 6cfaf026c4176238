#!/usr/bin/env bash
# The Android part of the build, run by Maven in generate-sources: unpacks the AARs that
# copy-dependencies put in target/aars, puts their classes on the class paths, makes R and
# the resource APK with Debian's aapt, and points Robolectric at that APK and the manifest.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."

unpack() { # the AAR, the folder for its classes
    rm -rf "${1%.aar}"
    unzip -qo "$1" -d "${1%.aar}"
    unzip -qo "${1%.aar}/classes.jar" -d "$2"
}

for aar in target/aars/test/*/*.aar; do
    unpack "$aar" target/test-classes
done
res=(-S src/main/res)
packages=()
for aar in target/aars/main/*/*.aar; do
    unpack "$aar" target/classes
    dir=${aar%.aar}
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    if [ -d "$dir/res" ]; then
        # This aapt takes ids in values files only as <item type="id">.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
    fi
done

mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
    "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > target/test-classes/com/android/tools/test_config.properties
