#!/bin/sh
# Unpacks the AARs and builds the R classes with aapt.
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
cd target
mkdir -p aar gen
for a in dependency/*.aar; do
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  sed -i 's/<id /<item type="id" /g' $d/res/values/values.xml 2>/dev/null || true
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J gen -F res.apk
javac -d classes $(find gen -name R.java)
