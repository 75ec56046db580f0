#!/usr/bin/env bash
# Whole-tree compile report: compiles every file of src/main/java and stubs/, ignoring the pom's exclude list,
# Kotlin first and then javac told to go on past errors, in a scratch folder (target/ is left as it is),
# and prints the error count of each first-commit file that has errors, of each new file, and the totals.
# Usage: bash build/report.sh [-v]   (-v also prints the error lines)
set -uo pipefail
cd "$(dirname "$0")/.."
FIRST=f0544961a699d3e557927c542615e136077836f5
M2=${M2:-$HOME/.m2/repository}
KV=2.2.21
if [ ! -f target/cp.txt ] || [ ! -d target/aar-classes ] || [ pom.xml -nt target/cp.txt ]; then
  mvn -q -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null || exit 1
  for a in kotlin-compiler-embeddable kotlin-reflect; do
    mvn -q -B dependency:get -Dartifact=org.jetbrains.kotlin:$a:$KV >/dev/null || exit 1
  done
  mvn -q -B dependency:get -Dartifact=org.jetbrains:annotations:13.0 >/dev/null || exit 1
fi
W=$(mktemp -d)
trap '[ -n "${KEEP:-}" ] || rm -rf "$W"' EXIT
OUT=$W bash build/resources.sh target >"$W/aapt.log" 2>&1 || { cat "$W/aapt.log"; echo "aapt failed"; exit 1; }
CP="target/aar-classes:$(cat target/cp.txt)"

# Kotlin, with the Java sources beside it for reference
k=$M2/org/jetbrains
KC="$k/kotlin/kotlin-compiler-embeddable/$KV/kotlin-compiler-embeddable-$KV.jar:$k/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar"
KC="$KC:$k/kotlin/kotlin-reflect/$KV/kotlin-reflect-$KV.jar"
KC="$KC:$k/kotlin/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar:$k/kotlin/kotlin-daemon-embeddable/$KV/kotlin-daemon-embeddable-$KV.jar"
KC="$KC:$k/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$k/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar"
KC="$KC:$k/annotations/13.0/annotations-13.0.jar"
echo "$KC" >target/kotlinc-cp.txt
mkdir -p "$W/kotlin" "$W/java"
# every source file but the second copies of the pom's ci.twice list
sed -n '/<ci.twice>/,/<\/ci.twice>/p' pom.xml | grep -v 'ci.twice' | sed 's/^ *//; /^$/d' >"$W/twice.txt"
{ find src/main/java $(ls -d stubs 2>/dev/null) -name '*.java' -o -name '*.kt'; find "$W/generated-sources/r" -name '*.java'; } \
  | grep -v -F -f <(sed 's#^#/#' "$W/twice.txt"; echo /nothing-twice/) | sort >"$W/all.txt"
# a file that another edit removes meanwhile would stop the compilers: list only what is there now
while read -r f; do [ -f "$f" ] && echo "$f"; done <"$W/all.txt" >"$W/present.txt" && mv "$W/present.txt" "$W/all.txt"
java -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -classpath "$CP" -d "$W/kotlin" @"$W/all.txt" >"$W/kotlin.log" 2>&1

# javac over every Java file and the generated R
grep '\.java$' "$W/all.txt" >"$W/sources.txt"
javac -d "$W/java" -cp "$W/kotlin:$CP" -encoding UTF-8 -nowarn -Xlint:none -XDshould-stop.ifError=FLOW \
  -Xmaxerrs 1000000 @"$W/sources.txt" >"$W/javac.log" 2>&1

[ -n "${KEEP_GEN:-}" ] && cp -a "$W/generated-sources/r" "$KEEP_GEN"
[ "${1:-}" = "-v" ] && grep -hE '(error|ERROR)' "$W/kotlin.log" "$W/javac.log"
git ls-tree -r --name-only $FIRST -- src/main/java >"$W/first.txt" 2>/dev/null
grep -ohE '^(file://)?[^ :]*(src/main/java|stubs)/[^:]+\.(java|kt):[0-9]+(:[0-9]+)?: error' "$W/kotlin.log" "$W/javac.log" \
  | sed -E 's#^(file://)?[^ :]*((src/main/java|stubs)/[^:]+):.*#\2#' | sort | uniq -c | sort -rn >"$W/counts.txt"
grep -h 'file not found' "$W/kotlin.log" "$W/javac.log" && echo "a compiler stopped early: run the report again"
awk -v first="$W/first.txt" '
  BEGIN { while ((getline l < first) > 0) f[l] = 1 }
  { if ($2 in f) { fe += $1; fn++; a[fn] = $0 } else { ne += $1; nn++; b[nn] = $0 } }
  END {
    print "== first-commit files with errors =="; for (i = 1; i <= fn; i++) print a[i]
    print "== new files with errors =="; for (i = 1; i <= nn; i++) print b[i]
    printf "first-commit files with errors: %d (%d errors)\n", fn, fe
    printf "new files with errors: %d (%d errors)\n", nn, ne
    printf "total errors: %d\n", fe + ne
  }' "$W/counts.txt"
