# Puts the Android libraries into target/classes and links the resources for Robolectric.
set -e
T=$PWD/target
mkdir -p $T/lib $T/r $T/classes/com/android/tools
for c in androidx.appcompat:appcompat:1.1.0:aar androidx.appcompat:appcompat-resources:1.1.0:aar \
    androidx.core:core:1.1.0:aar androidx.activity:activity:1.0.0:aar androidx.fragment:fragment:1.1.0:aar \
    androidx.lifecycle:lifecycle-runtime:2.1.0:aar androidx.lifecycle:lifecycle-viewmodel:2.1.0:aar \
    androidx.lifecycle:lifecycle-common:2.1.0:jar androidx.savedstate:savedstate:1.0.0:aar \
    androidx.arch.core:core-common:2.1.0:jar androidx.collection:collection:1.1.0:jar \
    androidx.annotation:annotation:1.1.0:jar androidx.vectordrawable:vectordrawable:1.1.0:aar \
    androidx.vectordrawable:vectordrawable-animated:1.1.0:aar androidx.customview:customview:1.0.0:aar \
    androidx.drawerlayout:drawerlayout:1.0.0:aar com.google.android.material:material:1.1.0:aar \
    androidx.cardview:cardview:1.0.0:aar androidx.coordinatorlayout:coordinatorlayout:1.1.0:aar \
    androidx.constraintlayout:constraintlayout:1.1.3:aar androidx.constraintlayout:constraintlayout-solver:1.1.3:jar \
    com.airbnb.android:lottie:3.4.0:aar androidx.test:monitor:1.8.0:aar; do
  IFS=: read g a v t <<< "$c"
  d=$T/lib/$a
  if [ ! -d $d ]; then
    mvn -q -B dependency:copy -Dartifact=$c -DoutputDirectory=$T/lib
    unzip -qo $T/lib/$a-$v.$t -d $d
    unzip -qo $([ $t = aar ] && echo $d/classes.jar || echo $T/lib/$a-$v.$t) -d $T/classes
  fi
  [ -d $d/res ] && S+=" -S $d/res" && P+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J $T/r -F $T/app.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $T/app.apk \
  > $T/classes/com/android/tools/test_config.properties
