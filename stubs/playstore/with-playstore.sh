#!/usr/bin/env bash
# Stand-in for the Play Store: runs the given command (Maven) with the Play Store stand-in
# (PlayStore.java) serving this folder's catalogue on 127.0.0.1:443, and stops it after.
# The JVM of the command reaches it through the app's unchanged URLs: a hosts file maps
# play.google.com to 127.0.0.1, and a trust store holds the stand-in's certificate, both made here
# by keytool at each start. Any other http or https address goes to a closed local port, so no run
# leaves this machine. Needs root for port 443.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
dir=$(mktemp -d)
password=playstore
keytool -genkeypair -alias playstore -keyalg RSA -keysize 2048 -validity 2 -dname CN=play.google.com \
    -ext SAN=dns:play.google.com -keystore "$dir/server.p12" -storetype PKCS12 -storepass "$password" 2>/dev/null
keytool -exportcert -alias playstore -keystore "$dir/server.p12" -storepass "$password" -file "$dir/server.cer" 2>/dev/null
keytool -importcert -noprompt -alias playstore -file "$dir/server.cer" -keystore "$dir/trust.p12" \
    -storetype PKCS12 -storepass "$password" 2>/dev/null
echo "127.0.0.1 play.google.com" > "$dir/hosts"
java "$here/PlayStore.java" "$here/catalogue.txt" "$dir/server.p12" "$password" 443 &
server=$!
trap 'kill $server 2>/dev/null; rm -rf "$dir"' EXIT
for _ in $(seq 1 60); do
    (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break
    sleep 0.5
done
flags="-Djdk.net.hosts.file=$dir/hosts -Djavax.net.ssl.trustStore=$dir/trust.p12"
flags+=" -Djavax.net.ssl.trustStorePassword=$password -Djavax.net.ssl.trustStoreType=PKCS12"
flags+=" -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=9 -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=9"
flags+=" -Dhttp.nonProxyHosts=play.google.com"
"$@" "-Dplaystore.jvm=$flags"
