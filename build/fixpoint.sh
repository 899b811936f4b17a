#!/usr/bin/env bash
# Recomputes build/excluded-sources.txt: starts from an empty list and leaves out every source that
# fails to compile, round by round (each from clean classes), until the build passes. Run from the
# project root.
set -u
: > build/excluded-sources.txt
rm -rf target/filtered-sources
for round in $(seq 1 60); do
  rm -rf target/classes target/aars/stamps
  mvn -q -o -B compile > target/fixpoint.log 2>&1
  rc=$?
  bad=$(grep -oE "target/filtered-sources/main/[^:]+\.(kt|java)" target/fixpoint.log | sed 's|.*target/filtered-sources/main/||' | sort -u)
  echo "round $round: $(echo "$bad" | grep -c .) failing, $(grep -c . build/excluded-sources.txt) left out"
  [ $rc -eq 0 ] && break
  [ -z "$bad" ] && { tail -30 target/fixpoint.log; exit 1; }
  (cat build/excluded-sources.txt; echo "$bad") | grep . | sort -u > target/excluded.tmp
  mv target/excluded.tmp build/excluded-sources.txt
done
echo "left out: $(grep -c . build/excluded-sources.txt) sources"
