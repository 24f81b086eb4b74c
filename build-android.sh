#!/usr/bin/env bash
# Unpacks the AARs that Maven copied under target/aars (their classes into target/classes, or for
# the tests' AARs into target/test-libs, which surefire adds to the test class path) and has
# Debian's aapt make R and target/resources.ap_ from src/main/res, src/main/assets and every AAR's
# res.
set -euo pipefail
t=target
mkdir -p "$t/classes" "$t/test-libs" "$t/generated-sources/r" "$t/aar"
res=(); pkgs=()
for kind in main test; do
  out="$t/classes"; [ "$kind" = test ] && out="$t/test-libs"
  while IFS= read -r aar; do
    rel=${aar#"$t/aars/$kind/"}; d="$t/aar/$kind/${rel%.aar}"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
      done
    fi
    if [ "$kind" = main ]; then
      [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
    fi
  done < <(find "$t/aars/$kind" -name '*.aar' 2>/dev/null | sort)
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -S src/main/res "${res[@]}" -J "$t/generated-sources/r" \
  --custom-package com.lornero.tanyue ${extra:+--extra-packages "$extra"} \
  -F "$t/resources.ap_"
