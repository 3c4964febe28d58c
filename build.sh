#!/bin/bash
# Builds the app and runs its tests in Robolectric.
set -e
npm ci
rm -rf target
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
mkdir -p aar gen assets classes tests/com/android/tools
S=; P=
for a in dep/*.aar; do
  d=aar/$(basename $a .aar); unzip -qo $a -d $d
  [ -d $d/res/values ] && S="$S -S $d/res" && sed -i 's/<id name=/<item type="id" name=/' $d/res/values/*.xml
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
cp -r $C/assets/. ../src/main/assets/. assets
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $C/res $S -A assets \
  -I dep/android-all-*.jar -J gen -F app.ap_ --custom-package com.getcapacitor.android --extra-packages ${P:1}
CP=$(echo dep/*.jar aar/*/classes.jar aar/*/libs/*.jar | tr ' ' :)
javac -d classes -cp $CP $(find ../src/main/java $C/java gen -name '*.java')
javac -d tests -cp classes:$CP $(find ../src/test/java -name '*.java')
echo "android_resource_apk=$PWD/app.ap_" > tests/com/android/tools/test_config.properties
echo sdk=35 > tests/robolectric.properties
java -cp tests:classes:$CP org.junit.runner.JUnitCore $(cd tests && find * -name '*Test.class' | sed 's/\.class$//;s|/|.|g')
