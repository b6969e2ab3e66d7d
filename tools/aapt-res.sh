#!/usr/bin/env bash
# Compile app + AAR resources with aapt2 against framework-res.apk (API 29),
# generate R classes for every library package, and write Robolectric's test_config.properties.
# Usage: aapt-res.sh <basedir> <build dir>
set -euo pipefail
base=$1; target=$2
aars=$target/aar; gen=$target/generated-sources/aapt; ap=$target/resources.ap_
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$gen" "$aars" && mkdir -p "$gen" "$aars"

# Unpack each AAR (copied by maven-dependency-plugin) into target/aar/<name>/ with the JDK's jar tool.
for f in "$target"/aar-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
done

# Make AAR resources (written for aapt2 and API 35) acceptable to aapt with API 29 framework resources.
fix_res() {
  local r=$1 sedf
  # API 30+ qualifier folders reference framework resources API 29 lacks: drop them.
  find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
  # <macro> (aapt2 only, material >= 1.9): inline every @macro/NAME, then drop the definitions.
  sedf=$(mktemp)
  { grep -rho '<macro name="[^"]*">[^<]*</macro>' "$r" || true; } \
    | sed 's~<macro name="\([^"]*\)">\([^<]*\)</macro>~s|@macro/\1\\([<"]\\)|\2\\1|g~' > "$sedf"
  echo 's~<macro name="[^"]*">[^<]*</macro>~~g' >> "$sedf"
  # <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
  echo 's~<id name="\([^"]*\)"[[:space:]]*/>~<item type="id" name="\1"/>~g' >> "$sedf"
  # re-declaring a format for a framework attr inside declare-styleable is an error for aapt v1
  echo 's~<attr format="[^"]*" name="android:~<attr name="android:~g' >> "$sedf"
  # a fraction in <dimen> (e.g. 30%) needs an explicit format for aapt v1
  echo 's~<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>~<item type="dimen" name="\1" format="fraction">\2</item>~g' >> "$sedf"
  # android:lStar (API 31) as an XML attribute or a style item: drop it (styleables keep it, see fw-extra)
  echo 's~ android:lStar="[^"]*"~~g; /<item name="android:lStar"/d' >> "$sedf"
  { grep -rlE '<macro|@macro/|<id name=|<attr format="[^"]*" name="android:|android:lStar|%</dimen>' "$r" || true; } \
    | xargs -r sed -i -f "$sedf"
  rm -f "$sedf"
}

# A tiny add-on "android" package holding the API 31 attr lStar with its real id (0x01010647), so that
# library styleables keep their R.styleable.*_android_lStar fields; aapt warns about it but resolves it.
fwx=$target/fw-extra; mkdir -p "$fwx/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$fwx/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$fwx/res/values/attrs.xml"
aapt package -f -x -M "$fwx/AndroidManifest.xml" -S "$fwx/res" -I "$fw" -F "$fwx.apk"

# aapt v1 needs attr as the first resource type, but the tracked R.java puts anim there: the link
# runs on Debian's aapt2, which takes the tracked R.java's ids as stable ids.
stable=$target/stable-ids.txt
python3 "$base/tools/stable-ids.py" "$base/src/main/java/vn/talrolor/tcomics/R.java" "$base/src/main/res" "$stable"
flat=$target/aapt2-flat; rm -rf "$flat"; mkdir -p "$flat"
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
libs=(); pkgs=()
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fix_res "$d/res"
    aapt2 compile --dir "${d}res" -o "$flat/lib-$(basename "$d").zip"
    libs+=(-R "$flat/lib-$(basename "$d").zip")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'vn.talrolor.tcomics' | paste -sd: -)

mkdir -p "$target/assets"
aapt2 link -o "$ap" -I "$fw" -I "$fwx.apk" --manifest "$base/src/main/AndroidManifest.xml" \
  --stable-ids "$stable" --auto-add-overlay --no-version-vectors --java "$gen" --extra-packages "$extra" \
  "${libs[@]}" "$flat/app.zip"

# The app keeps its tracked R.java (its ids are the stable ids): keep aapt2's copy aside to compare.
mv "$gen/vn/talrolor/tcomics/R.java" "$target/aapt-app-R.java"

cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$ap
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=vn.talrolor.tcomics
PROPS
