#!/bin/bash
# Build step run by Maven (antrun): unpacks the androidx/GMS AARs onto the classpath, makes the
# R classes and the resource table (target/app.ap_) with Debian's aapt, and compiles the
# stand-in native library. "main" before compile, "test" before test-compile.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 folder of AARs, $2 classes folder
    mkdir -p "$2" $T/aar
    for aar in "$1"/*.aar; do
        dir=$T/aar/$(basename "$aar" .aar)
        [ -d "$dir" ] && continue
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$OLDPWD/$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$2" && jar xf "$OLDPWD/$jar")
        done
        # Debian's aapt reads neither <id name=.../> in values files nor android:lStar
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
                -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
        fi
    done
    rm -rf "$2/META-INF/versions"
}

if [ "$1" = test ]; then
    unpack $T/test-aars $T/test-classes
    exit 0
fi

unpack $T/aars $T/classes
res=() packages=com.bytedance.sdk.dp.dpsdk_live
for dir in $T/aar/*/; do
    # DoKit's util resources need AppCompat, which its one class used here (NetworkUtils) doesn't
    [[ $dir == *dokitx-util* ]] && continue
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A src/main/assets -I $FRAMEWORK -F $T/app.ap_ --extra-packages "$packages"

mkdir -p $T/native
gcc -shared -fPIC -o $T/native/libmsaoaidsec.so stubs/msaoaidsec.c
