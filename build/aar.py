#!/usr/bin/env python3
"""Puts the AARs that Maven copied to target/aars on the class path and makes the app's R.

Usage: aar.py TARGET_DIR (run by the pom in generate-sources).
1. Unzips classes.jar and libs/*.jar (classes and Kotlin module files) of each AAR in aars/main into classes/, of aars/test into
   test-classes/ (those not also in main); classes that name the old support library are moved to AndroidX (jetify).
2. Copies each main AAR's res/ to aar-res/, rewritten for Debian's aapt (Android 10): <id name>
   becomes <item type="id">, format= goes from android: attrs in declare-styleable, android: attrs
   newer than the framework become private placeholders, and -v30+ folders are left out.
3. Runs aapt over src/main/res and those copies: generated-sources/r/com/honey/yeobo/R.java,
   aars/R.txt and com.honey.yeobo.ap_ (the resource apk that Robolectric loads).
4. Writes R.java for each AAR package with the symbols of its R.txt and the app's ids.
"""
import os, re, shutil, subprocess, sys, zipfile

APP = 'com.honey.yeobo'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PLACEHOLDER = '_compat_'  # android:lStar -> attr "android_compat_lStar"
ANY = 'reference|string|integer|boolean|color|float|dimension|fraction'

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)


def newer(path, than):
    return not os.path.exists(than) or os.path.getmtime(path) > os.path.getmtime(than)


# Old support-library names that AndroidX keeps under a new package, with the same members (as the
# Android build's jetifier maps them); only those that the served AARs use.
SUPPORT = [(b'android/support/v4/view/', b'androidx/core/view/'), (b'android/support/annotation/', b'androidx/annotation/')]


def jetify(data):
    """A class file with its constant pool's names moved from the support library to AndroidX."""
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    n = 1
    while n < count:
        tag = data[i]
        if tag == 1:  # Utf8: length-prefixed, the only entries that hold names
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            n += 1 if tag in (5, 6) else 0  # longs and doubles take two slots
        n += 1
    return bytes(out + data[i:])


def unpack(aar, into, stamp_dir):
    stamp = os.path.join(stamp_dir, os.path.basename(aar) + '.done')
    if not newer(aar, stamp) and os.path.isdir(into):
        return
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                tmp = os.path.join(stamp_dir, 'jar.tmp')
                with open(tmp, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for e in j.namelist():
                        if e.endswith('.class') and b'android/support/' in j.read(e):
                            os.makedirs(os.path.dirname(os.path.join(into, e)), exist_ok=True)
                            with open(os.path.join(into, e), 'wb') as out:
                                out.write(jetify(j.read(e)))
                        elif e.endswith('.class') or e.endswith('.kotlin_module') or (not e.endswith('/') and not e.startswith('META-INF/')):
                            j.extract(e, into)
                os.remove(tmp)
    open(stamp, 'w').close()


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', out))


def rewrite_values(text, known):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def attr(m):
        body = m.group(1)
        name = re.search(r'name="android:(\w+)"', body)
        if not name:
            return m.group(0)
        body = re.sub(r'\s*format="[^"]*"', '', body)
        if name.group(1) not in known:
            body = body.replace(name.group(0), 'name="android%s%s" format="%s"' % (PLACEHOLDER, name.group(1), ANY))
        return '<attr%s>' % body

    def styleable(m):
        return re.sub(r'<attr\b([^>]*)>', attr, m.group(0))

    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<dimen name="(\w+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return re.sub(r'\s*<macro name="\w+">[^<]*</macro>', '', text)
    # style items and other attributes that the framework does not know are dropped
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)


