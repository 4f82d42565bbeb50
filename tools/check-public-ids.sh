#!/usr/bin/env bash
# Checks that the app's R holds every id that res/values/public.xml pins (the numeric ids the code writes).
# Usage: tools/check-public-ids.sh public.xml R.java
set -euo pipefail
PUB=$1; R=$2
missing=$(comm -23 \
  <(sed -n 's#.*<public type="\([a-z]*\)" name="\([A-Za-z0-9_]*\)" id="\(0x[0-9a-f]*\)"/>.*#\1/\2=\3#p' "$PUB" | sort) \
  <(awk '/public static final class/ { t = $5 }
         /public static final int/ { split($5, a, "[=;]"); print t "/" a[1] "=" a[2] }' "$R" | sort))
if [ -n "$missing" ]; then
  echo "R lacks these pinned resource ids:" >&2; echo "$missing" >&2; exit 1
fi
echo "public.xml: $(grep -c '<public ' "$PUB") pinned ids, all in R"
