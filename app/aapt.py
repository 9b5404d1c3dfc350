#!/usr/bin/env python3
"""Links src/main/res with the AARs' res using Debian's aapt (v1) against the API 29 framework-res.apk.
Writes R.java for the manifest package and every other R package the code reads, the resources apk, and
the com/android/tools/test_config.properties through which Robolectric loads them.
Usage: aapt.py <repo root> <aars' aar-res dir> <target dir>"""
import os
import re
import subprocess
import sys

root, aar_res, target = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(root, 'src/main/AndroidManifest.xml')
# The R packages the code reads besides the manifest's (com.solrimex.goget).
CODE_PACKAGES = ['drawer', 'layerviewmodel', 'moduleaccount', 'modulebase', 'modulebooking', 'moduleinsurance',
                 'moduleinvoicereport', 'moduleplan', 'moduleregistration', 'modulereportdamage', 'modulesearch',
                 'pushnotification', 'uiavailabilitybar', 'uibookingtypeicon', 'uidatetimepicker',
                 'uidatetimerangedisplayview', 'uiestimatedcostview', 'uipodinfoview', 'uipodwarningview',
                 'uiripplebutton', 'uisearchbarview', 'uivehicleinfoview', 'utilrating']

gen = os.path.join(target, 'generated-sources/r')
apk = os.path.join(target, 'resources.ap_')
assets = os.path.join(root, 'src/main/assets')
if not os.path.isdir(assets):
    assets = os.path.join(target, 'empty-assets')
    os.makedirs(assets, exist_ok=True)

res_dirs = [os.path.join(root, 'src/main/res')]
res_dirs = [d for d in res_dirs if os.path.isdir(d)]
for name in sorted(os.listdir(aar_res)):
    if os.path.isdir(os.path.join(aar_res, name, 'res')):
        res_dirs.append(os.path.join(aar_res, name, 'res'))
with open(os.path.join(aar_res, 'packages.txt')) as f:
    lib_packages = [p for p in f.read().split() if p]
extra = ['com.solrimex.' + p for p in CODE_PACKAGES] + lib_packages

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
       '-I', FRAMEWORK, '-J', gen, '-F', apk, '-A', assets, '--extra-packages', ':'.join(extra)]
for d in res_dirs:
    cmd += ['-S', d]
os.makedirs(gen, exist_ok=True)
subprocess.run(cmd, check=True)

for dirpath, _, files in os.walk(gen):
    if 'R.java' not in files:
        continue
    path = os.path.join(dirpath, 'R.java')
    text = open(path).read()
    # core's classes read ColorStateListItem_android_lStar, an API 31 attribute this framework lacks.
    m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
    if m and 'ColorStateListItem_android_lStar' not in text:
        text = text.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar='
                            + m.group(1) + ';')
    open(path, 'w').write(text)

config = os.path.join(target, 'android-test-config/com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
            'android_custom_package=com.solrimex.goget\n' % (apk, MANIFEST, assets))
