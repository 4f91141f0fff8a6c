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
# The port's lock (flock for runs, and the backend's own lock as tests take it) waits while another run
# or test uses the port; the app starts once the backend listens.
exec 9>/tmp/restart-backend-8360.lock
flock 9
: > target/server.log
stubs/server/run.sh 8360 > >(sed -u 's/^/[server] /' | tee target/server.log >&2) 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
until grep -q listening target/server.log; do kill -0 $SERVER 2>/dev/null || exit 1; sleep 0.5; done
GRAPHICS=; [ "$(uname -m)" = x86_64 ] && GRAPHICS=-Drobolectric.graphicsMode=NATIVE
java -cp "$CP" -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED $GRAPHICS org.junit.runner.JUnitCore apphost.AppHost
