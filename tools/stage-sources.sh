#!/usr/bin/env bash
# Lays the declared source set out as links in target/src-set, where both compilers read it.
# $1 = project root, $2 = target dir, $3 = "lists" (build/sources/*.txt), "all" (every file of src/main/java),
# or the path of a candidate list (the lists plus the files it names)
set -euo pipefail
BASE=$1; T=$2; SET=${3:-lists}
OUT=$T/src-set
rm -rf "$OUT"; mkdir -p "$OUT"
if [ "$SET" = all ]; then
  (cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##')
else
  if [ "$SET" != lists ]; then cat "$SET"; fi
  cat "$BASE"/build/sources/*.txt 2>/dev/null | sed 's/#.*//; s/[[:space:]]*$//' | grep -v '^$' || true
fi | sort -u > "$T/src-set.txt"
while read -r f; do
  [ -e "$BASE/src/main/java/$f" ] || continue   # a candidate list may name files another branch adds
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$BASE/src/main/java/$f" "$OUT/$f"
done < "$T/src-set.txt"
echo "source set: $(wc -l < "$T/src-set.txt") files"
