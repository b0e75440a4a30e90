"""Writes the R class of each library package (from its AAR's R.txt and AndroidManifest.xml), with the ids that
aapt gave the app (its R.txt), as the Android build does for libraries. A resource that aapt1 could not take (one
of a later API level than the framework it links against) gets 0; a styleable index of such an android: attribute
points at the library's own attribute of the same name where there is one (ColorStateListItem_android_lStar at
ColorStateListItem_lStar)."""
import os
import re
import sys

app_txt, aar_res, out = sys.argv[1:4]
values = {}
for line in open(app_txt):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    values[(rtype, name)] = (kind, value)

for lib in sorted(os.listdir(aar_res)):
    txt = os.path.join(aar_res, lib, 'R.txt')
    manifest = os.path.join(aar_res, lib, 'AndroidManifest.xml')
    if not os.path.exists(txt) or os.path.getsize(txt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    types = {}
    for line in open(txt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) < 4:
            continue
        key = (parts[1], parts[2])
        if key not in values:
            twin = (parts[1], parts[2].replace('_android_', '_'))
            if parts[1] == 'styleable' and parts[0] == 'int' and twin in values:
                key = twin
            elif parts[1] != 'styleable':
                values[key] = (parts[0], '0' if parts[0] == 'int' else '{ }')
            else:
                continue
        kind, value = values[key]
        types.setdefault(parts[1], []).append(f'    public static {kind} {parts[2]} = {value.replace("{", "new int[] {") if kind == "int[]" else value};')
    folder = os.path.join(out, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for rtype, fields in sorted(types.items()):
            f.write(f'  public static final class {rtype} {{\n' + '\n'.join(fields) + '\n  }\n')
        f.write('}\n')
