# Unpacks each AAR: classes into target/classes, res/ and package into one aapt run that makes R and the resource APK.
set -e
cd target
rm -rf aars gen
mkdir -p gen classes aars
S=; P=
for a in aar/*.aar; do
  d=aars/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || S="$S -S $d/res"
  P=$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
done
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk --extra-packages ${P#:}
javac -nowarn -d classes $(find gen -name R.java)
