#!/bin/sh
set -e
mvn -q test-compile
m=~/.m2/repository
awk '/class [a-z]+ /{t=$5} /int /{print "com.garmedor.education11753:" t "/" $4 " = " substr($6, 1, 10)}' \
  src/main/java/com/garmedor/education11753/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-*/*.jar \
  --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.apk target/res.zip
unzip -p $m/androidx/test/monitor/1.8.0/*.aar classes.jar > target/monitor.jar
unzip -qod target/test-classes target/monitor.jar
mvn -q surefire:test
