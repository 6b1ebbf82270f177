# Unpacks the AARs that Maven copied, puts their classes in classes/, links all resources with aapt.
set -e
cd target
rm -rf aars r && mkdir -p aars classes r
for aar in dependency/*.aar; do
  d=aars/${aar:11:-4}
  unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res+=" -S $d/res" && find $d/res -path '*/values*/*.xml' -exec sed -i 's#<id name=#<item type="id" name=#' {} +
  pkgs+=:$(grep -om1 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages ${pkgs:1} -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk
