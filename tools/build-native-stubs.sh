#!/usr/bin/env bash
# Builds the stand-ins of the native libraries that the app loads (stubs/native/*.c) into
# TARGET/native, which the tests get as java.library.path.
# usage: tools/build-native-stubs.sh BASEDIR TARGETDIR
set -euo pipefail
BASE=$1; OUT=$2/native
mkdir -p "$OUT"
CC=$(command -v cc || command -v gcc || true)
if [ -z "$CC" ]; then echo "build-native-stubs: no C compiler, native stand-ins not built" >&2; exit 0; fi
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
"$CC" -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o "$OUT/libCommonClient.so" "$BASE/stubs/native/commonclient.c" "$BASE/stubs/native/remotenas.c" -lpthread
"$CC" -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o "$OUT/libspeedtest.so" "$BASE/stubs/native/speedtest.c"
"$CC" -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o "$OUT/libsualib.so" "$BASE/stubs/native/sualib.c" -lpthread
# loaded before libCommonClient; softphoneandroid after sualib; the stand-in needs nothing from them
for lib in ffmpeg-hm tinyxml2 softphoneandroid; do
  "$CC" -shared -fPIC -o "$OUT/lib$lib.so" -x c /dev/null
done
