#!/usr/bin/env python3
"""Links the app's resources with the libraries' ones into target/resources.ap_ and the R classes.

Gradle's resource merger and Google's aapt2 are not to be had here, so this does their work with
Debian's aapt2 (runs on Arm and x86-64) against Debian's framework-res.apk (API 29):
- the AARs' res folders are merged in class-path order, the app's last (values by type and name,
  declare-styleable attrs united, each attr defined once); material's <macro> values are expanded;
- what API 29's framework lacks (attributes, resources and folders of later versions) is dropped;
- aapt2 compiles and links the merged folder; R.java for the app, and for each AAR an R.java in
  its own package with the names of its R.txt and the app's final values, compiled into target/classes.
"""
import argparse, hashlib, os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

ANDROID_NS = 'http://schemas.android.com/apk/res/android'
for prefix, uri in [('android', ANDROID_NS), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools'), ('aapt', 'http://schemas.android.com/aapt'),
                    ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')]:
    ET.register_namespace(prefix, uri)


# (styleable, framework attribute, its id) that API 29's framework-res.apk lacks
NEWER_FRAMEWORK_STYLEABLE_ATTRS = [('ColorStateListItem', 'lStar', 0x0101064b)]


def sh(cmd, **kw):
    r = subprocess.run(cmd, **kw)
    if r.returncode:
        sys.exit('failed: ' + ' '.join(cmd))


def framework_public(aapt2, framework, cache):
    if not os.path.exists(cache):
        out = subprocess.run([aapt2, 'dump', 'resources', framework], stdout=subprocess.PIPE, text=True).stdout
        names = re.findall(r'resource 0x[0-9a-f]+ (\w+/[\w.]+) PUBLIC', out)
        with open(cache, 'w') as f:
            f.write('\n'.join(names))
    return set(open(cache).read().split())


def api_level(qualifiers):
    m = re.search(r'-v(\d+)', qualifiers)
    return int(m.group(1)) if m else 0


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--project'); ap.add_argument('--target'); ap.add_argument('--aapt2'); ap.add_argument('--framework')
    ap.add_argument('--min-sdk'); ap.add_argument('--target-sdk'); ap.add_argument('--classpath')
    ap.add_argument('aars', nargs='*')
    a = ap.parse_args()
    out = os.path.join(a.target, 'res-build')
    app_res = os.path.join(a.project, 'src/main/res')
    manifest = os.path.join(a.project, 'src/main/AndroidManifest.xml')
    test_manifest = os.path.join(a.project, 'src/test/AndroidManifest.xml')

    # inputs that decide whether to link again
    key = hashlib.sha256()
    key.update(open(__file__, 'rb').read())
    key.update(' '.join(a.aars).encode())
    for root in [app_res, os.path.dirname(manifest)]:
        for dp, _, fs in sorted(os.walk(root)):
            if dp.startswith(os.path.join(a.project, 'src/main/java')):
                continue
            for f in sorted(fs):
                p = os.path.join(dp, f)
                if root == os.path.dirname(manifest) and p != manifest:
                    continue
                key.update(p.encode()); key.update(open(p, 'rb').read())
    if os.path.exists(test_manifest):
        key.update(open(test_manifest, 'rb').read())
    stamp = os.path.join(out, 'stamp')
    if os.path.exists(stamp) and open(stamp).read() == key.hexdigest() and os.path.exists(os.path.join(a.target, 'resources.ap_')):
        return
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    public = framework_public(a.aapt2, a.framework, os.path.join(a.target, 'framework-public.txt'))
    fw_attrs = {n[5:] for n in public if n.startswith('attr/')}

    libs = []  # (package, res dir, R.txt)
    for d in a.aars:
        m = os.path.join(d, 'AndroidManifest.xml')
        pkg = re.search(r'package="([\w.]+)"', open(m).read()).group(1) if os.path.exists(m) else None
        libs.append((pkg, os.path.join(d, 'res'), os.path.join(d, 'R.txt')))

    merged = os.path.join(out, 'res')
    values = {}  # qualifier dir -> {(type, name): element}
    attr_defined = set()
    macros = {}
    files = {}  # relative path -> source path

    def framework_ok(ref):
        m = re.match(r'\??@\+?android:(\w+)/([\w.]+)', ref)
        return not m or f'{m.group(1)}/{m.group(2)}' in public or m.group(1) == 'id'

    def clean_attr_def(el, in_styleable):
        n = el.get('name')
        if n.startswith('android:'):
            if n[8:] not in fw_attrs:
                return None
            return el
        if n in attr_defined:
            if not in_styleable:
                return None
            return ET.Element('attr', {'name': n})
        if el.get('format') or len(el):
            attr_defined.add(n)
        return el

    def add_values(qual, path):
        try:
            root = ET.parse(path).getroot()
        except ET.ParseError as e:
            sys.exit(f'{path}: {e}')
        table = values.setdefault(qual, {})
        for el in list(root):
            tag = el.tag
            if not isinstance(tag, str) or tag in ('public', 'java-symbol', 'overlayable', 'eat-comment', 'skip'):
                continue
            if tag == 'macro':
                macros[el.get('name')] = (el.text or '').strip()
                continue
            typ = el.get('type') if tag == 'item' else tag
            typ = {'string-array': 'array', 'integer-array': 'array'}.get(typ, typ)
            name = el.get('name')
            if tag == 'attr':
                el = clean_attr_def(el, False)
                if el is None:
                    continue
            if tag == 'style':
                for it in list(el):
                    n = it.get('name', '')
                    if (n.startswith('android:') and n[8:] not in fw_attrs) or not framework_ok((it.text or '').strip()):
                        el.remove(it)
                if el.get('parent') and not framework_ok('@' + el.get('parent').lstrip('@')) and el.get('parent').startswith(('android:', '@android:')):
                    del el.attrib['parent']
            if (tag != 'style' and tag != 'declare-styleable') and not framework_ok((el.text or '').strip()):
                continue
            k = (typ, name)
            if tag == 'declare-styleable':
                old = table.get(k)
                target_el = old if old is not None else ET.Element('declare-styleable', {'name': name})
                have = {c.get('name') for c in target_el}
                for c in list(el):
                    if c.tag != 'attr':
                        continue
                    cn = c.get('name')
                    if cn in have:
                        continue
                    c2 = clean_attr_def(c, True)
                    if c2 is not None:
                        target_el.append(c2)
                        have.add(cn)
                table[k] = target_el
            else:
                table[k] = el

    sources = [(pkg, res) for pkg, res, _ in libs if os.path.isdir(res)] + [('com.rendalix', app_res)]
    for pkg, res in sources:
        if not os.path.isdir(res):
            continue
        for qual in sorted(os.listdir(res)):
            qdir = os.path.join(res, qual)
            if not os.path.isdir(qdir) or api_level(qual) > 29:
                continue
            for f in sorted(os.listdir(qdir)):
                p = os.path.join(qdir, f)
                if qual.startswith('values'):
                    add_values(qual, p)
                else:
                    base = os.path.splitext(f)[0].split('.')[0]
                    for old in [k for k in files if k.startswith(qual + '/') and os.path.basename(k).split('.')[0] == base]:
                        del files[old]
                    files[f'{qual}/{f}'] = p

    def expand(text):
        for _ in range(5):
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if new == text:
                break
            text = new
        return text

    def drop_unknown_android_attrs(text):
        def repl(m):
            return '' if m.group(1) not in fw_attrs else m.group(0)
        text = re.sub(r'\s+android:(\w+)="[^"]*"', repl, text)
        return text

    for rel, src in files.items():
        dst = os.path.join(merged, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        if src.endswith('.xml'):
            text = open(src, encoding='utf-8').read()
            text = drop_unknown_android_attrs(expand(text))
            with open(dst, 'w', encoding='utf-8') as f:
                f.write(text)
        else:
            shutil.copyfile(src, dst)
    for qual, table in values.items():
        root = ET.Element('resources')
        for el in table.values():
            root.append(el)
        text = expand(ET.tostring(root, encoding='unicode'))
        os.makedirs(os.path.join(merged, qual), exist_ok=True)
        with open(os.path.join(merged, qual, 'values.xml'), 'w', encoding='utf-8') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + text)

    # manifest: the app's, with the test manifest's <application> children (Robolectric reads it from the apk)
    man = open(manifest, encoding='utf-8').read()
    if os.path.exists(test_manifest):
        extra = re.search(r'<application[^>]*>(.*)</application>', open(test_manifest).read(), re.S)
        if extra:
            man = man.replace('</application>', extra.group(1) + '</application>')
    out_manifest = os.path.join(out, 'AndroidManifest.xml')
    open(out_manifest, 'w').write(man)

    compiled = os.path.join(out, 'compiled.zip')
    sh([a.aapt2, 'compile', '--dir', merged, '-o', compiled])
    gen = os.path.join(out, 'r-src')
    os.makedirs(gen)
    rtxt = os.path.join(out, 'R.txt')
    sh([a.aapt2, 'link', '--auto-add-overlay', '--no-version-vectors', '-I', a.framework,
        '--manifest', out_manifest, '--min-sdk-version', a.min_sdk, '--target-sdk-version', a.target_sdk,
        '--output-text-symbols', rtxt, '-o', os.path.join(a.target, 'resources.ap_'), compiled])

    # library R classes from their R.txt with the app's values
    final = {}
    for line in open(rtxt):
        kind, typ, name, val = line.rstrip('\n').split(' ', 3)
        final[(typ, name)] = (kind, val)
    # framework attributes newer than API 29 that library code reads from its styleables: they
    # keep their place (arrays sorted by id, as obtainStyledAttributes needs) and an index
    for styleable, attr, attr_id in NEWER_FRAMEWORK_STYLEABLE_ATTRS:
        if ('styleable', styleable) not in final:
            continue
        ids = [int(v, 16) for v in final[('styleable', styleable)][1].strip('{} ').split(',') if v.strip()]
        old = {name: ids[int(val)] for (typ, name), (kind, val) in final.items()
               if typ == 'styleable' and name.startswith(styleable + '_') and kind == 'int'}
        ids = sorted(ids + [attr_id])
        final[('styleable', styleable)] = ('int[]', '{ ' + ', '.join('0x%08x' % i for i in ids) + ' }')
        for name, i in old.items():
            final[('styleable', name)] = ('int', str(ids.index(i)))
        final[('styleable', f'{styleable}_android_{attr}')] = ('int', str(ids.index(attr_id)))

    def write_r(pkg, by_type):
        body = []
        for typ in sorted(by_type):
            body.append(f'  public static final class {typ} {{')
            for name, kind, val in by_type[typ]:
                if kind == 'int[]':
                    body.append(f'    public static final int[] {name} = {{ {val.strip("{} ")} }};')
                else:
                    body.append(f'    public static final int {name} = {val};')
            body.append('  }')
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write(f'package {pkg};\n\npublic final class R {{\n' + '\n'.join(body) + '\n}\n')

    app_types = {}
    for (typ, name), (kind, val) in final.items():
        app_types.setdefault(typ, []).append((name, kind, val))
    write_r('com.rendalix', app_types)
    done = {'com.rendalix'}
    for pkg, _, lib_rtxt in libs:
        if not pkg or pkg in done or not os.path.exists(lib_rtxt):
            continue
        done.add(pkg)
        by_type = {}
        for line in open(lib_rtxt):
            parts = line.split(' ', 3)
            if len(parts) < 3:
                continue
            typ, name = parts[1], parts[2]
            if (typ, name) in final:
                by_type.setdefault(typ, []).append((name,) + final[(typ, name)])
        write_r(pkg, by_type)

    classes = os.path.join(a.target, 'classes')
    os.makedirs(classes, exist_ok=True)
    srcs = [os.path.join(dp, f) for dp, _, fs in os.walk(gen) for f in fs if f.endswith('.java')]
    with open(os.path.join(out, 'r-sources.txt'), 'w') as f:
        f.write('\n'.join(srcs))
    sh(['javac', '-nowarn', '--release', '17', '-encoding', 'UTF-8', '-d', classes, '@' + os.path.join(out, 'r-sources.txt')])
    open(stamp, 'w').write(key.hexdigest())


if __name__ == '__main__':
    main()
