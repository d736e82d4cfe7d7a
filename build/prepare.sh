#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project's root:
# 1. unzips the AARs that maven-dependency-plugin copied to target/aars, their classes into
#    target/classes (androidx.test:monitor into target/test-classes, for Robolectric);
# 2. makes R for the app and every library package, and target/resources.ap_, with aapt;
# 3. lays out src/main/java less the files of build/out-of-build.txt in target/src-in-build.
set -euo pipefail
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-unzipped" "$T/generated-sources/r"

packages=()
resdirs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unzipped/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    dest="$T/classes"
    case "$name" in monitor-*) dest="$T/test-classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || [ $? -eq 11 ]; fi
    done
    # aapt v1 refuses the newer <id name="x"/> form
    if [ -f "$dir/res/values/values.xml" ]; then
      sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$dir/res/values/values.xml"
    fi
  fi
  case "$name" in monitor-*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
done
packages+=(com.fenmelio.appconsent.ui com.fenmelio.appconsent.core com.smartadserver.android.library)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$T/resources.ap_"

out="$T/src-in-build"
rm -rf "$out"
mkdir -p "$out"
grep -v '^\s*\(#\|$\)' build/out-of-build.txt | sed 's|^|./|' > "$T/out-of-build.patterns"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) \
  | grep -vFf "../../../$T/out-of-build.patterns" | xargs cp --parents -t "../../../$out")
