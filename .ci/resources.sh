#!/bin/sh
# Build step (run by maven-antrun in generate-sources): unpacks each AAR that Maven copied,
# puts its classes on the class path, and compiles the app's and the AARs' resources with
# Debian's aapt into R classes and target/resources.ap_ (read by Robolectric).
# Usage: resources.sh <aar dir> <classes dir> <target dir> <framework-res.apk>
set -e
aar="$1"; classes="$2"; target="$3"; framework="$4"
mkdir -p "$classes" "$target/generated-sources/r"
res=""; pkgs=""
for f in "$aar"/*.aar; do
    d="${f%.aar}"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
        rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$f")
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$classes"
    done
    [ -d "$d/res" ] && res="$res -S $d/res"
    if [ -s "$d/R.txt" ]; then
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "${pkgs#:}"
# The app's own src/main/java holds com.telnero.caizhidao.Manifest (its custom permissions).
rm -f "$target/generated-sources/r/com/telnero/caizhidao/Manifest.java"
