#!/bin/sh
set -e
command -v aapt || { apt-get update; apt-get install -y aapt; }
npm ci
C=../node_modules/@capacitor/android/capacitor/src/main
rm -rf build; mkdir -p build/gen; cd build
get() { mvn -q dependency:copy -Dartifact=$1 -DoutputDirectory=lib; }
for a in appcompat:appcompat:1.7.0 appcompat:appcompat-resources:1.7.0 core:core:1.15.0 \
 activity:activity:1.9.2 fragment:fragment:1.8.4 coordinatorlayout:coordinatorlayout:1.2.0 \
 webkit:webkit:1.12.1 drawerlayout:drawerlayout:1.0.0 savedstate:savedstate:1.2.1 \
 lifecycle:lifecycle-runtime:2.6.2 lifecycle:lifecycle-viewmodel:2.6.2 \
 lifecycle:lifecycle-viewmodel-savedstate:2.6.2 arch.core:core-runtime:2.2.0 vectordrawable:vectordrawable:1.1.0 \
 test:monitor:1.8.0; do get androidx.$a:aar; done
for a in annotation:annotation-jvm:1.8.1 collection:collection-jvm:1.4.2 arch.core:core-common:2.2.0 \
 lifecycle:lifecycle-common:2.6.2; do get androidx.$a; done
get org.apache.cordova:framework:10.1.1:aar; get org.jetbrains.kotlin:kotlin-stdlib:1.8.22
get org.robolectric:android-all:14-robolectric-10818077; mv lib/android-all* android.jar
for f in lib/*.aar; do x=${f%.aar}; unzip -qo $f -d $x; [ -d $x/res ] && S="$S -S $x/res"
  P=$P:$(grep -o 'package="[^"]*' $x/AndroidManifest.xml | cut -c10-); done
for f in lib/*.jar lib/*/classes.jar; do unzip -qo $f -d classes; done
sed -i 's/<id /<item type="id" /' $(grep -rl '<id ' lib)
aapt package -m --auto-add-overlay -I android.jar -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $C/res $S \
 -A ../src/main/assets -A $C/assets -F app.apk -J gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d classes -cp android.jar:classes $(find $C/java gen -name '*.java')
echo Class-Path: android.jar > m; jar cfm deps.jar m -C classes .
