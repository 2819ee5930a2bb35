#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
# target/classes (so javac and the tests see them), their res/ go to aapt, which compiles them
# with the app's resources into target/resources.ap_ and writes R for the app and each AAR.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-prepare: needs aapt and $FRAMEWORK (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res_args=(); packages=()
while IFS= read -r aar; do
  rel=${aar#"$T/aars/"}
  dir="$T/aar/$(dirname "$rel" | tr '/' '_')"
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$OLDPWD/$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$T/classes" && jar xf "$OLDPWD/$jar" && rm -rf META-INF)
    done
    touch "$dir/.unpacked"
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done < <(find "$T/aars" -name '*.aar' | sort)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
