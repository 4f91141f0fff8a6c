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
# The port is shared by all checkouts on this machine: hold its lock for the whole run, so the app talks to this server.
exec 9>/tmp/restart-backend-8360.lock
flock 9
stubs/server/run.sh 8360 > >(sed -u 's/^/[server] /' >&2) 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
sleep 2
GRAPHICS=; [ "$(uname -m)" = x86_64 ] && GRAPHICS=-Drobolectric.graphicsMode=NATIVE
java -cp "$CP" -Drobolectric.usePreinstrumentedJars=false $GRAPHICS org.junit.runner.JUnitCore apphost.AppHost
