#!/bin/bash
# Maven generate-sources, after copy-dependencies put the AARs in target/aars: AAR classes -> target/classes;
# aapt2 links all AAR res + app res -> target/app.ap_ (for Robolectric) + R.java for the app and every AAR package.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/flat" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/flat" "$T/generated-sources/r"

overlays=() packages=()
for file in "$T"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$T/aars/$name
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # Debian's aapt2 knows API 29 only and no <macro>: grey out API 31 system colours, drop android:lStar,
    # make styleable android:lStar a local attr (same R field name), inline macros. No-ops on old AARs.
    find "$aar/res" -name '*.xml' -exec sed -i -E 's#@android:color/system_[a-z0-9_]+#\#ff808080#g; s# android:lStar="[^"]*"##g; s#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
    if grep -qs '<macro ' "$aar/res/values/values.xml"; then
      sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([<"]\\)|\2\\1|g#p' "$aar/res/values/values.xml" > "$aar/macros.sed"
      echo '/^ *<macro /d' >> "$aar/macros.sed"
      find "$aar/res" -name '*.xml' -exec sed -i -f "$aar/macros.sed" {} +
    fi
    aapt2 compile --dir "$aar/res" -o "$T/flat/$name.zip"
    overlays+=(-R "$T/flat/$name.zip")
  fi
  # a non-empty R.txt: the AAR's code reads <its package>.R
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done

aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt2 link -o "$T/app.ap_" -I /usr/share/android-framework-res/framework-res.apk --warn-manifest-validation \
  --manifest src/main/AndroidManifest.xml "${assets[@]}" \
  --auto-add-overlay "${overlays[@]}" -R "$T/flat/app.zip" \
  --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
echo "android-res: $(( ${#overlays[@]} / 2 )) AAR res dirs + app linked to target/app.ap_; R.java for the app + ${#packages[@]} AAR packages"
