#!/usr/bin/env python3
"""Unpacks every AAR in <target>/aar: its classes.jar and libs/*.jar into <target>/classes (this module's jar),
its res/ into <target>/aar-res/<name>/res with the rewrites Debian's aapt (v1, API 29) needs to link it, and
<target>/aar-res/packages.txt with the R package of each AAR that has resources."""
import io
import os
import re
import shutil
import sys
import zipfile

target = sys.argv[1]
aar_dir = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
res_root = os.path.join(target, 'aar-res')
shutil.rmtree(res_root, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(res_root)


def unzip_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry.upper().startswith('META-INF/') and not entry.startswith('META-INF/services/') \
                    and not entry.endswith('.kotlin_module'):
                continue
            out = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(entry))


def fix_values(text, macros):
    # 1. <id name="x"/> is not read by this aapt as a value of type id.
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # 7. a dimen holding a fraction.
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    # 4. API 31 attribute that the API 29 framework lacks.
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s(?:android:)?lStar="[^"]*"', '', text)
    # 5. macros are expanded where used, then dropped.
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)

    # 2. android: attrs carry no format, and an attr stands once in a styleable.
    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:'):
                return re.sub(r'\sformat="[^"]*"', '', a.group(0))
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', attr, m.group(2))
        body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?[^/]>.*?</attr>', attr, body, flags=re.S)
        return m.group(1) + body + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


packages = []
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith('.aar'):
        continue
    base = name[:-4]
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        entries = aar.namelist()
        for entry in entries:
            if entry == 'classes.jar' or entry.startswith('libs/') and entry.endswith('.jar'):
                unzip_jar(aar.read(entry))
        res = [e for e in entries if e.startswith('res/') and not e.endswith('/')]
        rtxt = aar.read('R.txt').decode() if 'R.txt' in entries else ''
        if not res and not rtxt.strip():
            continue
        package = re.search(r'package="([^"]+)"', aar.read('AndroidManifest.xml').decode()).group(1)
        packages.append(package)
        macros = {}
        for entry in res:
            if entry.startswith('res/values') and entry.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', aar.read(entry).decode('utf-8')):
                    macros[m.group(1)] = m.group(2).strip()
        for entry in res:
            folder = entry.split('/')[1]
            # 6. folders for API 30 and later use framework resources that API 29 lacks.
            if re.search(r'-v3\d', folder):
                continue
            out = os.path.join(res_root, base, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = aar.read(entry)
            if entry.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = fix_values(text, macros)
                else:
                    # 3. forward @id/ references in layouts.
                    text = re.sub(r'"@id/', '"@+id/', text)
                    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                    text = re.sub(r'\s(?:android:)?lStar="[^"]*"', '', text)
                data = text.encode('utf-8')
            with open(out, 'wb') as f:
                f.write(data)

with open(os.path.join(res_root, 'packages.txt'), 'w') as f:
    f.write('\n'.join(sorted(set(packages))) + '\n')
