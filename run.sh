#!/usr/bin/env bash
# Starts the app: builds it if needed, starts the replacement backend from stubs/server on this
# machine, then runs the app under Robolectric (stubs/host/apphost/AppHost.java), which reads
# actions from standard input, e.g.  printf 'start\nwait\ntap tab_mine\n' | ./run.sh
set -e
cd "$(dirname "$0")"
if [ ! -f target/cp.txt ] || [ -n "$(find src stubs pom.xml -newer target/cp.txt -print -quit)" ]; then
  mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt >&2
fi
CP=target/test-classes:target/classes:$(cat target/cp.txt)
flock /tmp/restart-backend-8360.lock stubs/server/run.sh 8360 2>&1 | sed -u 's/^/[server] /' >&2 &
trap 'pkill -f "stubserver.StubServer 8360" || true' EXIT
sleep 2
GRAPHICS=; [ "$(uname -m)" = x86_64 ] && GRAPHICS=-Drobolectric.graphicsMode=NATIVE
java -cp "$CP" -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED $GRAPHICS org.junit.runner.JUnitCore apphost.AppHost
