#!/usr/bin/env bash
# Starts the app here: the playlist stand-in server on 127.0.0.1:8765, then the launcher
# FrontActivity under Robolectric, printing the front screen's title and card titles.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs/server >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=FrontActivityTest#launchShowsTitleAndCards -Dsurefire.failIfNoSpecifiedTests=false -Dapp.start=true
