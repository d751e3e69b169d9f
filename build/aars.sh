#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (their class jars into target/classes or target/test-classes)
# and makes R and the resource package with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"
unpack() { # $1 = list file, $2 = where the classes go
  tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    local artifact group dir
    artifact=$(basename "$(dirname "$(dirname "$aar")")")
    group=$(dirname "$(dirname "$(dirname "$aar")")" | sed "s#.*/repository/##; s#/#.#g")
    dir="$T/aars/$group.$artifact"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$2" 2>/dev/null
    fi
    echo "$dir"
  done
}
# The test list holds the main AARs too: only the test-only ones (androidx.test) go to test-classes.
tr ':' '\n' < "$T/aars-test.txt" | grep -vxFf <(tr ':' '\n' < "$T/aars-main.txt") | tr '\n' ':' > "$T/aars-test-only.txt"
unpack "$T/aars-test-only.txt" "$T/test-classes" > /dev/null
res=(); pkgs=()
for dir in $(unpack "$T/aars-main.txt" "$T/classes"); do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
