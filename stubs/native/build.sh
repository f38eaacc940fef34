#!/usr/bin/env bash
# Builds the stand-ins for the app's native libraries (see the top of each .c file) into OUT:
#   bash stubs/native/build.sh JAVA_HOME OUT      e.g. bash stubs/native/build.sh "$JAVA_HOME" target/native
set -eu
jdk=$1 out=$2
src=$(dirname "$0")
mkdir -p "$out"
for lib in MediaUtils AuronaFfmpeg AuronaUtils; do
  gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$lib.so" "$src/$lib.c"
done