def rewrite_xml(text, known):
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def copy_res(aar, dest, known):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not names:
            return None
        # aapt2 macros: each @macro/name is replaced by the macro's value
        macros = {}
        for n in names:
            if n.split('/')[1].startswith('values'):
                macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', z.read(n).decode('utf-8')))
        for n in names:
            folder = n.split('/')[1]
            v = re.search(r'-v(\d+)(-|$)', folder)
            if v and int(v.group(1)) > 29:
                continue
            data = z.read(n)
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if n.endswith('.xml'):
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], data.decode('utf-8'))
                text = rewrite_values(text, known) if folder.startswith('values') else rewrite_xml(text, known)
                data = text.encode('utf-8')
            with open(out, 'wb') as f:
                f.write(data)
    return os.path.join(dest, 'res')


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in z.namelist() else ''
    return re.search(r'package="([^"]+)"', manifest).group(1), rtxt


def read_rtxt(text):
    """(type, name) -> (java type, value) in file order."""
    symbols = {}
    for line in text.splitlines():
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
        if m:
            symbols[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return symbols


def java_r(package, symbols):
    by_type = {}
    for (t, name), (jt, value) in symbols.items():
        by_type.setdefault(t, []).append((jt, name, value))
    lines = ['/* Generated by build/aar.py from aapt\'s R.txt. */', 'package %s;' % package, '',
             'public final class R {']
    for t in sorted(by_type):
        lines.append('  public static final class %s {' % t)
        for jt, name, value in by_type[t]:
            name = name.replace('android' + PLACEHOLDER, 'android_')
            lines.append('    public static final %s %s = %s;' % (jt, name, value))
        lines.append('  }')
    lines.append('}')
    return '\n'.join(lines) + '\n'


def main():
    aars = os.path.join(target, 'aars')
    stamps = os.path.join(aars, 'stamps')
    os.makedirs(stamps, exist_ok=True)
    main_aars = sorted(os.listdir(os.path.join(aars, 'main')))
    for a in main_aars:
        unpack(os.path.join(aars, 'main', a), os.path.join(target, 'classes'), stamps)
    test_dir = os.path.join(aars, 'test')
    for a in sorted(os.listdir(test_dir)) if os.path.isdir(test_dir) else []:
        if a not in main_aars:
            unpack(os.path.join(test_dir, a), os.path.join(target, 'test-classes'), stamps)

    r_dir = os.path.join(target, 'generated-sources', 'r')
    apk = os.path.join(target, APP + '.ap_')
    app_res = os.path.join(root, 'src', 'main', 'res')
    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    inputs = [manifest] + [os.path.join(d, f) for d, _, fs in os.walk(app_res) for f in fs]
    if os.path.exists(apk) and all(not newer(i, apk) for i in inputs) and \
            all(not newer(os.path.join(aars, 'main', a), apk) for a in main_aars):
        return

    known = framework_attrs()
    res_root = os.path.join(target, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], []
    for a in main_aars:
        path = os.path.join(aars, 'main', a)
        if a.startswith('com.android.support.'):
            continue  # the old support library's classes only: AndroidX core holds its resources
        res = copy_res(path, os.path.join(res_root, a[:-4]), known)
        if res:
            res_dirs.append(res)
        package, rtxt = aar_package(path)
        if rtxt and package != APP:
            packages.append((package, read_rtxt(rtxt)))

    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--min-sdk-version', '24',
           '--target-sdk-version', '34', '-M', manifest, '-I', FRAMEWORK, '-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['--custom-package', APP, '-J', r_dir, '--output-text-symbols', aars, '-F', apk]
    cmd += ['-A', os.path.join(root, 'src', 'main', 'assets')]  # the app's assets (emoticon images)
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)

    app = read_rtxt(open(os.path.join(aars, 'R.txt')).read())
    with open(os.path.join(r_dir, *APP.split('.'), 'R.java'), 'w') as f:
        f.write(java_r(APP, app))
    seen = set()
    for package, symbols in packages:
        if package in seen:
            continue
        seen.add(package)
        mine = {}
        for key in symbols:
            t, name = key
            for k in (key, (t, name.replace('_android_', '_android' + PLACEHOLDER, 1))):
                if k in app:
                    mine[k] = app[k]
                    break
        folder = os.path.join(r_dir, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write(java_r(package, mine))


main()
