#!/usr/bin/env bash
# Prints the exclude list that the pom's ci.excluded should hold: every file of src/main/java and stubs/
# less the largest set that compiles on its own (files without errors in the whole-tree report, then
# dropping, round after round, those that fail without the others). Kotlin files join when kotlinc
# takes them beside that set. Usage: bash build/ci-set.sh > list   (runs build/report.sh first)
set -uo pipefail
cd "$(dirname "$0")/.."
W=$(mktemp -d)
trap 'rm -rf "$W"' EXIT
KEEP_GEN=$W/gen bash build/report.sh >"$W/report.txt" || { cat "$W/report.txt" >&2; exit 1; }
sed -n '/<ci.twice>/,/<\/ci.twice>/p' pom.xml | grep -v 'ci.twice' | sed 's/^ *//; /^$/d; s#^#src/main/java/#' | sort >"$W/twice.txt"
{ find src/main/java -type f; [ -d stubs ] && find stubs -type f; } | grep -E '\.(java|kt)$' | sort | comm -23 - "$W/twice.txt" >"$W/all.txt"
grep -E '^ +[0-9]+ ' "$W/report.txt" | awk '{print $2}' | sort >"$W/bad.txt"
comm -23 "$W/all.txt" "$W/bad.txt" >"$W/good.txt"
CP="target/aar-classes:$(cat target/cp.txt)"
KC=$(cat target/kotlinc-cp.txt)
while true; do
  rm -rf "$W/k" "$W/j"; mkdir -p "$W/k" "$W/j"
  : >"$W/fail.txt"
  if grep -q '\.kt$' "$W/good.txt"; then
    java -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
      -classpath "$CP" -d "$W/k" $(cat "$W/good.txt") "$W/gen" >"$W/k.log" 2>&1
    grep -oE '^[^ :]*\.(kt|java):[0-9]+:[0-9]+: error' "$W/k.log" | cut -d: -f1 | sort -u >>"$W/fail.txt"
  fi
  if [ ! -s "$W/fail.txt" ]; then
    { grep '\.java$' "$W/good.txt"; find "$W/gen" -name '*.java'; } >"$W/src.txt"
    javac -d "$W/j" -cp "$W/k:$CP" -encoding UTF-8 -nowarn -Xlint:none -implicit:none -Xmaxerrs 1000000 \
      -XDshould-stop.ifError=FLOW @"$W/src.txt" >"$W/j.log" 2>&1
    grep -oE '^[^ :]*\.java:[0-9]+: error' "$W/j.log" | cut -d: -f1 | grep -v "^$W" | sort -u >>"$W/fail.txt"
  fi
  [ -s "$W/fail.txt" ] || break
  sort -u "$W/fail.txt" | comm -23 "$W/good.txt" - >"$W/g2.txt"
  mv "$W/g2.txt" "$W/good.txt"
done
comm -23 "$W/all.txt" "$W/good.txt" | sed -E 's#^(src/main/java|stubs)/##'
