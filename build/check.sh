#!/usr/bin/env bash
# Compile check for work done in parallel: one compile at a time (flock), full log in
# target/compile.log, the distinct error lines in target/errors.txt (paths relative to src/main/java).
cd "$(dirname "$0")/.." || exit 1
exec 9>/tmp/rendalix-build.lock
flock 9
mvn -B -q -o compile > target/compile.log 2>&1
rc=$?
grep -E '^\[ERROR\] ' target/compile.log | grep -E 'file:|\.java|\.kt' | sed -e 's#file://##' -e "s#$PWD/target/build-src/##" -e "s#$PWD/##" | sort -u > target/errors.txt
echo "exit $rc, $(wc -l < target/errors.txt) error lines in target/errors.txt"
