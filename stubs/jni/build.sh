#!/bin/sh
# Builds the stand-in key library: stubs/jni/build.sh OUTPUT_DIR -> OUTPUT_DIR/libGOOGLE_GEO_API_KEY.so
# Put OUTPUT_DIR on java.library.path of the tests and of the start. Needs gcc and a JDK (JAVA_HOME, else javac's).
set -eu
out=${1:?usage: build.sh OUTPUT_DIR}
here=$(cd "$(dirname "$0")" && pwd)
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -Werror -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$out/libGOOGLE_GEO_API_KEY.so" "$here/GOOGLE_GEO_API_KEY.c"
