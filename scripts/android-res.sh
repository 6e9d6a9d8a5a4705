#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unpacks the androidx AARs and runs Debian's aapt to make the R classes
# and the resources apk that Robolectric reads.
# Arguments: <basedir> <target dir> <framework-res.apk> <other R packages, colon-separated>
set -euo pipefail
base=$1; target=$2; framework=$3; extra=$4
[ -f "$framework" ] && command -v aapt >/dev/null ||
  { echo "android-res.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

# 1. The AARs, in Maven's resolution order: classes onto the class path, res and R packages for aapt.
aars=$target/aar; rm -rf "$aars/exploded"; mkdir -p "$aars/exploded" "$target/classes" "$target/test-classes"
res_args=(-S "$base/src/main/res"); packages=$extra; n=0
while IFS= read -r line; do
  case "$line" in *:aar:*) ;; *) continue ;; esac
  path=${line##*:}; path=${path## }; coords=$(echo "$line" | sed 's/^ *//' | cut -d: -f1-4 | tr ':.' '__')
  scope=$(echo "$line" | sed 's/^ *//' | cut -d: -f5)
  n=$((n + 1)); dir=$aars/exploded/$(printf '%03d' $n)-$coords
  mkdir -p "$dir"; unzip -q -o "$path" -d "$dir"
  out=$target/classes; [ "$scope" = test ] && out=$target/test-classes
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    tmp=$dir/unpacked; rm -rf "$tmp"; mkdir -p "$tmp"
    unzip -qq -o "$jar" -d "$tmp" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
    if [ -d "$tmp/META-INF/services" ]; then
      mkdir -p "$out/META-INF/services"
      for s in "$tmp"/META-INF/services/*; do cat "$s" >> "$out/META-INF/services/$(basename "$s")"; done
      rm -rf "$tmp/META-INF/services"
    fi
    cp -r "$tmp/." "$out/"; rm -rf "$tmp"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done < "$aars/aars.txt"

# 2. android:attr/lStar (API 31) is missing from Debian's API 29 framework-res: a second include apk defines it.
android=$target/android; ext=$android/ext; rm -rf "$android"; mkdir -p "$ext/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$ext/AndroidManifest.xml"
cat > "$ext/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$ext/AndroidManifest.xml" -S "$ext/res" -F "$android/android-api31-attrs.apk"

# 3. One aapt run: R for the app and every other package, and the resources apk.
gen=$target/generated-sources/android-r; rm -rf "$gen"; mkdir -p "$gen"
echo "$packages" | tr ':' '\n' | grep -v '^$' > "$android/r-packages.txt"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" -I "$android/android-api31-attrs.apk" "${res_args[@]}" \
  -J "$gen" --extra-packages "$packages" --output-text-symbols "$android" -F "$android/resources.apk" 2>&1 |
  grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'is beyond type entryCount' || true
[ -f "$android/resources.apk" ] || { echo "android-res.sh: aapt failed" >&2; exit 1; }
