#!/usr/bin/env bash
# The Android steps that no served Maven plugin does here: unpacks the AARs that Maven copied and
# puts their classes into the build's class folders (Maven puts no AAR on a class path), makes R
# and the resources apk with Debian's aapt, writes Robolectric's test_config.properties and builds
# the keys stand-in and the stand-in server's key and trust stores. Arguments: the build's android
# folder, the JDK home, the main and test class folders.
set -euo pipefail
out=$1
jdk=$2
main_classes=$3
test_classes=$4
top=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$out/aar" "$out/r"
mkdir -p "$out/aar" "$out/r" "$out/native" "$main_classes" "$test_classes/com/android/tools"
res=()
pkgs=()
for f in "$out"/aars/*.aar; do
  name=$(basename "$f" .aar)
  d="$out/aar/$name"
  unzip -q -o "$f" -d "$d"
  classes=$main_classes
  case "$name" in androidx.test*|androidx.work.work-testing*) classes=$test_classes ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
  done
  # The old support library that ratingdialog brings clashes with androidx in aapt: classes only.
  case "$name" in com.android.support.*) continue ;; esac
  if [ -d "$d/res" ]; then
    # aapt 1 reads no <id name=…/> (lifecycle-runtime): write it as an item.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
# Maven copies them anew on each build, so an AAR left from an older version is not unpacked again.
rm -rf "$out/aars"
app_res=()
if [ -d "$top/src/main/res" ]; then app_res=(-S "$top/src/main/res"); fi
assets=()
if [ -d "$top/src/main/assets" ]; then assets=(-A "$top/src/main/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" "${app_res[@]}" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$out/r" -F "$out/resources.ap_"
cat > "$test_classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.ixrefen.weather365
PROPS
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/native/libkeys.so" "$top/stubs/keys/keys.c"
# The stand-in server's certificate, for every host name in stubs/hosts, and the clients' trust store.
tls="$out/tls"
if [ ! -s "$tls/trust.p12" ] || [ "$top/stubs/hosts" -nt "$tls/trust.p12" ]; then
  rm -rf "$tls"
  mkdir -p "$tls"
  san=$(awk '$1 == "127.0.0.1" { for (i = 2; i <= NF; i++) if ($i != "localhost") printf ",dns:%s", $i }' "$top/stubs/hosts")
  "$jdk/bin/keytool" -genkeypair -keystore "$tls/standin.p12" -storetype PKCS12 -storepass changeit -alias standin \
    -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=Weather 365 stand-in" -ext "SAN=${san#,}"
  "$jdk/bin/keytool" -exportcert -rfc -keystore "$tls/standin.p12" -storepass changeit -alias standin -file "$tls/standin.cer"
  "$jdk/bin/keytool" -importcert -noprompt -keystore "$tls/trust.p12" -storetype PKCS12 -storepass changeit \
    -alias standin -file "$tls/standin.cer"
fi
