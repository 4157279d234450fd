#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files, makes R.java and target/resources.ap_
# with Debian's aapt from src/main/res and each AAR's res/, and unpacks each AAR's classes.jar into
# target/classes for the compiler and the tests; the test libraries' AARs (target/test-aar-files)
# give their classes to target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/aars
mkdir -p target/aars target/classes target/test-classes target/generated-sources/r
for file in target/test-aar-files/*.aar; do
    (cd target/test-classes && jar xf "../../$file" classes.jar && jar xf classes.jar && rm -rf classes.jar META-INF)
done
for file in target/aar-files/*.aar; do
    dir=target/aars/$(basename "$file" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$file")
done
res=(-S src/main/res)
packages=()
for aar in target/aars/*/; do
    if [ -f "$aar/classes.jar" ]; then
        (cd target/classes && jar xf "../../$aar/classes.jar" && rm -rf META-INF)
    fi
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
