#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
# classes into target/classes, links the app's and the AARs' resources with Debian's aapt into R and into
# target/resources.ap_ (read by Robolectric), builds native-lib with gcc into target/native, and makes the stub
# backend's self-signed certificate for the host names in stubs/hosts (target/stub.p12) and a trust store holding
# just that certificate (target/stub-trust.p12, trusted by the test JVM).
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/native
RES=(); PKGS=()
for a in $T/aars/*.aar; do
    d=$T/aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ] && RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${RES[@]}" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
# Manifest.java is kept in the source tree
rm -f $T/generated-sources/r/com/rensaren/businessapp/Manifest.java
JDK=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
gcc -shared -fPIC -I"$JDK/include" -I"$JDK/include/linux" -o $T/native/libnative-lib.so src/main/cpp/native-lib.c
if [ stubs/hosts -nt $T/stub-trust.p12 ]; then
    rm -f $T/stub.p12 $T/stub-trust.p12
    SAN=$(awk '!/^#/ { for (i = 2; i <= NF; i++) print "dns:" $i }' stubs/hosts | sort -u | paste -sd, -)
    "$JDK/bin/keytool" -genkeypair -keystore $T/stub.p12 -storepass stubpass -alias stub -keyalg RSA -keysize 2048 \
        -validity 3650 -dname CN=stub-backend -ext "SAN=$SAN"
    "$JDK/bin/keytool" -exportcert -keystore $T/stub.p12 -storepass stubpass -alias stub |
        "$JDK/bin/keytool" -importcert -noprompt -keystore $T/stub-trust.p12 -storepass stubpass -alias stub
fi
