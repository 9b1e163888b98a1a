#!/usr/bin/env python3
"""Android steps of the Maven build (run in generate-sources by exec-maven-plugin).

1. Copies the sources of src/main/java and stubs/ into target/src, less those named in
   build/excluded-sources.txt.
2. Unpacks the classes of every AAR the build depends on into target/classes (test AARs into
   target/test-classes) and a copy of its res/, rewritten where Debian's aapt v1 needs it.
3. Compiles the resources with aapt into target/resources.ap_ and writes the app's R class, one R
   class for each library package (from the AAR's R.txt) and one for each package of our own that
   has R$*.java holder files, all with the app's final ids.
4. Writes com/android/tools/test_config.properties for Robolectric.
5. Compiles the stand-in JNI library stubs/native/*.c with gcc into target/native (surefire's
   java.library.path).
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
SRC = os.path.join(T, 'src')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.alterel.ultra'


def excluded_patterns():
    out = []
    with open(os.path.join(BASE, 'build', 'excluded-sources.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                out.append(line)
    return out


def copy_sources():
    shutil.rmtree(SRC, ignore_errors=True)
    patterns = excluded_patterns()
    for root_name in ('src/main/java', 'stubs'):
        root = os.path.join(BASE, root_name)
        for dirpath, _, files in os.walk(root):
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                full = os.path.join(dirpath, name)
                rel = os.path.relpath(full, root)
                if any(fnmatch.fnmatchcase(rel, p) for p in patterns):
                    continue
                dest = os.path.join(SRC, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(full, dest)


def aar_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")|<attr\s+(name="android:[^"]+")\s+format="[^"]*"',
                      lambda a: '<attr %s' % (a.group(1) or a.group(2)), m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def unpack_aar(aar, classes_dir):
    key = os.path.basename(aar)[:-4]
    out = os.path.join(T, 'aar', key)
    if not os.path.exists(os.path.join(out, '.done')):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        res = os.path.join(out, 'res')
        for xml in glob.glob(os.path.join(res, 'values*', '*.xml')):
            with open(xml, encoding='utf-8') as f:
                text = f.read()
            fixed = fix_values(text)
            if fixed != text:
                with open(xml, 'w', encoding='utf-8') as f:
                    f.write(fixed)
        for xml in glob.glob(os.path.join(res, 'layout*', '*.xml')):
            with open(xml, encoding='utf-8') as f:
                text = f.read()
            fixed = text.replace('"@id/', '"@+id/')
            if fixed != text:
                with open(xml, 'w', encoding='utf-8') as f:
                    f.write(fixed)
        open(os.path.join(out, '.done'), 'w').close()
    jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                members = [n for n in z.namelist() if (not n.startswith('META-INF/') or n.endswith('.kotlin_module')) and n != 'module-info.class']
                z.extractall(classes_dir, members)
    package = None
    manifest = os.path.join(out, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        package = m.group(1) if m else None
    return out, package


def read_symbols(path):
    """R.txt -> {(type, name): (javatype, value)}"""
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.strip().split(' ', 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, entries, app):
    """entries: iterable of (type, name); values from the app's table."""
    by_type = {}
    for key in entries:
        if key in app:
            by_type.setdefault(key[0], {})[key[1]] = app[key]
    out = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        out.append('  public static final class %s {' % typ)
        for name, (jtype, value) in sorted(by_type[typ].items()):
            out.append('    public static final %s %s = %s;' % (jtype, name, value))
        out.append('  }')
    out.append('}')
    dest = os.path.join(SRC, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with open(dest, 'w') as f:
        f.write('\n'.join(out) + '\n')


def main():
    copy_sources()
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = aar_list('aar-main.txt')
    libraries = []
    for aar in main_aars:
        libraries.append(unpack_aar(aar, classes))
    for aar in aar_list('aar-test.txt'):
        if aar not in main_aars:
            unpack_aar(aar, test_classes)

    # The dependent library's resources come before those of the libraries it overrides.
    def rank(lib):
        name = os.path.basename(lib[0])
        for i, prefix in enumerate(('material', 'appcompat', 'constraintlayout')):
            if name.startswith(prefix):
                return i
        return 9
    libraries.sort(key=rank)

    gen = os.path.join(T, 'gen-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for out, _ in libraries:
        if os.path.isdir(os.path.join(out, 'res')):
            cmd += ['-S', os.path.join(out, 'res')]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--output-text-symbols', T,
            '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    shutil.copytree(gen, SRC, dirs_exist_ok=True)

    app = read_symbols(os.path.join(T, 'R.txt'))
    packages = {}
    for out, package in libraries:
        rtxt = os.path.join(out, 'R.txt')
        if package and package != APP_PACKAGE and os.path.exists(rtxt):
            packages.setdefault(package, set()).update(read_symbols(rtxt).keys())
    # Our own resource packages: the names their R$*.java holder files declare, plus every
    # resource of src/main/res (their sources also name app resources the holders lack).
    java = os.path.join(BASE, 'src', 'main', 'java')
    library_packages = set(packages)
    own = set(app).difference(*packages.values())
    for holder in glob.glob(os.path.join(java, '**', 'R$*.java'), recursive=True):
        package = os.path.relpath(os.path.dirname(holder), java).replace(os.sep, '.')
        if package == APP_PACKAGE or package in library_packages:
            continue
        typ = os.path.basename(holder)[2:-5]
        names = re.findall(r'public static final int\S* (\w+)\s*=', open(holder, encoding='utf-8').read())
        packages.setdefault(package, set(own)).update((typ, n) for n in names)
    for package, entries in packages.items():
        write_r(package, entries, app)

    props = os.path.join(test_classes, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def build_native():
    java_home = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    out = os.path.join(T, 'native')
    os.makedirs(out, exist_ok=True)
    for c in glob.glob(os.path.join(BASE, 'stubs', 'native', '*.c')):
        lib = os.path.join(out, 'lib%s.so' % os.path.basename(c)[:-2])
        subprocess.run(['gcc', '-shared', '-fPIC', '-O2', '-I', os.path.join(java_home, 'include'),
                        '-I', os.path.join(java_home, 'include', 'linux'), '-o', lib, c], check=True)


if __name__ == '__main__':
    main()
    build_native()
