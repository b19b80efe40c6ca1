#!/usr/bin/env bash
# Unpacks each AAR's classes into target/classes and makes R (the app's and each AAR's) with aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=target; gen=$t/generated-r
rm -rf "$t/aar-x" "$gen"; mkdir -p "$t/aar-x" "$gen" "$t/classes"
res=(); pkgs=()
for aar in "$t"/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [[ -f $d/classes.jar ]] && unzip -qo "$d/classes.jar" -d "$t/classes"
  [[ -d $d/res ]] && res+=(-S "$d/res")
  if [[ -s $d/R.txt ]]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  -F "$t/resources.ap_" ${extra:+--extra-packages "$extra"}
javac -nowarn -d "$t/classes" $(find "$gen" -name R.java)
