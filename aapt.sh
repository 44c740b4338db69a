#!/bin/bash
# Run by exec-maven-plugin at generate-sources, after maven-dependency-plugin copied every AAR to target/aar/.
# Merges app + AAR resources with aapt into target/resources.ap_ (read by Robolectric) and R classes;
# puts the AARs' classes into target/classes. R ids are inlined by javac, so when R changes all classes go.
set -euo pipefail
T=target; S=(); P=
for f in $T/aar/*.aar; do
  a=${f%.aar}; [ -d $a ] || unzip -qo $f -d $a
  [ -d $a/res ] && S+=(-S $a/res)
  [ -s $a/R.txt ] && P+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml)
done
[ -d src/main/assets ] && S+=(-A src/main/assets)
rm -rf $T/r.new && mkdir -p $T/r.new
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${S[@]}" --extra-packages "${P#:}" -J $T/r.new -F $T/resources.ap_
if [ -d $T/classes ] && diff -rq $T/r.new $T/r >/dev/null 2>&1; then rm -rf $T/r.new; exit 0; fi
rm -rf $T/r $T/classes $T/test-classes && mv $T/r.new $T/r
for j in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
javac -nowarn -d $T/classes $(find $T/r -name R.java)
