#!/usr/bin/env python3
"""Android build steps that Maven lacks, run by pom.xml in generate-sources.

Given the build folder (target/) where Maven copied each AAR (target/aar, repository layout):
1. puts each AAR's classes.jar and libs/*.jar on the class path: unpacked into target/classes
   (androidx.test AARs, which only the tests use, into target/test-aar-classes);
2. copies each AAR's res with the fixes that Debian's aapt (v1) needs, then runs aapt on the
   manifest, src/main/res and those res (with the libraries' assets): R.java of the app and of every library package into
   target/generated-sources/r, and the packed resources into target/resources.ap_;
3. writes com/android/tools/test_config.properties, through which Robolectric finds them.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'ee.pelrirex.paygeeapp'
EXTRA_PACKAGES = ['com.fendavel.lib.flexible_form']
# library classes that a stand-in in stubs/ replaces (the Play Store and Firebase start-up are not here): not unpacked
REPLACED_CLASSES = ['com/google/android/play/core/appupdate/AppUpdateManagerFactory',
                    'com/google/firebase/crashlytics/FirebaseCrashlytics']


def aars(aar_root):
    """Unpacks each .aar that Maven copied (once) and yields the folders."""
    for folder, _, files in os.walk(aar_root):
        for name in files:
            if name.endswith('.aar'):
                dest = os.path.join(folder, name[:-4])
                if not os.path.isdir(dest):
                    with zipfile.ZipFile(os.path.join(folder, name)) as z:
                        z.extractall(dest, [n for n in z.namelist() if not n.startswith('jni/')])
                yield dest


def unpack_classes(aar, dest):
    stamp = os.path.join(dest, '.unpacked', aar.replace('/', '_'))
    if os.path.exists(stamp):
        return
    jars = [os.path.join(aar, 'classes.jar')]
    libs = os.path.join(aar, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in filter(os.path.exists, jars):
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if name.endswith('/') or name.upper().startswith('META-INF/MANIFEST') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', name):
                    continue
                if re.sub(r'(\$.*)?\.class$', '', name) in REPLACED_CLASSES:
                    continue
                z.extract(name, dest)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').close()


def fix_values(text):
    def attr_name(tag):
        return re.search(r'name="([^"]+)"', tag).group(1)

    def dedupe(match):
        seen = set()

        def once(tag):
            name = attr_name(tag.group(0))
            if name in seen:
                return ''
            seen.add(name)
            return tag.group(0)
        return re.sub(r'<attr\b[^>]*/>', once, match.group(0))
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)


def copy_res(src, dest):
    shutil.rmtree(dest, ignore_errors=True)
    for sub in os.listdir(src):
        m = re.search(r'-v(\d+)', sub)
        if m and int(m.group(1)) >= 31:
            continue
        os.makedirs(os.path.join(dest, sub))
        for name in os.listdir(os.path.join(src, sub)):
            s, d = os.path.join(src, sub, name), os.path.join(dest, sub, name)
            if name.endswith('.xml') and (sub.startswith('values') or sub.startswith('layout')):
                text = open(s, encoding='utf-8').read()
                text = fix_values(text) if sub.startswith('values') else text.replace('"@id/', '"@+id/')
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(s, d)


def main():
    target = os.path.abspath(sys.argv[1])
    root = os.path.dirname(target)
    packages, res_dirs = [], []
    for n, aar in enumerate(sorted(aars(os.path.join(target, 'aar')))):
        test_only = '/androidx/test/' in aar + '/'
        unpack_classes(aar, os.path.join(target, 'test-aar-classes' if test_only else 'classes'))
        if test_only:
            continue
        package = re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read()).group(1)
        packages.append(package)
        if os.path.isdir(os.path.join(aar, 'res')):
            dest = os.path.join(target, 'lib-res', str(n))
            copy_res(os.path.join(aar, 'res'), dest)
            if os.path.isdir(dest):
                res_dirs.append(dest)
    assets = os.path.join(target, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for aar in aars(os.path.join(target, 'aar')):
        if os.path.isdir(os.path.join(aar, 'assets')):
            shutil.copytree(os.path.join(aar, 'assets'), assets, dirs_exist_ok=True)
    manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
    gen = os.path.join(target, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-J', gen, '-F', apk, '-A', assets, '--extra-packages', ':'.join(sorted(set(packages + EXTRA_PACKAGES)))]
    app_res = os.path.join(root, 'src/main/res')
    for res in ([app_res] if os.path.isdir(app_res) else []) + res_dirs:
        cmd += ['-S', res]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
