#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: Maven puts no AAR on a classpath, so this unzips each
# copied AAR's classes into classes/ (test AARs into test-classes/) and compiles the app's resources
# with the AARs' resources through Debian's aapt into R.java files and resources.ap_.
set -e
basedir=$1 framework=$2
mkdir -p classes test-classes generated-sources/r aar/x
res=(); pkgs=()
for a in aar/main/*.aar aar/test/*.aar; do
    [ -f "$a" ] || continue
    x=aar/x/$(basename "$a" .aar); rm -rf "$x"; unzip -qo "$a" -d "$x"
    out=classes; case $a in aar/test/*) out=test-classes;; esac
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$out" -x 'META-INF/*'
    case $a in aar/test/*) continue;; esac
    [ -d "$x/res" ] && res+=(-S "$x/res")
    [ -s "$x/R.txt" ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M "$basedir/src/main/AndroidManifest.xml" -S "$basedir/src/main/res" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I "$framework" -J generated-sources/r -F resources.ap_
