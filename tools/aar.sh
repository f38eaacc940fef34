#!/usr/bin/env bash
# Resources and R for the build, run by Maven in generate-sources from the project's root.
# Each AAR that copy-dependencies put in target/aar is unpacked: its classes go to target/classes
# (androidx.test's to target/test-classes), its res/ is given to aapt, and its manifest's package gets an R.
# aapt then writes target/resources.ap_ (read by Robolectric) and R for the app, its libraries and every
# package the code reads R from; R is compiled into target/classes, so the in-tree R files stay out.
set -eu
frameworkRes=$1
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-x/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  into="$t/classes"
  case "$name" in androidx.test*) into="$t/test-classes" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$into"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# Packages of the code's own that read R (import it, or use it in their own package).
packages+=($(cat src/main/r-packages.txt))
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.lanlario.solmelin$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$frameworkRes" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
find "$t/generated-sources/r" -name R.java > "$t/r-sources.txt"
javac -nowarn -Xlint:-options -source 8 -target 8 -d "$t/classes" @"$t/r-sources.txt"
