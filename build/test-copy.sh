#!/usr/bin/env bash
# Runs tests on a private copy of the work tree (/tmp/rendalix-NAME), so that several developers
# can run tests at once without sharing target/. Usage: build/test-copy.sh NAME TestClassPattern
cd "$(dirname "$0")/.." || exit 1
name=$1; shift
copy=/tmp/rendalix-$name
mkdir -p "$copy"
rsync -a --delete --exclude .git --exclude target ./ "$copy/"
# at most three test runs at once (memory)
while :; do
  for slot in 1 2 3; do
    exec 9>/tmp/rendalix-test-slot-$slot
    flock -n 9 && break 2
  done
  sleep 3
done
cd "$copy" && mvn -B -o -q test -Dsurefire.failIfNoSpecifiedTests=false -Dtest="$1" > "$copy/test.log" 2>&1
rc=$?
grep -h "Tests run:" "$copy"/target/surefire-reports/*.txt 2>/dev/null
grep -E "^\[ERROR\] .*(\.kt|\.java)" "$copy/test.log" | head -20
echo "exit $rc; log $copy/test.log; reports $copy/target/surefire-reports"
