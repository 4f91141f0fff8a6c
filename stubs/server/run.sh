#!/bin/sh
# Starts the stand-in backend on 127.0.0.1 (port $1, default 8360) with stubs/server/seed.json.
# Needs JDK 17 and Gson 2.8.9 (taken from ~/.m2, fetched through Maven when missing).
set -e
cd "$(dirname "$0")/../.."
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
[ -f "$GSON" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.9
OUT=target/stub-server-classes
rm -rf "$OUT"
mkdir -p "$OUT"
javac -encoding UTF-8 -cp "$GSON" -d "$OUT" $(find stubs/server/src -name '*.java')
exec java -Dfile.encoding=UTF-8 -cp "$OUT:$GSON" stubserver.StubServer "${1:-8360}" stubs/server/seed.json
