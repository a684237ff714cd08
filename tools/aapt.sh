#!/usr/bin/env bash
# Called by Maven (pom.xml, generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aar, puts their classes on the class paths, runs Debian's aapt for R.java and the
# resources apk, and tells Robolectric where they are.
# Arguments: the framework-res.apk to link against, the app package.
set -e
T=target
mkdir -p $T/aar/x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # aar folder, classes folder
    for a in $T/aar/$1/*.aar; do
        d=$T/aar/x/$(basename $a .aar)
        rm -rf $d
        unzip -qo $a -d $d
        unzip -qo $d/classes.jar -d $T/$2
    done
}
unpack main classes
unpack test test-classes

res=''
pkgs=''
for d in $T/aar/x/*; do
    if [ -d $d/res ]; then res="$res -S $d/res"; fi
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay --extra-packages ${pkgs#:} -M src/main/AndroidManifest.xml \
    -S src/main/res $res -A src/main/assets -I $1 -J $T/generated-sources/r -F $T/app-resources.ap_

printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    $PWD/src/main/AndroidManifest.xml $PWD/$T/app-resources.ap_ $2 > $T/test-classes/com/android/tools/test_config.properties
