#!/usr/bin/env python3
"""Puts the AAR dependencies on the class path and makes R with Debian's aapt.

Usage: aars.py TARGET_DIR FRAMEWORK_RES_APK (run by Maven in generate-sources).
Reads TARGET_DIR/aars.txt (maven-dependency-plugin build-classpath of the AARs), unzips
each AAR's classes.jar and libs/*.jar into TARGET_DIR/classes, links the app's res/ and
every AAR's res/ into TARGET_DIR/resources.apk, writes com.mianfeiTM.vip.R
plus one R per library package with the app's ids, and points Robolectric
at the apk through com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile, xml.etree.ElementTree as ET

target, framework = os.path.abspath(sys.argv[1]), sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aars = [p for p in open(os.path.join(target, 'aars.txt')).read().strip().split(os.pathsep) if p]
unpacked, classes = os.path.join(target, 'aars'), os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')


def unzip_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if not name.endswith('/') and not name.startswith('META-INF/'):
                out = os.path.join(classes, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as f:
                    f.write(jar.read(name))


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(5):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+") format="[^"]+"', r'\1', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text.replace('"@id/', '"@+id/')


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                unzip_jar(z.read(entry))
            elif entry.startswith('res/') or entry in ('AndroidManifest.xml', 'R.txt'):
                z.extract(entry, out)
    res = os.path.join(out, 'res')
    if not os.path.isdir(res):
        return out
    for folder in os.listdir(res):
        if re.search(r'-v3\d', folder):
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    for path in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for path in files:
        text = open(path, encoding='utf-8').read()
        fixed = fix_values(text, macros)
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)
    return out


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, entries, app):
    by_type = {}
    for kind, name in entries:
        if (kind, name) in app:
            by_type.setdefault(kind, []).append((name,) + app[(kind, name)])
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(by_type):
        lines.append('  public static final class %s {' % kind)
        for name, java_type, value in by_type[kind]:
            value = 'new int[]' + value if java_type == 'int[]' else value
            lines.append('    public static final %s %s = %s;' % (java_type, name, value))
        lines.append('  }')
    lines.append('}')
    out = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write('\n'.join(lines) + '\n')


stamp = os.path.join(unpacked, 'aars.txt')
if not os.path.exists(stamp) or open(stamp).read() != ';'.join(aars):
    shutil.rmtree(unpacked, ignore_errors=True)
    dirs = [unpack(aar) for aar in aars]
    open(stamp, 'w').write(';'.join(aars))
else:
    dirs = [os.path.join(unpacked, os.path.basename(aar)[:-4]) for aar in aars]

shutil.rmtree(gen, ignore_errors=True)
symbols = os.path.join(target, 'symbols')
os.makedirs(gen, exist_ok=True)
os.makedirs(symbols, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(root, 'src/main/res')]
for d in dirs:
    if os.path.isdir(os.path.join(d, 'res')):
        command += ['-S', os.path.join(d, 'res')]
if os.path.isdir(os.path.join(root, 'src/main/assets')):
    command += ['-A', os.path.join(root, 'src/main/assets')]
command += ['-I', framework, '-J', gen, '--output-text-symbols', symbols,
            '-F', os.path.join(target, 'resources.apk')]
subprocess.run(command, check=True)

app = read_symbols(os.path.join(symbols, 'R.txt'))
packages = {}
for d in dirs:
    manifest, r_txt = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
    if os.path.exists(manifest) and os.path.exists(r_txt):
        package = ET.parse(manifest).getroot().get('package')
        packages.setdefault(package, set()).update(read_symbols(r_txt))
for package, entries in packages.items():
    if package != 'com.mianfeiTM.vip':
        write_r(package, sorted(entries), app)

config = os.path.join(classes, 'com', 'android', 'tools', 'test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
open(config, 'w').write('android_resource_apk=%s\n' % os.path.join(target, 'resources.apk'))
