#!/usr/bin/env bash
# Recomputes build/excluded-sources.txt: starts from an empty list and leaves out every source that
# fails to compile, round by round, until the build passes. Run from the project root.
set -u
: > build/excluded-sources.txt
rm -rf target/classes target/filtered-sources target/aars/stamps
for round in $(seq 1 40); do
  mvn -q -o -B compile > target/fixpoint.log 2>&1
  rc=$?
  bad=$(grep -oE "target/filtered-sources/main/[^:]+\.(kt|java)" target/fixpoint.log | sed 's|.*target/filtered-sources/main/||' | sort -u)
  echo "round $round: $(echo "$bad" | grep -c .) failing, $(grep -c . build/excluded-sources.txt) left out"
  [ $rc -eq 0 ] && break
  [ -z "$bad" ] && { tail -30 target/fixpoint.log; exit 1; }
  (cat build/excluded-sources.txt; echo "$bad") | grep . | sort -u > target/excluded.tmp
  mv target/excluded.tmp build/excluded-sources.txt
done
rm -rf target/classes target/aars/stamps && mvn -q -o -B compile > target/fixpoint.log 2>&1 || { tail -30 target/fixpoint.log; exit 1; }
echo "left out: $(grep -c . build/excluded-sources.txt) sources"
