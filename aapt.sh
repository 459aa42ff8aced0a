#!/bin/sh
# Run by Maven (generate-sources): unpacks each AAR that the dependency plugin copied to
# target/aars, puts its classes in target/classes (Maven puts no AAR on a class path) and makes
# R and target/resources.ap_ with Debian's aapt from src/main/res and every AAR's res.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r
RES=''
PKGS=''
for a in $T/aars/*.aar; do
  d=${a%.aar}
  rm -rf "$d"
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $RES --auto-add-overlay \
  -A src/main/assets -I "$1" -F $T/resources.ap_ -J $T/generated-sources/r \
  --extra-packages "${PKGS#:}"
