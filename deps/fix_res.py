"""Rewrites a library's compiled-for-aapt2 resources into the forms that Debian's aapt (aapt1) reads:
<id name=".."/> becomes <item type="id" name=".."/>, so does a fraction <dimen>, each <macro> is inlined where @macro/NAME is used and
then dropped, a layout's @id/ is made @+id/ (aapt1 links no forward id), and a format given to an android: attribute inside a declare-styleable is taken off. The framework
that aapt links against is Android 10 (API 29): folders for a later API level are dropped, and so are the uses of
framework attributes that it lacks."""
import os
import re
import shutil
import subprocess
import sys

res = sys.argv[1]
framework = '/usr/share/android-framework-res/framework-res.apk'
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
known = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', dump))
for folder in os.listdir(res):
    level = re.search(r'-v(\d+)', folder)
    if level and int(level.group(1)) > 29:
        shutil.rmtree(os.path.join(res, folder))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macro = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
macros = {}
for path in files:
    macros.update(macro.findall(open(path, encoding='utf-8').read()))
for path in files:
    text = open(path, encoding='utf-8').read()
    new = macro.sub('', text)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
    if '/layout' in path:
        new = new.replace('"@id/', '"@+id/')
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                 lambda m: m.group(0) if m.group(1) in known else '', new)
    new = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                 lambda m: m.group(0) if m.group(1) in known else '', new)
    new = re.sub(r'\s+android:(\w+)="[^"]*"',
                 lambda m: m.group(0) if m.group(1) in known or m.group(1) in ('id',) else '', new) \
        if '/layout' in path or '/drawable' in path or '/color' in path or '/anim' in path else new
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
